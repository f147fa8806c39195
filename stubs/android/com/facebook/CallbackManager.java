// Stand-in for the Facebook Android SDK (package com.facebook), a remote sign-in service: only the
// members the app calls. It signs in, with no network, the account that the System
// properties gramin.signin.id, gramin.signin.name and gramin.signin.email name.
package com.facebook;

import android.content.Intent;

/**
 * Passes activity results on to the SDK. The stand-in's login answers without an activity, so
 * no result is ever its own and onActivityResult reports false.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
