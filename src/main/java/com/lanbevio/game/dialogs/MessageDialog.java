/*
 * Plays five story characters side by side inside a panel until the close button is clicked. The
 * constructor resets the asset manager, finishes its loading and queues the story assets, then
 * builds a skeleton and a looping story animation from each of the five skeleton data. update()
 * advances and poses them every frame. render() draws the panel and title, then the skeletons with
 * the app's polygon batch, then the button. dispose() unloads the base assets.
 */
package com.lanbevio.game.dialogs;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.AbstractScreen;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;

/** The story, played by its characters over the main screen, with a close button. */
public final class MessageDialog extends AbstractScreen {
	private final SkeletonRenderer renderer = new SkeletonRenderer();
	private final Skeleton[] skeletons = new Skeleton[5];
	private final AnimationState[] states = new AnimationState[5];
	private final Button closeButton;

	public MessageDialog(ScreenManager manager) {
		super(manager);
		GameAssets assets = GameAssets.instance;
		assets.resetManager();
		assets.getManager().finishLoading();
		assets.queueStoryAssets();
		// Its length must stay within the five-slot arrays above.
		SkeletonData[] story = { assets.bunnyStryAnim, assets.b1StryAnim, assets.b2StryAnim, assets.b3StryAnim,
				assets.e21StryAnim };
		for (int k = 0; k < story.length; k++) {
			skeletons[k] = new Skeleton(story[k]);
			skeletons[k].setSkin(story[k].getSkins().first());
			// Spaced 120 apart from 160, which puts them at 160, 280, 400, 520 and 640.
			skeletons[k].setX(160 + k * 120);
			skeletons[k].setY(150);
			states[k] = new AnimationState(new AnimationStateData(story[k]));
			states[k].setAnimation(0, "story", true);
		}
		// The same region serves for both up and pressed.
		closeButton = new Button(assets.closeButton, assets.closeButton, 720, 400, 60, 60, camera);
	}

	@Override
	public void render() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(GameAssets.instance.hudController.panel, 60, 60, 680, 360);
		GameAssets.instance.overlay.mediumFont.draw(batch, "The story", 330, 390);
		batch.end();
		PolygonSpriteBatch skeletonBatch = game.getRenderer().skeletonBatch;
		skeletonBatch.setProjectionMatrix(camera.combined);
		skeletonBatch.begin();
		for (Skeleton skeleton : skeletons) {
			renderer.draw(skeletonBatch, skeleton);
		}
		skeletonBatch.end();
		closeButton.draw(batch);
	}

	@Override
	public void update(float deltaTime) {
		for (int k = 0; k < skeletons.length; k++) {
			states[k].update(deltaTime);
			states[k].apply(skeletons[k]);
			skeletons[k].updateWorldTransform();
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
