package com.lanbevio.game.obstacle;

import a.a.o;
import a.a.p;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.i;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

/** Coin that the player collects by touching it **/
public final class Enemy {
	i bounds, hitBox;;
	s sprite;
	float width, height, elapsed, velocityX = 0,
			startX, startY;;
	private p burstEffect;
	private p smokeEffect;
	boolean triggered, emitting = false, scored;
	Level level;
	int frameCount = 15;

	public Enemy(i bounds2, Level lev) {
		level = lev;
		bounds = bounds2;
		sprite = new s(GameAssets.instance.hudController.coinRegion);
		sprite.b(bounds2.c, bounds2.d);
		width = bounds2.e;
		height = bounds2.f;
		startX = bounds2.c;
		startY = bounds2.d + 10;
		a.a.i.a(s.class,
				new SpriteAccessor());
		burstEffect = new p();
		smokeEffect = new p();
		hitBox = new i(Level.playerBox.c,
				Level.playerBox.d, Level.hitOffset.d, Level.hitOffset.e);

	}

	public void update() {
		elapsed += g.b.d();
		hitBox.a(Level.playerBox.c,
				Level.playerBox.d, Level.playerBox.e + Level.hitOffset.d, Level.playerBox.f
						+ Level.hitOffset.e);
		if (emitting) {
			smokeEffect.b();
		}
		if (scored) {
			burstEffect.b();
		}
		float left1 = startX;
		float right1 = startX + width;
		float left2 = Level.playerBox.c;
		float right2 = Level.playerBox.c
				+ Level.playerBox.c;
		if (!(startX < Level.playerBox.c
				+ Level.playerBox.e && startX
				+ width > Level.playerBox.c)) {
			left1 = startX + width;
			right1 = startX + width * 3;
			left2 = Level.playerBox.c;
			right2 = Level.playerBox.c
					+ Level.playerBox.e;
		}
		// on touch, fly the coin away and play the coin sound
		if (Level.playerBox
				.a(bounds) && !scored) {
			a.a.i.a(sprite, 50).a(sprite.b() - 500,
					sprite.c() + 200)
					.a(o.a_3).a(burstEffect);
			AudioManager.instance
					.playSound(GameAssets.instance.coinSound);
			scored = true;
		}
		// once the tweens are finished, hide the sprite and count the coin once
		if (scored && burstEffect.c() == 0 && smokeEffect.c() == 0) {
			sprite.b(-100, 400);
			// triggered stops Level.coins from rising again on later updates while this check
			// keeps matching.
			if (!triggered) {
				Level.coins++;
				triggered = true;
			}
		}
	}

	public void draw(t batch) {

		// The coin is drawn at 30 by 40 only while sprite.b() and sprite.c() lie within 30 of the
		// viewBounds ranges c to c + e and d to d + f.
		if (sprite.b() + 30 > Level.viewBounds.c
				&& sprite.b() - 30 <= Level.viewBounds.c
						+ Level.viewBounds.e && sprite.c() + 30 > Level.viewBounds.d
				&& sprite.c() - 30 <= Level.viewBounds.d
						+ Level.viewBounds.f) {
			batch.a(GameAssets.instance.coin,
					sprite.b(), sprite.c(), 30, 40);
		}
	}

	public float getStartX() {
		return startX;
	}

	/**
	 * hitBox and bounds become null, so update() must not be called after this.
	 */
	public void dispose() {
		if (sprite != null) {
			sprite = null;
		}
		if (burstEffect != null) {
			burstEffect.a();
		}
		burstEffect = null;
		if (smokeEffect != null) {
			smokeEffect.a();
		}
		smokeEffect = null;
		hitBox = null;
		bounds = null;
		emitting = false;
	}

}
