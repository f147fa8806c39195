// Stand-in for Google Sign-In (package com.google.android.gms.auth.api, of play-services-auth), a
// remote sign-in service: only the members the app calls. It signs in, with no network, the account
// that the System properties gramin.signin.id, gramin.signin.name, gramin.signin.email (and
// gramin.signin.photo, if set) name. GoogleSignInOptions and GoogleSignInAccount are the real ones
// from play-services-base.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The sign-in screen. The stand-in shows none: it signs in at once and finishes with RESULT_OK,
 * passing on whether the email was asked for. Declare it in the app manifest.
 */
public class SignInHubActivity extends Activity {

    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.api.signin.EXTRA_REQUEST_EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(EXTRA_REQUEST_EMAIL, getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, true));
        setResult(RESULT_OK, result);
        finish();
    }
}
