/*
 * Displays a directional arrow as a Spine skeleton at a fixed point. start() builds the skeleton
 * and picks a looping animation from the direction flags. update/draw then advance and render it,
 * skipping all work while not started. stop() clears the flag and drops the skeleton, renderer and
 * state data, so start() must run again before the pointer reappears.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class Pointer {

	boolean right;// directions
	boolean left;
	boolean up;
	boolean down;
	
	Vector2 bounds;
	boolean started = false;
	private SkeletonRenderer renderer;
	private Skeleton skeleton; 
	private AnimationStateData stateData;
	private AnimationState animationState;
	
	/**
	 * Only stores the settings; the skeleton and animation are built in start(), and update() and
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
		renderer = new SkeletonRenderer();
		skeleton = new Skeleton(GameAssets.instance.pointerAnim);
		skeleton.setX(bounds.x);
		skeleton.setY(bounds.y);
		skeleton.updateWorldTransform();
		
		stateData = new AnimationStateData(GameAssets.instance.pointerAnim);
		animationState = new AnimationState(stateData);
		
		skeleton.setSkin(GameAssets.instance.pointerAnim.getSkins().first());
		
		// Each check replaces track 0, so when several flags are set the last true one wins; with
		// right and down set, "down" plays. With no flag set, no animation is queued.
		if(right)
			animationState.setAnimation(0, "right", true);
		if(left)
			animationState.setAnimation(0, "left", true);
		if(up)
			animationState.setAnimation(0, "up", true);
		if(down)
			animationState.setAnimation(0, "down", true);
		
		// A time scale of 1.2 plays the loop 20% faster than authored.
		animationState.setTimeScale(1.2f);
	}
	
	public final void update(float delta){
		
		if(started)
		{		
			animationState.update(delta);
			animationState.apply(skeleton);
			skeleton.updateWorldTransform();
		}
	}
	
	public final void draw(PolygonSpriteBatch batch){
		
		if(started)
		{
			// The margins are uneven: 30 units on each side horizontally, while the point still
			// draws up to 200 units below the view's bottom or 100 above its top.
			batch.begin();
		
			// Only draw when the pointer is inside the visible area
			if(bounds.x + 30 > Level.viewBounds.x && bounds.x - 30 <= Level.viewBounds.x + Level.viewBounds.width &&
					bounds.y + 200 > Level.viewBounds.y && bounds.y - 100 <= Level.viewBounds.y + Level.viewBounds.height)
				renderer.draw(batch, skeleton);
	
			batch.end();
		}
	}
	
	public final void stop(){
		started = false;
		skeleton = null;
		// The null check covers stop() being called before start(), when no animation state exists
		// yet.
		if(animationState != null)
			animationState.clearTracks();
		renderer = null;
		stateData = null;
	}
	
	public final Vector2 getBounds(){
		return bounds;
	}
	
	public final boolean isStarted(){
		return started;
	}
}
