/*
 * Tracks one rectangular touch target in camera coordinates. update() reads the pointer, maps it
 * through the camera and moves between idle, pressed and clicked, while draw() only picks the art
 * from the pressed flag. Call update() once per frame before isClicked(), because every update
 * clears the click.
 */
package com.lanbevio.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;

/**
 * A touch button. It shows its down art while a touch holds it, and is clicked, for one update,
 * when that touch lets go over it.
 */
public final class Button {
	private final TextureRegion up, down;
	private final Rectangle bounds;
	private final OrthographicCamera camera;
	private final Vector3 touch = new Vector3();
	private boolean pressed, clicked;

	public Button(TextureRegion up, TextureRegion down, float x, float y, float width, float height, OrthographicCamera camera) {
		this.up = up;
		this.down = down;
		this.camera = camera;
		bounds = new Rectangle(x, y, width, height);
	}

	/**
	 * Opens and closes the batch itself, so it must be called outside any other begin/end pair on
	 * the same batch.
	 */
	public void draw(SpriteBatch batch) {
		batch.begin();
		batch.draw(pressed ? down : up, bounds.x, bounds.y, bounds.width, bounds.height);
		batch.end();
	}

	public void update() {
		clicked = false;
		// Input gives y counted down from the top; unproject turns the pointer into the same
		// coordinates as bounds.
		camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0), 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		boolean over = bounds.contains(touch.x, touch.y);
		if (Gdx.input.justTouched()) {
			pressed = over;
		} else if (Gdx.input.isTouched()) {
			// A press that slides off is lost for good; sliding back while still held does not
			// re-arm it.
			pressed = pressed && over;
		}
		if (pressed && !Gdx.input.isTouched()) {
			pressed = false;
			clicked = over;
			if (clicked) {
				AudioManager.playSound(GameAssets.instance.clickSound);
			}
		}
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setPosition(float x, float y) {
		bounds.setPosition(x, y);
	}

	public void reset() {
		pressed = false;
		clicked = false;
	}
}
