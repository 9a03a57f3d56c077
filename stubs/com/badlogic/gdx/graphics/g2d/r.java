// Stub: short name for the libGDX batch that Spine skeletons draw with (PolygonSpriteBatch, com.badlogic.gdx.graphics.g2d).
package com.badlogic.gdx.graphics.g2d;

public class r extends PolygonSpriteBatch {
	public void a() { begin(); }

	public void b() { end(); }
}
