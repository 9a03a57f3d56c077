// Stub: short name for libGDX's Vector2 (com.badlogic.gdx.math): d and e are x and y.
package com.badlogic.gdx.math;

public class j {
	public float d, e;

	public j(float x, float y) { a(x, y); }

	public void a(float x, float y) {
		d = x;
		e = y;
	}
}
