/*
 * Keeps the ScreenManager passed to the constructor in a package-visible field.
 */
package com.lanbevio.game.actor;

import com.lanbevio.game.ui.ScreenManager;

public final class WorldRef 
{
	
	ScreenManager world;
	
	public WorldRef (ScreenManager world)
	{
		this.world = world;
	}
	
}
