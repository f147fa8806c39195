package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.models.SocialLogin;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;

import java.lang.reflect.Method;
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

    /** Pulls a list down from its top to refresh it. */
    static void pullToRefresh(Host host, String refreshId) throws Exception {
        View v = host.find(refreshId);
        float x = v.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 1210, 0));
        // A device draws the frames of the spinner's settling animation, whose end starts the
        // refresh; nothing draws under the host, so run that animation to its end.
        View spinner = ((ViewGroup) v).getChildAt(0);
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) spinner = ((ViewGroup) v).getChildAt(i);
        }
        Animation settling = spinner.getAnimation();
        if (settling != null) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            settling.getTransformation(now, new Transformation());
            settling.getTransformation(now + 10_000, new Transformation());
            Method end = spinner.getClass().getMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        }
        host.settle();
    }

    /** The text the view with this id name shows. */
    static String text(Host host, String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    /** The last intent the app sent out shares pictures to WhatsApp, the first a content URI the app's FileProvider serves. */
    static void sentPicturesToWhatsapp(Host host) throws Exception {
        Intent sent = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri picture = sent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", picture.getScheme());
        assertNotNull(host.current().getContentResolver().openInputStream(picture));
    }
}
