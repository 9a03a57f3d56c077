/*
 * Advances and reports asset loading for the loading screen, going through GameAssets on each call
 * instead of keeping a manager of its own.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.assets.AssetManager;

/**
 * The loading screen's progress. It always asks the manager GameAssets holds now, since
 * queueWorldAssets replaces the one given here.
 */
public final class LoaderController {
	private final GameAssets assets;

	public LoaderController(GameAssets assets, AssetManager manager) {
		this.assets = assets;
	}

	/** Loads a little more; true once everything queued is loaded. */
	public boolean update() {
		return assets.getManager().update();
	}

	/** 0 to 1. */
	public float getProgress() {
		return assets.getManager().getProgress();
	}
}
