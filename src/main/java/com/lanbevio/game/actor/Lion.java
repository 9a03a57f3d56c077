/*
 * Runs a ride power-up that the player can pick up once. start() builds the skeleton, and each
 * update(delta) advances it, tests the caller's player box against a 7 by 70 sensor, and walks a
 * fixed timeline. On pickup it disables level input, stops the owner's body and hides the owner's
 * skeleton. Sixty updates later it re-enables input and becomes the owner's listener, so Bunny's
 * actions call its play methods while it follows the body. After remaining updates it plays end
 * and detaches, and 124 updates later it frees the owner; the static Level.powerupActive is shared
 * with every Lion.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class Lion {
	
	Bunny owner;
	Level level;
	/**
	 * Set once here from the spawn point; update() only tests it against playerBox.
	 */
	Rectangle sensor;
	boolean started = false;
	Vector2 bounds;
	private SkeletonRenderer renderer;
	private Skeleton skeleton; 
	private AnimationStateData stateData;
	private AnimationState animationState;
	
	boolean facingRight;
	
	/**
	 * The caller's rectangle, read on every update, so the caller must keep it current.
	 */
	Rectangle playerBox;
	int waitFrames = -12;
	boolean ready;
	boolean carrying;
	int timer = 125;
	boolean finished;

	int cooldown = -1;
	/**
	 * The ride length in updates, counted down while carrying.
	 */
	int remaining;
	
	/**
	 * spawnPoint is kept as bounds itself, so the writes in update() also move the caller's
	 * object.
	 */
	public Lion(Vector2 spawnPoint, boolean facingRight, Rectangle playerBox, Bunny owner, Level level, int remaining){
		this.remaining = remaining;
		this.owner = owner;
		bounds = spawnPoint;
		this.level = level;
		this.facingRight = facingRight;
		sensor = new Rectangle(bounds.x, bounds.y, 7, 70);
		this.playerBox = playerBox;
	}
	
	/**
	 * The skeleton is placed 10 below the spawn value and flipped when not facing right; the
	 * listener lets the owner animate again on "show".
	 */
	public final void start(){
		
		started = true;
		renderer = new SkeletonRenderer();
		skeleton = new Skeleton(GameAssets.instance.lionPowerupAnim);
		skeleton.setX(bounds.x);
		skeleton.setY(bounds.y-10);
		skeleton.setScaleX(facingRight ? 1 : -1);
		skeleton.updateWorldTransform();
		
		stateData = new AnimationStateData(GameAssets.instance.lionPowerupAnim);
		animationState = new AnimationState(stateData);
		
		skeleton.setSkin(GameAssets.instance.lionPowerupAnim.getSkins().first());
		animationState.setAnimation(0, "start", true);
		animationState.setTimeScale(1.2f);
		EventData show = GameAssets.instance.lionPowerupAnim.findEvent("show");
		
		animationState.addListener(new AnimEndListener(this, show));
	}
	
	public final void update(float delta){
		
		// Until start() runs, only the cooldown countdown below happens.
		if(started)
		{
			// Advance, pose, then compute world positions, in the same order Bunny uses.
			animationState.update(delta);
			animationState.apply(skeleton);
			skeleton.updateWorldTransform();
			
			// Pick up the owner when the player box touches the sensor
			if(cooldown < 0)
				if(playerBox.overlaps(sensor))
					if(!Level.powerupActive)
						if(!carrying)
						{
							// Level.powerupActive is static, so only one Lion can carry at a
							// time; waitFrames starts at -12 so the check below cannot fire before
							// this.
							waitFrames = 70;
							level.inputEnabled = false;
							// The owner stops in place, and its own skeleton is not drawn while
							// the lion's begin animation plays.
							owner.body.setLinearVelocity(0, 0);
							animationState.clearTracks();
							skeleton.setToSetupPose();
							animationState.setAnimation(0, "begin", true);
							animationState.setTimeScale(1f);
							owner.animate = false;
							
							carrying = true;
							Level.powerupActive = true;
						}
			
			if(carrying)
				if(waitFrames > 0)
					waitFrames--;
			
			// Reached once per pickup: 70 counts down to 10 after 60 updates, and the decrement
			// stops at 0.
			if(waitFrames == 10)
			{
				// Hands control back and lets the owner's actions drive this lion's animations
				// through its listener.
				level.inputEnabled = true;
				owner.listener = this;
				owner.hasListener = true;
				owner.animate = false;
				this.playRun();
			}
			
			if(finished)
			{
				// Release comes 124 updates after the ride ends, when timer goes from 125 to 1;
				// later updates keep lowering it without repeating this.
				timer--;
				if(timer == 1)
				{
					level.inputEnabled = true;
					cooldown = 50;
					carrying = false;
					Level.powerupActive = false;
					
					owner.jumping = false;
					owner.onSlope = false;
					owner.idling = false;
					owner.dying = false;
					owner.doubleJumping = false;
				}
			}
			
			if(carrying)
				if(skeleton != null) 
				{	
					// Ends the ride only on reaching exactly 0, so a starting value of 0 or below
					// never ends it; it keeps dropping during the exit animation.
					remaining--;
					if(remaining == 0)
					{
						finished = true;
						// Input stays off through the end animation, until the release above turns
						// it back on.
						level.inputEnabled = false;
						owner.listener = null;
						owner.hasListener = false;
						animationState.clearTracks();
						skeleton.setToSetupPose();
						animationState.setAnimation(0, "end", true);
						animationState.setTimeScale(1f);
					}
					
					owner.isFlipped();

					// Follow the owner's body
					skeleton.setX(owner.body.getPosition().x * 100);
					// Same scale of 100 with 60 taken off, so a body value of 3 gives 240.
					skeleton.setY(owner.body.getPosition().y * 100 - 60);

					
					// While input is off, during begin and end, the lion keeps its own facing.
					if(level.inputEnabled)
						skeleton.setScaleX(owner.isFlipped() ? -1 : 1);
					
					// Writes into the caller's spawnPoint object.
					bounds.x = skeleton.getX();
					bounds.y = skeleton.getY();
				}
		}
		
		// Runs even when not started. Counting stops at 0 and never returns to the -1 the pickup
		// needs, so a Lion carries only once; ready turns true 45 updates after release.
		if(cooldown > 0)
		{
			cooldown--;

			if(cooldown == 5)
				ready = true;
		}
	}
	
	public final void draw(PolygonSpriteBatch batch){
				
		// renderer exists only after start(), and stop() clears started before nulling it.
		if(started)
		{
			batch.begin();
			
			renderer.draw(batch, skeleton);
		
			batch.end();
		}
	}
	
	/**
	 * Bunny calls these through listener; each replaces track 0, and once the ride has finished
	 * the guard leaves the end animation playing.
	 */
	public final void playRun()
	{
		if(!finished)
		{
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "run", true);
			animationState.setTimeScale(1f);
		}
	}
	
	public final void playSlopeDown()
	{
		if(!finished)
		{
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "slop down", true);
			animationState.setTimeScale(1f);
		}
	}
	
	public final void playSlopeUp()
	{
		if(!finished)
		{
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "slop up", true);
			animationState.setTimeScale(1f);
		}
	}
	
	public final void playIdle()
	{
		if(!finished)
		{
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "idle", true);
			animationState.setTimeScale(1f);
		}
	}
	
	public final void playJump()
	{
		if(!finished)
		{
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "jump", false);
			animationState.setTimeScale(1f);
		}
	}
	
	public final void playDoubleJump()
	{
		if(!finished)
		{
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "djmp", false);
			animationState.setTimeScale(1f);
		}
	}
	
	public final void playSpringJump()
	{
		if(!finished)
		{
			animationState.clearTracks();
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "spring jmp", false);
			animationState.setTimeScale(1f);
		}
	}
	
	/**
	 * Unlike the other play methods, these two skip the finished check and play during the exit
	 * animation.
	 */
	public final void playDoubleJumpForced()
	{
		animationState.clearTracks();
		skeleton.setToSetupPose();
		animationState.setAnimation(0, "djmp", false);
		animationState.setTimeScale(1f);
	}
	
	public final void playDeadFire()
	{
		animationState.clearTracks();
		skeleton.setToSetupPose();
		animationState.setAnimation(0, "dead fire", false);
		animationState.setTimeScale(1f);
	}
	
	/**
	 * Does nothing unless start() has run and clearAnimation() has not, since either leaves a
	 * field null.
	 */
	public final void stop(){
		if(animationState != null && skeleton != null)
		{	
			started = false;
			skeleton = null;
			animationState.clearTracks();
			renderer = null;
			stateData = null;
		}
	}
	
	public final Vector2 getBounds(){
		return bounds;
	}
	
	public final boolean isReady(){
		return ready;
	}
	
	public final int getRemaining(){
		return remaining;
	}
	
	public final boolean isStarted(){
		return started;
	}
	
	/**
	 * Drops the animation objects; unlike stop(), it leaves started as it is.
	 */
	public final void clearAnimation(){
		skeleton = null;
		renderer = null;
		animationState = null;
		stateData = null;
	}
	
}
