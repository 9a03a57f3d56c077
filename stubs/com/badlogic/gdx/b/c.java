// Stub: short name for libGDX's Sound (com.badlogic.gdx.audio), holding the real sound.
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class c implements Disposable {
	private final Sound sound;

	public c(Sound sound) { this.sound = sound; }

	public void a(float volume) { sound.play(volume); }

	public void d() { sound.dispose(); }

	@Override
	public void dispose() { d(); }
}
