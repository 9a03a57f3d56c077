// Stub: short name for Spine's SkeletonData (com.esotericsoftware.spine), handing on to the real class.
package com.a.a;

import com.esotericsoftware.spine.SkeletonData;

public class ac {
	public final SkeletonData data;

	public ac(SkeletonData data) {
		this.data = data;
	}

	/** The skins; their c() is the first one. */
	public Skins a() { return new Skins(); }

	/** The event of that name, the same y object on every call. */
	public y e(String name) { return y.of(data.findEvent(name)); }

	public final class Skins {
		public Object c() { return new af(data.getSkins().first()); }
	}
}
