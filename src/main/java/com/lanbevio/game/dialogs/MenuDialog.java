/*
 * Shows a paused panel with two buttons. Each update polls both buttons and, on a click, has the
 * ScreenManager replace the overlay, and for menu the screen as well.
 */
package com.lanbevio.game.dialogs;

import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;

/** The pause menu: play resumes the level, menu returns to the main screen. */
public final class MenuDialog extends AbstractScreen {
	private final Button resumeButton, menuButton;

	public MenuDialog(ScreenManager manager) {
		super(manager);
		resumeButton = new Button(GameAssets.instance.hudController.play,
				GameAssets.instance.hudController.playPressed, 450, 170, 80, 80, camera);
		menuButton = new Button(GameAssets.instance.hudController.menu,
				GameAssets.instance.hudController.menuPressed, 270, 170, 80, 80, camera);
	}

	@Override
	public void render() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(GameAssets.instance.hudController.panel, 230, 140, 340, 200);
		batch.draw(GameAssets.instance.hudController.titleBar, 280, 300, 240, 50);
		GameAssets.instance.overlay.largeFont.draw(batch, "Paused", 340, 340);
		batch.end();
		resumeButton.draw(batch);
		menuButton.draw(batch);
	}

	@Override
	public void update(float deltaTime) {
		resumeButton.update();
		menuButton.update();
		// If both report a click in the same update, only resume acts.
		if (resumeButton.isClicked()) {
			manager.replaceOverlay(7952679);
		} else if (menuButton.isClicked()) {
			manager.replaceOverlay(7952679);
			manager.replaceScreen(83774392);
		}
	}
}
