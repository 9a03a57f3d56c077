// Stand-in for the ad service behind GameApp.platform: it shows no ads and only logs each hook.
package com.lanbevio.game.core;

import com.badlogic.gdx.Gdx;

public final class LogPlatform implements Platform {
	@Override
	public void onGameOver() {
		Gdx.app.log("ads", "onGameOver");
	}

	@Override
	public void onGameOverShown() {
		Gdx.app.log("ads", "onGameOverShown");
	}

	@Override
	public void onLevelCleared() {
		Gdx.app.log("ads", "onLevelCleared");
	}
}
