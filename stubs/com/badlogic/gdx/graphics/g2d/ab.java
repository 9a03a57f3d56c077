// Stub: short name for libGDX's TextureRegion (com.badlogic.gdx.graphics.g2d), handing on to the real class.
package com.badlogic.gdx.graphics.g2d;

public class ab extends TextureRegion {
	public ab(TextureRegion region) { super(region); }

	public int n() { return getRegionWidth(); }

	public int o() { return getRegionHeight(); }
}
