// Stand-in for the Firebase Realtime Database client (not served by the registry): see FirebaseDatabase.
package com.google.firebase.database;

/** The value that a transaction reads and sets. */
public class MutableData {
	Object value;

	MutableData(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
