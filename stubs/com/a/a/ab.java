// Stub: short name for Spine's Skeleton (com.esotericsoftware.spine), handing on to the real class.
package com.a.a;

import com.esotericsoftware.spine.Skeleton;

public class ab extends Skeleton {
	private final ac data;

	public ab(ac data) {
		super(data.data);
		this.data = data;
	}

	public void a(float x) { setX(x); }

	public void b(float y) { setY(y); }

	public float g() { return getX(); }

	public float h() { return getY(); }

	/** Flips the skeleton on x. */
	public void a(boolean flip) { setScaleX(flip ? -Math.abs(getScaleX()) : Math.abs(getScaleX())); }

	public boolean f() { return getScaleX() < 0; }

	public void a() { updateWorldTransform(); }

	public void b() { setToSetupPose(); }

	public void a(af skin) { setSkin(skin == null ? null : skin.skin); }

	public ac c() { return data; }
}
