// Stub: short name for Spine's SkeletonJson (com.esotericsoftware.spine), handing on to the real class.
package com.a.a;

import com.badlogic.gdx.files.FileHandle;
import com.esotericsoftware.spine.SkeletonJson;

public class ad extends SkeletonJson {
	public ad(com.badlogic.gdx.graphics.g2d.u atlas) { super(atlas); }

	public void a(float scale) { setScale(scale); }

	public ac a(FileHandle file) { return new ac(readSkeletonData(file)); }
}
