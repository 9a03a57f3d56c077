/*
 * Builds and runs the level-cleared panel. On creation it rates the run with one to three stars,
 * keeps the best star count per level in Settings, picks a random praise message and plays the win
 * sound. update slides the panel in, and once a button is clicked slides it out. At the top it
 * advances Level.currentLevel, records a new highest reached level, and swaps screen and overlay
 * according to the stored nextScreen value. render draws the title, the coin and lives counts and
 * the star row.
 */
package com.lanbevio.game.dialogs;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.core.GameApp;
import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.screens.Level;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;

public final class LevelClearedDialog extends AbstractScreen {

    int cleared, best, stars, nextScreen;
    BitmapFont font, statFont;
    private float panelX, panelY;
    private Button menuButton, nextButton, retryButton;
    private TextureRegion background;
    String message;
    boolean shown, leaving;
    ScreenManager manager;

    public LevelClearedDialog(ScreenManager manager) {
        super(manager);
        this.manager = manager;
        Settings.instance.load();
        game = manager.getGame();
        game.platform.onLevelCleared();
        panelX = 150;
        panelY = 480;
        cleared = 12;
        message = "Good Job!";
        shown = false;
        background = GameAssets.instance.hudController.panel;
        font = GameAssets.instance.overlay.mediumFont;
        statFont = GameAssets.instance.overlay.mediumFont;
        // All three buttons start at one spot derived from the panel region's size, and update
        // places them along the panel's bottom edge each frame.
        nextButton = new Button(GameAssets.instance.hudController.play,
                GameAssets.instance.hudController.playPressed,
                background.getRegionWidth() / 2, background.getRegionHeight() / 2 - 25,
                70, 70, camera);

        // retryButton shows the menu textures and sets nextScreen to 2 when clicked, while
        // menuButton below shows the retry textures and sets 3.
        retryButton = new Button(GameAssets.instance.hudController.menu,
                GameAssets.instance.hudController.menuPressed,
                background.getRegionWidth() / 2, background.getRegionHeight() / 2 - 25,
                70, 70, camera);

        menuButton = new Button(GameAssets.instance.hudController.retry,
                GameAssets.instance.hudController.retryPressed,
                background.getRegionWidth() / 2, background.getRegionHeight() / 2 - 25,
                70, 70, camera);

        // one to three stars from the coins set against the manager's result value
        stars = 1;
        // With a result of 20, 5 coins give 0.25 and stay at one star, 8 give 0.4 and two stars,
        // and 12 give 0.6 and three. The division is done in float, so a result of 0 gives
        // Infinity and three stars when coins are positive, or NaN, which fails every test, and
        // one star when coins are 0.
        if ((float) Level.coins / this.manager.getResult() >= 0.3f
                && (float) Level.coins / this.manager.getResult() <= 0.5f) {
            stars = 2;
        } else if ((float) Level.coins / this.manager.getResult() > 0.5f) {
            stars = 3;
        }
        Settings settings = Settings.instance;
        settings.load();
        // Level.currentLevel must be a valid index into levelStars. Only an improvement overwrites
        // the stored stars for this level, so a worse replay never lowers them, and Settings is
        // saved only in that case.
        if (settings.levelStars[Level.currentLevel] < stars) {
            settings.levelStars[Level.currentLevel] = stars;
            settings.save();
        }
        // best holds the highest level reached so far and is compared against the incremented
        // level when the panel leaves.
        best = settings.maxLevel;

        camera.setToOrtho(false, 800, 480);
        // Math.random is below 1, so the cast yields 0 to 4 and every value has a case, which
        // means the initial message is always replaced.
        switch ((int) (5 * Math.random())) {
            case 0:
                message = "    Nice work";
                break;
            case 1:
                message = "  Good work!";
                break;
            case 2:
                message = "     That's it!";
                break;
            case 3:
                message = "Way to go...";
                break;
            case 4:
                message = "That's great!";
                break;
        }
        shown = true;
        AudioManager.instance.playSound(GameAssets.instance.winSound);

    }

    @Override
    public final void render() {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(background, panelX + 10, panelY, 480, 350);
        batch.draw(GameAssets.instance.hudController.titleBar,
                panelX + 30, panelY + 300, 450, 80);
        font.getData().setScale(1f);
        font.draw(batch, "Level Cleared", panelX + 125, panelY + 350);
        font.getData().setScale(1f);
        statFont.getData().setScale(1f);

        statFont.draw(batch, "X   " + Level.coins,
                panelX + 240, panelY + 120);

        statFont.draw(batch, "X   " + Level.lives,
                panelX + 240, panelY + 190);

        // The left star fills first, then the larger centre star, then the right one.
        if (stars == 1) {
            batch.draw(GameAssets.instance.hudController.starFull,
                    panelX + 150, panelY + 210, 50, 50);

            batch.draw(GameAssets.instance.hudController.starEmpty,
                    panelX + 220, panelY + 215, 70, 70);

            batch.draw(GameAssets.instance.hudController.starEmpty,
                    panelX + 310, panelY + 210, 50, 50);
        }
        if (stars == 2) {
            batch.draw(GameAssets.instance.hudController.starFull,
                    panelX + 220, panelY + 215, 70, 70);

            batch.draw(GameAssets.instance.hudController.starFull,
                    panelX + 150, panelY + 210, 50, 50);

            batch.draw(GameAssets.instance.hudController.starEmpty,
                    panelX + 310, panelY + 210, 50, 50);
        }
        if (stars == 3) {
            batch.draw(GameAssets.instance.hudController.starFull,
                    panelX + 310, panelY + 210, 50, 50);

            batch.draw(GameAssets.instance.hudController.starFull,
                    panelX + 150, panelY + 210, 50, 50);

            batch.draw(GameAssets.instance.hudController.starFull,
                    panelX + 220, panelY + 215, 70, 70);
        }
        batch.draw(GameAssets.instance.coin,
                panelX + 150, panelY + 80, 40, 60);

        batch.end();

        nextButton.draw(batch);
        menuButton.draw(batch);
        retryButton.draw(batch);
    }

