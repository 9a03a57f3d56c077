/*
 * Checks that a new game starts unpaused on the main screen with an empty overlay, and keeps
 * rendering for 30 frames.
 */
package com.lanbevio.game;

import static org.junit.jupiter.api.Assertions.*;

import com.lanbevio.game.dialogs.EmptyOverlay;
import com.lanbevio.game.screens.MainScreen;
import org.junit.jupiter.api.Test;

class StartTest extends GameHarness {
	@Test
	void startsOnTheMainScreenAndRendersFrames() {
		frames(30);
		assertInstanceOf(MainScreen.class, top("screenStack"));
		assertInstanceOf(EmptyOverlay.class, top("overlayStack"));
		assertFalse(manager.isPaused());
	}
}
