// Stand-in for the Firebase Realtime Database client (not served by the registry): see FirebaseDatabase.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
	private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
	private static long lastPushTime;
	private static long pushCount;

	private final FirebaseDatabase database;
	private final String path;

	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		this.path = path;
	}

	public String getKey() {
		return FirebaseDatabase.key(path);
	}

	public DatabaseReference child(String name) {
		return new DatabaseReference(database, path + "/" + name);
	}

	/** A child with a new unique key; keys made later sort after keys made earlier. */
	public DatabaseReference push() {
		long now;
		long count;
		synchronized (DatabaseReference.class) {
			now = Math.max(System.currentTimeMillis(), lastPushTime);
			pushCount = now == lastPushTime ? pushCount + 1 : 0;
			lastPushTime = now;
			count = pushCount;
		}
		StringBuilder key = new StringBuilder();
		for (int i = 7; i >= 0; i--) {
			key.append(PUSH_CHARS.charAt((int) ((now >> (6 * i)) & 63)));
		}
		for (int i = 11; i >= 0; i--) {
			key.append(PUSH_CHARS.charAt((int) ((count >> (6 * i)) & 63)));
		}
		return child(key.toString());
	}

	/** Sets each named child of this node to its value (null removes it), creating the node. */
	@SuppressWarnings("unchecked")
	public void updateChildren(Map<String, Object> values) {
		final Map<String, Object> update = (Map<String, Object>) FirebaseDatabase.copy(values, true);
		database.write(() -> {
			Map<String, Object> node = node(path);
			for (Map.Entry<String, Object> e : values.entrySet()) {
				if (e.getValue() == null) {
					node.remove(e.getKey());
				} else {
					node.put(e.getKey(), update.get(e.getKey()));
				}
			}
		});
	}

	/** The node at a path, made (with the nodes above it) where it is missing or a leaf. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> node(String at) {
		Map<String, Object> node = database.root;
		for (String part : at.split("/")) {
			if (!(node.get(part) instanceof Map)) {
				node.put(part, new TreeMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(part);
		}
		return node;
	}

	public void removeValue() {
		database.write(() -> {
			Object parent = FirebaseDatabase.find(database.root, path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "");
			if (parent instanceof Map) {
				((Map<String, Object>) parent).remove(getKey());
			}
		});
	}

	/** Reads this node's value and writes the handler's result with no other write between them. */
	public void runTransaction(final Transaction.Handler handler) {
		final Transaction.Result[] result = new Transaction.Result[1];
		database.write(() -> {
			result[0] = handler.doTransaction(new MutableData(FirebaseDatabase.copy(FirebaseDatabase.find(database.root, path), false)));
			if (result[0].data != null) {
				node(path.substring(0, path.lastIndexOf('/'))).put(getKey(), FirebaseDatabase.copy(result[0].data.value, true));
			}
		});
		final DataSnapshot now = new DataSnapshot(getKey(), FirebaseDatabase.copy(result[0].data == null ? null : result[0].data.value, true));
		database.post(() -> handler.onComplete(null, result[0].data != null, now));
	}

	public void removeEventListener(ChildEventListener listener) {
		database.removeChildListener(listener);
	}

	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		database.addChildListener(path, listener);
		return listener;
	}

	public void addListenerForSingleValueEvent(ValueEventListener listener) {
		database.readOnce(path, listener);
	}
}
