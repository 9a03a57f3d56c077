/*
 * Listens to an enemy's Spine animation state and sets that enemy's deathComplete flag when an
 * event fires whose data is the same object as the stored "dead" EventData.
 */
package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class EnemyDeathListener extends AnimationStateAdapter 
{
	private final EventData deathAnim;
	final Enemy enemy;
	
	EnemyDeathListener (Enemy enemy, EventData deathAnim)
	{
		this.enemy = enemy;
		this.deathAnim = deathAnim;
	}
	
	@Override
    public void event(TrackEntry entry, Event event) 
    {
        if (event.getData() == deathAnim) 
        {
             enemy.deathComplete = true;
        }
    }
}
