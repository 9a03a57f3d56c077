/*
 * Runs the game-over panel. It slides down from above the 800 by 480 view and offers two buttons:
 * play restarts the current level with three lives, and menu returns to the main screen. Clicking
 * a button only stores the choice and starts the panel sliding back up. The choice is carried out
 * once the panel reaches 750, where the overlay is replaced by the empty overlay and the screen is
 * replaced as well.
 */
package com.lanbevio.game.dialogs;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.core.GameApp;
import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.screens.Level;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;

public final class GameOverDialog extends AbstractScreen {

    int choice, blinkState, bonusTimer, flashTimer;
    BitmapFont font;
    private float panelX, panelY;
    private TextureRegion background;
    private Button playButton, menuButton;
    BitmapFont labelFont;
    GameApp game;
    boolean won;
    Settings settings = Settings.instance;

    public GameOverDialog(ScreenManager manager) {
        super(manager);
        panelX = 200;
        panelY = 480;
        choice = 0;
        game = manager.getGame();
        font = GameAssets.instance.overlay.largeFont;
        blinkState = 1;
        // only on every second game over
        if (manager.count % 2 == 0) {
            game.platform.onGameOver();
            game.platform.onGameOverShown();
        }
        background = GameAssets.instance.hudController.panel;

        labelFont = GameAssets.instance.overlay.smallFont;
        playButton = new Button(GameAssets.instance.hudController.play,
                GameAssets.instance.hudController.playPressed, 100,
                100, 80, 80, camera);

        menuButton = new Button(GameAssets.instance.hudController.menu,
                GameAssets.instance.hudController.menuPressed, 100,
                100, 80, 80, camera);
        camera.setToOrtho(false, 800, 480);
    }

    @Override
    public final void render() {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(background, panelX + 35, panelY + 100, 350,
                150);
        batch.draw(GameAssets.instance.hudController.titleBar,
                panelX + 65, panelY + 220, 300,
                60);
        font.draw(batch, "Game Over", panelX + 130, panelY + 260);

        batch.end();

        playButton.draw(batch);

        menuButton.draw(batch);

    }

    @Override
    public final void update(float deltaTime) {
        // flashTimer starts at 0, so the first update reloads it to 20 and flips blinkState, and
        // after that blinkState flips once every 20 updates.
        if (flashTimer > 0) {
            flashTimer--;
        }
        if (flashTimer == 0) {
            flashTimer = 20;
            switch (blinkState) {
                case 1:
                    blinkState = 0;
                    break;
                case 0:
                    blinkState = 1;
                    break;
            }
        }
        // bonusTimer climbs by one per update and stops at Level.coins, so with 5 coins it reads
        // 1, 2, 3, 4, 5, 5.
        bonusTimer = Math.min(Level.coins, bonusTimer + 1);
        if (won == false) {
            // From 480 the panel drops 15 per update and stops exactly at 120 after 24 steps.
            if (panelY > 120) {
                panelY -= 15;
            }
        }
        if (won == true) {
            // Rising from 120 takes 42 steps of 15 to reach exactly 750, which is the only point
            // where the stored choice is carried out.
            if (panelY <= 750) {
                panelY += 15;
                if (panelY == 750) {
                    switch (choice) {
                        case 1:
                            // Restarting puts the player back at the start point, restores three
                            // lives and clears the game-over flag before the play screen is
                            // rebuilt.
                            Level.player.setPosition(2f, 3.2f);
                            Level.lives = 3;
                            Level.gameOver = false;
                            manager.replaceOverlay(7952679);
                            manager.replaceScreen(388031654);
                            break;
                        case 2:
                            manager.replaceOverlay(7952679);
                            manager.replaceScreen(83774392);
                            break;
                        case 3:
                            manager.replaceOverlay(7952679);
                            manager.replaceScreen(83774392);
                            break;
                    }
                }
            }
        }
        playButton.update();
        if (playButton.isClicked()) {
            choice = 1;
            won = true;
        }
        playButton.setPosition(panelX + 310, panelY + 160);
        menuButton.update();
        if (menuButton.isClicked()) {
            choice = 3;
            won = true;
        }
        menuButton.setPosition(panelX + 115, panelY + 160);
    }

    @Override
    public final void dispose() {
        background = null;
    }
}
