/*
 * Fills the overlay slot with a screen whose update and render do nothing.
 */
package com.lanbevio.game.dialogs;

import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.ui.ScreenManager;

/** The overlay while no dialog is up: it draws nothing. */
public final class EmptyOverlay extends AbstractScreen {
	public EmptyOverlay(ScreenManager manager) {
		super(manager);
	}

	@Override
	public void render() {
	}

	@Override
	public void update(float deltaTime) {
	}
}
