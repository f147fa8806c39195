package com.welrora.gramin;

import com.welrora.gramin.backend.Host;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

/** Test input made through the backend stand-in's own HTTP API, as another phone would make it. */
class Api {

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** POSTs a form (key, value, key, value...) to an endpoint and gives the JSON reply. */
    static JSONObject call(Host host, String endpoint, String token, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request.Builder r = new Request.Builder().url(host.backend.apiUrl() + endpoint).post(form.build());
        if (token != null) r.header("token", token);
        try (Response response = HTTP.newCall(r.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Signs another user in with Google from elsewhere; gives {user_id, token, ...}. */
    static JSONObject otherUser(Host host, String socialId, String name) throws Exception {
        return call(host, "social_login.php", null, "name", name, "social_id", socialId, "login_type", "g",
                "email", socialId + "@example.com", "city_id", "1", "taluka_id", "1", "state_id", "1",
                "latitude", "22.992", "longitude", "72.381").getJSONObject("data");
    }
}
