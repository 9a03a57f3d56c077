/*
 * Holds the sound, music and progress values. load() reads each one from the game's Preferences
 * and falls back to defaults when it is missing, and save() writes them all and flushes.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.lanbevio.game.screens.Level;

/**
 * The player's choices and progress, kept in the game's Preferences. instance is the one the game
 * reads and saves; defaults (also INITIAL) keeps the starting values.
 */
public final class Settings {
	public static final Settings instance = new Settings();
	/**
	 * INITIAL is the same object as defaults.
	 */
	public static final Settings defaults = new Settings(), INITIAL = defaults;

	public boolean soundEnabled = true, musicEnabled = true;
	public float soundVolume = 1, musicVolume = 1;
	/** Best stars, 0 to 3, for each level. */
	public int[] levelStars = new int[Level.lastLevel + 1];
	/** The highest level that can be played. */
	public int maxLevel;

	private Settings() {
	}

	private static Preferences preferences() {
		return Gdx.app.getPreferences("com.lanbevio.game");
	}

	public void load() {
		Preferences prefs = preferences();
		soundEnabled = prefs.getBoolean("soundEnabled", defaults.soundEnabled);
		musicEnabled = prefs.getBoolean("musicEnabled", defaults.musicEnabled);
		soundVolume = prefs.getFloat("soundVolume", defaults.soundVolume);
		musicVolume = prefs.getFloat("musicVolume", defaults.musicVolume);
		// With nothing stored and defaults left unchanged, maxLevel is 0 and only the first level
		// is open.
		maxLevel = prefs.getInteger("maxLevel", defaults.maxLevel);
		for (int i = 0; i < levelStars.length; i++) {
			// Keys run levelStars0, levelStars1 and so on, one for each index up to
			// Level.lastLevel; a missing key reads as 0 stars.
			levelStars[i] = prefs.getInteger("levelStars" + i, 0);
		}
	}

	public void save() {
		Preferences prefs = preferences();
		prefs.putBoolean("soundEnabled", soundEnabled);
		prefs.putBoolean("musicEnabled", musicEnabled);
		prefs.putFloat("soundVolume", soundVolume);
		prefs.putFloat("musicVolume", musicVolume);
		prefs.putInteger("maxLevel", maxLevel);
		for (int i = 0; i < levelStars.length; i++) {
			prefs.putInteger("levelStars" + i, levelStars[i]);
		}
		// flush() writes the values put above to storage; without it they may not persist.
		prefs.flush();
	}
}
