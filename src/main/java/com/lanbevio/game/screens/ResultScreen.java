/*
 * Draws a fixed congratulation panel with three lines of text. On the first frame of a new touch
 * it asks the screen manager to replace this screen, and the class keeps no state of its own.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.Gdx;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.ui.ScreenManager;

/** Shown once every level is cleared; a tap returns to the main screen. */
public final class ResultScreen extends AbstractScreen {
	public ResultScreen(ScreenManager manager) {
		super(manager);
	}

	@Override
	public void render() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The 500x240 panel at 150, 120 is centred on 800x480 coordinates: 150+250=400 and
		// 120+120=240.
		batch.draw(GameAssets.instance.hudController.panel, 150, 120, 500, 240);
		GameAssets.instance.overlay.largeFont.draw(batch, "Well done!", 290, 320);
		GameAssets.instance.overlay.mediumFont.draw(batch, "Every level is cleared.", 230, 250);
		GameAssets.instance.overlay.smallFont.draw(batch, "Tap to go on", 345, 170);
		batch.end();
	}

	@Override
	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			manager.replaceScreen(83774392);
		}
	}
}
