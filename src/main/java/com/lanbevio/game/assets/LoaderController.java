package com.lanbevio.game.assets;

/**
 * The loading screen's progress. It always asks the manager GameAssets holds now, since
 * queueWorldAssets replaces the one given here.
 */
public final class LoaderController {
	private final GameAssets assets;

	public LoaderController(GameAssets assets, com.badlogic.gdx.a.f manager) {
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
