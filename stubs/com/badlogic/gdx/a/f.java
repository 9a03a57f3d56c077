// Stub: short name for libGDX's AssetManager (com.badlogic.gdx.assets), handing on to the real class.
// It also loads the short-named atlas (u), music (b.a_2) and sound (b.c) types.
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.Array;
import java.util.function.Function;

public class f extends AssetManager {
	public f() {
		setLoader(u.class, loader(u::new));
		setLoader(com.badlogic.gdx.b.a_2.class, loader(file -> new com.badlogic.gdx.b.a_2(Gdx.audio.newMusic(file))));
		setLoader(com.badlogic.gdx.b.c.class, loader(file -> new com.badlogic.gdx.b.c(Gdx.audio.newSound(file))));
	}

	private <T> Loader<T> loader(Function<FileHandle, T> make) {
		return new Loader<>(getFileHandleResolver(), make);
	}

	public <T, P extends AssetLoaderParameters<T>> void a(Class<T> type, AssetLoader<T, P> loader) { setLoader(type, loader); }

	public void b(String path, Class<?> type) { load(path, type); }

	public void b(String path) { unload(path); }

	public <T> T a(String path) { return get(path); }

	public <T> T a(String path, Class<T> type) { return get(path, type); }

	public void b() { finishLoading(); }

	public void d() { clear(); }

	public boolean a(Object path) { return isLoaded((String) path); }

	public void a(b listener) { setErrorListener(listener); }

	private static final class Loader<T> extends SynchronousAssetLoader<T, AssetLoaderParameters<T>> {
		private final Function<FileHandle, T> make;

		Loader(FileHandleResolver resolver, Function<FileHandle, T> make) {
			super(resolver);
			this.make = make;
		}

		@Override
		public T load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<T> parameter) {
			return make.apply(file);
		}

		@Override
		public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<T> parameter) {
			return null;
		}
	}
}
