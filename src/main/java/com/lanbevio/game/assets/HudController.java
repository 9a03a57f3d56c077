/*
 * Looks up fifteen GUI regions once, by name, from the GUI atlas, and keeps them as public fields
 * for the dialogs and the HUD to draw.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * The regions of the GUI pack that the dialogs and the HUD draw.
 */
public final class HudController {
	public final AtlasRegion panel, titleBar, yes, yesPressed, no, noPressed, play, playPressed, menu, menuPressed, retry,
			retryPressed, starFull, starEmpty, coinRegion;

	public HudController(GameAssets assets, TextureAtlas gui) {
		// findRegion returns null for a name missing from the atlas, so a missing region shows up
		// only when it is drawn.
		panel = gui.findRegion("panel");
		titleBar = gui.findRegion("titlebar");
		yes = gui.findRegion("yes");
		yesPressed = gui.findRegion("yespressed");
		no = gui.findRegion("no");
		noPressed = gui.findRegion("nopressed");
		play = gui.findRegion("play");
		playPressed = gui.findRegion("playpressed");
		menu = gui.findRegion("menu");
		menuPressed = gui.findRegion("menupressed");
		retry = gui.findRegion("retry");
		retryPressed = gui.findRegion("retrypressed");
		starFull = gui.findRegion("starfull");
		starEmpty = gui.findRegion("starempty");
		coinRegion = gui.findRegion("coin");
	}
}
