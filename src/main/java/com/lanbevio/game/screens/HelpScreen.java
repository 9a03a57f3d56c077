package com.lanbevio.game.screens;

import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.ui.ScreenManager;

/** How to play, over the first level; a tap closes it. */
public final class HelpScreen extends AbstractScreen {
	public HelpScreen(ScreenManager manager) {
		super(manager);
	}

	@Override
	public void render() {
		batch.a(camera.f);
		batch.b();
		batch.a(GameAssets.instance.hudController.panel, 150, 90, 500, 300);
		GameAssets.instance.overlay.mediumFont.a(batch, "How to play", 300, 360);
		GameAssets.instance.overlay.smallFont.a(batch, "Tap, or press space, to jump.", 200, 300);
		GameAssets.instance.overlay.smallFont.a(batch, "Tap again in the air to jump twice.", 200, 270);
		GameAssets.instance.overlay.smallFont.a(batch, "Collect the coins, land on enemies", 200, 240);
		GameAssets.instance.overlay.smallFont.a(batch, "and run to the den.", 200, 215);
		GameAssets.instance.overlay.smallFont.a(batch, "Tap to start", 340, 140);
		batch.c();
	}

	@Override
	public void update(float deltaTime) {
		if (com.badlogic.gdx.Gdx.input.justTouched()) {
			manager.replaceOverlay(7952679);
		}
	}
}
