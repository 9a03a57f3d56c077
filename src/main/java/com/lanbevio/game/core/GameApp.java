/*
 * Sets the game up in a fixed order in create(), then on every frame passes the delta time to the
 * ScreenManager's update before calling its render. Settings load first. Next a new AssetManager
 * is installed, finishLoading blocks until its queue is empty, and initScreens runs. Only after
 * that are the shared Renderer and Shade built and the ScreenManager created with this app.
 */
package com.lanbevio.game.core;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.ui.ScreenManager;

/**
 * The application: loads the settings and the start-up assets, then hands every frame to the
 * ScreenManager.
 */
public class GameApp extends ApplicationAdapter {
	/** Set once the last level is cleared. */
	public static boolean gameCompleted;
	public final Platform platform;
	private Renderer renderer;
	private Shade shade;
	private ScreenManager manager;

	public GameApp(Platform platform) {
		this.platform = platform;
	}

	@Override
	public void create() {
		Settings.instance.load();
		GameAssets.instance.setManager(new AssetManager());
		GameAssets.instance.getManager().finishLoading();
		GameAssets.instance.initScreens();
		renderer = new Renderer();
		shade = new Shade();
		// Created after the renderer and shade, so getRenderer() and getShade() already return
		// them when it receives this.
		manager = new ScreenManager(this);
	}

	@Override
	public void render() {
		manager.update(Gdx.graphics.getDeltaTime());
		manager.render();
	}

	@Override
	public void dispose() {
		// Only the assets are released here.
		GameAssets.instance.dispose();
	}

	public Renderer getRenderer() {
		return renderer;
	}

	public Shade getShade() {
		return shade;
	}

	public ScreenManager getManager() {
		return manager;
	}

	/** The batches every screen draws with; the tint dims what they draw. */
	public static final class Renderer {
		public final SpriteBatch batch = new SpriteBatch();
		public final PolygonSpriteBatch skeletonBatch = new PolygonSpriteBatch();

		public void setTint(float red, float green, float blue) {
			// Alpha is always 1, so only the colour is dimmed.
			batch.setColor(red, green, blue, 1);
			skeletonBatch.setColor(red, green, blue, 1);
		}
	}

	/** The dark ground that a paused screen is drawn over. */
	public static final class Shade {
		public void draw() {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		}
	}
}
