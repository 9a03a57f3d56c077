// Stub: short name for libGDX's TmxMapLoader (com.badlogic.gdx.maps.tiled), loading a .tmx map as a d.b.a_2.
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Array;

public class i extends SynchronousAssetLoader<a_2, AssetLoaderParameters<a_2>> {
	private final TmxMapLoader loader;

	public i(FileHandleResolver resolver) {
		super(resolver);
		loader = new TmxMapLoader(resolver);
	}

	@Override
	public a_2 load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<a_2> parameter) {
		return new a_2(loader.load(fileName));
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<a_2> parameter) {
		return null;
	}
}
