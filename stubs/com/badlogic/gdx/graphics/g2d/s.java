// Stub: short name for libGDX's Sprite (com.badlogic.gdx.graphics.g2d), handing on to the real class.
package com.badlogic.gdx.graphics.g2d;

public class s extends Sprite {
	public s(ab region) { super(region); }

	public void b(float x, float y) { setPosition(x, y); }

	public float b() { return getX(); }

	public float c() { return getY(); }
}
