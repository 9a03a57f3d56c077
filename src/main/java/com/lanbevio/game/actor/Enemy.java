package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.Level;

/**
 * All timers in this class count update calls, not seconds. health, yOffset and the facing flags
 * below are defaults that the constructor may override.
 */
public final class Enemy 
{
	
	
	/**
	 * Enemy character that patrols or turns towards the player,
	 * attacks at random and can be killed
	 */
	
	Body body;
	Player2 world;
	
	float moveSpeed;
	float speedLimit;
	
	float patrolSpeed;
	int groupId;
	
	public boolean dying;
	boolean attacking;
	boolean idle;
	boolean runningUp;
	boolean runningDown;
	boolean stunned;
	boolean deathComplete;
	boolean disabled;
	boolean flipped;
	
	boolean immobile;
	
	Boolean facingRight = true;
	boolean landed;

	private ae skeletonRenderer;
	private ab skeleton;
	private t skeletonState;
	private o animState;
	
	boolean canFlip;
	int animCooldown;
	boolean alive;
	
	int turnTimer;
	int attackTimer;
	
	int health;
	int hurtTimer;
	boolean visible;
	
	int yOffset;
	int enemyType;
	
	boolean mirrored;
	
	boolean chasesPlayer;

	int flipTimer;
	
	/**
	 * Spawns an enemy of the given type
	 * @param body physics body of the enemy
	 * @param world player the enemy reacts to
	 * @param enemyType type of enemy, selects animation and health
	 * @param speed patrol speed
	 * @param chases whether the enemy stands and faces the player instead of patrolling
	 * @param group group id
	 */
	public Enemy (Body body, Player2 world, int enemyType, int speed, boolean chases, int group)
	{
		flipped = false;
		canFlip = true;
		animCooldown = 100;
		alive = true;

		turnTimer = 50;
		attackTimer = 50;

		health = 50;
		hurtTimer = 0;
		visible = true;
		
		yOffset = 10;
		
		mirrored = false;
		
		flipTimer = 5;
		
		// Enemies that start facing left begin with flipped true and canFlip false. The left push
		// in update then stays off until they have faced right once.
		if (Level.enemiesStartLeft)
		{
			facingRight = false;
			flipped = true;
			canFlip = false;
		}
		
		
		
		
		this.enemyType = enemyType;
		
		// Types 1 to 22 set their own animation, health and yOffset. Any other type uses the
		// type-13 animation but keeps health 50 and yOffset 10 from above.
		switch (this.enemyType)
		{
		case 1:
			skeleton = new ab(GameAssets.instance.e1Anim);
			skeletonState = new t(GameAssets.instance.e1Anim);
			skeleton.a((af) GameAssets.instance.e1Anim.a().c());
			health = 10;
			yOffset = -30;
			break;
		case 2:
			skeleton = new ab(GameAssets.instance.e2Anim);
			skeletonState = new t(GameAssets.instance.e2Anim);
			skeleton.a((af) GameAssets.instance.e2Anim.a().c());
			health = 10;
			yOffset = -30;
			break;
		case 3:
			skeleton = new ab(GameAssets.instance.e3Anim);
			skeletonState = new t(GameAssets.instance.e3Anim);
			skeleton.a((af) GameAssets.instance.e3Anim.a().c());
			health = 50;
			yOffset = -30;
			break;
		case 4:
			skeleton = new ab(GameAssets.instance.e4Anim);
			skeletonState = new t(GameAssets.instance.e4Anim);
			skeleton.a((af) GameAssets.instance.e4Anim.a().c());
			health = 30;
			yOffset = -30;
			break;
		case 5:
			skeleton = new ab(GameAssets.instance.e5Anim);
			skeletonState = new t(GameAssets.instance.e5Anim);
			skeleton.a((af) GameAssets.instance.e5Anim.a().c());
			health = 30;
			yOffset = -27;
			break;
		case 6:
			skeleton = new ab(GameAssets.instance.e6Anim);
			skeletonState = new t(GameAssets.instance.e6Anim);
			skeleton.a((af) GameAssets.instance.e6Anim.a().c());
			health = 30;
			yOffset = -30;
			break;
		case 7:
			skeleton = new ab(GameAssets.instance.e7Anim);
			skeletonState = new t(GameAssets.instance.e7Anim);
			skeleton.a((af) GameAssets.instance.e7Anim.a().c());
			health = 50;
			yOffset = -35;
			break;
		case 8:
			skeleton = new ab(GameAssets.instance.e8Anim);
			skeletonState = new t(GameAssets.instance.e8Anim);
			skeleton.a((af) GameAssets.instance.e8Anim.a().c());
			health = 50;
			yOffset = -30;
			break;
		case 9:
			skeleton = new ab(GameAssets.instance.e9Anim);
			skeletonState = new t(GameAssets.instance.e9Anim);
			skeleton.a((af) GameAssets.instance.e9Anim.a().c());
			health = 30;
			yOffset = -45;
			break;
		case 10:
			skeleton = new ab(GameAssets.instance.e10Anim);
			skeletonState = new t(GameAssets.instance.e10Anim);
			skeleton.a((af) GameAssets.instance.e10Anim.a().c());
			health = 30;
			yOffset = -35;
			break;
		case 11:
			skeleton = new ab(GameAssets.instance.e11Anim);
			skeletonState = new t(GameAssets.instance.e11Anim);
			skeleton.a((af) GameAssets.instance.e11Anim.a().c());
			health = 50;
			yOffset = -35;
			break;
		case 12:
			skeleton = new ab(GameAssets.instance.e12Anim);
			skeletonState = new t(GameAssets.instance.e12Anim);
			skeleton.a((af) GameAssets.instance.e12Anim.a().c());
			health = 50;
			yOffset = -35;
			break;
		case 13:
			skeleton = new ab(GameAssets.instance.e13Anim);
			skeletonState = new t(GameAssets.instance.e13Anim);
			skeleton.a((af) GameAssets.instance.e13Anim.a().c());
			health = 50;
			yOffset = -35;
			break;
		case 14:
			skeleton = new ab(GameAssets.instance.e14Anim);
			skeletonState = new t(GameAssets.instance.e14Anim);
			skeleton.a((af) GameAssets.instance.e14Anim.a().c());
			health = 30;
			yOffset = -35;
			break;
		case 15:
			skeleton = new ab(GameAssets.instance.e15Anim);
			skeletonState = new t(GameAssets.instance.e15Anim);
			skeleton.a((af) GameAssets.instance.e15Anim.a().c());
			health = 50;
			yOffset = -30;
			break;
		case 16:
			skeleton = new ab(GameAssets.instance.e16Anim);
			skeletonState = new t(GameAssets.instance.e16Anim);
			skeleton.a((af) GameAssets.instance.e16Anim.a().c());
			health = 30;
			yOffset = -35;
			break;
		case 17:
			skeleton = new ab(GameAssets.instance.e17Anim);
			skeletonState = new t(GameAssets.instance.e17Anim);
			skeleton.a((af) GameAssets.instance.e17Anim.a().c());
			health = 70;
			yOffset = -35;
			break;
		case 18:
			skeleton = new ab(GameAssets.instance.e18Anim);
			skeletonState = new t(GameAssets.instance.e18Anim);
			skeleton.a((af) GameAssets.instance.e18Anim.a().c());
			health = 70;
			yOffset = -35;
			break;
		case 19:
			skeleton = new ab(GameAssets.instance.e19Anim);
			skeletonState = new t(GameAssets.instance.e19Anim);
			skeleton.a((af) GameAssets.instance.e19Anim.a().c());
			health = 70;
			yOffset = -35;
			break;
		case 20:
			skeleton = new ab(GameAssets.instance.e20Anim);
			skeletonState = new t(GameAssets.instance.e20Anim);
			skeleton.a((af) GameAssets.instance.e20Anim.a().c());
			health = 70;
			yOffset = -35;
			break;
		case 21:
			skeleton = new ab(GameAssets.instance.e21Anim);
			skeletonState = new t(GameAssets.instance.e21Anim);
			skeleton.a((af) GameAssets.instance.e21Anim.a().c());
			health = 70;
			yOffset = -35;
			break;
		case 22:
			skeleton = new ab(GameAssets.instance.e22Anim);
			skeletonState = new t(GameAssets.instance.e22Anim);
			skeleton.a((af) GameAssets.instance.e22Anim.a().c());
			health = 70;
			yOffset = -35;
			break;
		default:
			skeleton = new ab(GameAssets.instance.e13Anim);
			skeletonState = new t(GameAssets.instance.e13Anim);
			skeleton.a((af) GameAssets.instance.e13Anim.a().c());
			break;
		}
		
		// An immobile enemy ignores takeDamage, skips the run animations and the velocity-based
		// skeleton flips.
		if (this.enemyType == Level.immobileEnemyType)
		{
			immobile = true;
		}
		
		this.world = world;
		moveSpeed = 100f;
		speedLimit = 200f;
		
		this.chasesPlayer = chases;
		
		// Speeds below 3 become 0.3; otherwise the speed is divided by 10. For example, 5 gives
		// 0.5, and with the extra 0.5 in update it patrols at 1.0.
		if (speed >= 3)
			patrolSpeed = speed / 10f;
		else
			patrolSpeed = 0.3f;
		
		groupId = group;
		
		skeletonRenderer = new ae();
		skeleton.a(0);
		skeleton.b(-200);
		skeleton.a();
		animState = new o (skeletonState);
		animState.a("run", true);
		// The listener sets deathComplete only for this "dead" animation, and draw stops rendering
		// once it is set.
		com.a.a.y deadAnim = skeleton.c().e("dead");
		animState.a(new EnemyDeathListener(this, deadAnim));
		
		this.body = body;
	}
	
