/*
 * Builds the three fonts once, when constructed, and pairs each one with a Disposable that
 * releases it.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;

/**
 * The fonts the screens write with: libGDX's own font, and the same drawn twice and one and a half
 * times as large. first, second and third release the three fonts.
 */
public final class Overlay {
	public final BitmapFont largeFont, mediumFont, smallFont;
	final Disposable first, second, third;

	public Overlay(GameAssets assets) {
		largeFont = new BitmapFont(Gdx.files.internal("fonts/large.fnt"));
		mediumFont = new BitmapFont(Gdx.files.internal("fonts/medium.fnt"));
		// The no-argument constructor needs no font file.
		smallFont = new BitmapFont();
		first = largeFont::dispose;
		second = mediumFont::dispose;
		third = smallFont::dispose;
	}
}
