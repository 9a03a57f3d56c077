package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

/**
 * Either slides between minPos and maxPos, or is held at their midpoint, or, when breakable, loses
 * hit points under the attack area and rebuilds after breaking.
 */
public final class BreakableWall 
{
	
	
	
	Body body;

	Body anchor;
	float range;
	
	float minPos;
	float maxPos;
	
	float speed;
	
	boolean vertical;
	boolean reversed;
	boolean breakable;
	boolean slidesHorizontal;
	
	int maxHealth;
	float hitPoints;
	
	float width = 100;
	float height = 50;
	
	private com.a.a.t skeletonState;
	private o animState;
	
	private ab skeleton;
	private ae renderer;
	boolean transitioning;
	boolean stage3Reached;
	boolean broken;
	
	float restY;
	
	com.badlogic.gdx.graphics.g2d.ab texture;
	
	int breakTimer = 100;
	
	int type;
	
	Rectangle bounds;
	
	
	

	
	/* create sliding barrier
	 * range determines max spread
	 * speed determines move speed
	 */
	public BreakableWall(float range, int speedStat, Body anchor, Body body,
			boolean vertical, int type, boolean slidesHorizontal, boolean breakable, int hits) 
	{
		
		this.body = body;
		this.range = range;
		this.anchor = anchor;
		
		width = 156;
		height = 52;
		
		if (!slidesHorizontal)
			texture = GameAssets.instance.woodenLog;
		else
			texture = GameAssets.instance.woodenLogDn;
		
		this.type = type;
		this.slidesHorizontal = slidesHorizontal;
		
		this.breakable = breakable;
		
		hitPoints = 10f;
		// hitPoints starts at 10, not maxHealth. For example, hits=2 gives maxHealth 20, so the
		// first ratio is already 0.5; a rebuild refills hitPoints to maxHealth.
		maxHealth = (hits * 10);
		
		if (breakable)
		{
			renderer = new ae();
			skeleton = new ab(GameAssets.instance.breakableAnim);
			skeleton.a(0);
			skeleton.b(-200);
			skeleton.a();
			skeletonState = new com.a.a.t(GameAssets.instance.breakableAnim);
			animState = new o (skeletonState);
			skeleton.a((af) GameAssets.instance.breakableAnim.a().c());
			com.a.a.y deadAnim = GameAssets.instance.breakableAnim.e("broken");
			animState.a(new BreakableWallListener(this, deadAnim));
		}
		
		// The limits lie 0.64*range either side of the start, so range 100 gives 64 (63.2 on the
		// second axis). minPos is the larger limit, and horizontally it stays larger only for
		// range above 1.25.
		if (vertical)
		{
			minPos = body.b().e + (64*range)/100f;
			maxPos = body.b().e - (64*range)/100f;
		}
		else
		{
			minPos = body.b().d + (64*range)/100f - 0.8f;
			maxPos = body.b().d - (64*range)/100f + 0.8f;
		}
						
		// speedStat 7 gives a speed of 1.0, and 14 gives 2.0.
		speed = (float)speedStat / 7f;
		
		this.vertical = vertical;
		
		if (breakable)
		{
			bounds = new Rectangle(body.b().d*100 - 78, body.b().e*100 - 26, width, height);
			applyStage(1);
		}
		
	}
	
	/**
	 * transitioning and stage3Reached stop stages 2 to 4 from restarting on every hit. Stage 4 can
	 * start only after stage 3 or a rebuild has cleared transitioning.
	 */
	private void applyStage(int i) 
	{
		switch(i)
		{
			case 1:
				animState.a();
				skeleton.b();
				animState.a("stage1loop", true);
				animState.b(1);
				break;
				
			case 2:				
				if (!transitioning)
				{
					animState.a();
					skeleton.b();
					animState.a("stage1break", false, 2f);
					animState.b(0.5f);
					animState.a("stage2loop", true, 0);
					animState.b(1.5f);
					transitioning = true;
				}
				break;
			case 3:
				if (!stage3Reached)
				{
					
					animState.a();
					skeleton.b();
					animState.a("stage2break", false, 2f);
					animState.b(0.5f);
					animState.a("stage3loop", true, 0);
					animState.b(1.5f);
					stage3Reached = true;
					
					transitioning = false;
				}
				break;
			case 4:
				if (!transitioning)
				{
					
					animState.a();
					skeleton.b();
					animState.a("fullbreak", false);
					animState.b(1f);
					transitioning = true;
				}
				break;
			case 5:
				
				animState.a();
				skeleton.b();
				animState.a("rebuild", false, 2);
				animState.b(0.5f);
				animState.a("stage1loop", true, 0f);
				animState.b(1.5f);
				
				stage3Reached = false;
				transitioning = false;
				break;
		}
	}

