/*
 * Drives the player's Spine skeleton from a Box2D body. Each frame, update() copies the body
 * position into the skeleton, ticks the blink, cooldown, slope and idle counters, and advances the
 * animation. The action methods (jump, swim, idle, die, hurt and the slope switch) each clear
 * track 0 and start one animation. A set of booleans records the current action, and each action
 * clears the others so that calling it again does not restart the animation. While a Lion is
 * attached through listener and hasListener, most actions also tell it to play its matching
 * animation. update() and draw() run every frame, and dispose() ends all use.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.screens.Level;

/** This class is a Player class that will hold animations of the character */
public final class Bunny {
	private Skeleton skeleton;
	private SkeletonRenderer skeletonRenderer;
	private AnimationState animationState;
	
	private AnimationStateData stateData;
	/**
	 * Counted down by idle(); the carrot animation starts once it drops below 0.
	 */
	int idleCount = 0;
	int cooldown = -1, unusedCounter = -2;
	boolean animate = true, paused = false;
	float unusedSpeed = 0;
	/**
	 * The player starts invulnerable, so isInvulnerable() is true and the player blinks for the
	 * first 100 updates.
	 */
	int invulnerableTime = 100;
	/**
	 * Lion sets and clears listener together with hasListener, so the action methods test
	 * hasListener before calling it.
	 */
	Lion listener;
	boolean resetDone, jumping, dying, idling, swimming, doubleJumping, hurt, onSlope, hurting;
	Settings mode = Settings.defaults;
	/**
	 * hurt() lowers lives by one per call; getLives() returns it as a float.
	 */
	int lives = 4, maxLives = 4;
	boolean hasListener = false;
	boolean carrotShown, visible = true;
	int idleTime = 200;
	/**
	 * height lowers the skeleton by height / 3.2 in update(); width is only returned by
	 * getWidth().
	 */
	float width = 100, height = 200;
	boolean slopeUp;
	/**
	 * runTimer is set to 20 when run restarts and lowered every update with no floor; slopeTimer
	 * gates the down-slope switch.
	 */
	int runTimer, slopeTimer;
	Body body;
	/**
	 * deadFire, set by markDead(), makes die() play "dead fire" instead of "death".
	 */
	boolean slopeDown, deadFire;
	/**
	 * Public; it only holds the cooldown countdown in update().
	 */
	public boolean frozen;
	/**
	 * The level whose input hurt() checks before playing the hurt animation.
	 */
	Level controller;

	/** This class uses a skeleton, renderer, state and animation data to work
	 * together to make animations work.
	 * @param body the physics body the animation follows
	 * @param level the level that owns this player */
	public Bunny(Body body, Level level) {
		this.body = body;
		skeletonRenderer = new SkeletonRenderer();
		controller = level;

		skeleton = new Skeleton(GameAssets.instance.bunnyAnim);
		// A starting spot only; update() overwrites X and Y from the body every frame.
		skeleton.setX(-400);
		skeleton.setY(-400);
		skeleton.setSkin(Level.pandaSkin);
		skeleton.updateWorldTransform();
		stateData = new AnimationStateData(GameAssets.instance.bunnyAnim);
		animationState = new AnimationState(stateData);
		// The skin drawn from here on is the data's first one, in place of Level.pandaSkin.
		skeleton.setSkin(GameAssets.instance.bunnyAnim.getSkins().first());
		stateData.setMix("slop down", "run", 0.2f);
		stateData.setMix("run", "run", 0.2f);
		// Run loops on track 0 at 1.2 speed, the same speed updateSlope() gives it.
		animationState.setAnimation(0, "run", true);
		animationState.setTimeScale(1.2f);

		EventData reset = GameAssets.instance.bunnyAnim.findEvent("reset");
		EventData dead = GameAssets.instance.bunnyAnim.findEvent("dead");
		// Listeners compare events by identity, so these must be the objects looked up from
		// bunnyAnim under these names.
		animationState.addListener(new PlayerStateListener(this, dead, reset));

		EventData fire = GameAssets.instance.bunnyAnim.findEvent("fire");
		// FireListener gets the "fire" event, looked up the same way.
		animationState.addListener(new FireListener(this, fire));
	}

