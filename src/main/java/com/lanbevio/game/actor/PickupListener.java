/*
 * Spine animation listener that marks its pickup collected when the animation fires the given
 * "over" event. Pickup.activate() creates it with that event looked up from the skeleton data.
 */
package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class PickupListener extends AnimationStateAdapter {
	final Pickup pickup;
	private final EventData overEvent;

	PickupListener(Pickup pickup, EventData overEvent) {
		this.pickup = pickup;
		this.overEvent = overEvent;
	}

	@Override
	public void event(TrackEntry entry, Event event) {
		// Matched by reference, so only this exact EventData sets collected.
		if (event.getData() == overEvent) {
			pickup.collected = true;
		}
	}
}
