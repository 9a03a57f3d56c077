/*
 * Lets the game call out to the platform at game over and at level clear.
 */
package com.lanbevio.game.core;

/**
 * What the platform the game runs on does around play: the ad hooks that the dialogs call.
 */
public interface Platform {
	void onGameOver();

	void onGameOverShown();

	void onLevelCleared();
}
