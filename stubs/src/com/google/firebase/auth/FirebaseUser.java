// Stand-in for Firebase Authentication's user (a sign-in service, not rebuilt): see FirebaseAuth.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {
	private final String email;

	FirebaseUser(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	/** A stable id derived from the email, as a signed-in user keeps one id. */
	public String getUid() {
		return UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
	}
}
