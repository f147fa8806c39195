// Stand-in for the Facebook Android SDK (package com.facebook), a remote sign-in service: only the
// members the app calls. It signs in, with no network, the account that the System
// properties gramin.signin.id, gramin.signin.name and gramin.signin.email name.
package com.facebook;

/** How an SDK operation ended. */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
