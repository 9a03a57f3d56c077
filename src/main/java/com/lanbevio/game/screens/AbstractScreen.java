/*
 * Base for the screens and overlays that ScreenManager switches between. The constructor takes the
 * game and its shared SpriteBatch from the manager. It also gives each screen its own camera, with
 * y pointing up and 0, 0 at the lower left, so subclasses draw in fixed 800x480 units. Subclasses
 * supply render and update; dispose does nothing unless it is overridden.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanbevio.game.core.GameApp;
import com.lanbevio.game.ui.ScreenManager;

/**
 * A screen or overlay of the ScreenManager. It draws with the game's shared batch through an
 * 800x480 camera.
 */
public abstract class AbstractScreen {
	protected ScreenManager manager;
	protected GameApp game;
	protected SpriteBatch batch;
	protected OrthographicCamera camera;

	public AbstractScreen(ScreenManager manager) {
		this.manager = manager;
		game = manager.getGame();
		batch = game.getRenderer().batch;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 480);
	}

	public abstract void render();

	public abstract void update(float deltaTime);

	public void dispose() {
	}
}
