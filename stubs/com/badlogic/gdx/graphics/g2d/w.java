// Stub: short name for libGDX's TextureAtlas.AtlasRegion (com.badlogic.gdx.graphics.g2d): a region of an atlas page.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.h;

public class w extends ab {
	public w(TextureRegion region) { super(region); }

	/** The page texture, to dispose. */
	public h h() { return getTexture()::dispose; }
}
