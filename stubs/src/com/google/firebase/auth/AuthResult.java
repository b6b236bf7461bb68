// Stand-in for Firebase Authentication's sign-in result (not rebuilt): see FirebaseAuth.
package com.google.firebase.auth;

public interface AuthResult {
}
