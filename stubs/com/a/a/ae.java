// Stub: short name for Spine's SkeletonRenderer (com.esotericsoftware.spine), handing on to the real class.
package com.a.a;

import com.esotericsoftware.spine.SkeletonRenderer;

public class ae extends SkeletonRenderer {
	public void a(com.badlogic.gdx.graphics.g2d.r batch, ab skeleton) { draw(batch, skeleton); }
}
