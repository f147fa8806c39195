// Stand-in for the Facebook Android SDK (package com.facebook), a remote sign-in service: only the
// members the app calls. It signs in, with no network, the account that the System
// properties gramin.signin.id, gramin.signin.name and gramin.signin.email name.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Graph API call. Only "me" is known: it answers, on the main thread, with the fields asked
 * for (id and name by default) of the signed-in account, email only if the token was granted it.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    public void executeAsync() {
        final JSONObject me = me();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(me, new GraphResponse(me));
                }
            }
        });
    }

    private JSONObject me() {
        String name = System.getProperty("gramin.signin.name", "Test Farmer");
        int space = name.lastIndexOf(' ');
        Map<String, String> known = new LinkedHashMap<>();
        known.put("id", accessToken != null ? accessToken.getUserId() : System.getProperty("gramin.signin.id", "100200300"));
        known.put("name", name);
        known.put("first_name", space > 0 ? name.substring(0, space) : name);
        known.put("last_name", space > 0 ? name.substring(space + 1) : "");
        if (accessToken != null && accessToken.getPermissions().contains("email")) {
            known.put("email", System.getProperty("gramin.signin.email", "farmer@example.com"));
        }
        String fields = parameters.getString("fields", "id,name");
        JSONObject object = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String value = known.get(field.trim());
                if (value != null) {
                    object.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            throw new FacebookException("Could not build the Graph response", e);
        }
        return object;
    }

    /** Receives the JSON object a request answered with. */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
