// Stand-in for the Firebase Realtime Database client (not served by the registry): see FirebaseDatabase.
package com.google.firebase.database;

/** Names the type a snapshot's value is read as; subclassed anonymously by the callers. */
public abstract class GenericTypeIndicator<T> {
}
