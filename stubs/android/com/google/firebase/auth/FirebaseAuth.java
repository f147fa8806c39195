// Stand-in for Firebase Authentication (package com.google.firebase.auth), a remote sign-in service:
// only the members the app calls. The app only declares a field of this type.
package com.google.firebase.auth;

/** The sign-in service's entry point; the app never signs in through it. */
public final class FirebaseAuth {

    private FirebaseAuth() {
    }
}
