/*
 * Builds actors directly on bodies of a private Box2D world, inside a started level for the shared
 * Level statics, and steps their update by hand at 1/60 s. The traces pin exact counts for hits,
 * wall stages, log limits and the lion's phases.
 */
package com.lanbevio.game.actor;

import static org.junit.jupiter.api.Assertions.*;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.lanbevio.game.GameHarness;
import com.lanbevio.game.screens.Level;
import org.junit.jupiter.api.Test;

class ActorRulesTest extends GameHarness {
	/**
	 * Gravity -20 with sleeping allowed. This world is separate from the level's, so only
	 * world.step below moves these bodies.
	 */
	private final World world = new World(new Vector2(0, -20), true);

	private Body body(float x, float y, BodyType type) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x, y);
		Body body = world.createBody(def);
		PolygonShape shape = new PolygonShape();
		// A 0.6 by 0.6 box with density 1. The fixture keeps its own copy of the shape, so the
		// shape can be disposed right after.
		shape.setAsBox(0.3f, 0.3f);
		body.createFixture(shape, 1);
		shape.dispose();
		return body;
	}

	@Test
	void enemiesLoseTwentyAHitDieOnceAndTheImmobileTakeNoDamage() {
		startLevel(0);
		Enemy enemy = new Enemy(body(5, 1, BodyType.DynamicBody), Level.player, 3, 5, false, 0);
		enemy.takeDamage();
		// Health goes from 50 to 30 on the first hit, and two more hits give 10 then -10. The
		// enemy still counts as alive until kill.
		assertEquals(30, enemy.getHealth());
		assertEquals(50, enemy.hurtTimer);
		enemy.takeDamage();
		enemy.takeDamage();
		assertEquals(-10, enemy.getHealth());
		assertTrue(enemy.isAlive());
		enemy.kill(true);
		assertFalse(enemy.isAlive());
		assertTrue(enemy.dying);
		assertFalse(enemy.getBody().isActive());
		assertTrue(Level.player.getBody().getLinearVelocity().y > 5);
		Level.immobileEnemyType = 4;
		Enemy immobile = new Enemy(body(6, 1, BodyType.DynamicBody), Level.player, 4, 5, false, 0);
		immobile.takeDamage();
		assertEquals(30, immobile.getHealth());
	}

	@Test
	void pickupsStopAtTheirCaps() {
		Level level = startLevel(0);
		// The box spans x 475 to 525 and y 140 to 260, so a pickup at 500, 200 lies inside it.
		Level.playerBox.set(475, 140, 50, 120);
		Pickup heart = new Pickup(new Vector2(500, 200), Level.playerBox, 1, level);
		heart.activate();
		heart.update(1 / 60f);
		assertTrue(heart.isCollected());
		assertEquals(4, Level.player.getLives());
		// A life pickup at the cap leaves lives unchanged; from 2 it gives 3.
		Level.lives = level.getLifeCap();
		Pickup life = new Pickup(new Vector2(500, 200), Level.playerBox, 2, level);
		life.activate();
		life.update(1 / 60f);
		assertEquals(level.getLifeCap(), Level.lives);
		Level.lives = 2;
		life = new Pickup(new Vector2(500, 200), Level.playerBox, 2, level);
		life.activate();
		life.update(1 / 60f);
		assertEquals(3, Level.lives);
	}

	@Test
	void aBreakableWallGoesThroughItsStagesBreaksAndRebuilds() {
		startLevel(0);
		BreakableWall wall = new BreakableWall(2, 7, null, body(5, 1, BodyType.KinematicBody), false, 0, false, true, 2);
		// Bounds covering everything count as an attack on every update. The wall is transitioning
		// after one update, reaches stage 3 after two more, and is transitioning again after eight
		// more.
		Level.attackBounds.set(0, 0, 1000, 1000);
		wall.update(1 / 60f);
		assertTrue(wall.transitioning);
		for (int k = 0; k < 2; k++) {
			wall.update(1 / 60f);
		}
		assertTrue(wall.stage3Reached);
		assertFalse(wall.transitioning);
		for (int k = 0; k < 8; k++) {
			wall.update(1 / 60f);
		}
		assertTrue(wall.transitioning);
		// An empty rectangle far away ends the attack. The wall then breaks within 40 updates with
		// its body dropped from y 1 to -3, and 101 updates later it is back at 1 with 20 hit
		// points.
		Level.attackBounds.set(-1000, -1000, 0, 0);
		for (int k = 0; k < 40 && !wall.broken; k++) {
			wall.update(1 / 60f);
		}
		assertTrue(wall.broken);
		assertEquals(-3, wall.getBody().getPosition().y, 0.001f);
		for (int k = 0; k < 101; k++) {
			wall.update(1 / 60f);
		}
		assertFalse(wall.broken);
		assertEquals(1, wall.getBody().getPosition().y, 0.001f);
		assertEquals(20, wall.hitPoints);
	}

	@Test
	void slidingLogsTurnAtTheirLimitsAndHeldOnesStayAtTheMiddle() {
		startLevel(0);
		BreakableWall log = new BreakableWall(2, 7, null, body(5, 1, BodyType.KinematicBody), false, 0, false, false, 2);
		float lowest = 5, highest = 5;
		for (int k = 0; k < 300; k++) {
			log.update(1 / 60f);
			world.step(1 / 60f, 8, 3);
			lowest = Math.min(lowest, log.getBody().getPosition().x);
			highest = Math.max(highest, log.getBody().getPosition().x);
		}
		// Over 300 steps the log swings about 0.48 to either side of its start at x 5.
		assertEquals(4.52f, lowest, 0.05f);
		assertEquals(5.48f, highest, 0.05f);
		BreakableWall held = new BreakableWall(2, 7, null, body(8, 1, BodyType.KinematicBody), false, 0, true, false, 2);
		// A held log moved to x 9 is put back at its start, 8, in one update.
		held.getBody().setTransform(9, 1, 0);
		held.update(1 / 60f);
		assertEquals(8, held.getBody().getPosition().x, 0.001f);
	}

	@Test
	void theLionCarriesTheBunnyForItsTimeThenLetsGo() {
		Level level = startLevel(0);
		Bunny bunny = Level.player;
		Lion lion = new Lion(new Vector2(500, 60), true, new Rectangle(480, 60, 50, 120), bunny, level, 100);
		lion.start();
		lion.update(1 / 60f);
		assertTrue(Level.powerupActive);
		assertFalse(level.inputEnabled);
		assertFalse(bunny.animate);
		// Counted in updates: 1 starts the carry, 61 gives input back with the lion as listener,
		// 100 drops the listener and input, 224 ends the powerup, and 269 makes the lion ready
		// again. 100 is also the last constructor argument.
		for (int k = 0; k < 60; k++) {
			lion.update(1 / 60f);
		}
		assertTrue(level.inputEnabled);
		assertSame(lion, bunny.getListener());
		for (int k = 0; k < 39; k++) {
			lion.update(1 / 60f);
		}
		assertNull(bunny.getListener());
		assertFalse(level.inputEnabled);
		for (int k = 0; k < 124; k++) {
			lion.update(1 / 60f);
		}
		assertFalse(Level.powerupActive);
		assertTrue(level.inputEnabled);
		assertFalse(lion.isReady());
		for (int k = 0; k < 45; k++) {
			lion.update(1 / 60f);
		}
		assertTrue(lion.isReady());
	}
}
