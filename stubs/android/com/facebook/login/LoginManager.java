// Stand-in for the Facebook Android SDK login (package com.facebook.login), a remote sign-in
// service: only the members the app calls. It signs in, with no network, the account that the
// System properties gramin.signin.id, gramin.signin.name and gramin.signin.email name.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Logs in and out. A login grants the permissions asked for to the account the settings name,
 * makes its token current and tells, on the main thread, each callback registered.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();
    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String userId = System.getProperty("gramin.signin.id", "100200300");
        final AccessToken token = new AccessToken("EAAB" + UUID.randomUUID().toString().replace("-", ""),
                userId, permissions);
        final List<FacebookCallback<LoginResult>> told;
        synchronized (this) {
            told = new ArrayList<>(callbacks.values());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken.setCurrentAccessToken(token);
                LoginResult result = new LoginResult(token);
                for (FacebookCallback<LoginResult> callback : told) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
