/*
 * Drives one enemy. Each frame, update may start a random attack, flickers the sprite while hurt,
 * and picks a run, run-up or run-down Spine clip from vertical speed. It then either patrols by
 * setting horizontal velocity or stands still facing the player. The constructor chooses the
 * type's animation data, health and draw offset once. kill starts the "dead" clip and deactivates
 * the body, and EnemyDeathListener sets deathComplete when that clip's "dead" event fires, which
 * hides the enemy in draw.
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
import com.lanbevio.game.screens.Level;

public final class Enemy 
{
	
	
	/**
	 * Enemy character that patrols or turns towards the player,
	 * attacks at random and can be killed
	 */
	
	Body body;
	Bunny player;
	
	float moveSpeed;
	float speedLimit;
	
	float patrolSpeed;
	int groupId;
	
	/**
	 * Set by kill. While it is true, update zeroes the body's velocity each frame and skips all
	 * steering and run-clip choices.
	 */
	public boolean dying;
	boolean attacking;
	boolean idle;
	/**
	 * The run-clip branch sets one of idle, runningUp and runningDown and clears the other two. It
	 * starts a new clip only when the state changes.
	 */
	boolean runningUp;
	boolean runningDown;
	boolean stunned;
	boolean deathComplete;
	boolean disabled;
	/**
	 * flipped and canFlip gate patrol movement. Moving right needs flipped, which the left branch
	 * or enemiesStartLeft sets. Moving left needs canFlip, which the right branch sets and which
	 * starts true unless enemiesStartLeft clears it.
	 */
	boolean flipped;
	
	boolean immobile;
	
	/**
	 * Patrol direction. flipFacing and the stopped-body check toggle it, and the patrol branch
	 * turns it into velocity.
	 */
	Boolean facingRight = true;
	boolean landed;

	private SkeletonRenderer skeletonRenderer;
	private Skeleton skeleton;
	private AnimationStateData stateData;
	private AnimationState animState;
	
	boolean canFlip;
	int animCooldown;
	boolean alive;
	
	/**
	 * Frames left before flipFacing may toggle direction again. update counts it down to 0, and a
	 * toggle resets it to 50.
	 */
	int turnTimer;
	/**
	 * Counts down on every update. attacking clears once it goes below 0, which is 71 updates
	 * after attack sets it to 70.
	 */
	int attackTimer;
	
	int health;
	/**
	 * Frames of hurt flicker remaining; takeDamage sets it to 50.
	 */
	int hurtTimer;
	boolean visible;
	
	/**
	 * Pixel offset added to the body's scaled y when placing the skeleton. It is set per type, and
	 * is 10 for unknown types.
	 */
	int yOffset;
	int enemyType;
	
	/**
	 * When true, swaps the two scale values used to face the player while chasing.
	 */
	boolean mirrored;
	
	boolean chasesPlayer;

	/**
	 * The patrol sprite's facing may change only once this goes below 0, and it then restarts at
	 * 5, so facing changes at most once every 6 frames.
	 */
	int flipTimer;
	
	/**
	 * Spawns an enemy of the given type
	 * @param body physics body of the enemy
	 * @param player the bunny the enemy reacts to
	 * @param enemyType type of enemy, selects animation and health
	 * @param speed patrol speed
	 * @param chases whether the enemy stands and faces the player instead of patrolling
	 * @param group group id
	 */
	public Enemy (Body body, Bunny player, int enemyType, int speed, boolean chases, int group)
	{
		flipped = false;
		canFlip = true;
		animCooldown = 100;
		alive = true;

		turnTimer = 50;
		attackTimer = 50;

		health = 50;
		hurtTimer = 0;
		visible = true;
		
		yOffset = 10;
		
		mirrored = false;
		
		flipTimer = 5;
		
		// Starts facing left with flipped set and canFlip cleared, so the left-moving patrol
		// branch stays off until the right branch has run once.
		if (Level.enemiesStartLeft)
		{
			facingRight = false;
			flipped = true;
			canFlip = false;
		}
		
		
		
		
		this.enemyType = enemyType;
		
		// Each known type picks its own Spine data, health and y offset. Any other value takes the
		// default case, which reuses type 13's data but keeps health 50 and yOffset 10.
		switch (this.enemyType)
		{
		case 1:
			skeleton = new Skeleton(GameAssets.instance.e1Anim);
			stateData = new AnimationStateData(GameAssets.instance.e1Anim);
			skeleton.setSkin(GameAssets.instance.e1Anim.getSkins().first());
			health = 10;
			yOffset = -30;
			break;
		case 2:
			skeleton = new Skeleton(GameAssets.instance.e2Anim);
			stateData = new AnimationStateData(GameAssets.instance.e2Anim);
			skeleton.setSkin(GameAssets.instance.e2Anim.getSkins().first());
			health = 10;
			yOffset = -30;
			break;
		case 3:
			skeleton = new Skeleton(GameAssets.instance.e3Anim);
			stateData = new AnimationStateData(GameAssets.instance.e3Anim);
			skeleton.setSkin(GameAssets.instance.e3Anim.getSkins().first());
			health = 50;
			yOffset = -30;
			break;
		case 4:
			skeleton = new Skeleton(GameAssets.instance.e4Anim);
			stateData = new AnimationStateData(GameAssets.instance.e4Anim);
			skeleton.setSkin(GameAssets.instance.e4Anim.getSkins().first());
			health = 30;
			yOffset = -30;
			break;
		case 5:
			skeleton = new Skeleton(GameAssets.instance.e5Anim);
			stateData = new AnimationStateData(GameAssets.instance.e5Anim);
			skeleton.setSkin(GameAssets.instance.e5Anim.getSkins().first());
			health = 30;
			yOffset = -27;
			break;
		case 6:
			skeleton = new Skeleton(GameAssets.instance.e6Anim);
			stateData = new AnimationStateData(GameAssets.instance.e6Anim);
			skeleton.setSkin(GameAssets.instance.e6Anim.getSkins().first());
			health = 30;
			yOffset = -30;
			break;
		case 7:
			skeleton = new Skeleton(GameAssets.instance.e7Anim);
			stateData = new AnimationStateData(GameAssets.instance.e7Anim);
			skeleton.setSkin(GameAssets.instance.e7Anim.getSkins().first());
			health = 50;
			yOffset = -35;
			break;
		case 8:
			skeleton = new Skeleton(GameAssets.instance.e8Anim);
			stateData = new AnimationStateData(GameAssets.instance.e8Anim);
			skeleton.setSkin(GameAssets.instance.e8Anim.getSkins().first());
			health = 50;
			yOffset = -30;
			break;
		case 9:
			skeleton = new Skeleton(GameAssets.instance.e9Anim);
			stateData = new AnimationStateData(GameAssets.instance.e9Anim);
			skeleton.setSkin(GameAssets.instance.e9Anim.getSkins().first());
			health = 30;
			yOffset = -45;
			break;
		case 10:
			skeleton = new Skeleton(GameAssets.instance.e10Anim);
			stateData = new AnimationStateData(GameAssets.instance.e10Anim);
			skeleton.setSkin(GameAssets.instance.e10Anim.getSkins().first());
			health = 30;
			yOffset = -35;
			break;
		case 11:
			skeleton = new Skeleton(GameAssets.instance.e11Anim);
			stateData = new AnimationStateData(GameAssets.instance.e11Anim);
			skeleton.setSkin(GameAssets.instance.e11Anim.getSkins().first());
			health = 50;
			yOffset = -35;
			break;
		case 12:
			skeleton = new Skeleton(GameAssets.instance.e12Anim);
			stateData = new AnimationStateData(GameAssets.instance.e12Anim);
			skeleton.setSkin(GameAssets.instance.e12Anim.getSkins().first());
			health = 50;
			yOffset = -35;
			break;
		case 13:
			skeleton = new Skeleton(GameAssets.instance.e13Anim);
			stateData = new AnimationStateData(GameAssets.instance.e13Anim);
			skeleton.setSkin(GameAssets.instance.e13Anim.getSkins().first());
			health = 50;
			yOffset = -35;
			break;
		case 14:
			skeleton = new Skeleton(GameAssets.instance.e14Anim);
			stateData = new AnimationStateData(GameAssets.instance.e14Anim);
			skeleton.setSkin(GameAssets.instance.e14Anim.getSkins().first());
			health = 30;
			yOffset = -35;
			break;
		case 15:
			skeleton = new Skeleton(GameAssets.instance.e15Anim);
			stateData = new AnimationStateData(GameAssets.instance.e15Anim);
			skeleton.setSkin(GameAssets.instance.e15Anim.getSkins().first());
			health = 50;
			yOffset = -30;
			break;
		case 16:
			skeleton = new Skeleton(GameAssets.instance.e16Anim);
			stateData = new AnimationStateData(GameAssets.instance.e16Anim);
			skeleton.setSkin(GameAssets.instance.e16Anim.getSkins().first());
			health = 30;
			yOffset = -35;
			break;
		case 17:
			skeleton = new Skeleton(GameAssets.instance.e17Anim);
			stateData = new AnimationStateData(GameAssets.instance.e17Anim);
			skeleton.setSkin(GameAssets.instance.e17Anim.getSkins().first());
			health = 70;
			yOffset = -35;
			break;
		case 18:
			skeleton = new Skeleton(GameAssets.instance.e18Anim);
			stateData = new AnimationStateData(GameAssets.instance.e18Anim);
			skeleton.setSkin(GameAssets.instance.e18Anim.getSkins().first());
			health = 70;
			yOffset = -35;
			break;
		case 19:
			skeleton = new Skeleton(GameAssets.instance.e19Anim);
			stateData = new AnimationStateData(GameAssets.instance.e19Anim);
			skeleton.setSkin(GameAssets.instance.e19Anim.getSkins().first());
			health = 70;
			yOffset = -35;
			break;
		case 20:
			skeleton = new Skeleton(GameAssets.instance.e20Anim);
			stateData = new AnimationStateData(GameAssets.instance.e20Anim);
			skeleton.setSkin(GameAssets.instance.e20Anim.getSkins().first());
			health = 70;
			yOffset = -35;
			break;
		case 21:
			skeleton = new Skeleton(GameAssets.instance.e21Anim);
			stateData = new AnimationStateData(GameAssets.instance.e21Anim);
			skeleton.setSkin(GameAssets.instance.e21Anim.getSkins().first());
			health = 70;
			yOffset = -35;
			break;
		case 22:
			skeleton = new Skeleton(GameAssets.instance.e22Anim);
			stateData = new AnimationStateData(GameAssets.instance.e22Anim);
			skeleton.setSkin(GameAssets.instance.e22Anim.getSkins().first());
			health = 70;
			yOffset = -35;
			break;
		default:
			skeleton = new Skeleton(GameAssets.instance.e13Anim);
			stateData = new AnimationStateData(GameAssets.instance.e13Anim);
			skeleton.setSkin(GameAssets.instance.e13Anim.getSkins().first());
			break;
		}
		
		// Immobile enemies ignore takeDamage, never switch run clips, and skip the sprite facing
		// updates.
		if (this.enemyType == Level.immobileEnemyType)
		{
			immobile = true;
		}
		
		this.player = player;
		moveSpeed = 100f;
		speedLimit = 200f;
		
		this.chasesPlayer = chases;
		
		// Example: speed 5 gives patrolSpeed 0.5, and any speed below 3 becomes 0.3.
		if (speed >= 3)
			patrolSpeed = speed / 10f;
		else
			patrolSpeed = 0.3f;
		
		groupId = group;
		
		skeletonRenderer = new SkeletonRenderer();
		// The skeleton is parked at y -200 until the first update places it on the body.
		skeleton.setX(0);
		skeleton.setY(-200);
		skeleton.updateWorldTransform();
		animState = new AnimationState (stateData);
		animState.setAnimation(0, "run", true);
		// The listener matches events against this "dead" EventData object to set deathComplete.
		EventData deadAnim = skeleton.getData().findEvent("dead");
		animState.addListener(new EnemyDeathListener(this, deadAnim));
		
		this.body = body;
	}
	
	/**
	 * Toggles facingRight only once turnTimer has reached 0, then blocks further toggles for 50
	 * frames.
	 */
	private void flipFacing() 
	{
		if (turnTimer <= 0)
		{
			facingRight = !facingRight;
			turnTimer = 50;
		}
	}
	
	// attack
	public void attack ()
	{
		// Calls made while already attacking are ignored. The attack clip is queued with a delay
		// of 2 and the run loop after it.
		if (!attacking)
		{
			animState.clearTracks();
			animState.addAnimation(0, "attack", false, 2);
			animState.setTimeScale(1);
			animState.addAnimation(0, "run", true, 0);
			animState.setTimeScale(1.2f);
			attackTimer = 70;
			
			idle = false;
			attacking = true;
			stunned = false;
			dying = false;

			// Faces the player: scale 1 when the player is to the left, -1 when to the right.
			// Equal x leaves the scale unchanged.
			if (!disabled)
			{
				if (player.body.getPosition().x < body.getPosition().x && skeleton.getScaleX() >= 0)
					skeleton.setScaleX(1);
				else if (player.body.getPosition().x < body.getPosition().x && skeleton.getScaleX() < 0)
					skeleton.setScaleX(1);
				else if (player.body.getPosition().x > body.getPosition().x && skeleton.getScaleX() < 0)
					skeleton.setScaleX(-1);
				else if (player.body.getPosition().x > body.getPosition().x && skeleton.getScaleX() >= 0)
					skeleton.setScaleX(-1);
			}				
		}
	}

	
	public void update(float deltaTime) 
	{
		
		// calculate whether to attack
		if (MathUtils.random(1, 100) == 10 && !dying)
			attack();
		
		// hurt effect
		if (hurtTimer > 0)
		{
			hurtTimer--;
			// The sprite is hidden whenever the remaining count is a multiple of 5 (45, 40, and so
			// on down to 0), so 10 of the 50 frames are dark.
			if (hurtTimer % 5 == 0)
				visible = false;
			else
				visible = true;
		}
		else
			visible = true;
		
		// reset attacking bool
		attackTimer--;
		if (attackTimer < 0 && attacking)
			attacking = false;
		
		// skeleton positioning
		if (skeleton != null && body != null)
		{
			// Body units times 100 give pixels, and yOffset moves the skeleton relative to the
			// body.
			skeleton.setX(body.getPosition().x*100);
			skeleton.setY(body.getPosition().y*100 + yOffset);
		}
		
		// turning timer
		if (turnTimer > 0)
			turnTimer--;
		
		flipTimer--;
		
		// A patrolling enemy faces its horizontal velocity: scale 1 (the value attack uses toward
		// a player on the left) when moving left or stopped, and -1 when moving right.
		if (!chasesPlayer && !attacking && !immobile && !dying)
		{
			if (body.getLinearVelocity().x <= 0 && flipTimer < 0)
			{
				skeleton.setScaleX(1);
				flipTimer = 5;
			}
			if (body.getLinearVelocity().x > 0 && flipTimer < 0)
			{
				skeleton.setScaleX(-1);
				flipTimer = 5;
			}
			
		}
		
		animState.update(deltaTime);
		animState.apply(skeleton);
		// This runs after setX, setY and apply, so the bones use both this frame's position and
		// this frame's pose.
		skeleton.updateWorldTransform();
		
		if (!dying)
		{
			// flipping
			if (Math.abs(body.getAngularVelocity()) > 0.5f)
				flipFacing();
			
			// A nearly stopped body (|vx| under 0.2) turns only when not attacking and once
			// attackTimer has run out. Both turn checks still pass through the turnTimer gate.
			if (Math.abs(body.getLinearVelocity().x) < 0.2f && !attacking && !dying && attackTimer < 0)
				flipFacing();
				
			// run animation
			if (attacking == false && !immobile)
			{
				
				// Vertical speed picks the clip: below -0.03 gives run down, above 0.03 gives run
				// up, and anything in between gives run.
				if (this.body.getLinearVelocity().y < -0.03)
				{		
					// Only entering this state restarts the clip; staying in it keeps the loop
					// going.
					if (!runningDown)
					{
						animState.clearTracks();
						skeleton.setToSetupPose();
						animState.setAnimation(0, "run down", true);
						animState.setTimeScale(2f);
						animCooldown = 100;
					}
					
					runningDown = true;
					
					attacking = false;
					stunned = false;
					dying = false;
					this.runningUp = false;
					idle = false;
				}
				else if (this.body.getLinearVelocity().y > 0.03)
				{
					if (!runningUp)
					{
						animState.clearTracks();
						skeleton.setToSetupPose();
						animState.setAnimation(0, "run up", true);
						animState.setTimeScale(1.2f);
						animCooldown = 100;
					}
					
					this.runningUp = true;					
					
					attacking = false;
					stunned = false;
					dying = false;
					this.runningDown = false;
					idle = false;
				}
				else
				{
					if (!idle)
					{
						animState.clearTracks();
						skeleton.setToSetupPose();
						animState.setAnimation(0, "run", true);
						animState.setTimeScale(1.2f);
						animCooldown = 100;
					}
					
					idle = true;
					
					attacking = false;
					stunned = false;
					dying = false;
					this.runningUp = false;
					this.runningDown = false;
				}
			}
		
			if (body != null)
			{

				if (!chasesPlayer)
				{
					// turn around when stopped
					if (body.getLinearVelocity().x == 0 && !attacking)
						facingRight = !facingRight;
					if (body.getLinearVelocity().x > 1 && !facingRight && !landed)
						landed = true;
					
					// Each frame, velocity is rewritten toward the faced side at patrolSpeed + 0.5
					// (1.0 for patrolSpeed 0.5), keeping the current vertical speed. While
					// attacking, horizontal velocity is left as it was.
					if (facingRight)
					{
						if (flipped)
						{
							if (!attacking)
								body.setLinearVelocity(patrolSpeed + 0.5f, body.getLinearVelocity().y);
							canFlip = true;
							moveSpeed = -moveSpeed;
						}
					}
					else
						if (canFlip)
						{
							if (!attacking)
								body.setLinearVelocity(-patrolSpeed - 0.5f, body.getLinearVelocity().y);
							flipped = true;
							moveSpeed = -moveSpeed;
						}
				}
				// chasing player
				else 
				{
					
					// Chasers stand still horizontally and only turn to face the player.
					body.setLinearVelocity(0, body.getLinearVelocity().y);
					
					if (!immobile)
					{
						if (body.getPosition().x > player.body.getPosition().x)
							skeleton.setScaleX(mirrored ? -1 : 1);
						else
							skeleton.setScaleX(mirrored ? 1 : -1);
					}
				}
				
			}
		}
		else
		{
			// While dying, velocity is zeroed on every frame.
			body.setLinearVelocity(0, 0);
		}
	}
	
	/**
	 * Begins and ends the batch itself, so the caller must not have it open. The enemy is skipped
	 * after deathComplete, on dark flicker frames, and when the body lies outside Level.viewBounds
	 * padded by 60 pixels across and 200 up and down.
	 */
	public void draw(PolygonSpriteBatch batch) 
	{
		batch.begin();
		
		if (!deathComplete && visible && body.getPosition().x*100 + 60 > Level.viewBounds.x && body.getPosition().x*100 - 60 <= Level.viewBounds.x + Level.viewBounds.width && body.getPosition().y*100 + 200 > Level.viewBounds.y && body.getPosition().y*100 - 200 <= Level.viewBounds.y + Level.viewBounds.height)
	    	skeletonRenderer.draw(batch, skeleton);
	    
		batch.end();
		
		
	}
	

		
	

	// kill enemy
	public void kill (boolean knockback)
	{
		// Only the first kill plays the death clip, knocks the player back, deactivates the body
		// and plays the sound. Later calls just reset the state flags.
		if (!dying)
		{
			// knock the player back on death
			if (knockback && Level.knockbackDisabled == false)
			{
				// Zeroing the player's vertical speed before the upward impulse of 7 makes the
				// bounce the same whatever the player's fall speed.
				player.body.setLinearVelocity(player.body.getLinearVelocity().x, 0);
				player.body.applyLinearImpulse(0, 7f, player.body.getWorldCenter().x, player.body.getWorldCenter().y, true);
			}
			
			alive = false;
			
			animState.clearTracks();
			skeleton.setToSetupPose();
			animState.setAnimation(0, "dead", false);
			animState.setTimeScale(0.7f);
			
			// An inactive Box2D body takes no part in collisions or the simulation.
			body.setActive(false);			
			
			AudioManager.instance.playSound(GameAssets.instance.enemyDieSound);
		}

		
		stunned = false;
		attacking = false;
		idle = false;
		dying = true;
	}

	/**
	 * Each hit removes 20 health and, while health stays above 0, starts a 50-frame flicker. For
	 * example, health 50 goes to 30, then 10, then -10 on the third hit. Immobile enemies take no
	 * damage, and nothing here kills the enemy when health reaches 0 or below.
	 */
	public void takeDamage()
	{
		if (!this.immobile)
		{
			health -= 20;
			if (health > 0)
				hurtTimer = 50;
		}
	}
	
	public Body getBody()
	{
		return body;
	}
	
	public Vector2 getPosition()
	{
		// Returns the body position in pixels, as a new vector on each call.
		return new Vector2(body.getPosition().x*100,body.getPosition().y*100);
	}
	
	public boolean isDeathComplete ()
	{
		return deathComplete;
	}
	
	public boolean isAlive()
	{
		return alive;
	}
	
	public int getHealth()
	{
		return health;
	}
	
	public int getGroupId ()
	{
		return groupId;
	}
	
	public int getEnemyType ()
	{
		return enemyType;
	}
	
	/**
	 * Drops the Spine references. update, attack, kill and draw all dereference them, so none of
	 * those may run after this.
	 */
	public void dispose()
	{
		skeleton = null;
		skeletonRenderer = null;
		animState = null;
		stateData = null;
	}
	
}
