/*
 * Checks the level map reached from the main screen. An open level loads its world's assets
 * through the LoadingScreen and opens with help, while a locked one does nothing.
 */
package com.lanbevio.game;

import static org.junit.jupiter.api.Assertions.*;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.dialogs.EmptyOverlay;
import com.lanbevio.game.dialogs.ScreenDialog;
import com.lanbevio.game.screens.HelpScreen;
import com.lanbevio.game.screens.Level;
import com.lanbevio.game.screens.LoadingScreen;
import com.lanbevio.game.screens.MainScreen;
import org.junit.jupiter.api.Test;

class LevelMapTest extends GameHarness {
	@Test
	void pickingAnOpenLevelLoadsItsWorldAndOpensTheLevel() {
		// The centre tap on the main screen opens the level map; 80, 305 is level 0's button.
		tap(400, 240);
		tap(80, 305);
		assertInstanceOf(LoadingScreen.class, top("screenStack"));
		assertInstanceOf(EmptyOverlay.class, top("overlayStack"));
		frames(200);
		assertInstanceOf(Level.class, top("screenStack"));
		assertInstanceOf(HelpScreen.class, top("overlayStack"));
		assertEquals(0, Level.currentLevel);
		// Level 0 belongs to world 1, and level 5 to world 2.
		assertEquals(1, Level.world);
		assertNotNull(GameAssets.instance.bunnyAnim.findAnimation("djump"));
		assertNotNull(GameAssets.instance.background);
		assertNotNull(GameAssets.instance.checkpointAnim);
	}

	@Test
	void aLevelOfTheSecondWorldLoadsThatWorld() {
		startLevel(5);
		assertEquals(5, Level.currentLevel);
		assertEquals(2, Level.world);
		assertEquals(2, GameAssets.currentWorld);
	}

	@Test
	void aLockedLevelIgnoresTaps() {
		tap(400, 240);
		// 175, 305 is level 1, which the test expects to be locked with the saved progress
		// cleared.
		tap(175, 305);
		frames(10);
		assertInstanceOf(MainScreen.class, top("screenStack"));
		assertInstanceOf(ScreenDialog.class, top("overlayStack"));
	}
}
