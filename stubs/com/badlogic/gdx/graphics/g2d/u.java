// Stub: short name for libGDX's TextureAtlas (com.badlogic.gdx.graphics.g2d), handing on to the real class.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class u extends TextureAtlas {
	public u() {
	}

	public u(FileHandle file) { super(file); }

	/** The region of that name, or null when the atlas has none. */
	public w a(String name) {
		TextureRegion region = findRegion(name);
		return region == null ? null : new w(region);
	}

	public void d() { dispose(); }
}
