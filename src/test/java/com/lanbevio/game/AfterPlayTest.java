/*
 * Plays whole rounds through GameHarness taps and frames and checks what follows play: the pause
 * menu, game over, a cleared level, the last level and the story dialog. Each test reads the top
 * of the manager's screen and overlay stacks to see where the game went.
 */
package com.lanbevio.game;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.core.GameApp;
import com.lanbevio.game.dialogs.EmptyOverlay;
import com.lanbevio.game.dialogs.GameOverDialog;
import com.lanbevio.game.dialogs.MenuDialog;
import com.lanbevio.game.dialogs.MessageDialog;
import com.lanbevio.game.screens.Level;
import com.lanbevio.game.screens.LoadingScreen;
import com.lanbevio.game.screens.MainScreen;
import com.lanbevio.game.screens.ResultScreen;
import org.junit.jupiter.api.Test;

class AfterPlayTest extends GameHarness {
	/**
	 * Puts the bunny at the den's x at y 1.2 and gives the level 30 frames to notice and open its
	 * dialog.
	 */
	private void clearLevel(float denX) {
		Level.player.setPosition(denX, 1.2f);
		frames(30);
	}

	@Test
	void pauseMenuResumesOrLeavesForTheMainScreen() {
		Level level = startLevel(0);
		verify(music, atLeastOnce()).dispose(); // the menu music is let go once play starts
		tap(760, 440);
		assertInstanceOf(MenuDialog.class, top("overlayStack"));
		// While the menu is open, the bunny's x must not change over ten frames.
		float x = Level.player.getPosition().x;
		frames(10);
		assertEquals(x, Level.player.getPosition().x);
		tap(490, 210);
		assertInstanceOf(EmptyOverlay.class, top("overlayStack"));
		assertSame(level, top("screenStack"));
		tap(760, 440);
		tap(310, 210);
		assertInstanceOf(MainScreen.class, top("screenStack"));
		assertFalse(manager.isPaused());
	}

	@Test
	void gameOverPlaysAgainOnAFreshLevelAndEverySecondOneCallsTheAds() {
		Level first = startLevel(0);
		Level.lives = 1;
		Level.player.setPosition(5f, -2f);
		frames(100);
		assertInstanceOf(GameOverDialog.class, top("overlayStack"));
		// The first game over has not called the ad hook. After the second one, onGameOver and
		// onGameOverShown have each been called exactly once.
		verify(platform, never()).onGameOver();
		frames(30);
		tap(550, 320);
		frames(50);
		Level second = (Level) top("screenStack");
		assertNotSame(first, second);
		assertEquals(3, Level.lives);
		assertFalse(Level.gameOver);
		// Closes the help shown on the fresh level, as startLevel does.
		tap(400, 240);
		Level.lives = 1;
		Level.player.setPosition(5f, -2f);
		frames(100);
		verify(platform).onGameOver();
		verify(platform).onGameOverShown();
		frames(30);
		tap(355, 320);
		frames(50);
		assertInstanceOf(MainScreen.class, top("screenStack"));
	}

	@Test
	void aClearedLevelSavesStarsAndMaxLevelAndNextLoadsTheNextLevel() {
		startLevel(0);
		// 400 frames let the bunny run first; LevelTest counts five coins in that time on this
		// level.
		frames(400);
		clearLevel(24.5f);
		tap(585, 140);
		frames(30);
		assertInstanceOf(LoadingScreen.class, top("screenStack"));
		assertEquals(1, Level.currentLevel);
		// Reloads from the stored preferences, so the asserts check what was saved, not the values
		// in memory.
		Settings.instance.load();
		assertEquals(3, Settings.instance.levelStars[0]);
		assertEquals(1, Settings.instance.maxLevel);
		frames(200);
		assertInstanceOf(Level.class, top("screenStack"));
	}

	@Test
	void theLastLevelLeadsToTheResultScreenThenTheMainScreen() {
		startLevel(Level.lastLevel);
		clearLevel(52.5f);
		tap(585, 140);
		frames(30);
		assertInstanceOf(ResultScreen.class, top("screenStack"));
		assertTrue(GameApp.gameCompleted);
		assertFalse(manager.isPaused());
		tap(400, 240);
		assertInstanceOf(MainScreen.class, top("screenStack"));
	}

	@Test
	void theStoryOpensAndClosesBackToTheMainScreen() {
		tap(90, 80);
		assertInstanceOf(MessageDialog.class, top("overlayStack"));
		assertNotNull(GameAssets.instance.e21StryAnim);
		frames(10);
		tap(750, 430);
		assertInstanceOf(EmptyOverlay.class, top("overlayStack"));
		assertInstanceOf(MainScreen.class, top("screenStack"));
		// Closing the story leaves the bunny atlas unloaded in the asset manager.
		assertFalse(GameAssets.instance.getManager().isLoaded("images/bunny.atlas"));
	}
}