	/**
	 * An up-slope switch sets slopeTimer to 20, and update() counts it down only while slopeUp is
	 * false, so a down-slope switch waits 21 updates after leaving the up slope.
	 */
	public void updateSlope() {
		// Example: a vertical speed of 2 while not on the up slope switches to slop up and sets
		// onSlope, so the run block below is skipped on this call.
		if (body.getLinearVelocity().y > 1.2 && !slopeUp) {
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "slop up", true);
			animationState.setTimeScale(1.2f);
			slopeUp = true;
			slopeDown = false;
			onSlope = true;
			slopeTimer = 20;
			if (hasListener) {
				listener.playSlopeUp();
			}
		}
		// slopeTimer starts at 0 and update() lowers it whenever slopeUp is false, so at first a
		// single update is enough to allow this switch.
		if (body.getLinearVelocity().y < -1.3 && !slopeDown && slopeTimer < 0) {
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "slop down", true);
			animationState.setTimeScale(1.2f);
			slopeDown = true;
			slopeUp = false;
			onSlope = true;
			if (hasListener) {
				listener.playSlopeDown();
			}
		}

		// An exact 0 ends the slope, so the block below restarts the run animation.
		if (body.getLinearVelocity().y == 0 && (slopeDown || slopeUp)) {
			onSlope = false;
		}

		// onSlope is forced true at the end, so this block fires only when a caller or the check
		// above cleared it, and run is not restarted on every call.
		if (!onSlope) {
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "run", true);
			animationState.setTimeScale(1.2f);
			runTimer = 20;
			if (hasListener) {
				listener.playRun();
			}
			slopeDown = false;
			slopeUp = false;
		}

		// Every call ends in the slope state, with the airborne, idle and swim flags cleared.
		onSlope = true;
		jumping = false;
		idling = false;
		dying = false;
		doubleJumping = false;
		swimming = false;
	}

	public void update(float delta) {
		// blink while invulnerable
		if (invulnerableTime > 0) {
			invulnerableTime--;
			// Counting down from 100, every fifth value hides the player for one update, as at 95,
			// 90 and 85.
			if (invulnerableTime % 5 == 0) {
				visible = false;
			} else {
				visible = true;
			}
		} else {
			visible = true;
		}
		// cooldown starts at -1 and stays there until set positive; it then counts down to 0 and
		// holds while frozen.
		if (!frozen && cooldown > 0) {
			cooldown--;
		}

		if (skeleton != null) {
			// Body values are scaled by 100, and the second is also lowered by height / 3.2, which
			// is 62.5 with the default height of 200.
			skeleton.setX(body.getPosition().x * 100f);
			skeleton.setY(body.getPosition().y * 100f - height / 3.2f);
			// Facing follows motion only when the level scrolls in the negative direction; values
			// from -1 to 1 keep the current flip.
			if (Level.scrollDirection < 0) {
				if (body.getLinearVelocity().x > 1) {
					skeleton.setScaleX(1);
				}
				if (body.getLinearVelocity().x < -1) {
					skeleton.setScaleX(-1);
				}
			}
		}

		// The hurt animation ends once invulnerableTime drops below 50, which is 50 updates after
		// hurt() sets it to 100. Clearing onSlope makes updateSlope() restart run.
		if (hurting && invulnerableTime < 50) {
			if (!idling) {
				onSlope = false;
				updateSlope();
			}
			hurting = false;
		}
		runTimer--;
		if (!slopeUp) {
			slopeTimer--;
		}
		// The order matters: advance the clock, pose the bones, then compute world positions, so
		// the position set above is used in this frame's transform.
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
		// idleTime starts at 200 from idle() and falls by one per update while idling.
		if (idling) {
			idleTime--;
		}
	}

	public void draw(PolygonSpriteBatch batch) {
		batch.begin();
		// A carrying Lion clears animate and the blink clears visible, so either one hides the
		// player; the batch is still begun and ended.
		if (animate && visible) {
			skeletonRenderer.draw(batch, skeleton);
		}
		batch.end();
	}

	public void setFlipped(boolean flipped) {
		// isFlipped() reads this sign back.
		skeleton.setScaleX(flipped ? -1 : 1);
	}

	public void swim() {
		// Each action restarts its animation only when entering its state; repeated calls just
		// reset the other flags.
		if (!swimming) {
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "swim", true);
			animationState.setTimeScale(1.2f);
		}
		onSlope = false;
		jumping = false;
		idling = false;
		dying = false;
		doubleJumping = false;
		swimming = true;
	}

	public void jump() {
		if (!jumping) {
			animationState.clearTracks();
			skeleton.setToSetupPose();
			if (MathUtils.randomBoolean()) {
				animationState.setAnimation(0, "jump", false);
			} else {
				animationState.setAnimation(0, "jump", false);
			}
			// Normal speed, unlike the 1.2 used by the run and slope animations.
			animationState.setTimeScale(1f);
			if (hasListener) {
				listener.playJump();
			}
		}
		// Unlike swim() and doubleJump(), this also clears both slope flags, so updateSlope() can
		// switch again after landing.
		slopeDown = false;
		slopeUp = false;
		jumping = true;
		onSlope = false;
		idling = false;
		dying = false;
		doubleJumping = false;
		swimming = false;
	}

	public void doubleJump() {
		if (!doubleJumping) {
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "djump", false);
			animationState.setTimeScale(1.5f);
			if (hasListener) {
				// The forced play makes an attached Lion copy this even after its ride has
				// finished.
				listener.playDoubleJumpForced();
			}
		}
		jumping = false;
		onSlope = false;
		idling = false;
		dying = false;
		doubleJumping = true;
		swimming = false;

	}

	public void idle() {
		if (!idling) {
			animationState.clearTracks();
			skeleton.setToSetupPose();
			// idleCount is set to 100 and drops once per call, so the carrot animation starts on
			// the 101st consecutive idle() call.
			idleTime = 200;
			animationState.setAnimation(0, "idle", true);
			// Half speed; the carrot animation below runs at 0.3.
			animationState.setTimeScale(.5f);
			idleCount = 100;
			if (hasListener) {
				listener.playIdle();
			}
			carrotShown = false;
		}
		idleCount--;
		idling = true;
		jumping = false;
		onSlope = false;
		dying = false;
		doubleJumping = false;
		swimming = false;
		// after idling long enough, switch to the carrot animation
		if (idleCount < 0) {
			if (!carrotShown) {
				animationState.clearTracks();
				skeleton.setToSetupPose();
				animationState.setAnimation(0, "carrot", true);
				animationState.setTimeScale(.3f);
			}
			carrotShown = true;
			idling = true;
			jumping = false;
			onSlope = false;
			dying = false;
			doubleJumping = false;
		}

	}

	public void die() {
		// The dying guard lets the game-over sound and the music stop run only once; markDead()
		// selects the fire variant.
		if (!dying) {
			animationState.clearTracks();
			skeleton.setToSetupPose();
			if (deadFire) {
				animationState.setAnimation(0, "dead fire", false);
			} else {
				if (MathUtils.randomBoolean()) {
					animationState.setAnimation(0, "death", false);
				} else {
					animationState.setAnimation(0, "death", false);
				}
			}
			animationState.setTimeScale(.5f);
			AudioManager.instance.playSound(GameAssets.instance.gameOverSound);
			AudioManager.instance.stopMusic();
			if (hasListener) {
				// The Lion always gets its dead fire animation, whichever variant the player
				// plays.
				listener.playDeadFire();
			}
			idling = false;
			jumping = false;
			onSlope = false;
			dying = true;
			doubleJumping = false;
		}

	}

	public boolean isFlipped() {
		return skeleton.getScaleX() < 0;
	}

	public void hurt() {
		// Lives drop on every call, even while invulnerable or dying, so callers check
		// isInvulnerable(). At 0 or below no invulnerability is granted.
		lives--;
		if (!dying) {
			AudioManager.instance.playSound(GameAssets.instance.hurtSound);
		}
		if (lives > 0) {
			// Example: lives going from 4 to 3 makes the player blink and stay invulnerable for
			// 100 updates; going from 1 to 0 does neither.
			invulnerableTime = 100;
			hurt = true;
			// The hurt animation plays only when controller.getInput().isPressed() is true;
			// otherwise the current animation is left running.
			if (controller.getInput().isPressed()) {
				animationState.clearTracks();
				skeleton.setToSetupPose();
				animationState.setAnimation(0, "hurt", false);
				animationState.setTimeScale(1f);
				hurting = true;
			}
		}
	}

	public boolean isReset() {
		return resetDone;
	}

	public boolean isInvulnerable() {
		return invulnerableTime > 0;
	}

	public Body getBody() {
		return body;
	}

	/** Puts the player's body there, in metres. */
	public void setPosition(float x, float y) {
		// The body's angle is reset to 0.
		body.setTransform(x, y, 0);
	}

	public Vector2 getPosition() {
		return body.getPosition();
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getLives() {
		return lives;
	}

	public void markDead() {
		deadFire = true;
	}

	/**
	 * Fields are nulled, so update(), draw() and the animation methods must not be called
	 * afterwards.
	 */
	public void dispose() {
		skeleton = null;
		skeletonRenderer = null;
		animationState = null;
		stateData = null;
	}

	public Lion getListener() {
		return listener;
	}

	public void springJump() {
		// Unlike the guarded actions, this always restarts its animation and leaves the swimming
		// and slope flags unchanged.
		animationState.clearTracks();
		skeleton.setToSetupPose();
		animationState.setAnimation(0, "spring jmp", false);
		animationState.setTimeScale(1.5f);
		if (hasListener) {
			listener.playSpringJump();
		}
		onSlope = false;
		idling = false;
		jumping = false;
		dying = false;
		doubleJumping = false;
	}

	public void holdOn() {
		animationState.clearTracks();
		skeleton.setToSetupPose();
		animationState.setAnimation(0, "holdon", false);
		animationState.setTimeScale(1.5f);
		if (hasListener) {
			// The listener is given its spring jump, as in springJump(), while the player plays
			// holdon.
			listener.playSpringJump();
		}
		onSlope = false;
		idling = false;
		jumping = false;
		dying = false;
		doubleJumping = false;
	}
}