    @Override
    public final void update(float deltaTime) {
        // From 480 the panel drops 15 per update and halts at 75 after 27 steps, because 90 is
        // still above 80.
        if (leaving == false) {
            if (panelY > 80) {
                panelY -= 15;
            }
        }
        if (leaving == true) {
            // Rising from 75 reaches 480 exactly after 27 steps, so the leaving logic below runs
            // once.
            if (panelY <= 480) {
                panelY += 15;
                if (panelY == 480) {
                    // The level advances for every choice. The retry and menu choices decrement it
                    // again afterwards, but the highest-level record saved here stays. For
                    // example, clearing level 3 with a stored maximum of 3 saves 4 and then
                    // returns to level 3 for those choices.
                    Level.currentLevel++;
                    // The record only counts levels that exist, so moving past Level.lastLevel
                    // after the final level is not saved as a higher level.
                    if (best < Level.currentLevel && Level.currentLevel <= Level.lastLevel) {
                        best = Level.currentLevel;
                        Settings settings = Settings.instance;
                        if (best > settings.maxLevel) {
                            settings.maxLevel = best;
                            settings.save();
                        }
                    }
                    switch (nextScreen) {
                        case 1:
                            // The switch uses the level just cleared: 0 to 3 select world 1, 4 to
                            // 8 world 2 and 9 to 14 world 3, and any other value leaves
                            // Level.world unchanged. Every case resets the player to the same
                            // start point.
                            switch (Level.currentLevel - 1) {
                                case 0:
                                    Level.world = 1;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 1:
                                    Level.world = 1;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 2:
                                    Level.world = 1;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 3:
                                    Level.world = 1;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 4:
                                    Level.world = 2;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 5:
                                    Level.world = 2;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 6:
                                    Level.world = 2;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 7:
                                    Level.world = 2;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 8:
                                    Level.world = 2;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 9:
                                    Level.world = 3;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 10:
                                    Level.world = 3;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 11:
                                    Level.world = 3;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 12:
                                    Level.world = 3;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 13:
                                    Level.world = 3;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                                case 14:
                                    Level.world = 3;
                                    Level.player.setPosition(2f, 3.2f);
                                    break;
                            }
                            // A following level exists, so the loading screen replaces the current
                            // screen, with lives reset and the levelChanged flag set.
                            if (Level.currentLevel <= Level.lastLevel) {
                                Level.levelChanged = true;
                                Level.lives = 3;
                                Level.gameOver = false;
                                manager.replaceScreen(9947551);
                                manager.replaceOverlay(7952679);
                            }
                            // Past the last level the game is marked completed. The first screen
                            // replacement runs the main-screen branch of pushScreen, loading its
                            // assets and setting mode to 1, before the result screen replaces it.
                            // The empty overlay is set last, which leaves the manager unpaused.
                            if (Level.currentLevel > Level.lastLevel) {
                                Level.player.setPosition(2f, 3.2f);
                                Level.lives = 3;
                                Level.gameOver = false;
                                GameApp.gameCompleted = true;
                                manager.replaceScreen(83774392);
                                manager.replaceScreen(9927716);
                                manager.replaceOverlay(7952679);
                            }
                            break;
                        case 2:
                            // Undoes the advance above, then rebuilds the same level through the
                            // loading screen.
                            Level.currentLevel--;
                            manager.replaceScreen(9947551);
                            manager.replaceOverlay(7952679);
                            break;
                        case 3:
                            // Undoes the advance above and rebuilds the play screen directly for
                            // the same level.
                            Level.currentLevel--;
                            manager.replaceScreen(388031654);
                            manager.replaceOverlay(7952679);
                            break;
                    }


                }
            }
        }
        nextButton.update();
        // Buttons stay live while the panel slides out, so a later click overwrites nextScreen. If
        // several register in one frame, menuButton, which is checked last, wins.
        if (nextButton.isClicked()) {
            leaving = true;
            nextScreen = 1;
        }
        // Positions are relative to the moving panel, so the buttons travel with it.
        nextButton.setPosition(panelX + 400, panelY + 30);
        retryButton.update();
        if (retryButton.isClicked()) {
            leaving = true;
            nextScreen = 2;
        }
        retryButton.setPosition(panelX + 250, panelY + 30);
        menuButton.update();
        if (menuButton.isClicked()) {
            leaving = true;
            nextScreen = 3;
        }
        menuButton.setPosition(panelX + 100, panelY + 30);
    }

    @Override
    public final void dispose() {
        background = null;
    }
}
