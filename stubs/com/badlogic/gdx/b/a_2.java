// Stub: short name for libGDX's Music (com.badlogic.gdx.audio), holding the real music.
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Disposable;

public class a_2 implements Disposable {
	private final Music music;

	public a_2(Music music) { this.music = music; }

	public void f() { music.setLooping(true); }

	public void a(float volume) { music.setVolume(volume); }

	public boolean e() { return music.isPlaying(); }

	public void a() { music.play(); }

	public void b() { music.pause(); }

	public void c() { music.stop(); }

	public void d() { music.dispose(); }

	@Override
	public void dispose() { d(); }
}
