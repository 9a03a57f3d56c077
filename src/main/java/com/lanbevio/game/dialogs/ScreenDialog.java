/*
 * Builds the level map after loading its assets synchronously, with one button for each level from
 * 0 to Level.lastLevel. render() draws the two map halves, the back button, and for each level its
 * button, number and star strip. update() polls the back button first and then only the open
 * levels. Choosing a level sets Level's static current level, world, lives and game-over flag
 * before the overlay and screen are swapped, and dispose() unloads the map.
 */
package com.lanbevio.game.dialogs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.screens.Level;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;

/**
 * The level map: the two map pages side by side with a button for each level. Levels past
 * Settings.maxLevel are locked; picking an open one loads it.
 */
public final class ScreenDialog extends AbstractScreen {
	private final Button[] levelButtons = new Button[Level.lastLevel + 1];
	private final Button backButton;

	public ScreenDialog(ScreenManager manager) {
		super(manager);
		GameAssets assets = GameAssets.instance;
		assets.queueMapAssets();
		assets.getManager().finishLoading();
		assets.fetchMapAssets();
		for (int level = 0; level <= Level.lastLevel; level++) {
			// A locked level uses lockOffLevel for both states, so pressing it looks no different.
			TextureRegion up = level > Settings.instance.maxLevel ? assets.lockOffLevel : assets.onLevel;
			levelButtons[level] = new Button(up, level > Settings.instance.maxLevel ? up : assets.offLevel,
					x(level), y(level), 70, 70, camera);
		}
		backButton = new Button(assets.backOff, assets.backOn, 10, 400, 70, 70, camera);
	}

	/** Where the level's button stands: eight to a row, the first row on top. */
	private static float x(int level) {
		// Example: level 9 sits in column 1 of the second row, at x 140 and y 110.
		return 45 + (level % 8) * 95;
	}

	private static float y(int level) {
		return level < 8 ? 270 : 110;
	}

	@Override
	public void render() {
		GameAssets assets = GameAssets.instance;
		// Indexed by a level's star count, which must be 0 to 3; 0 maps to null and draws no
		// stars.
		TextureRegion[] stars = { null, assets.levelOneStar, assets.levelTwoStar, assets.levelThreeStar };
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(assets.map1, 0, 0, 400, 480);
		batch.draw(assets.map2, 400, 0, 400, 480);
		batch.end();
		// Buttons are drawn outside begin/end, so the batch is opened and closed around each
		// number and star strip.
		backButton.draw(batch);
		for (int level = 0; level <= Level.lastLevel; level++) {
			levelButtons[level].draw(batch);
			batch.begin();
			GameAssets.instance.overlay.mediumFont.draw(batch, String.valueOf(level + 1), x(level) + 25, y(level) + 45);
			if (stars[Settings.instance.levelStars[level]] != null) {
				batch.draw(stars[Settings.instance.levelStars[level]], x(level), y(level) - 30, 70, 25);
			}
			batch.end();
		}
	}

	@Override
	public void update(float deltaTime) {
		backButton.update();
		if (backButton.isClicked()) {
			manager.replaceOverlay(7952679);
			return;
		}
		// Locked buttons are never updated, so they never report a click.
		for (int level = 0; level <= Math.min(Settings.instance.maxLevel, Level.lastLevel); level++) {
			levelButtons[level].update();
			if (levelButtons[level].isClicked()) {
				// Worlds as LevelClearedDialog maps levels: 0-3 world 1, 4-8 world 2, the rest 3.
				Level.currentLevel = level;
				// Example: level 5 goes to world 2, and level 9 to world 3.
				Level.world = level < 4 ? 1 : level < 9 ? 2 : 3;
				// A chosen level always starts with 3 lives and with game over cleared.
				Level.lives = 3;
				Level.gameOver = false;
				// The map is unloaded from the manager it was loaded on, before the loading
				// screen swaps in a new one.
				manager.replaceOverlay(7952679);
				manager.replaceScreen(9947551);
				return;
			}
		}
	}

	@Override
	public void dispose() {
		GameAssets.instance.unloadMapAssets();
	}
}
