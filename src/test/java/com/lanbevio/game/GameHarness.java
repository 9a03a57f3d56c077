/*
 * Builds a fresh GameApp before every test on top of one shared headless application, with mocked
 * GL, graphics, input, audio and Platform put into the Gdx statics. Tests then step the game by
 * calling render through frames(), fake touches with tap(), and read the ScreenManager's private
 * stacks by reflection. The statics are overwritten in each setup, so a test sees only the mocks
 * made for it.
 */
package com.lanbevio.game;

import static org.mockito.Mockito.*;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.core.GameApp;
import com.lanbevio.game.core.Platform;
import com.lanbevio.game.screens.HelpScreen;
import com.lanbevio.game.screens.Level;
import com.lanbevio.game.ui.ScreenManager;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.Stack;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.AdditionalAnswers;

/**
 * Runs the game under the headless backend, frame by frame on the test's thread, with a GL that
 * accepts every call and an input that the test drives.
 */
public abstract class GameHarness {
	/**
	 * Made once and kept for the whole test run; later setups reuse it.
	 */
	private static Application realApp;
	protected Application app;
	protected Input input;
	protected Platform platform;
	protected final Music music = mock(Music.class);
	protected final Sound sound = mock(Sound.class);
	protected GameApp game;
	protected ScreenManager manager;

	@BeforeEach
	protected void startGame() {
		if (realApp == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate keeps the headless loop from calling render, so only frames()
			// advances the game.
			config.updatesPerSecond = -1;
			config.preferencesDirectory = ".prefs-test/";
			realApp = new HeadlessApplication(new ApplicationAdapter() {
			}, config);
		}
		// Forwards every call to the real application but lets exit() be stubbed out and verified.
		app = mock(Application.class, AdditionalAnswers.delegatesTo(realApp));
		doNothing().when(app).exit();
		Gdx.app = app;
		// Compile and link status queries get 1 written into their result buffer, so shaders count
		// as built. Every other int-returning call gives 1 and all the rest give null.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((int) invocation.getArgument(1) == GL20.GL_COMPILE_STATUS
							|| (int) invocation.getArgument(1) == GL20.GL_LINK_STATUS)) {
				((IntBuffer) invocation.getArgument(2)).put(0, 1);
			}
			return invocation.getMethod().getReturnType() == int.class ? 1 : null;
		});
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(800);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.input = input = mock(Input.class);
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenReturn(music);
		when(Gdx.audio.newSound(any())).thenReturn(sound);
		Preferences prefs = Gdx.app.getPreferences("com.lanbevio.game");
		// Wiping the stored preferences keeps settings and progress saved by one test out of the
		// next.
		prefs.clear();
		prefs.flush();
		platform = mock(Platform.class);
		game = new GameApp(platform);
		game.create();
		manager = game.getManager();
	}

	protected void frames(int count) {
		for (int k = 0; k < count; k++) {
			game.render();
		}
	}

	/** A player's tap at x, y of the 800x480 screen, y counted up from the bottom. */
	protected void tap(float x, float y) {
		when(input.getX()).thenReturn((int) x);
		// Input reports y from the top, so tap(400, 440) gives getY 40.
		when(input.getY()).thenReturn((int) (480 - y));
		when(input.isTouched()).thenReturn(true);
		when(input.justTouched()).thenReturn(true);
		// One frame down and one frame up: a Button only clicks on the release frame that follows
		// a press.
		frames(1);
		when(input.justTouched()).thenReturn(false);
		when(input.isTouched()).thenReturn(false);
		frames(1);
	}

	/** Opens the level from the level map, as a player would, and closes the help. */
	protected Level startLevel(int level) {
		Settings.instance.maxLevel = level;
		tap(400, 240);
		// Level buttons sit eight to a row, 95 apart. Level 5 is at 80+5*95=555, 305, and level 9
		// is at 175, 145.
		tap(80 + (level % 8) * 95, level < 8 ? 305 : 145);
		for (int k = 0; k < 300 && !(top("screenStack") instanceof Level); k++) {
			frames(1);
		}
		if (top("overlayStack") instanceof HelpScreen) {
			tap(400, 240);
		}
		return (Level) top("screenStack");
	}

	/** A private field of the object, read as its class sees it. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen (screenStack) or overlay (overlayStack) on top. */
	protected Object top(String stack) {
		return GameHarness.<Stack<?>>field(manager, stack).peek();
	}
}
