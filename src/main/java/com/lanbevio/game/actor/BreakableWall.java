/*
 * Runs one log barrier in one of three modes. It can slide back and forth between two bounds, stay
 * pinned in place while held, or take damage and break. A breakable wall loses health each frame
 * it overlaps Level.attackBounds, and applyStage steps it through Spine animations as it weakens.
 * BreakableWallListener reacts to the "broken" event by parking the body below the level, and
 * update later puts the body back and plays the rebuild. Body positions are multiplied by 100 to
 * get the pixel coordinates used for drawing and hit boxes.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

public final class BreakableWall 
{
	
	
	
	Body body;

	Body anchor;
	float range;
	
	/**
	 * Sliding bounds on the chosen axis: update drives the body in the negative direction once it
	 * passes above minPos and in the positive direction once it drops below maxPos.
	 */
	float minPos;
	float maxPos;
	
	float speed;
	
	boolean vertical;
	boolean reversed;
	boolean breakable;
	boolean held;
	
	int maxHealth;
	/**
	 * Current health, read as a ratio of maxHealth. The constructor starts it at 10 whatever
	 * maxHealth is, and a rebuild refills it to maxHealth. For example, hits 2 gives maxHealth 20,
	 * so a new wall starts at a ratio of 0.5.
	 */
	float hitPoints;
	
	float width = 100;
	float height = 50;
	
	private AnimationStateData stateData;
	private AnimationState animState;
	
	private Skeleton skeleton;
	private SkeletonRenderer renderer;
	/**
	 * transitioning and stage3Reached stop applyStage from restarting a break animation on every
	 * frame the attack box overlaps, so each animation starts only once.
	 */
	boolean transitioning;
	boolean stage3Reached;
	boolean broken;
	
	/**
	 * Body y saved by BreakableWallListener when the wall breaks, and restored in update once
	 * breakTimer runs out.
	 */
	float restY;
	
	TextureRegion texture;
	
	/**
	 * Frames to stay broken. It counts down from 100, so the wall returns on the 101st update
	 * after breaking, when the count reaches -1.
	 */
	int breakTimer = 100;
	
	int type;
	
	/**
	 * Hit box in pixel space, created only for breakable walls.
	 */
	Rectangle bounds;
	
	
	

	
	/* create sliding barrier
	 * range determines max spread
	 * speed determines move speed
	 */
	public BreakableWall(float range, int speedStat, Body anchor, Body body,
			boolean vertical, int type, boolean held, boolean breakable, int hits) 
	{
		
		this.body = body;
		this.range = range;
		this.anchor = anchor;
		
		width = 156;
		height = 52;
		
		if (!held)
			texture = GameAssets.instance.woodenLog;
		else
			texture = GameAssets.instance.woodenLogDn;
		
		this.type = type;
		this.held = held;
		
		this.breakable = breakable;
		
		hitPoints = 10f;
		maxHealth = (hits * 10);
		
		if (breakable)
		{
			renderer = new SkeletonRenderer();
			skeleton = new Skeleton(GameAssets.instance.breakableAnim);
			skeleton.setX(0);
			skeleton.setY(-200);
			skeleton.updateWorldTransform();
			stateData = new AnimationStateData(GameAssets.instance.breakableAnim);
			animState = new AnimationState (stateData);
			skeleton.setSkin(GameAssets.instance.breakableAnim.getSkins().first());
			// The listener fires only on the animation data's "broken" event, which the
			// "fullbreak" clip of stage 4 is expected to raise.
			EventData deadAnim = GameAssets.instance.breakableAnim.findEvent("broken");
			animState.addListener(new BreakableWallListener(this, deadAnim));
		}
		
		if (vertical)
		{
			// Example: range 100 with body y 5 gives minPos 5.64 and maxPos 4.36, which is 0.64
			// either side.
			minPos = body.getPosition().y + (64*range)/100f;
			maxPos = body.getPosition().y - (64*range)/100f;
		}
		else
		{
			// The horizontal bounds pull in by 0.8 at each end, so range 200 at x 5 gives minPos
			// 5.48 and maxPos 4.52.
			minPos = body.getPosition().x + (64*range)/100f - 0.8f;
			maxPos = body.getPosition().x - (64*range)/100f + 0.8f;
		}
						
		// Example: speedStat 14 gives a speed of 2 body units per second.
		speed = speedStat / 7f;
		
		this.vertical = vertical;
		
		if (breakable)
		{
			// Centres the 156 by 52 box on the body; 78 and 26 are half the width and height in
			// pixels.
			bounds = new Rectangle(body.getPosition().x*100 - 78, body.getPosition().y*100 - 26, width, height);
			applyStage(1);
		}
		
	}
	
	/**
	 * Each call clears the track and resets the skeleton to its setup pose, then switches
	 * animation by stage. Stage 1 loops idle, stages 2 and 3 queue a break clip followed by the
	 * next loop, stage 4 plays the full break, and stage 5 queues the rebuild and returns to the
	 * stage 1 loop. Stage 5 also clears both guards, so a later round of damage can move through
	 * stages 2 to 4 again.
	 */
	private void applyStage(int i) 
	{
		switch(i)
		{
			case 1:
				animState.clearTracks();
				skeleton.setToSetupPose();
				animState.setAnimation(0, "stage1loop", true);
				animState.setTimeScale(1);
				break;
				
			case 2:				
				if (!transitioning)
				{
					animState.clearTracks();
					skeleton.setToSetupPose();
					animState.addAnimation(0, "stage1break", false, 2f);
					animState.setTimeScale(0.5f);
					animState.addAnimation(0, "stage2loop", true, 0);
					animState.setTimeScale(1.5f);
					transitioning = true;
				}
				break;
			case 3:
				if (!stage3Reached)
				{
					
					animState.clearTracks();
					skeleton.setToSetupPose();
					animState.addAnimation(0, "stage2break", false, 2f);
					animState.setTimeScale(0.5f);
					animState.addAnimation(0, "stage3loop", true, 0);
					animState.setTimeScale(1.5f);
					stage3Reached = true;
					
					// Clearing transitioning here is what lets case 4 run once health drops below
					// zero.
					transitioning = false;
				}
				break;
			case 4:
				if (!transitioning)
				{
					
					animState.clearTracks();
					skeleton.setToSetupPose();
					animState.setAnimation(0, "fullbreak", false);
					animState.setTimeScale(1f);
					transitioning = true;
				}
				break;
			case 5:
				
				animState.clearTracks();
				skeleton.setToSetupPose();
				animState.addAnimation(0, "rebuild", false, 2);
				animState.setTimeScale(0.5f);
				animState.addAnimation(0, "stage1loop", true, 0f);
				animState.setTimeScale(1.5f);
				
				stage3Reached = false;
				transitioning = false;
				break;
		}
	}

	public Vector2 getPosition ()
	{
		// Returns the body position scaled by 100 into pixels, as a new vector on each call.
		return new Vector2(body.getPosition().x*100,body.getPosition().y*100);
	}
	
	
	public void update (float deltaTime)
	{
	
		if (body != null)
		{
			if (!held && !breakable)
			{
				// slide backwards and forwards
				if (!reversed)
				{
					if (vertical)
						body.setLinearVelocity(0, -speed);
					else
						body.setLinearVelocity(-speed, 0);
				}
				else
				{
					if (vertical)
						body.setLinearVelocity(0, speed);
					else
						body.setLinearVelocity(speed, 0);
				}
				
				// check position and reverse
				if (vertical)
				{
					if (body.getPosition().y > minPos)
						reversed = false;
					if (body.getPosition().y < maxPos)
						reversed = true;
				}
				else
				{
					if (body.getPosition().x > minPos)
						reversed = false;
					if (body.getPosition().x < maxPos)
						reversed = true;
				}
				
			}
			else if (held && !breakable)
			{
				// Held and not breakable: each frame pins x to the midpoint of minPos and maxPos,
				// keeps the current y, and resets rotation to 0.
				body.setTransform((minPos+maxPos)/2, body.getPosition().y, 0);
			}
			else if (breakable && !held)
			{
				
				if (broken)
				{
					breakTimer--;
					
					if (breakTimer < 0)
					{
						// Puts back the saved height and refills to maxHealth before queueing the
						// rebuild.
						body.setTransform(body.getPosition().x, restY, 0);
						broken = false;
						hitPoints = this.maxHealth;
						applyStage(5);
					}
				}
				
				// Each frame of overlap removes one hit point. With maxHealth 10, hitPoints 7
				// (ratio 0.7) picks stage 2, 3 picks stage 3 and -1 picks stage 4. Values of
				// exactly 8, 4 or 0 match no branch.
				if (Level.attackBounds.overlaps(bounds))
				{
					hitPoints -= 1;
					if (hitPoints/maxHealth < 0.8 && hitPoints/maxHealth > 0.4)
						applyStage(2);
					else if (hitPoints/maxHealth < 0.4 && hitPoints > 0)
						applyStage(3);
					else if (hitPoints < 0)
						applyStage(4);
				}
			}
		}
		
		if (breakable)
		{
	
			// The animation is advanced and applied before updateWorldTransform, so the bones
			// reflect this frame's pose.
			animState.update(deltaTime);
			animState.apply(skeleton);
			skeleton.updateWorldTransform();
			
			
			if (skeleton != null)
			{
				if (body != null && !breakable)
				{
					skeleton.setX(body.getPosition().x*100);
					skeleton.setY(body.getPosition().y*100);
				}
				else if (body != null && breakable && body.getPosition().y > 0)
				{
					skeleton.setX(body.getPosition().x*100);
					skeleton.setY(body.getPosition().y*100 - 10);
				}
			}
		}
		
		
		
	}
	

	public void draw (SpriteBatch batch, PolygonSpriteBatch skeletonBatch)
	{
		
		// Recentres the hit box on the body on every draw, at 20 pixels taller than the wall's 52.
		if (breakable)
		bounds.set(body.getPosition().x*100 - width/2, body.getPosition().y*100 - height/2, width, height+20);
		

		
		
		batch.begin();
		
		if (!breakable)
		{
			
			// Culls the log when the body, padded by 100 pixels across and 50 up and down, lies
			// outside Level.viewBounds; the texture is drawn 156 by 42.
			if (body.getPosition().x*100 + 100 > Level.viewBounds.x && body.getPosition().x*100 - 100 <= Level.viewBounds.x + Level.viewBounds.width && body.getPosition().y*100 + 50 > Level.viewBounds.y && body.getPosition().y*100 - 50 <= Level.viewBounds.y + Level.viewBounds.height)
			    batch.draw(texture, body.getPosition().x*100 - width/2, body.getPosition().y*100 - height/2, width, height-10);
			
		}
	    
	    
	    
	    batch.end();
	    
	   if (breakable)
	   {
		   skeletonBatch.begin();
		   renderer.draw(skeletonBatch, skeleton);
		   skeletonBatch.end();
	   }
			
	}
	
	public Body getBody()
	{
		return body;
	}

	public int getType() 
	{
		return type;
	}
	

}
