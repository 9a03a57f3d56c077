package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class AnimEndListener extends q {
	final Player outer;
	private final y showEvent;

	AnimEndListener(Player player, y showEvent) {
		this.outer = player;
		this.showEvent = showEvent;
	}

	// Lets the owner animate again once the "show" event fires
	@Override
	public final void a(x event) {
		// Identity comparison: only the event instance looked up by name in Player.start()
		// matches.
		if (event.a() == this.showEvent) {
			this.outer.owner.animate = true;
		}
	}
}
