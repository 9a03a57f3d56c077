/*
 * Shows a small confirmation panel that slides down from the top of a fixed 800 by 480 camera,
 * ends the application when its yes button is clicked, and when no is clicked slides back up and
 * hands the overlay slot to the empty overlay. update moves the panel and then places both buttons
 * relative to it, while render draws the panel, title bar and label before the buttons.
 */
package com.lanbevio.game.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;

public final class ExitDialog extends AbstractScreen {

    BitmapFont font;
    private float panelX, panelY;
    private Button yesButton, noButton;
    boolean exiting;
    private TextureRegion background;

    public ExitDialog(ScreenManager manager) {
        super(manager);
        panelX = 200;
        panelY = 480;
        background = GameAssets.instance.hudController.panel;
        font = GameAssets.instance.overlay.largeFont;
        // Both buttons start at a spot derived from the panel region's size, and update moves them
        // onto the panel each frame.
        yesButton = new Button(GameAssets.instance.hudController.yes,
                GameAssets.instance.hudController.yesPressed, background.getRegionWidth() / 2,
                background.getRegionHeight() / 2 - 25, 70, 70, camera);

        noButton = new Button(GameAssets.instance.hudController.no,
                GameAssets.instance.hudController.noPressed, background.getRegionWidth() / 2,
                background.getRegionHeight() / 2 - 25, 70, 70, camera);
        camera.setToOrtho(false, 800, 480);
    }

    @Override
    public final void render() {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(background, panelX + 25, panelY + 30,
                300, 150);
        batch.draw(GameAssets.instance.hudController.titleBar,
                panelX + 80, panelY + 160, 200,
                40);
        font.getData().setScale(1f);
        font.draw(batch, "Exit ?", panelX + 135, panelY + 190);
        font.getData().setScale(1f);
        batch.end();

        yesButton.draw(batch);
        noButton.draw(batch);
    }

    @Override
    public final void update(float deltaTime) {

        // The panel steps 15 units per update, so from 480 it stops at 135 after 23 steps, because
        // 150 is still above 140.
        if (exiting == false) {
            if (panelY > 140) {
                panelY -= 15;
            }
        }
        // Rising from any 480 minus a multiple of 15, such as 135, lands exactly on 480, so the
        // equality test fires once and the empty overlay replaces this dialog.
        if (exiting == true) {
            if (panelY <= 480) {
                panelY += 15;
                if (panelY == 480) {
                    manager.replaceOverlay(7952679);
                }
            }
        }
        yesButton.update();
        if (yesButton.isClicked()) {
            Gdx.app.exit();
        }
        yesButton.setPosition(panelX + 250, panelY + 85);
        noButton.update();
        if (noButton.isClicked()) {
            exiting = true;
            noButton.reset();
        }
        noButton.setPosition(panelX + 100, panelY + 85);
    }

    @Override
    public final void dispose() {
    }
}
