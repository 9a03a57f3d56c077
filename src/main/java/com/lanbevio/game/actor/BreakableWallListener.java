package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;

final class BreakableWallListener extends AnimationStateAdapter 
{
	private final EventData breakAnim;
	final BreakableWall barrier;
	
	BreakableWallListener (BreakableWall barrier, EventData breakAnim)
	{
		this.barrier = barrier;
		this.breakAnim  = breakAnim;
	}
	
	@Override
    public void event(TrackEntry entry, Event event) 
    {
        // When the full break finishes, the body's y is saved in restY and the body is moved to -3
        // on that axis. BreakableWall.update moves it back once breakTimer runs out.
        if (event.getData() == breakAnim) 
        {      
             barrier.restY = barrier.body.getPosition().y;
             barrier.body.setTransform(barrier.body.getPosition().x, -3, 0);
             barrier.broken = true;
             barrier.breakTimer = 100;
             
             AudioManager.instance.playSound(GameAssets.instance.platformBreakSound);
        }
    }
}