	/**
	 * Turning is rate-limited: it happens only after turnTimer has run out, which rearms it for 50
	 * calls.
	 */
	private void flipFacing() 
	{
		if (turnTimer <= 0)
		{
			facingRight = !facingRight;
			turnTimer = 50;
		}
	}
	
	// attack
	public void attack ()
	{
		// An attack already running is not restarted. attackTimer of 70 keeps attacking true until
		// update clears it.
		if (!attacking)
		{
			animState.a();
			animState.a("attack", false, 2);
			animState.b(1);
			animState.a("run", true, 0);
			animState.b(1.2f);
			attackTimer = 70;
			
			idle = false;
			attacking = true;
			stunned = false;
			dying = false;

			// A disabled enemy still plays the attack but its skeleton is left as it is.
			if (!disabled)
			{
				if (world.body.b().d < body.b().d && !skeleton.f())
					skeleton.a(false);
				else if (world.body.b().d < body.b().d && skeleton.f())
					skeleton.a(false);
				else if (world.body.b().d > body.b().d && skeleton.f())
					skeleton.a(true);
				else if (world.body.b().d > body.b().d && !skeleton.f())
					skeleton.a(true);
			}				
		}
	}

	
	public void update(float deltaTime) 
	{
		
		// calculate whether to attack
		if (MathUtils.random(1, 100) == 10 && !dying)
			attack();
		
		// hurt effect
		if (hurtTimer > 0)
		{
			hurtTimer--;
			// During the 50 hurt calls set by takeDamage, every fifth call hides the enemy, which
			// makes it blink.
			if (hurtTimer % 5 == 0)
				visible = false;
			else
				visible = true;
		}
		else
			visible = true;
		
		// reset attacking bool
		attackTimer--;
		if (attackTimer < 0 && attacking)
			attacking = false;
		
		// skeleton positioning
		if (skeleton != null && body != null)
		{
			skeleton.a(body.b().d*100);
			skeleton.b(body.b().e*100 + yOffset);
		}
		
		// turning timer
		if (turnTimer > 0)
			turnTimer--;
		
		// flipTimer limits the velocity-driven skeleton flips below to one every 6 calls (5 down
		// to -1).
		flipTimer--;
		
		if (!chasesPlayer && !attacking && !immobile && !dying)
		{
			if (body.e().d <= 0 && flipTimer < 0)
			{
				skeleton.a(false);
				flipTimer = 5;
			}
			if (body.e().d > 0 && flipTimer < 0)
			{
				skeleton.a(true);
				flipTimer = 5;
			}
			
		}
		
		animState.a(deltaTime);
		animState.a(skeleton);
		skeleton.a();
		
		if (!dying)
		{
			// flipping
			if (Math.abs(body.f()) > 0.5f)
				flipFacing();
			
			// This shares turnTimer with the turn above, so the two together still turn at most
			// once per 50 calls.
			if (Math.abs(body.e().d) < 0.2f && !attacking && !dying && attackTimer < 0)
				flipFacing();
				
			// run animation
			if (attacking == false && !immobile)
			{
				
				// The ±0.03 band plays the plain run animation. Each branch restarts its animation
				// only on entering its state, guarded by runningDown, runningUp or idle.
				if (this.body.e().e < -0.03)
				{		
					if (!runningDown)
					{
						animState.a();
						skeleton.b();
						animState.a("run down", true);
						animState.b(2f);
						animCooldown = 100;
					}
					
					runningDown = true;
					
					attacking = false;
					stunned = false;
					dying = false;
					this.runningUp = false;
					idle = false;
				}
				else if (this.body.e().e > 0.03)
				{
					if (!runningUp)
					{
						animState.a();
						skeleton.b();
						animState.a("run up", true);
						animState.b(1.2f);
						animCooldown = 100;
					}
					
					this.runningUp = true;					
					
					attacking = false;
					stunned = false;
					dying = false;
					this.runningDown = false;
					idle = false;
				}
				else
				{
					if (!idle)
					{
						animState.a();
						skeleton.b();
						animState.a("run", true);
						animState.b(1.2f);
						animCooldown = 100;
					}
					
					idle = true;
					
					attacking = false;
					stunned = false;
					dying = false;
					this.runningUp = false;
					this.runningDown = false;
				}
			}
		
			if (body != null)
			{

				if (!chasesPlayer)
				{
					// turn around when stopped
					if (body.e().d == 0 && !attacking)
						facingRight = !facingRight;
					if (body.e().d > 1 && !facingRight && !landed)
						landed = true;
					
					// With the defaults canFlip is true, so the left push applies at once, and the
					// flipped flag it sets enables the right push. Both pushes use patrolSpeed
					// plus 0.5.
					if (facingRight)
					{
						if (flipped)
						{
							if (!attacking)
								body.b(patrolSpeed + 0.5f, body.e().e);
							canFlip = true;
							moveSpeed = -moveSpeed;
						}
					}
					else
						if (canFlip)
						{
							if (!attacking)
								body.b(-patrolSpeed - 0.5f, body.e().e);
							flipped = true;
							moveSpeed = -moveSpeed;
						}
				}
				// chasing player
				else 
				{
					
					body.b(0, body.e().e);
					
					// mirrored inverts which skeleton setting counts as facing the player.
					if (!immobile)
					{
						if (body.b().d > world.body.b().d)
							skeleton.a(mirrored);
						else
							skeleton.a(!mirrored);
					}
				}
				
			}
		}
		else
		{
			body.b(0, 0);
		}
	}
	
