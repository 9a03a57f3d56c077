package com.lanbevio.game.assets;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.utils.h;

/**
 * The fonts the screens write with. first, second and third release the three fonts.
 */
public final class Overlay {
	public final b largeFont, mediumFont, smallFont;
	final h first, second, third;

	public Overlay(GameAssets assets) {
		largeFont = new b(2f);
		mediumFont = new b(1.5f);
		smallFont = new b(1f);
		first = largeFont::dispose;
		second = mediumFont::dispose;
		third = smallFont::dispose;
	}
}
