/*
 * Queues the assets for the current world and map, and draws a bar while the asset manager loads
 * them. When loading is done, it fetches them and replaces itself with the next screen. queue and
 * fetch are also used by Level's constructor when loaded is false, so both load the same world and
 * map.
 */
package com.lanbevio.game.screens;

import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.ui.ScreenManager;

/**
 * Loads the world of Level.world and the map of Level.currentLevel, showing the progress, then
 * opens the level.
 */
public final class LoadingScreen extends AbstractScreen {
	/** True while the world and map that Level needs are loaded. */
	static boolean loaded;

	public LoadingScreen(ScreenManager manager) {
		super(manager);
		queue();
	}

	static void queue() {
		GameAssets.instance.queueWorldAssets(Level.world);
		GameAssets.instance.queueScene(Level.mapPath());
	}

	static void fetch() {
		GameAssets.instance.fetchAssets(Level.world);
		GameAssets.instance.fetchScene(Level.mapPath());
		loaded = true;
	}

	@Override
	public void render() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(GameAssets.instance.hudController.panel, 200, 200, 400, 40);
		// The bar is 390 pixels long at full progress; at 0.5 it is 195.
		batch.draw(GameAssets.instance.hudController.titleBar, 205, 205,
				390 * GameAssets.instance.loaderController.getProgress(), 30);
		GameAssets.instance.overlay.mediumFont.draw(batch, "Loading...", 330, 290);
		batch.end();
	}

	@Override
	public void update(float deltaTime) {
		// fetch sets loaded before the screen is replaced, so a Level built next skips its own
		// load.
		if (GameAssets.instance.loaderController.update()) {
			fetch();
			manager.replaceScreen(388031654);
		}
	}
}
