// Stub: short name for the Universal Tween Engine's TweenManager (aurelienribon.tweenengine), handing on to the real class.
package a.a;

import aurelienribon.tweenengine.TweenManager;

public class p extends TweenManager {
	/** One step: tweens made by i.a(target, steps) end after that many. */
	public void b() { update(1); }

	public int c() { return getRunningTweensCount(); }

	public void a() { killAll(); }
}
