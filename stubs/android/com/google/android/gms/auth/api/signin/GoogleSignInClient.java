// Stand-in for Google Sign-In (package com.google.android.gms.auth.api, of play-services-auth), a
// remote sign-in service: only the members the app calls. It signs in, with no network, the account
// that the System properties gramin.signin.id, gramin.signin.name, gramin.signin.email (and
// gramin.signin.photo, if set) name. GoogleSignInOptions and GoogleSignInAccount are the real ones
// from play-services-base.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;

/** Hands out the intent that runs a sign-in with its options. */
public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Starts SignInHubActivity, whose result GoogleSignIn.getSignedInAccountFromIntent reads. */
    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.getScopes().contains(new Scope("email")));
        return intent;
    }
}
