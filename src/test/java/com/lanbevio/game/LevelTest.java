/*
 * Checks the bunny's core moves: jumping, coin counting, losing lives by falling, and clearing a
 * level at the den.
 */
package com.lanbevio.game;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;
import com.lanbevio.game.dialogs.GameOverDialog;
import com.lanbevio.game.dialogs.LevelClearedDialog;
import com.lanbevio.game.screens.Level;
import org.junit.jupiter.api.Test;

class LevelTest extends GameHarness {
	private float verticalSpeed() {
		return Level.player.getBody().getLinearVelocity().y;
	}

	@Test
	void aTapJumpsAndASecondTapInTheAirJumpsAgainButNotAThird() {
		startLevel(0);
		frames(30);
		assertEquals(0, verticalSpeed(), 0.1f);
		// tap runs two frames, so the speed is read just after the jump starts.
		tap(300, 200);
		assertTrue(verticalSpeed() > 8);
		frames(10);
		float before = verticalSpeed();
		tap(300, 200);
		assertTrue(verticalSpeed() > before + 2);
		frames(5);
		before = verticalSpeed();
		tap(300, 200);
		// A third tap adds nothing, so the speed only keeps falling under gravity.
		assertTrue(verticalSpeed() < before);
	}

	@Test
	void theRunnerCountsEachCoinOnce() {
		startLevel(0);
		frames(400);
		assertEquals(5, Level.coins);
	}

	@Test
	void fallingLosesALifeThenTheLastOneEndsTheGame() {
		startLevel(1);
		Level.lives = 2;
		// Runs until the first fall costs a life, for at most 500 frames.
		for (int k = 0; k < 500 && Level.lives == 2; k++) {
			frames(1);
		}
		assertEquals(1, Level.lives);
		assertEquals(Level.checkpointPosition.x, Level.player.getPosition().x, 0.1f);
		frames(500);
		assertInstanceOf(GameOverDialog.class, top("overlayStack"));
		assertTrue(Level.gameOver);
		assertTrue(manager.isPaused());
	}

	@Test
	void reachingTheDenClearsTheLevelWithItsCoinCount() {
		startLevel(0);
		Level.player.setPosition(24.5f, 1.2f);
		frames(2);
		assertInstanceOf(LevelClearedDialog.class, top("overlayStack"));
		// The cleared dialog's result is the 5 coins of level 0.
		assertEquals(5, manager.getResult());
		verify(platform).onLevelCleared();
	}
}
