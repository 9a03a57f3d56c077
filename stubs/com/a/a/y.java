// Stub: short name for Spine's EventData (com.esotericsoftware.spine): one y per real EventData, so listeners can compare by identity.
package com.a.a;

import com.esotericsoftware.spine.EventData;
import java.util.Map;
import java.util.WeakHashMap;

public class y {
	private static final Map<EventData, y> all = new WeakHashMap<>();
	final EventData data;

	private y(EventData data) { this.data = data; }

	static synchronized y of(EventData data) {
		return data == null ? null : all.computeIfAbsent(data, y::new);
	}
}
