/*
 * Records a spawn point's position, size and its wide, fast, boss and hidden options from the
 * constructor. active starts false and follows setActive. done starts false and markDone sets it
 * to true, with no method here that clears it. getPosition returns the vector passed in, not a
 * copy.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.math.Vector2;

public final class SpawnPoint 
{
		
	Vector2 position;
	int width, height;
	boolean active;
	boolean done;
	
	boolean wide;
	
	boolean fast;
	boolean boss;
	boolean hidden;
			
	

	public SpawnPoint (Vector2 position, int width, int height, boolean wide, boolean fast, boolean boss, boolean hidden)
	{		
		done = false;
		
		this.wide = false;
		this.fast = false;
		this.boss = false;
		this.hidden = false;
		
		this.position = position;
		this.width = width;
		this.height = height;
		this.wide = wide;
		this.fast = fast;
		this.boss = boss;
		this.hidden = hidden;
		
	}
	
	public Vector2 getPosition ()
	{
		return position;
	}
	
	/**
	 * A null argument throws NullPointerException when it is unboxed.
	 */
	public void setActive (Boolean value)
	{
		this.active = value;
	}
	
	public int getWidth ()
	{
		return width;
	}
	
	public int getHeight ()
	{
		return height;
	}
	
	public boolean isWide ()
	{
		return wide;
	}
	
	public boolean isFast ()
	{
		return fast;
	}
	
	public boolean isBoss ()
	{
		return boss;
	}
	
	public boolean isHidden ()
	{
		return hidden;
	}

	public boolean isActive ()
	{
		return active;
	}
	
	public void markDone()
	{
		this.done = true;
	}
	
	public boolean isDone()
	{
		return done;
	}

	
}