	public Vector2 getPosition ()
	{
		return new Vector2(body.b().d*100,body.b().e*100);
	}
	
	
	public void update (float deltaTime)
	{
	
		if (body != null)
		{
			if (!slidesHorizontal && !breakable)
			{
				// slide backwards and forwards
				if (!reversed)
				{
					if (vertical)
						body.b(0, -speed);
					else
						body.b(-speed, 0);
				}
				else
				{
					if (vertical)
						body.b(0, speed);
					else
						body.b(speed, 0);
				}
				
				// check position and reverse
				if (vertical)
				{
					if (body.b().e > minPos)
						reversed = false;
					if (body.b().e < maxPos)
						reversed = true;
				}
				else
				{
					if (body.b().d > minPos)
						reversed = false;
					if (body.b().d < maxPos)
						reversed = true;
				}
				
			}
			else if (slidesHorizontal && !breakable)
			{
				// This type of wall does not slide; every call it uses the midpoint of minPos and
				// maxPos.
				body.a((minPos+maxPos)/2, body.b().e);
			}
			else if (breakable && !slidesHorizontal)
			{
				
				// After the listener marks the wall broken, it waits 100 calls and then returns to
				// restY with full hitPoints.
				if (broken)
				{
					breakTimer--;
					
					if (breakTimer < 0)
					{
						body.a(body.b().d, restY);
						broken = false;
						hitPoints = this.maxHealth;
						applyStage(5);
					}
				}
				
				// Every call that overlaps the attack area costs one point. With maxHealth 20,
				// below 16 gives stage 2, below 8 stage 3, and below 0 stage 4; exact ratios of
				// 0.4 and 0.8, and exactly 0, change nothing.
				if (Level.attackBounds.a(bounds))
				{
					hitPoints -= 1;
					if (hitPoints/(float)maxHealth < 0.8 && hitPoints/(float)maxHealth > 0.4)
						applyStage(2);
					else if (hitPoints/(float)maxHealth < 0.4 && hitPoints > 0)
						applyStage(3);
					else if (hitPoints < 0)
						applyStage(4);
				}
			}
		}
		
		if (breakable)
		{
	
			animState.a(deltaTime);
			animState.a(skeleton);
			skeleton.a();
			
			
			if (skeleton != null)
			{
				if (body != null && !breakable)
				{
					skeleton.a(body.b().d*100);
					skeleton.b(body.b().e*100);
				}
				else if (body != null && breakable && body.b().e > 0)
				{
					skeleton.a(body.b().d*100);
					skeleton.b(body.b().e*100 - 10);
				}
			}
		}
		
		
		
	}
	

	public void draw (com.badlogic.gdx.graphics.g2d.t batch, com.badlogic.gdx.graphics.g2d.r skeletonBatch)
	{
		
		// bounds is refreshed only here, so the hit test in update uses the position from the last
		// draw.
		if (breakable)
		bounds.set(body.b().d*100 - width/2, body.b().e*100 - height/2, width, height+20);
		

		
		
		batch.b();
		
		if (!breakable)
		{
			
			if (body.b().d*100 + 100 > Level.viewBounds.c && body.b().d*100 - 100 <= Level.viewBounds.c + Level.viewBounds.e && body.b().e*100 + 50 > Level.viewBounds.d && body.b().e*100 - 50 <= Level.viewBounds.d + Level.viewBounds.f)
			    batch.a(texture, body.b().d*100 - width/2, body.b().e*100 - height/2, width, height-10);
			
		}
	    
	    
	    
	    batch.c();
	    
	   if (breakable)
	   {
		   skeletonBatch.a();
		   renderer.a(skeletonBatch, skeleton);
		   skeletonBatch.b();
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
