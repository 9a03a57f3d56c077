// Stub: short name for Spine's AnimationStateData (com.esotericsoftware.spine), handing on to the real class.
package com.a.a;

import com.esotericsoftware.spine.AnimationStateData;

public class t extends AnimationStateData {
	public t(ac data) { super(data.data); }

	/** Mixes the two animations over a fifth of a second. */
	public void a(String from, String to) { setMix(from, to, 0.2f); }
}
