/*
 * Shows a checkpoint as a Spine skeleton that follows a physics body. It loops "checkpointoff"
 * until the first activate() call switches it to "checkpointon". That first activation also plays
 * a sound and stores the body position in the shared Level.checkpointPosition. update(float) is
 * meant to run each frame before draw so the pose and placement are current.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class Checkpoint {
	float width;
	float height;
	Body body;
	boolean activated;
	
	int timeout = 100;
	
	private SkeletonRenderer renderer;
	private Skeleton skeleton; 
	private AnimationStateData stateData;
	private AnimationState animationState;
	
	public Checkpoint(Body body)
	{
		this.body = body;
		this.width = 80;
		this.height = 90;
		renderer = new SkeletonRenderer();
		skeleton = new Skeleton(GameAssets.instance.checkpointAnim);
		skeleton.setX(0);
		// This starting offset lasts only until the first update(), which moves the skeleton onto
		// the body.
		skeleton.setY(-200);
		skeleton.updateWorldTransform();
		
		stateData = new AnimationStateData(GameAssets.instance.checkpointAnim);
		animationState = new AnimationState(stateData);
		
		skeleton.setSkin(GameAssets.instance.checkpointAnim.getSkins().first());
		
		animationState.setAnimation(0, "checkpointoff", true);
		animationState.setTimeScale(1f);
	}
	
	public final void activate()
	{
		if(!activated)
		{
			// Clearing the tracks and resetting to the setup pose keeps bone values keyed by the
			// off animation from carrying over into the on animation.
			animationState.clearTracks();
			AudioManager.playSound(GameAssets.instance.heartSound);
			skeleton.setToSetupPose();
			animationState.setAnimation(0, "checkpointon", true);
			animationState.setTimeScale(1f);
			// Remember this checkpoint's body position as the respawn point
			Level.checkpointPosition.set(body.getPosition().x, body.getPosition().y);
		}
		
		// Because this is set outside the guard, every later call skips the sound and the respawn
		// update.
		activated = true;
	}
	
	public final void update(float delta)
	{
		// The animation is advanced before it is applied to the skeleton.
		animationState.update(delta);
		
		animationState.apply(skeleton);
		
		skeleton.updateWorldTransform();
		
		if(skeleton != null && body != null)
		{
			// The body position is scaled by 100, and the skeleton sits 70 units below the body's
			// y.
			skeleton.setX(body.getPosition().x * 100);
			skeleton.setY(body.getPosition().y * 100 - 70);
		}
	}
	
	public final void draw(PolygonSpriteBatch batch)
	{
		batch.begin();
		renderer.draw(batch, skeleton);
		batch.end();
		
	}
	
	public final Vector2 getPosition()
	{
		return body.getPosition();
	}
}
