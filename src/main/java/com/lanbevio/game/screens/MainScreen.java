/*
 * Draws the title art and the buttons, toggles the music and sound settings and saves them, and
 * sends play, story and exit clicks to the ScreenManager as overlay codes. Music and sound each
 * have two buttons on the same spot, one for each setting. Only the button matching the current
 * setting is drawn and updated, so a click flips the setting and the other button takes over on
 * the next frame. The menu music starts in the constructor and stops in dispose.
 */
package com.lanbevio.game.screens;

import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;

/**
 * The start art with play, story and exit, and the music and sound switches. The menu music
 * plays while it is up.
 */
public final class MainScreen extends AbstractScreen {
	private final Button playButton, storyButton, exitButton, musicOnButton, musicOffButton, soundOnButton,
			soundOffButton;

	public MainScreen(ScreenManager manager) {
		super(manager);
		GameAssets assets = GameAssets.instance;
		playButton = new Button(assets.playOff, assets.playOn, 320, 160, 160, 160, camera);
		storyButton = new Button(assets.storyOff, assets.storyOn, 40, 30, 100, 100, camera);
		exitButton = new Button(assets.exitOff, assets.exitOn, 660, 30, 100, 100, camera);
		// Each on button shows the on image and, while pressed, the off image; each off button is
		// the reverse.
		musicOnButton = new Button(assets.musicOn, assets.musicOff, 600, 390, 70, 70, camera);
		musicOffButton = new Button(assets.musicOff, assets.musicOn, 600, 390, 70, 70, camera);
		soundOnButton = new Button(assets.soundOn, assets.soundOff, 700, 390, 70, 70, camera);
		soundOffButton = new Button(assets.soundOff, assets.soundOn, 700, 390, 70, 70, camera);
		AudioManager.instance.playMusic(assets.menuMusic);
	}

	private Button musicButton() {
		return Settings.instance.musicEnabled ? musicOnButton : musicOffButton;
	}

	private Button soundButton() {
		return Settings.instance.soundEnabled ? soundOnButton : soundOffButton;
	}

	@Override
	public void render() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(GameAssets.instance.startScreen, 0, 0, 800, 480);
		batch.end();
		playButton.draw(batch);
		storyButton.draw(batch);
		exitButton.draw(batch);
		musicButton().draw(batch);
		soundButton().draw(batch);
	}

	@Override
	public void update(float deltaTime) {
		Settings settings = Settings.instance;
		Button music = musicButton();
		music.update();
		if (music.isClicked()) {
			// reset clears the click before this button goes idle, since it is not updated again
			// until the setting flips back.
			music.reset();
			settings.musicEnabled = !settings.musicEnabled;
			settings.save();
			if (settings.musicEnabled) {
				AudioManager.instance.resumeMusic();
			} else {
				AudioManager.instance.stopMusic();
			}
		}
		Button sound = soundButton();
		sound.update();
		if (sound.isClicked()) {
			sound.reset();
			settings.soundEnabled = !settings.soundEnabled;
			settings.save();
		}
		playButton.update();
		storyButton.update();
		exitButton.update();
		// Only one of the three is acted on per frame, checked in the order play, story, exit.
		if (playButton.isClicked()) {
			manager.replaceOverlay(7971975);
		} else if (storyButton.isClicked()) {
			manager.replaceOverlay(999777555);
		} else if (exitButton.isClicked()) {
			manager.replaceOverlay(3561675);
		}
	}

	@Override
	public void dispose() {
		AudioManager.instance.stopMusic();
	}
}
