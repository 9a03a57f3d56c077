package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class AnimEndListener extends AnimationStateAdapter {
	final Lion outer;
	private final EventData showEvent;

	AnimEndListener(Lion player, EventData showEvent) {
		this.outer = player;
		this.showEvent = showEvent;
	}

	// Lets the owner animate again once the "show" event fires
	@Override
	public final void event(TrackEntry entry, Event event) {
		// Identity comparison: only the event instance looked up by name in Lion.start()
		// matches.
		if (event.getData() == this.showEvent) {
			this.outer.owner.animate = true;
		}
	}
}
