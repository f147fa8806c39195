// Stand-in for Google Sign-In (package com.google.android.gms.auth.api, of play-services-auth), a
// remote sign-in service: only the members the app calls. It signs in, with no network, the account
// that the System properties gramin.signin.id, gramin.signin.name, gramin.signin.email (and
// gramin.signin.photo, if set) name. GoogleSignInOptions and GoogleSignInAccount are the real ones
// from play-services-base.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Entry points of Google Sign-In. */
public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * Reads a sign-in result: the account the settings name (its email only if it was asked
     * for), or an ApiException with RESULT_INTERNAL_ERROR when there is no result intent.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        try {
            return Tasks.forResult(accountFromSettings(data.getBooleanExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, true)));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
    }

    /** Builds the real account class through its JSON form, the one public way to make one. */
    private static GoogleSignInAccount accountFromSettings(boolean withEmail) throws JSONException {
        String id = System.getProperty("gramin.signin.id", "100200300");
        String name = System.getProperty("gramin.signin.name", "Test Farmer");
        String photo = System.getProperty("gramin.signin.photo", "");
        int space = name.lastIndexOf(' ');
        JSONArray scopes = new JSONArray().put("openid").put("profile");
        JSONObject json = new JSONObject()
                .put("id", id)
                .put("displayName", name)
                .put("givenName", space > 0 ? name.substring(0, space) : name)
                .put("familyName", space > 0 ? name.substring(space + 1) : "")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", id)
                .put("grantedScopes", scopes);
        if (withEmail) {
            json.put("email", System.getProperty("gramin.signin.email", "farmer@example.com"));
            scopes.put("email");
        }
        if (!photo.isEmpty()) {
            json.put("photoUrl", photo);
        }
        // zaa(String) is play-services-base 17's public factory that reads this JSON form.
        return GoogleSignInAccount.zaa(json.toString());
    }
}
