/*
 * Tracks one projectile tied to a physics body. Each update() adds to a travel counter until
 * activate() is called. After that, alpha fades and a short delay counts down, while a separate
 * time-to-live counts down on every call. update() returns true once either counter drops below
 * zero, and expired is never reset afterwards.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.screens.Level;

public final class Bullet {
	
	int ttl;
	int delay;
	Level level;
	boolean expired = false;
	boolean activated;
	int travel = 0;
	float direction;
	Body body;
	boolean active;
	float alpha = 1f;
	TextureRegion sprite;
	
	int hitboxWidth;
	int hitboxHeight;
	
	int targetWidth, targetHeight;
	
	Settings state  = Settings.INITIAL;

	public Bullet(Body body, boolean right, Level level)
	{
		this.level = level;
		
		// A right-facing bullet gets direction -1 and any other gets +1.
		if (right)
			direction = -1.0f;
		else
			direction = 1.0f;
		
		hitboxWidth = 15;
		hitboxHeight = 15;

		targetWidth = 70;
		targetHeight = 70;
		
		active = true;
		
		this.body = body;
		
		if(Level.debugMode)
		{
			level.getDebugger().log();
		}
		
		delay = 5;
		
		if(Level.debugMode)
		{
			level.getDebugger().log();
		}
		
		ttl = 20;
		
	}
	
	public final void activate()
	{
		hitboxWidth = targetWidth;
		hitboxHeight = targetHeight;
		// Activation widens the hitbox from 15x15 to 70x70 and puts the body to sleep.
		body.setAwake(false);
		
		activated = true;
	}
	
	public final void draw(SpriteBatch batch)
	{
		batch.begin();
		
		if(Level.debugMode)
		{
			level.getDebugger().log();
		}
		
		batch.end();
	}
	
	public final boolean update()
	{
		if(active && !activated)
		{
			travel += 20;
		}
		
		// After activation, delay goes 5, 4, … 0, -1, so expiry comes on the sixth update, by
		// which time alpha has fallen to about 0.4.
		if(activated)
			alpha -= 0.1f;
		
		if(activated)
		{
			delay--;
		}
		
		if(delay < 0)
		{
			expired = true;
		}
		
		{
			// This runs on every call, activated or not: starting from 20, ttl reaches -1 on the
			// 21st update.
			ttl--;
			
			if(ttl < 0)
				expired = true;
		}
	
		return expired;
	}
	
	public final float getX()
	{
		return body.getPosition().x * 100;
	}
	
	public final Body getBody()
	{
		return body;
	}
	
	public final void clearSprite()
	{
		sprite = null;
	}

}
