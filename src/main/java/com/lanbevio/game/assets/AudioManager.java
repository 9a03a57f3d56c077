package com.lanbevio.game.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class AudioManager {
	public static final AudioManager instance = new AudioManager();
	private Music music;

	private AudioManager() {
	}

	public static void playSound(Sound sound) {
		if (Settings.instance.soundEnabled) {
			sound.play(Settings.instance.soundVolume);
		}
	}

	/**
	 * Does nothing until playMusic has stored a music.
	 */
	public final void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}

	/**
	 * The music is stored even when music is disabled, so resumeMusic can start it once music is
	 * enabled again.
	 */
	public final void playMusic(Music music) {
		this.music = music;
		if (Settings.instance.musicEnabled) {
			music.setLooping(true);
			music.setVolume(Settings.instance.musicVolume);
			if(!music.isPlaying()) music.play();
		}
	}

	/**
	 * @return the music
	 */
	public final Music getMusic() {
		return music;
	}

	public final void resumeMusic() {
		if (music != null) {
			music.setVolume(Settings.instance.musicVolume);
			if (Settings.instance.musicEnabled) {
				if (!music.isPlaying()) {
					music.play();
				}
			} else {
				music.pause();
			}
		}
	}
}


/*
 * Singleton class to control the playback of music/sounds
 * Instantiate through AudioManager.instance
 * Note that playSound is static, and so sound can be played by using AudioManager.playSound(sound)
 * By contrast, call music methods with AudioManager.instance.method(arg)
 */
