package com.lanbevio.game.assets;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.w;

/**
 * The regions of the GUI pack that the dialogs and the HUD draw.
 */
public final class HudController {
	public final w panel, titleBar, yes, yesPressed, no, noPressed, play, playPressed, menu, menuPressed, retry,
			retryPressed, starFull, starEmpty, coinRegion;

	public HudController(GameAssets assets, u gui) {
		panel = gui.a("panel");
		titleBar = gui.a("titlebar");
		yes = gui.a("yes");
		yesPressed = gui.a("yespressed");
		no = gui.a("no");
		noPressed = gui.a("nopressed");
		play = gui.a("play");
		playPressed = gui.a("playpressed");
		menu = gui.a("menu");
		menuPressed = gui.a("menupressed");
		retry = gui.a("retry");
		retryPressed = gui.a("retrypressed");
		starFull = gui.a("starfull");
		starEmpty = gui.a("starempty");
		coinRegion = gui.a("coin");
	}
}
