// Stub: short name for libGDX's MathUtils (com.badlogic.gdx.math), handing on to the real class.
package com.badlogic.gdx.math;

public final class c {
	public static boolean b() { return MathUtils.randomBoolean(); }
}
