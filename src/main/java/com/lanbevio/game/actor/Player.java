package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class Player {
	
	Player2 owner;
	Level level;
	com.badlogic.gdx.math.i sensor;
	boolean started = false;
	j bounds;
	private ae effect;
	private ab sprite; 
	private t animationState;
	private o animationController;
	
	boolean facingRight;
	
	com.badlogic.gdx.math.i platform;
	int waitFrames = -12;
	boolean ready;
	boolean carrying;
	int timer = 125;
	boolean finished;

	int cooldown = -1;
	int remaining;
	
	/**
	 * spawnPoint is kept as bounds itself, so the writes in update() also move the caller's
	 * object.
	 */
	public Player(j spawnPoint, boolean facingRight, com.badlogic.gdx.math.i platform, Player2 owner, Level level, int remaining){
		this.remaining = remaining;
		this.owner = owner;
		bounds = spawnPoint;
		this.level = level;
		this.facingRight = facingRight;
		sensor = new com.badlogic.gdx.math.i(bounds.d, bounds.e, 7, 70);
		this.platform = platform;
	}
	
	/**
	 * The sprite is placed 10 below the spawn value and flipped when not facing right; the
	 * listener lets the owner animate again on "show".
	 */
	public final void start(){
		
		started = true;
		effect = new ae();
		sprite = new ab(GameAssets.instance.lionPowerupAnim);
		sprite.a(bounds.d);
		sprite.b(bounds.e-10);
		sprite.a(!facingRight);
		sprite.a();
		
		animationState = new t(GameAssets.instance.lionPowerupAnim);
		animationController = new o(animationState);
		
		af newAnimations = (af) GameAssets.instance.lionPowerupAnim.a().c();
		sprite.a(newAnimations);
		animationController.a("start", true);
		animationController.b(1.2f);
		y show = GameAssets.instance.lionPowerupAnim.e("show");
		
		animationController.a(new AnimEndListener(this, show));
	}
	
	public final void update(float delta){
		
		if(started)
		{
			animationController.a(delta);
			animationController.a(sprite);
			sprite.a();
			
			// Pick up the owner when the platform touches the sensor
			if(cooldown < 0)
				if(platform.a(sensor))
					if(!Level.powerupActive)
						if(!carrying)
						{
							// Level.powerupActive is static, so only one Player can carry at a
							// time; waitFrames starts at -12 so the check below cannot fire before
							// this.
							waitFrames = 70;
							level.inputEnabled = false;
							owner.body.b(0, 0);
							animationController.a();
							sprite.b();
							animationController.a("begin", true);
							animationController.b(1f);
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
				if(sprite != null) 
				{	
					// Ends the ride only on reaching exactly 0, so a starting value of 0 or below
					// never ends it; it keeps dropping during the exit animation.
					remaining--;
					if(remaining == 0)
					{
						finished = true;
						level.inputEnabled = false;
						owner.listener = null;
						owner.hasListener = false;
						animationController.a();
						sprite.b();
						animationController.a("end", true);
						animationController.b(1f);
					}
					
					owner.isAnimationDone();

					// Follow the owner's body
					sprite.a(owner.body.b().d * 100);
					// Same scale of 100 with 60 taken off, so a body value of 3 gives 240.
					sprite.b(owner.body.b().e * 100 - 60);

					
					if(level.inputEnabled)
						sprite.a(owner.isAnimationDone());
					
					// Writes into the caller's spawnPoint object.
					bounds.d = sprite.g();
					bounds.e = sprite.h();
				}
		}
		
		// Runs even when not started. Counting stops at 0 and never returns to the -1 the pickup
		// needs, so a Player carries only once; ready turns true 45 updates after release.
		if(cooldown > 0)
		{
			cooldown--;

			if(cooldown == 5)
				ready = true;
		}
	}
	
	public final void draw(r batch){
				
		if(started)
		{
			batch.a();
			
			effect.a(batch, sprite);
		
			batch.b();
		}
	}
	
	public final void playRun()
	{
		if(!finished)
		{
			animationController.a();
			sprite.b();
			animationController.a("run", true);
			animationController.b(1f);
		}
	}
	
	public final void playSlopeDown()
	{
		if(!finished)
		{
			animationController.a();
			sprite.b();
			animationController.a("slop down", true);
			animationController.b(1f);
		}
	}
	
	public final void playSlopeUp()
	{
		if(!finished)
		{
			animationController.a();
			sprite.b();
			animationController.a("slop up", true);
			animationController.b(1f);
		}
	}
	
	public final void playIdle()
	{
		if(!finished)
		{
			animationController.a();
			sprite.b();
			animationController.a("idle", true);
			animationController.b(1f);
		}
	}
	
	public final void playJump()
	{
		if(!finished)
		{
			animationController.a();
			sprite.b();
			animationController.a("jump", false);
			animationController.b(1f);
		}
	}
	
	public final void playDoubleJump()
	{
		if(!finished)
		{
			animationController.a();
			sprite.b();
			animationController.a("djmp", false);
			animationController.b(1f);
		}
	}
	
	public final void playSpringJump()
	{
		if(!finished)
		{
			animationController.a();
			sprite.b();
			animationController.a("spring jmp", false);
			animationController.b(1f);
		}
	}
	
	/**
	 * Unlike the other play methods, these two skip the finished check and play during the exit
	 * animation.
	 */
	public final void playDoubleJumpForced()
	{
		animationController.a();
		sprite.b();
		animationController.a("djmp", false);
		animationController.b(1f);
	}
	
	public final void playDeadFire()
	{
		animationController.a();
		sprite.b();
		animationController.a("dead fire", false);
		animationController.b(1f);
	}
	
	/**
	 * Does nothing unless start() has run and clearAnimation() has not, since either leaves a
	 * field null.
	 */
	public final void stop(){
		if(animationController != null && sprite != null)
		{	
			started = false;
			sprite = null;
			animationController.a();
			effect = null;
			animationState = null;
		}
	}
	
	public final j getBounds(){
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
	
	public final void clearAnimation(){
		sprite = null;
		effect = null;
		animationController = null;
		animationState = null;
	}
	
}
