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
		batch.a(camera.f);
		batch.b();
		batch.a(GameAssets.instance.hudController.panel, 150, 120, 500, 240);
		GameAssets.instance.overlay.largeFont.a(batch, "Well done!", 290, 320);
		GameAssets.instance.overlay.mediumFont.a(batch, "Every level is cleared.", 230, 250);
		GameAssets.instance.overlay.smallFont.a(batch, "Tap to go on", 345, 170);
		batch.c();
	}

	@Override
	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			manager.replaceScreen(83774392);
		}
	}
}
