// Stub: short name for libGDX's Disposable (com.badlogic.gdx.utils).
package com.badlogic.gdx.utils;

public interface h {
	void d();
}
