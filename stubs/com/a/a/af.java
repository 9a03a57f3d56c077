// Stub: short name for Spine's Skin (com.esotericsoftware.spine), holding the real skin.
package com.a.a;

import com.esotericsoftware.spine.Skin;

public class af {
	final Skin skin;

	af(Skin skin) { this.skin = skin; }
}
