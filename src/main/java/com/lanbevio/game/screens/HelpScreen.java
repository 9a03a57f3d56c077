/*
 * Shows a fixed panel of play instructions and, on the first tap, asks the ScreenManager to
 * replace the current overlay.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.Gdx;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.ui.ScreenManager;

/** How to play, over the first level; a tap closes it. */
public final class HelpScreen extends AbstractScreen {
	public HelpScreen(ScreenManager manager) {
		super(manager);
	}

	@Override
	public void render() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The panel spans 150 to 650 across and 90 to 390 up, and every line of text below lies
		// inside it.
		batch.draw(GameAssets.instance.hudController.panel, 150, 90, 500, 300);
		GameAssets.instance.overlay.mediumFont.draw(batch, "How to play", 300, 360);
		GameAssets.instance.overlay.smallFont.draw(batch, "Tap, or press space, to jump.", 200, 300);
		GameAssets.instance.overlay.smallFont.draw(batch, "Tap again in the air to jump twice.", 200, 270);
		GameAssets.instance.overlay.smallFont.draw(batch, "Collect the coins, land on enemies", 200, 240);
		GameAssets.instance.overlay.smallFont.draw(batch, "and run to the den.", 200, 215);
		GameAssets.instance.overlay.smallFont.draw(batch, "Tap to start", 340, 140);
		batch.end();
	}

	@Override
	public void update(float deltaTime) {
		// justTouched is true only on the frame a touch begins, so a held finger closes the panel
		// only once.
		if (Gdx.input.justTouched()) {
			manager.replaceOverlay(7952679);
		}
	}
}
