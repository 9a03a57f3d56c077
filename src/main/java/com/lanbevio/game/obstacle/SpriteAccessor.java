package com.lanbevio.game.obstacle;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.g2d.s;

/** Lets tweens move a sprite's position. */
public final class SpriteAccessor implements TweenAccessor<s> {
	@Override
	public int getValues(s target, int tweenType, float[] returnValues) {
		returnValues[0] = target.b();
		returnValues[1] = target.c();
		return 2;
	}

	@Override
	public void setValues(s target, int tweenType, float[] newValues) {
		target.b(newValues[0], newValues[1]);
	}
}
