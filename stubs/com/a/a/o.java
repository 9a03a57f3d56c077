// Stub: short name for Spine's AnimationState (com.esotericsoftware.spine), handing on to the real class on track 0.
package com.a.a;

import com.esotericsoftware.spine.AnimationState;

public class o extends AnimationState {
	public o(t data) { super(data); }

	public void a(String name, boolean loop) { setAnimation(0, name, loop); }

	/** Queues the animation after the current one. */
	public void a(String name, boolean loop, float delay) { addAnimation(0, name, loop, delay); }

	public void b(float timeScale) { setTimeScale(timeScale); }

	public void a() { clearTracks(); }

	public void a(float delta) { update(delta); }

	public void a(ab skeleton) { apply(skeleton); }

	public void a(q listener) { addListener(listener); }
}
