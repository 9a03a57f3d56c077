// Stub: short name for the Universal Tween Engine's Tween (aurelienribon.tweenengine), handing on to the real class.
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenEquation;

public class i {
	private final Tween tween;

	private i(Tween tween) { this.tween = tween; }

	public static void a(Class<?> type, TweenAccessor<?> accessor) { Tween.registerAccessor(type, accessor); }

	/** A tween of the target that lasts the given number of manager steps (p.b()). */
	public static i a(Object target, int steps) { return new i(Tween.to(target, 0, steps)); }

	public i a(float x, float y) { tween.target(x, y); return this; }

	public i a(TweenEquation ease) { tween.ease(ease); return this; }

	public void a(p manager) { tween.start(manager); }
}
