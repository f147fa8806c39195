// Stand-in for the Facebook Android SDK login (package com.facebook.login), a remote sign-in
// service: only the members the app calls. It signs in, with no network, the account that the
// System properties gramin.signin.id, gramin.signin.name and gramin.signin.email name.
package com.facebook.login;

import com.facebook.AccessToken;

/** What a successful login hands back. */
public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
