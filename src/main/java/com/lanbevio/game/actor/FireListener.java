package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class FireListener extends q {
	private final y fireEvent;

	FireListener(Player2 player, y fireEvent) {
		this.player = player;
		this.fireEvent = fireEvent;
	}

	@Override
	public void a(x event) {
		// Each fire event in the player's animation calls the level's shoot().
		if (event.a() == fireEvent) {
			player.controller.shoot();
		}
	}

	final Player2 player;
}
