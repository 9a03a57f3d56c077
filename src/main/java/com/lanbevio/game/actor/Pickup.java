/*
 * Collectible pickup shown as a looping Spine animation; it adds a player health point (type 1) or
 * a level life (type 2) when the bounds rectangle given at construction overlaps its hitbox. The
 * constructor only stores data, so activate() must run before update() or draw(), because it
 * builds the skeleton, animation state and listener they use. update() advances the animation and
 * checks the overlap each frame, and PickupListener can also set collected when the animation
 * fires its "over" event. deactivate() and dispose() drop the animation objects.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

/** This class is an actor that is a collectible object. Can be life, health,
 * etc. */
public final class Pickup {
	Vector2 position;
	Rectangle bounds;
	int type;
	private AnimationState animState;
	boolean active = false, collected;
	Rectangle hitbox;
	SkeletonData skeletonData;
	private SkeletonRenderer renderer;
	private Skeleton skeleton;
	private AnimationStateData stateData;
	Level level;
	boolean pickedUp = false;

	public Pickup(Vector2 position, Rectangle bounds, int type, Level level) {
		this.level = level;
		this.position = position;
		this.bounds = bounds;
		this.type = type;
		// Fixed 60 by 60 box offset 30 left and 15 below the position: position (100, 200) gives
		// (70, 185) to (130, 245). It is computed once and does not follow later changes to
		// position.
		hitbox = new Rectangle(position.x - 30, position.y - 15, 60, 60);
		skeletonData = GameAssets.instance.powerupAnim;

	}

	public void activate() {
		active = true;

		renderer = new SkeletonRenderer();
		skeleton = new Skeleton(skeletonData);
		skeleton.setX(position.x);
		skeleton.setY(position.y - 10);
		skeleton.updateWorldTransform();
		stateData = new AnimationStateData(skeletonData);
		animState = new AnimationState(stateData);
		skeleton.setSkin(skeletonData.getSkins().first());
		// A type other than 1, 2 or 3 sets no animation, so nothing plays for it.
		if (type == 1) {
			animState.setAnimation(0, "heart", true);
		} else if (type == 2) {
			animState.setAnimation(0, "life", true);
		} else if (type == 3) {
			animState.setAnimation(0, "rock", true);
		}
		animState.setTimeScale(1.2f);
		// The listener matches against this exact EventData, which lets the animation itself mark
		// the pickup collected.
		EventData over = skeleton.getData().findEvent("over");
		animState.addListener(new PickupListener(this, over));
	}

	public void update(float delta) {

		if (active) {
			animState.update(delta);

			animState.apply(skeleton);
			skeleton.updateWorldTransform();
			if (bounds.overlaps(hitbox) && !pickedUp) {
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

	/**
	 * begin and end wrap only this draw, so the caller must not have the batch already begun.
	 */
	public void draw(PolygonSpriteBatch batch) {
		if (active) {
			batch.begin();
			renderer.draw(batch, skeleton);
			batch.end();
		}
	}

	public void deactivate() {
		// Does nothing before activate() or after an earlier deactivate() or dispose(), because
		// skeleton or animState is then null.
		if (animState != null && skeleton != null) {
			active = false;
			skeleton = null;
			animState.clearTracks();
			renderer = null;
			stateData = null;
		}
	}

	public Vector2 getPosition() {
		return position;
	}

	public boolean isCollected() {
		return collected;
	}

	public boolean isActive() {
		return active;
	}

	public void dispose() {

		skeleton = null;
		renderer = null;
		animState = null;
		stateData = null;
	}
}
