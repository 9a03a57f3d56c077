// Stub: short name for libGDX's AssetErrorListener (com.badlogic.gdx.assets); a failed load is logged.
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;

public interface b extends AssetErrorListener {
	@Override
	default void error(AssetDescriptor asset, Throwable throwable) {
		Gdx.app.error("assets", "could not load " + asset.fileName, throwable);
	}
}
