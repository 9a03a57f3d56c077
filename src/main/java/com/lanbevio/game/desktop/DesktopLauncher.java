/*
 * Launches the game on the LWJGL3 desktop backend in an 800 by 480 window, capped at 60 frames per
 * second in the foreground, with a LogPlatform as its platform.
 */
package com.lanbevio.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lanbevio.game.core.GameApp;
import com.lanbevio.game.core.LogPlatform;

/** Starts the game in an 800x480 desktop window. */
public final class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bunny Run");
		config.setWindowedMode(800, 480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GameApp(new LogPlatform()), config);
	}
}
