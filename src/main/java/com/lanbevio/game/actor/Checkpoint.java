package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class Checkpoint {
	float width;
	float height;
	Body body;
	boolean activated;
	
	int timeout = 100;
	
	private ae effect;
	private ab sprite; 
	private t animationState;
	private o animationController;
	
	/**
	 * Starts in the looping "checkpointoff" animation at speed 1.
	 */
	public Checkpoint(Body body)
	{
		this.body = body;
		this.width = 80;
		this.height = 90;
		effect = new ae();
		sprite = new ab(GameAssets.instance.spareAnim1);
		sprite.a(0);
		sprite.b(-200);
		sprite.a();
		
		animationState = new t(GameAssets.instance.spareAnim1);
		animationController = new o(animationState);
		
		af newAnimations = (af) GameAssets.instance.spareAnim1.a().c();
		sprite.a(newAnimations);
		
		animationController.a("checkpointoff", true);
		animationController.b(1f);
	}
	
	/**
	 * Only the first call plays the sound, switches to "checkpointon" and stores the respawn
	 * point; later calls change nothing.
	 */
	public final void activate()
	{
		if(!activated)
		{
			animationController.a();
			AudioManager.playSound(GameAssets.instance.heartSound);
			sprite.b();
			animationController.a("checkpointon", true);
			animationController.b(1f);
			// Remember this checkpoint's body position as the respawn point
			Level.checkpointPosition.a(body.b().d, body.b().e);
		}
		
		activated = true;
	}
	
	public final void update(float delta)
	{
		// The animation is advanced before it is applied to the sprite.
		animationController.a(delta);
		
		animationController.a(sprite);
		
		sprite.a();
		
		if(sprite != null && body != null)
		{
			// Body values are multiplied by 100 and the second also reduced by 70, so 3 and 2
			// become 300 and 130.
			sprite.a(body.b().d * 100);
			sprite.b(body.b().e * 100 - 70);
		}
	}
	
	public final void draw(r batch)
	{
		batch.a();
		effect.a(batch, sprite);
		batch.b();
		
	}
	
	public final j getPosition()
	{
		return body.b();
	}
}
