/*
 * Drives the main screen's buttons through taps: the music and sound toggles, the play button's
 * level map, the story, and both answers of the exit dialog.
 */
package com.lanbevio.game;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.core.GameApp;
import com.lanbevio.game.dialogs.EmptyOverlay;
import com.lanbevio.game.dialogs.ExitDialog;
import com.lanbevio.game.dialogs.MessageDialog;
import com.lanbevio.game.dialogs.ScreenDialog;
import org.junit.jupiter.api.Test;

class MainScreenTest extends GameHarness {
	@Test
	void musicToggleStopsAndResumesTheMusicAndOutlivesARestart() {
		frames(2);
		verify(music).play();
		// 635, 425 is the music toggle, and 735, 425 below is the sound toggle.
		tap(635, 425);
		assertFalse(Settings.instance.musicEnabled);
		verify(music).stop();
		tap(635, 425);
		assertTrue(Settings.instance.musicEnabled);
		verify(music, times(2)).play();
		tap(635, 425);
		// The in-memory flag is set back to true, so only a reload by a new GameApp can make it
		// false again, which proves the setting was saved.
		Settings.instance.musicEnabled = true;
		new GameApp(platform).create();
		assertFalse(Settings.instance.musicEnabled);
	}

	@Test
	void soundToggleSilencesClicksAndOutlivesARestart() {
		tap(735, 425);
		assertFalse(Settings.instance.soundEnabled);
		tap(735, 425);
		assertTrue(Settings.instance.soundEnabled);
		// Only the click that switched sound off was heard: it sounded before the switch.
		verify(sound, times(1)).play(anyFloat());
		tap(735, 425);
		Settings.instance.soundEnabled = true;
		new GameApp(platform).create();
		assertFalse(Settings.instance.soundEnabled);
	}

	@Test
	void playAndStoryOpenTheirOverlays() {
		tap(400, 240);
		assertInstanceOf(ScreenDialog.class, top("overlayStack"));
		assertTrue(manager.isPaused());
		// 45, 435 closes the level map again.
		tap(45, 435);
		assertInstanceOf(EmptyOverlay.class, top("overlayStack"));
		tap(90, 80);
		assertInstanceOf(MessageDialog.class, top("overlayStack"));
	}

	@Test
	void exitDialogNoResumesTheMainScreen() {
		tap(710, 80);
		assertInstanceOf(ExitDialog.class, top("overlayStack"));
		assertTrue(manager.isPaused());
		// 30 frames pass before the dialog's buttons are tapped.
		frames(30);
		tap(335, 255);
		frames(30);
		assertInstanceOf(EmptyOverlay.class, top("overlayStack"));
		assertFalse(manager.isPaused());
		verify(app, never()).exit();
	}

	@Test
	void exitDialogYesQuits() {
		tap(710, 80);
		frames(30);
		tap(485, 255);
		// exit() is stubbed in the harness, so this verification is the only sign of quitting.
		verify(app).exit();
	}
}
