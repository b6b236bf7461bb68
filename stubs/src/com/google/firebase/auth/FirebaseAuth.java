/*
 * Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here. The signed-in
 * user is the one named by the system property firebase.auth.email; with none set, nobody is
 * signed in and getCurrentUser() returns null.
 */
package com.google.firebase.auth;

public class FirebaseAuth {
	private static final FirebaseAuth instance = new FirebaseAuth();

	public static FirebaseAuth getInstance() {
		return instance;
	}

	public FirebaseUser getCurrentUser() {
		String email = System.getProperty("firebase.auth.email");
		return email == null || email.isEmpty() ? null : new FirebaseUser(email);
	}
}