	/**
	 * Drawn only inside the view rectangle padded by 60 on the first axis and 200 on the second.
	 * It is also skipped on hidden blink calls and after the death animation finishes.
	 */
	public void draw(com.badlogic.gdx.graphics.g2d.r batch) 
	{
		batch.a();
		
		if (!deathComplete && visible && body.b().d*100 + 60 > Level.viewBounds.c && body.b().d*100 - 60 <= Level.viewBounds.c + Level.viewBounds.e && body.b().e*100 + 200 > Level.viewBounds.d && body.b().e*100 - 200 <= Level.viewBounds.d + Level.viewBounds.f)
	    	skeletonRenderer.a(batch, skeleton);
	    
		batch.b();
		
		
	}
	

		
	

	// kill enemy
	public void kill (boolean knockback)
	{
		// Knockback, the death animation and the sound run only on the first call; later calls
		// only reset the flags.
		if (!dying)
		{
			// knock the player back on death
			if (knockback && Level.knockbackDisabled == false)
			{
				world.body.b(world.body.e().d, 0);
				world.body.a(7f, world.body.c().d, world.body.c().e);
			}
			
			alive = false;
			
			animState.a();
			skeleton.b();
			animState.a("dead", false);
			animState.b(0.7f);
			
			body.k();			
			
			AudioManager.instance.playSound(GameAssets.instance.enemyDieSound);
		}

		
		stunned = false;
		attacking = false;
		idle = false;
		dying = true;
	}

	public void takeDamage()
	{
		// Each hit removes 20, so health 50 needs three hits to reach zero or below. The blink
		// starts only while health stays above zero, and this method never calls kill.
		if (!this.immobile)
		{
			health -= 20;
			if (health > 0)
				hurtTimer = 50;
		}
	}
	
	public Body getBody()
	{
		return body;
	}
	
	public Vector2 getPosition()
	{
		return new Vector2(body.b().d*100,body.b().e*100);
	}
	
	public boolean isDeathComplete ()
	{
		return deathComplete;
	}
	
	public boolean isAlive()
	{
		return alive;
	}
	
	public int getHealth()
	{
		return health;
	}
	
	public int getGroupId ()
	{
		return groupId;
	}
	
	public int getEnemyType ()
	{
		return enemyType;
	}
	
	/**
	 * Only the animation references are dropped; update and draw must not be called afterwards.
	 */
	public void dispose()
	{
		skeleton = null;
		skeletonRenderer = null;
		animState = null;
		skeletonState = null;
	}
	
}
