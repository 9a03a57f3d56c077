package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class PickupListener extends q {
	final Pickup pickup;
	private final y overEvent;

	PickupListener(Pickup pickup, y overEvent) {
		this.pickup = pickup;
		this.overEvent = overEvent;
	}

	@Override
	public void a(x event) {
		// The over event marks the pickup collected even if update() never applied its effect.
		if (event.a() == overEvent) {
			pickup.collected = true;
		}
	}
}
