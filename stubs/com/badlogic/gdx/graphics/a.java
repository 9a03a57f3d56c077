// Stub: short name for libGDX's OrthographicCamera (com.badlogic.gdx.graphics): a(w, h) sets a y-up view of that
// size, f is its projection-view matrix.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class a extends OrthographicCamera {
	public final Matrix4 f = combined;

	public void a(float width, float height) {
		setToOrtho(false, width, height);
	}
}
