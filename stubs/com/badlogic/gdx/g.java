// Stub: short name for libGDX's Gdx (com.badlogic.gdx.Gdx): app, graphics and files hand on to the real ones.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

public final class g {
	public static final App a = new App();
	public static final Graphics b = new Graphics();
	public static final Files e = new Files();

	public static final class App {
		public void d() { Gdx.app.exit(); }
	}

	public static final class Graphics {
		public GL20 a() { return Gdx.gl; }

		public float d() { return Gdx.graphics.getDeltaTime(); }
	}

	public static final class Files {
		public FileHandle b(String path) { return Gdx.files.internal(path); }
	}
}
