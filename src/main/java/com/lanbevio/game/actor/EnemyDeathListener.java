package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

/**
 * Sets deathComplete on the enemy only for events tied to the given death animation.
 */
final class EnemyDeathListener extends q 
{
	private final y deathAnim;
	final Enemy enemy;
	
	EnemyDeathListener (Enemy enemy, y deathAnim)
	{
		this.enemy = enemy;
		this.deathAnim = deathAnim;
	}
	
	@Override
    public void a(x event) 
    {
        if (event.a() == deathAnim) 
        {
             enemy.deathComplete = true;
        }
    }
}
