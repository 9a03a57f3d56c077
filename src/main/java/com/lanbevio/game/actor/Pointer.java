package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skin;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class Pointer {

	boolean right;// directions
	boolean left;
	boolean up;
	boolean down;
	
	Vector2 bounds;
	boolean started = false;
	private SkeletonRenderer effect;
	private Skeleton sprite; 
	private AnimationStateData animationState;
	private AnimationState animationController;
	
	/**
	 * Only stores the settings; the sprite and animation are built in start(), and update() and
	 * draw() do nothing before then.
	 */
	public Pointer(Vector2 spawnPoint, boolean right, boolean left, boolean up, boolean down){
		bounds = spawnPoint;
		this.right = right;
		this.left = left;
		this.up = up;
		this.down = down;
	}
	
	public final void start(){
		started = true;
		effect = new SkeletonRenderer();
		sprite = new Skeleton(GameAssets.instance.spareAnim3);
		sprite.setX(bounds.x);
		sprite.setY(bounds.y);
		sprite.updateWorldTransform();
		
		animationState = new AnimationStateData(GameAssets.instance.spareAnim3);
		animationController = new AnimationState(animationState);
		
		Skin newAnimations = GameAssets.instance.spareAnim3.getSkins().first();
		sprite.setSkin(newAnimations);
		
		// If several flags are set, every matching name is passed in the order right, left, up,
		// down.
		if(right)
			animationController.setAnimation(0, "right", true);
		if(left)
			animationController.setAnimation(0, "left", true);
		if(up)
			animationController.setAnimation(0, "up", true);
		if(down)
			animationController.setAnimation(0, "down", true);
		
		animationController.setTimeScale(1.2f);
	}
	
	public final void update(float delta){
		
		if(started)
		{		
			animationController.update(delta);
			animationController.apply(sprite);
			sprite.updateWorldTransform();
		}
	}
	
	public final void draw(PolygonSpriteBatch batch){
		
		if(started)
		{
			batch.begin();
		
			// Only draw when the pointer is inside the visible area
			if(bounds.x + 30 > Level.viewBounds.x && bounds.x - 30 <= Level.viewBounds.x + Level.viewBounds.width &&
					bounds.y + 200 > Level.viewBounds.y && bounds.y - 100 <= Level.viewBounds.y + Level.viewBounds.height)
				effect.draw(batch, sprite);
	
			batch.end();
		}
	}
	
	public final void stop(){
		started = false;
		sprite = null;
		// Guarded because stop() may run before start() has created the controller; start() can be
		// called again afterwards.
		if(animationController != null)
			animationController.clearTracks();
		effect = null;
		animationState = null;
	}
	
	public final Vector2 getBounds(){
		return bounds;
	}
	
	public final boolean isStarted(){
		return started;
	}
}
