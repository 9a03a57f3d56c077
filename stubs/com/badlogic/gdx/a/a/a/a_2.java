// Stub: short name for libGDX's InternalFileHandleResolver (com.badlogic.gdx.assets.loaders.resolvers).
package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class a_2 extends InternalFileHandleResolver {
}
