package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;

final class BreakableWallListener extends q 
{
	private final y breakAnim;
	final BreakableWall barrier;
	
	BreakableWallListener (BreakableWall barrier, y breakAnim)
	{
		this.barrier = barrier;
		this.breakAnim  = breakAnim;
	}
	
	@Override
    public void a(x event) 
    {
        // When the full break finishes, body.b().e is saved in restY and the body is moved to -3
        // on that axis. BreakableWall.update moves it back once breakTimer runs out.
        if (event.a() == breakAnim) 
        {      
             barrier.restY = barrier.body.b().e;
             barrier.body.a(barrier.body.b().d, -3);
             barrier.broken = true;
             barrier.breakTimer = 100;
             
             AudioManager.instance.playSound(GameAssets.instance.platformBreakSound);
        }
    }
}
