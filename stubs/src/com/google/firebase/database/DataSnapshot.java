// Stand-in for the Firebase Realtime Database client (not served by the registry): see FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;

/** An immutable copy of one node, taken when the event was raised. */
public class DataSnapshot {
	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	/** A fresh copy of the value: a HashMap for a node with children, else the leaf value. */
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		return (T) FirebaseDatabase.copy(value, false);
	}

	public Iterable<DataSnapshot> getChildren() {
		ArrayList<DataSnapshot> children = new ArrayList<>();
		if (value instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
				children.add(new DataSnapshot(e.getKey(), e.getValue()));
			}
		}
		return children;
	}
}
