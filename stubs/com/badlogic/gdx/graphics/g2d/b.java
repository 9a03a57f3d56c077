// Stub: short name for libGDX's BitmapFont (com.badlogic.gdx.graphics.g2d), handing on to the real class (its
// default font). Scales given to a(scale) are taken relative to the font's base scale.
package com.badlogic.gdx.graphics.g2d;

public class b extends BitmapFont {
	private final float baseScale;

	public b(float baseScale) {
		this.baseScale = baseScale;
		a(1f);
	}

	public void a(float scale) { getData().setScale(scale * baseScale); }

	public void a(t batch, String text, float x, float y) { draw(batch, text, x, y); }
}
