package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class PlayerStateListener extends q {
	final Player2 player;
	private final y deadEvent;

	PlayerStateListener(Player2 player, y deadEvent, y resetEvent) {
		this.player = player;
		this.deadEvent = deadEvent;
		this.resetEvent = resetEvent;
	}

	/**
	 * A dead event sets resetDone for isReset(); a reset event clears the action flags so the next
	 * action restarts its animation.
	 */
	@Override
	public void a(x event) {
		if (event.a() == deadEvent) {
			player.resetDone = true;
		}
		if (event.a() == resetEvent) {
			player.jumping = false;
			player.onSlope = false;
			player.idling = false;
			player.dying = false;
			player.doubleJumping = false;
		}
	}

	private final y resetEvent;
}
