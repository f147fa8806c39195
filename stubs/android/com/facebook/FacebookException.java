// Stand-in for the Facebook Android SDK (package com.facebook), a remote sign-in service: only the
// members the app calls. It signs in, with no network, the account that the System
// properties gramin.signin.id, gramin.signin.name and gramin.signin.email name.
package com.facebook;

/** Something went wrong inside the SDK. */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
