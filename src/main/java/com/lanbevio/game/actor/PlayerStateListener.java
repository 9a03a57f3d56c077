/*
 * Spine animation listener that drives two player state changes from animation events. The dead
 * event sets the player's resetDone flag. The reset event clears its jumping, slope, idling, dying
 * and double-jump flags.
 */
package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class PlayerStateListener extends AnimationStateAdapter {
	final Bunny player;
	private final EventData deadEvent;

	PlayerStateListener(Bunny player, EventData deadEvent, EventData resetEvent) {
		this.player = player;
		this.deadEvent = deadEvent;
		this.resetEvent = resetEvent;
	}

	@Override
	public void event(TrackEntry entry, Event event) {
		if (event.getData() == deadEvent) {
			player.resetDone = true;
		}
		// This is not an else-if, so both checks run for every event. If the dead and reset
		// EventData were the same object, both branches would apply.
		if (event.getData() == resetEvent) {
			player.jumping = false;
			player.onSlope = false;
			player.idling = false;
			player.dying = false;
			player.doubleJumping = false;
		}
	}

	private final EventData resetEvent;
}
