/*
 * Holds the current screen and the overlay drawn over it on two stacks, and routes numeric codes
 * to screen and overlay classes. Each stack receives one entry in the constructor and afterwards
 * changes only through replace calls, which pop and dispose the top before pushing a new one, so
 * each stack holds exactly one entry. Building an entry also sets the shared paused flag. render
 * uses that flag to dim the screen, and update uses it to freeze the screen while the overlay
 * keeps running.
 */
package com.lanbevio.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.core.GameApp;
import com.lanbevio.game.dialogs.EmptyOverlay;
import com.lanbevio.game.dialogs.ExitDialog;
import com.lanbevio.game.dialogs.GameOverDialog;
import com.lanbevio.game.dialogs.LevelClearedDialog;
import com.lanbevio.game.dialogs.MenuDialog;
import com.lanbevio.game.dialogs.MessageDialog;
import com.lanbevio.game.dialogs.ScreenDialog;
import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.screens.HelpScreen;
import com.lanbevio.game.screens.Level;
import com.lanbevio.game.screens.LoadingScreen;
import com.lanbevio.game.screens.MainScreen;
import com.lanbevio.game.screens.ResultScreen;
import java.util.Stack;

public final class ScreenManager {

    // mode is 1 on the main screen and 2 while playing; count is the number of game-over dialogs opened
    public int mode, count;
    /**
     * paused is set by whichever screen or overlay code was pushed last, and the empty overlay
     * code is the only one that clears it.
     */
    private boolean paused = false;
    private Stack<AbstractScreen> screenStack;
    private Stack<AbstractScreen> overlayStack;
    private GameApp game;
    /**
     * Set through setResult, and used by LevelClearedDialog as the divisor when rating the run.
     */
    private int result;
    MainScreen mainScreen;
    MenuDialog menuDialog;
    Level playScreen;
    GameOverDialog gameOverDialog;
    LevelClearedDialog levelClearedDialog;
    EmptyOverlay emptyOverlay;
    MessageDialog messageDialog;
    HelpScreen helpScreen;
    ResultScreen resultScreen;
    LoadingScreen loadingScreen;
    ExitDialog exitDialog;

    public ScreenManager(GameApp game) {
        this.game = game;
        screenStack = new Stack<>();
        overlayStack = new Stack<>();
        // The main screen code also sets mode to 1 inside pushScreen.
        pushScreen(83774392);
        pushOverlay(7952679);
        mode = 1;
    }

    // Builds the screen for a screen code and puts it on top of the screen stack
    private void pushScreen(int id) {
        AbstractScreen screen = null;
        if (id == 83774392) {
            GameAssets.instance.loadMainScreen();
            mode = 1;
            screen = (mainScreen = new MainScreen(this));
        } else if (id == 388031654) {
            GameAssets.instance.unloadMainScreen();
            mode = 2;
            screen = (playScreen = new Level(this));
        } else if (id == 9927716) {
            paused = true;
            screen = (resultScreen = new ResultScreen(this));
        }else if (id == 9947551) {
            GameAssets.instance.unloadMainScreen();
            screen = loadingScreen = new LoadingScreen(this);
        }
        // An unrecognised code pushes null, so the next render or update on that stack throws
        // NullPointerException.
        screenStack.push(screen);
    }

    // Builds the overlay for an overlay code and puts it on top of the overlay stack
    private void pushOverlay(int id) {
        AbstractScreen overlay = null;
        if (id == 4852679) {
            paused = true;
            overlay = menuDialog = new MenuDialog(this);
        } else if (id == 94571675) {
            paused = true;
            // count rises before the dialog is built, so its constructor already sees the new
            // total.
            count++;
            overlay = gameOverDialog = new GameOverDialog(this);
        } else if (id == 957179) {
            paused = true;
            overlay = levelClearedDialog = new LevelClearedDialog(this);
        } else if (id == 7952679) {
            paused = false;
            overlay = emptyOverlay = new EmptyOverlay(this);
        } else if (id == 999777555) {
            paused = true;
            overlay = messageDialog = new MessageDialog(this);
        }else if (id == 3561675) {
            paused = true;
            overlay = exitDialog = new ExitDialog(this);
        }else if (id == 7971975) {
            paused = true;
            overlay = new ScreenDialog(this);
        }else if (id == 9955719) {
            paused = true;
            overlay = helpScreen = new HelpScreen(this);
        }else if (id == 9927716) {
            paused = true;
            overlay = resultScreen = new ResultScreen(this);
        }
        // As with screens, an unknown code pushes null.
        overlayStack.push(overlay);
    }

    public final void render() {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // While paused, the screen is drawn with a half-grey tint over the shade and the tint is
        // then reset to white. The overlay is drawn last, at full colour, on top.
        if (paused) {
            game.getRenderer().setTint(0.5f, 0.5f, 0.5f);
        }
        if (paused) {
            game.getShade().draw();
        }
        screenStack.peek().render();
        if (paused) {
            game.getRenderer().setTint(1f, 1f, 1f);
        }
        overlayStack.peek().render();
    }

    public final void update(float deltaTime) {
        if (!paused) {
            // Level.active is set again on each unpaused frame in play mode.
            if (this.mode == 2) {
                Level.active = true;
            }
            screenStack.peek().update(deltaTime);
        }
        overlayStack.peek().update(deltaTime);
    }

    public final void replaceScreen(int screenCode) {
        // The old screen is popped and disposed before the replacement is built, so the new
        // constructor runs after the old screen is gone. An empty stack would throw
        // EmptyStackException here, which the constructor's initial pushes prevent.
        screenStack.pop().dispose();
        pushScreen(screenCode);
    }

    public final GameApp getGame() {
        return game;
    }

    public final void replaceOverlay(int overlay) {
        overlayStack.pop().dispose();
        pushOverlay(overlay);
    }

    public final void setResult(int result) {
        this.result = result;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final int getResult() {
        return result;
    }
}
