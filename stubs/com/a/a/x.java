// Stub: short name for Spine's Event (com.esotericsoftware.spine), holding the real event.
package com.a.a;

import com.esotericsoftware.spine.Event;

public class x {
	final Event event;

	x(Event event) { this.event = event; }

	/** The event's data, the same y object that ac.e(name) gave. */
	public y a() { return y.of(event.getData()); }
}
