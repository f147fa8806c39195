package com.welrora.gramin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.models.SocialLogin;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;

import java.util.List;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Steps the tests share. */
class Steps {

    /** Opens a link as the phone does: to the activity whose intent-filter takes it. */
    static Activity open(Host host, String url) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        if (found.size() != 1) throw new IllegalStateException(found.size() + " activities take " + url);
        return host.start(link.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name), -1);
    }

    /**
     * A returning user: signed in with Google earlier on this phone (Gujarati, Ahmedabad / Sanand),
     * who now starts the app; it opens at Home. Gives the user's {user_id, token, ...}.
     */
    static JSONObject signedIn(Host host, String socialId, String name) throws Exception {
        JSONObject reply = Api.call(host, "social_login.php", null, "name", name, "social_id", socialId, "login_type", "g",
                "email", socialId + "@example.com", "city_id", "1", "taluka_id", "1", "state_id", "1",
                "latitude", "22.992", "longitude", "72.381");
        GraminPref pref = new GraminPref(RuntimeEnvironment.getApplication());
        pref.putString("SELECTED_LANGUAGE", "GUJARATI");
        pref.putString("SELECTED_LANGUAGE_CODE", "gu");
        MyPref.setLatitude("22.992");
        MyPref.setLongitude("72.381");
        MyPref.setTalukaId("1");
        MyPref.setCityId("1");
        MyPref.saveLoginUser(new Gson().fromJson(reply.toString(), SocialLogin.class));
        Activity home = host.launch();
        if (!home.getClass().getSimpleName().equals("HomeActivity")) throw new IllegalStateException(host.screen());
        return reply.getJSONObject("data");
    }
}
