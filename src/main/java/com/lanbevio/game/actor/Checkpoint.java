package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skin;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class Checkpoint {
	float width;
	float height;
	Body body;
	boolean activated;
	
	int timeout = 100;
	
	private SkeletonRenderer effect;
	private Skeleton sprite; 
	private AnimationStateData animationState;
	private AnimationState animationController;
	
	/**
	 * Starts in the looping "checkpointoff" animation at speed 1.
	 */
	public Checkpoint(Body body)
	{
		this.body = body;
		this.width = 80;
		this.height = 90;
		effect = new SkeletonRenderer();
		sprite = new Skeleton(GameAssets.instance.spareAnim1);
		sprite.setX(0);
		sprite.setY(-200);
		sprite.updateWorldTransform();
		
		animationState = new AnimationStateData(GameAssets.instance.spareAnim1);
		animationController = new AnimationState(animationState);
		
		Skin newAnimations = GameAssets.instance.spareAnim1.getSkins().first();
		sprite.setSkin(newAnimations);
		
		animationController.setAnimation(0, "checkpointoff", true);
		animationController.setTimeScale(1f);
	}
	
	/**
	 * Only the first call plays the sound, switches to "checkpointon" and stores the respawn
	 * point; later calls change nothing.
	 */
	public final void activate()
	{
		if(!activated)
		{
			animationController.clearTracks();
			AudioManager.playSound(GameAssets.instance.heartSound);
			sprite.setToSetupPose();
			animationController.setAnimation(0, "checkpointon", true);
			animationController.setTimeScale(1f);
			// Remember this checkpoint's body position as the respawn point
			Level.checkpointPosition.set(body.getPosition().x, body.getPosition().y);
		}
		
		activated = true;
	}
	
	public final void update(float delta)
	{
		// The animation is advanced before it is applied to the sprite.
		animationController.update(delta);
		
		animationController.apply(sprite);
		
		sprite.updateWorldTransform();
		
		if(sprite != null && body != null)
		{
			// Body values are multiplied by 100 and the second also reduced by 70, so 3 and 2
			// become 300 and 130.
			sprite.setX(body.getPosition().x * 100);
			sprite.setY(body.getPosition().y * 100 - 70);
		}
	}
	
	public final void draw(PolygonSpriteBatch batch)
	{
		batch.begin();
		effect.draw(batch, sprite);
		batch.end();
		
	}
	
	public final Vector2 getPosition()
	{
		return body.getPosition();
	}
}
