package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ac;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.math.j;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

/** This class is an actor that is a collectible object. Can be life, health,
 * etc. */
public final class Pickup {
	j position;
	i bounds;
	int type;
	private o animState;
	boolean active = false, collected;
	i hitbox;
	ac atlas;
	private ae renderer;
	private ab skeleton;
	private t skeletonData;
	Level level;
	boolean pickedUp = false;

	/**
	 * Nothing is built until activate(). Before that, update() and draw() do nothing and
	 * deactivate() returns without change.
	 */
	public Pickup(j pos, i b, int t, Level lev) {
		level = lev;
		position = pos;
		bounds = b;
		type = t;
		hitbox = new i(pos.d - 30, pos.e - 15, 60, 60);
		atlas = GameAssets.instance.powerupAnim;

	}

	public void activate() {
		active = true;

		renderer = new ae();
		skeleton = new ab(atlas);
		skeleton.a(position.d);
		skeleton.b(position.e - 10);
		skeleton.a();
		skeletonData = new t(atlas);
		animState = new o(skeletonData);
		skeleton.a((af) atlas.a().c());
		// Types 1 to 3 select heart, life and rock; any other type gets no animation and is never
		// marked collected by update().
		if (type == 1) {
			animState.a("heart", true);
		} else if (type == 2) {
			animState.a("life", true);
		} else if (type == 3) {
			animState.a("rock", true);
		}
		animState.b(1.2f);
		y over = skeleton.c().e("over");
		animState.a(new PickupListener(this, over));
	}

	public void update(float delta) {

		if (active) {
			animState.a(delta);

			animState.a(skeleton);
			skeleton.a();
			if (bounds.a(hitbox) && !pickedUp) {
				// pickedUp makes the effect apply only once. Lives stop at maxLives and
				// Level.lives stops at getLifeCap(); type 3 only marks the pickup collected.
				pickedUp = true;
				if (type == 1) {
					collected = true;
					if (level.getPlayer().lives < level.getPlayer().maxLives) {
						level.getPlayer().lives += 1;
					}
				} else if (type == 2) {
					collected = true;
					if (Level.lives < level.getLifeCap()) {
						Level.lives += 1;
					}
				} else if (type == 3) {
					collected = true;
				}
			}
		}

	}

	public void draw(r batch) {
		if (active) {
			batch.a();
			renderer.a(batch, skeleton);
			batch.b();
		}
	}

	public void deactivate() {
		if (animState != null && skeleton != null) {
			active = false;
			skeleton = null;
			animState.a();
			renderer = null;
			skeletonData = null;
		}
	}

	public j getPosition() {
		return position;
	}

	public boolean isCollected() {
		return collected;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * active is left as it is, so update() and draw() must not run after this unless deactivate()
	 * was called first.
	 */
	public void dispose() {

		skeleton = null;
		renderer = null;
		animState = null;
		skeletonData = null;
	}
}
