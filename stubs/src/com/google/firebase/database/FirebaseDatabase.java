/*
 * Stand-in for the Firebase Realtime Database client, which the registry does not serve.
 * A working in-memory database: one tree of nodes (children kept in key order) and string
 * leaves. Writes land at once and raise child events for every listener whose node changed;
 * listeners are called on the main thread, later, as the real client does. The first content
 * may come from the JSON file named by the system property firebase.database.json.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
	private static FirebaseDatabase instance;

	final TreeMap<String, Object> root = new TreeMap<>();
	private final ArrayList<Object[]> childListeners = new ArrayList<>();
	private final Handler main = new Handler(Looper.getMainLooper());

	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase();
			String json = System.getProperty("firebase.database.json");
			if (json != null && !json.isEmpty()) {
				try (Reader reader = new FileReader(json)) {
					Map<String, Object> data = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>(){}.getType());
					instance.root.putAll((TreeMap<String, Object>) copy(data, true));
				} catch (Exception e) {
					throw new IllegalStateException("Cannot load " + json, e);
				}
			}
		}
		return instance;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path);
	}

	/** Deep copy of a value: nodes become TreeMaps (sorted) or HashMaps (for callers). */
	@SuppressWarnings("unchecked")
	static Object copy(Object value, boolean sorted) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> out = sorted ? new TreeMap<>() : new HashMap<>();
		for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
			if (e.getValue() != null) {
				out.put(e.getKey(), copy(e.getValue(), sorted));
			}
		}
		return out;
	}

	/** The node at a path, or null; "a/b" walks down from the root. */
	@SuppressWarnings("unchecked")
	static Object find(Map<String, Object> tree, String path) {
		Object node = tree;
		for (String part : path.split("/")) {
			if (part.isEmpty()) {
				continue;
			}
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<String, Object>) node).get(part);
		}
		return node;
	}

	synchronized void addChildListener(String path, ChildEventListener listener) {
		childListeners.add(new Object[] {path, listener});
		Object node = copy(find(root, path), true);
		for (DataSnapshot child : new DataSnapshot(path, node).getChildren()) {
			post(() -> listener.onChildAdded(child, null));
		}
	}

	synchronized void removeChildListener(ChildEventListener listener) {
		childListeners.removeIf(entry -> entry[1] == listener);
	}

	synchronized void readOnce(String path, ValueEventListener listener) {
		DataSnapshot snapshot = new DataSnapshot(key(path), copy(find(root, path), true));
		post(() -> listener.onDataChange(snapshot));
	}

	/** Runs a change on the tree, then raises the child events that it caused. */
	@SuppressWarnings("unchecked")
	synchronized void write(Runnable change) {
		TreeMap<String, Object> before = (TreeMap<String, Object>) copy(root, true);
		change.run();
		for (Object[] entry : childListeners) {
			String path = (String) entry[0];
			ChildEventListener listener = (ChildEventListener) entry[1];
			Object was = find(before, path);
			Object now = copy(find(root, path), true);
			Map<String, Object> old = was instanceof Map ? (Map<String, Object>) was : new TreeMap<>();
			Map<String, Object> cur = now instanceof Map ? (Map<String, Object>) now : new TreeMap<>();
			for (String k : old.keySet()) {
				if (!cur.containsKey(k)) {
					DataSnapshot gone = new DataSnapshot(k, old.get(k));
					post(() -> listener.onChildRemoved(gone));
				}
			}
			for (Map.Entry<String, Object> e : cur.entrySet()) {
				DataSnapshot child = new DataSnapshot(e.getKey(), e.getValue());
				if (!old.containsKey(e.getKey())) {
					post(() -> listener.onChildAdded(child, null));
				} else if (!old.get(e.getKey()).equals(e.getValue())) {
					post(() -> listener.onChildChanged(child, null));
				}
			}
		}
	}

	static String key(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	void post(Runnable event) {
		main.post(event);
	}
}
