// Stub: short name for libGDX's SpriteBatch (com.badlogic.gdx.graphics.g2d), handing on to the real class.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class t extends SpriteBatch {
	public void a(Matrix4 projection) { setProjectionMatrix(projection); }

	public void b() { begin(); }

	public void c() { end(); }

	public void a(ab region, float x, float y, float width, float height) { draw(region, x, y, width, height); }
}
