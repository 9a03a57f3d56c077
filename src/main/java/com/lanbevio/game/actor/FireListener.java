/*
 * Spine animation listener that makes the player's controller shoot whenever the animation fires
 * the fire event it was built with, so shots line up with a frame of the animation.
 */
package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class FireListener extends AnimationStateAdapter {
	private final EventData fireEvent;

	FireListener(Bunny player, EventData fireEvent) {
		this.player = player;
		this.fireEvent = fireEvent;
	}

	@Override
	public void event(TrackEntry entry, Event event) {
		// Compares EventData by reference, so events on any track from any other EventData are
		// ignored.
		if (event.getData() == fireEvent) {
			player.controller.shoot();
		}
	}

	final Bunny player;
}
