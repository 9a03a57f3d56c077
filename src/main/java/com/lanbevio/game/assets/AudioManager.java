package com.lanbevio.game.assets;

public final class AudioManager {
	public static final AudioManager instance = new AudioManager();
	private com.badlogic.gdx.b.a_2 music;

	private AudioManager() {
	}

	public static void playSound(com.badlogic.gdx.b.c sound) {
		if (Settings.instance.soundEnabled) {
			sound.a(Settings.instance.soundVolume * 1.0f);
		}
	}

	/**
	 * Does nothing until playMusic has stored a music.
	 */
	public final void stopMusic() {
		if (music != null) {
			music.c();
			return;
		}
	}

	/**
	 * The music is stored even when music is disabled, so resumeMusic can start it once music is
	 * enabled again.
	 */
	public final void playMusic(com.badlogic.gdx.b.a_2 m) {
		music = m;
		if (Settings.instance.musicEnabled) {
			m.f();
			m.a(Settings.instance.musicVolume);
			if(!m.e()) m.a();
		}
	}

	/**
	 * @return the music
	 */
	public final com.badlogic.gdx.b.a_2 getMusic() {
		return music;
	}

	public final void resumeMusic() {
		if (music != null) {
			music.a(Settings.instance.musicVolume);
			if (Settings.instance.musicEnabled) {
				if (!music.e()) {
					music.a();
					return;
				}
			} else {
				music.b();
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
