/*
 * Animates and counts one collectable coin. Level builds each Coin from a map rectangle, calls
 * update every frame after it has moved the shared Level.playerBox, and calls draw during its
 * world pass. When playerBox overlaps the coin's bounds, update starts a tween through
 * SpriteAccessor that throws the sprite up and to the left. Once that tween has run out, update
 * moves the sprite to -100, 400 and adds one to the static Level.coins. After dispose the coin's
 * rectangles and tween managers are gone.
 */
package com.lanbevio.game.obstacle;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

/** Coin that the player collects by touching it **/
public final class Coin {
	Rectangle bounds, hitBox;
	Sprite sprite;
	float width, height, elapsed, velocityX = 0,
			startX, startY;
	private TweenManager burstTweens;
	private TweenManager smokeTweens;
	boolean triggered, emitting = false, scored;
	Level level;
	int frameCount = 15;

	public Coin(Rectangle bounds, Level level) {
		this.level = level;
		this.bounds = bounds;
		sprite = new Sprite(GameAssets.instance.hudController.coinRegion);
		sprite.setPosition(bounds.x, bounds.y);
		width = bounds.width;
		height = bounds.height;
		startX = bounds.x;
		startY = bounds.y + 10;
		// Registers SpriteAccessor for every Sprite tween; the Tween.to call on the sprite in
		// update depends on it.
		Tween.registerAccessor(Sprite.class,
				new SpriteAccessor());
		burstTweens = new TweenManager();
		smokeTweens = new TweenManager();
		hitBox = new Rectangle(Level.playerBox.x,
				Level.playerBox.y, Level.hitOffset.x, Level.hitOffset.y);

	}

	public void update() {
		elapsed += Gdx.graphics.getDeltaTime();
		// Follows the player box grown by hitOffset from its lower-left corner: with the 50x120
		// box and an offset of 10, 10 it becomes 60x130.
		hitBox.set(Level.playerBox.x,
				Level.playerBox.y, Level.playerBox.width + Level.hitOffset.x, Level.playerBox.height
						+ Level.hitOffset.y);
		if (emitting) {
			smokeTweens.update(1);
		}
		if (scored) {
			burstTweens.update(1);
		}
		// on touch, fly the coin away and play the coin sound
		if (Level.playerBox
				.overlaps(bounds) && !scored) {
			// A duration of 50 with the manager advanced by 1 per update makes the throw last 50
			// updates, whatever the frame time; the sprite moves 500 pixels left and 200 up,
			// slowing toward the end.
			Tween.to(sprite, 0, 50).target(sprite.getX() - 500,
					sprite.getY() + 200)
					.ease(Quad.OUT).start(burstTweens);
			AudioManager.instance
					.playSound(GameAssets.instance.coinSound);
			// Setting scored keeps later overlaps from starting the throw again, and from the next
			// update on it lets burstTweens advance.
			scored = true;
		}
		// once the tweens are finished, hide the sprite and count the coin once
		if (scored && burstTweens.getRunningTweensCount() == 0 && smokeTweens.getRunningTweensCount() == 0) {
			sprite.setPosition(-100, 400);
			// triggered stops Level.coins from rising again on later updates while this check
			// keeps matching.
			if (!triggered) {
				Level.coins++;
				triggered = true;
			}
		}
	}

	public void draw(SpriteBatch batch) {

		// The coin is drawn at 30 by 40 only while the sprite's x and y lie within 30 of the
		// viewBounds ranges x to x + width and y to y + height.
		if (sprite.getX() + 30 > Level.viewBounds.x
				&& sprite.getX() - 30 <= Level.viewBounds.x
						+ Level.viewBounds.width && sprite.getY() + 30 > Level.viewBounds.y
				&& sprite.getY() - 30 <= Level.viewBounds.y
						+ Level.viewBounds.height) {
			batch.draw(GameAssets.instance.coin,
					sprite.getX(), sprite.getY(), 30, 40);
		}
	}

	public float getStartX() {
		return startX;
	}

	/**
	 * hitBox and bounds become null, so update() must not be called after this.
	 */
	public void dispose() {
		// The null checks let dispose run a second time without failing; tweens are killed before
		// their managers are dropped.
		if (sprite != null) {
			sprite = null;
		}
		if (burstTweens != null) {
			burstTweens.killAll();
		}
		burstTweens = null;
		if (smokeTweens != null) {
			smokeTweens.killAll();
		}
		smokeTweens = null;
		hitBox = null;
		bounds = null;
		emitting = false;
	}

}
