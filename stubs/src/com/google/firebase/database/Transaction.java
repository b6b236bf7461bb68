// Stand-in for the Firebase Realtime Database client (not served by the registry): see FirebaseDatabase.
package com.google.firebase.database;

/** A change that reads a value and writes the next one in one step: see DatabaseReference.runTransaction. */
public class Transaction {
	public interface Handler {
		Result doTransaction(MutableData currentData);
		void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
	}

	public static class Result {
		final MutableData data;

		Result(MutableData data) {
			this.data = data;
		}
	}

	public static Result success(MutableData data) {
		return new Result(data);
	}

	public static Result abort() {
		return new Result(null);
	}
}
