/*
 * Starts real levels through GameHarness and checks how their actors act on the bunny: enemies,
 * spawners, shots, breakable logs, pickups, checkpoints, the lion and springs. Most tests place
 * the bunny with setPosition, run a few frames and read the level's private lists by reflection.
 */
package com.lanbevio.game;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;
import com.lanbevio.game.actor.BreakableWall;
import com.lanbevio.game.actor.Enemy;
import com.lanbevio.game.actor.Pickup;
import com.lanbevio.game.actor.Pointer;
import com.lanbevio.game.actor.SpawnArea;
import com.lanbevio.game.actor.SpawnPoint;
import com.lanbevio.game.screens.Level;
import java.util.List;
import org.junit.jupiter.api.Test;

class LevelActorsTest extends GameHarness {
	private Level level;

	private List<Enemy> enemies() {
		return field(level, "enemies");
	}

	@Test
	void touchingAnEnemyHurtsAndLandingOnOneKillsIt() {
		level = startLevel(1);
		Enemy enemy = enemies().get(0);
		frames(100);
		// Enemy positions read at 100 times the scale setPosition takes, hence the division. This
		// puts the bunny one unit left of the enemy at y 1.2.
		Level.player.setPosition(enemy.getPosition().x / 100 - 1f, 1.2f);
		frames(30);
		// Lives read 3 both after this side touch and after the stomp below, so the stomp costs
		// nothing.
		assertEquals(3, Level.player.getLives());
		assertFalse(enemy.dying);
		Level.player.setPosition(enemy.getPosition().x / 100 - 0.3f, 2.2f);
		frames(20);
		assertTrue(enemy.dying);
		assertEquals(3, Level.player.getLives());
	}

	@Test
	void spawnPointsAndAreasBringEnemiesWhenTheBunnyComes() {
		level = startLevel(7);
		SpawnPoint point = GameHarness.<List<SpawnPoint>>field(level, "spawnPoints").get(0);
		SpawnArea area = GameHarness.<List<SpawnArea>>field(level, "spawnAreas").get(0);
		// Level 7 starts with one enemy. Passing x 14.65 triggers the spawn point and x 16 the
		// spawn area, each adding one enemy.
		assertEquals(1, enemies().size());
		Level.player.setPosition(14.65f, 1.2f);
		frames(1);
		assertTrue(point.isDone());
		assertEquals(2, enemies().size());
		Level.player.setPosition(16f, 1.2f);
		frames(1);
		assertTrue(area.isActive());
		assertEquals(3, enemies().size());
	}

	@Test
	void aDoubleJumpFiresAShotThatKillsAWeakEnemy() {
		level = startLevel(1);
		Enemy enemy = enemies().get(0);
		Level.player.setPosition(enemy.getPosition().x / 100 - 3.5f, 1.2f);
		// Two taps 5 frames apart make the double jump that fires the shot.
		frames(5);
		tap(300, 200);
		frames(5);
		tap(300, 200);
		frames(30);
		assertTrue(enemy.dying);
		verify(sound, atLeastOnce()).play(anyFloat());
	}

	@Test
	void shotsAtABreakableLogBreakItAndItRebuilds() {
		level = startLevel(5);
		BreakableWall log = GameHarness.<List<BreakableWall>>field(level, "walls").get(1);
		float restY = log.getPosition().y;
		frames(400);
		tap(300, 200);
		frames(8);
		tap(300, 200);
		// Waits at most 90 frames for the log to leave its rest height. -300 is where the broken
		// log sits, and 101 frames later it is back.
		for (int k = 0; k < 90 && log.getPosition().y == restY; k++) {
			frames(1);
		}
		assertEquals(-300, log.getPosition().y, 0.1f);
		frames(101);
		assertEquals(restY, log.getPosition().y, 0.1f);
	}

	@Test
	void aHeartPickupGivesBackAHeart() {
		level = startLevel(2);
		Pickup pickup = GameHarness.<List<Pickup>>field(level, "pickups").get(0);
		// Hurting first leaves room under the heart cap, so the pickup can raise lives back to 4.
		Level.player.hurt();
		Level.player.setPosition(9.2f, 2.2f);
		frames(2);
		assertEquals(4, Level.player.getLives());
		assertFalse(GameHarness.<List<Pickup>>field(level, "pickups").contains(pickup));
	}

	@Test
	void aLifePickupAddsALife() {
		level = startLevel(6);
		Level.player.setPosition(9.2f, 2.2f);
		frames(2);
		assertEquals(4, Level.lives);
	}

	@Test
	void aTouchedCheckpointBecomesTheRespawnPoint() {
		level = startLevel(3);
		Level.player.setPosition(16f, 1.2f);
		frames(20);
		// The respawn x is the checkpoint's own 16.3, not the bunny's 16.
		assertEquals(16.3f, Level.checkpointPosition.x, 0.01f);
	}

	@Test
	void logsSlideAndPointersShow() {
		level = startLevel(4);
		BreakableWall log = GameHarness.<List<BreakableWall>>field(level, "walls").get(0);
		float x = log.getPosition().x;
		frames(30);
		assertNotEquals(x, log.getPosition().x);
		assertTrue(GameHarness.<List<Pointer>>field(level, "pointers").get(0).isStarted());
	}

	@Test
	void theLionPicksUpTheBunnyAndTheRideStarts() {
		level = startLevel(5);
		for (int k = 0; k < 200 && !Level.powerupActive; k++) {
			frames(1);
		}
		assertTrue(Level.powerupActive);
		assertFalse(level.inputEnabled);
		// Input stays off for 61 frames after the lion takes the bunny, matching the 1 + 60
		// updates in ActorRulesTest.
		frames(61);
		assertTrue(level.inputEnabled);
		assertNotNull(Level.player.getListener());
	}

	@Test
	void landingOnASpringThrowsTheBunnyHigh() {
		level = startLevel(2);
		Level.player.setPosition(10.1f, 1.6f);
		float highest = 0;
		for (int k = 0; k < 20; k++) {
			frames(1);
			// Tracks the highest upward speed over 20 frames; a plain tap jump only has to pass 8.
			highest = Math.max(highest, Level.player.getBody().getLinearVelocity().y);
		}
		assertTrue(highest > 12);
	}
}
