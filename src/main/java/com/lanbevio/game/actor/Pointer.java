package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class Pointer {

	boolean right;// directions
	boolean left;
	boolean up;
	boolean down;
	
	j bounds;
	boolean started = false;
	private ae effect;
	private ab sprite; 
	private t animationState;
	private o animationController;
	
	/**
	 * Only stores the settings; the sprite and animation are built in start(), and update() and
	 * draw() do nothing before then.
	 */
	public Pointer(j spawnPoint, boolean right, boolean left, boolean up, boolean down){
		bounds = spawnPoint;
		this.right = right;
		this.left = left;
		this.up = up;
		this.down = down;
	}
	
	public final void start(){
		started = true;
		effect = new ae();
		sprite = new ab(GameAssets.instance.spareAnim3);
		sprite.a(bounds.d);
		sprite.b(bounds.e);
		sprite.a();
		
		animationState = new t(GameAssets.instance.spareAnim3);
		animationController = new o(animationState);
		
		af newAnimations = (af) GameAssets.instance.spareAnim3.a().c();
		sprite.a(newAnimations);
		
		// If several flags are set, every matching name is passed in the order right, left, up,
		// down.
		if(right)
			animationController.a("right", true);
		if(left)
			animationController.a("left", true);
		if(up)
			animationController.a("up", true);
		if(down)
			animationController.a("down", true);
		
		animationController.b(1.2f);
	}
	
	public final void update(float delta){
		
		if(started)
		{		
			animationController.a(delta);
			animationController.a(sprite);
			sprite.a();
		}
	}
	
	public final void draw(r batch){
		
		if(started)
		{
			batch.a();
		
			// Only draw when the pointer is inside the visible area
			if(bounds.d + 30 > Level.viewBounds.c && bounds.d - 30 <= Level.viewBounds.c + Level.viewBounds.e &&
					bounds.e + 200 > Level.viewBounds.d && bounds.e - 100 <= Level.viewBounds.d + Level.viewBounds.f)
				effect.a(batch, sprite);
	
			batch.b();
		}
	}
	
	public final void stop(){
		started = false;
		sprite = null;
		// Guarded because stop() may run before start() has created the controller; start() can be
		// called again afterwards.
		if(animationController != null)
			animationController.a();
		effect = null;
		animationState = null;
	}
	
	public final j getBounds(){
		return bounds;
	}
	
	public final boolean isStarted(){
		return started;
	}
}
