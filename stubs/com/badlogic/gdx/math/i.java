// Stub: short name for libGDX's Rectangle (com.badlogic.gdx.math): c, d, e, f are x, y, width, height.
package com.badlogic.gdx.math;

public class i {
	public float c, d, e, f;

	public i(float x, float y, float width, float height) { a(x, y, width, height); }

	public void a(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
	}

	public boolean a(i r) { return new Rectangle(c, d, e, f).overlaps(new Rectangle(r.c, r.d, r.e, r.f)); }

	public boolean a(Rectangle r) { return new Rectangle(c, d, e, f).overlaps(r); }
}
