// Stand-in for the Facebook Android SDK login (package com.facebook.login), a remote sign-in
// service: only the members the app calls. It signs in, with no network, the account that the
// System properties gramin.signin.id, gramin.signin.name and gramin.signin.email name.
package com.facebook.login;

/** Where a login takes place; the stand-in signs in the same way for each. */
public enum LoginBehavior {
    NATIVE_WITH_FALLBACK,
    WEB_VIEW_ONLY
}
