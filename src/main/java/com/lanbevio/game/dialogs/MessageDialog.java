package com.lanbevio.game.dialogs;

import com.a.a.ab;
import com.a.a.ac;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;

/** The story, played by its characters over the main screen, with a close button. */
public final class MessageDialog extends AbstractScreen {
	private final ae renderer = new ae();
	private final ab[] skeletons = new ab[5];
	private final o[] states = new o[5];
	private final Button closeButton;

	public MessageDialog(ScreenManager manager) {
		super(manager);
		GameAssets assets = GameAssets.instance;
		assets.resetManager();
		assets.getManager().b();
		assets.queueStoryAssets();
		ac[] story = { assets.bunnyStryAnim, assets.b1StryAnim, assets.b2StryAnim, assets.b3StryAnim,
				assets.e21StryAnim };
		for (int k = 0; k < story.length; k++) {
			skeletons[k] = new ab(story[k]);
			skeletons[k].a((af) story[k].a().c());
			skeletons[k].a(160 + k * 120);
			skeletons[k].b(150);
			states[k] = new o(new t(story[k]));
			states[k].a("story", true);
		}
		closeButton = new Button(assets.closeButton, assets.closeButton, 720, 400, 60, 60, camera);
	}

	@Override
	public void render() {
		batch.a(camera.f);
		batch.b();
		batch.a(GameAssets.instance.hudController.panel, 60, 60, 680, 360);
		GameAssets.instance.overlay.mediumFont.a(batch, "The story", 330, 390);
		batch.c();
		com.badlogic.gdx.graphics.g2d.r skeletonBatch = game.getRenderer().skeletonBatch;
		skeletonBatch.setProjectionMatrix(camera.f);
		skeletonBatch.a();
		for (ab skeleton : skeletons) {
			renderer.a(skeletonBatch, skeleton);
		}
		skeletonBatch.b();
		closeButton.draw(batch);
	}

	@Override
	public void update(float deltaTime) {
		for (int k = 0; k < skeletons.length; k++) {
			states[k].a(deltaTime);
			states[k].a(skeletons[k]);
			skeletons[k].a();
		}
		closeButton.update();
		if (closeButton.isClicked()) {
			manager.replaceOverlay(7952679);
		}
	}

	@Override
	public void dispose() {
		GameAssets.instance.unloadBaseAssets();
	}
}
