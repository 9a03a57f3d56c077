/*
 * Holds the settings of a spawn area. Position, size, solid, flipped, fast, level and tier are
 * fixed by the constructor, while active starts false and changes only through setActive.
 * getPosition returns the vector passed in, so changes to it are shared with the caller.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.math.Vector2;

public final class SpawnArea 
{
		
	Vector2 position;
	int width, height;
	boolean active;
	boolean flipped;
	boolean solid;
	int tier;
	int level;
	boolean fast;
			
	

	public SpawnArea (Vector2 position, int width, int height, boolean solid, boolean flipped, boolean fast, int level, int tier)
	{		
		
		this.solid = solid;
		this.position = position;
		this.width = width;
		this.height = height;
		this.flipped = flipped;
		this.tier = tier;
		this.level = level;
		this.fast = fast;
		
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

	public int getTier ()
	{
		return tier;
	}
	
	public int getLevel ()
	{
		return level;
	}
	
	public boolean isActive ()
	{
		return active;
	}
	
	public boolean isFast ()
	{
		return fast;
	}
	
	public boolean isSolid ()
	{
		return solid;
	}
	
	public boolean isFlipped ()
	{
		return flipped;
	}
	
}
