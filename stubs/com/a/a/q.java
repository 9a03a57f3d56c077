// Stub: short name for Spine's AnimationState listener (com.esotericsoftware.spine): hands each event on as an x.
package com.a.a;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;

public abstract class q extends AnimationStateAdapter {
	public abstract void a(x event);

	@Override
	public void event(TrackEntry entry, Event event) { a(new x(event)); }
}
