/*
 * Exercises profile editing and the settings screen end to end through Host, and most tests start
 * from a user signed in by Steps.signedIn. Navigation goes from home to the community tab's
 * profile picture and then to the profile, and toSettings carries on to SettingsActivity. Results
 * are checked on screen, in MyPref and GraminPref, and against the backend through Api calls such
 * as get_user_details.php. Photo uploads copy a PNG to a temp file, hand it to host.willPick
 * before the photo view is tapped, then download the saved image URL with OkHttp and compare byte
 * counts.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.welrora.gramin.activity.FullScreenImageActivity;
import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.activity.WebViewActivity;
import com.welrora.gramin.activity.auth.EditProfileActivity;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.activity.auth.SocialLoginActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.fragment.samuday.userprofile.activity.SettingsActivity;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Settings and editing my profile, each from the app's start as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class SettingsTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Home, the community tab's profile picture, then the settings icon of my profile. */
    private void toSettings() throws Exception {
        ProfileSteps.tapInFeed(host, "ic_user_profile");
        host.tap("ic_setting");
        // This fails at once if the icon did not open settings, so later taps are never made on
        // the wrong screen.
        assertTrue(host.current() instanceof SettingsActivity);
    }

    /**
     * Reads the user's saved record from the backend, taking the first element of
     * get_user_details.php's data array, so assertions see what was stored rather than what the
     * screen shows.
     */
    private static JSONObject me(Host host, String token) throws Exception {
        return Api.call(host, "get_user_details.php", token).getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void editMyProfileFromMyProfile() throws Exception {
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.tapInFeed(host, "ic_user_profile");
        host.tap("layout_edit");
        assertTrue(host.current() instanceof EditProfileActivity);
        assertEquals("the form is filled", "Ravi Shah", Steps.text(host, "edt_name"));

        host.type("edt_name", "Ravi Patel");
        host.type("edt_email", "ravi@example.com");
        host.type("edt_designation", "Farmer");
        // District, taluka and native place are each chosen by tapping a listed name; the native
        // place takes a district and then a taluka, which later reads "Anand, Petlad".
        host.tap("edt_jillo");
        host.tap("Anand");
        host.tap("edt_taluko");
        host.tap("Borsad");
        host.tap("edt_vatan");
        host.tap("Anand");
        host.tap("Petlad");
        File photo = File.createTempFile("photo", ".png");
        // A real PNG is copied so that, after upload, the downloaded image can be compared with it
        // by length.
        Files.copy(new File("stubs/backend/launch.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Armed before the tap on iv_profile, so the picker returns this file.
        host.willPick(photo);
        host.tap("iv_profile");
        host.tap("btn_submit");

        assertTrue("back on my profile", host.current() instanceof UserProfileV4Activity);
        assertEquals("Ravi Patel", Steps.text(host, "tv_username"));
        assertEquals("Farmer", Steps.text(host, "tv_designation"));
        assertEquals("Anand", Steps.text(host, "tv_city"));
        assertEquals("Borsad", Steps.text(host, "tv_taluka"));
        assertEquals("Anand, Petlad", Steps.text(host, "tv_native_place"));
        JSONObject saved = me(host, me.getString("token"));
        assertEquals("ravi@example.com", saved.getString("email"));
        // The hometown latitude follows the native place, Petlad, which gives 22.476, rather than
        // the home taluka, Borsad.
        assertEquals("22.476", saved.getString("hometown_latitude"));
        okhttp3.Response image = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(saved.getString("image")).build()).execute();
        // The downloaded body must have the temp file's exact size, which shows the whole photo
        // was uploaded.
        assertEquals(Files.size(photo.toPath()), image.body().bytes().length);
        assertEquals("my district follows the taluka picked", "2", MyPref.getCityID());
    }

    @Test
    public void editProfileFromTheDrawerRefusesAnEmptyName() throws Exception {
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        host.tap("btn_edit_profile");
        host.tap(RuntimeEnvironment.getApplication().getString(R.string.profiles_edit_profile));
        assertTrue(host.current() instanceof EditProfileActivity);
        // A name of a single space is refused, so a blank name counts as empty.
        host.type("edt_name", " ");
        host.tap("btn_submit");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_enter_name), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof EditProfileActivity);
        // The backend still holds the old name, so the refused form sent nothing.
        assertEquals("Ravi Shah", me(host, me.getString("token")).getString("name"));
    }

    @Test
    public void deactivateAndActivateMyAccount() throws Exception {
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        // While the account is active, the community tab's banner is not visible.
        assertFalse(host.find("ll_msg_account_activate").getVisibility() == View.VISIBLE);
        toSettings();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deactivate_account), Steps.text(host, "tv_account_activate"));

        host.tap("lin_account_deactive");
        assertNotNull("asks to deactivate", host.find("Deactivate my account?"));
        host.tap("Yes");
        assertEquals("Your account is deactivated", ShadowToast.getTextOfLatestToast());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.activate_account), Steps.text(host, "tv_account_activate"));
        // After deactivation the backend stores "0" in account_activate_or_deactivate for this
        // user.
        assertEquals("0", Api.call(host, "check_user_account_activate_or_deactivate_by_user_id.php", me.getString("token"))
                .getJSONArray("data").getJSONObject(0).getString("account_activate_or_deactivate"));
        // Two back taps leave settings and then the profile, which returns to HomeActivity.
        host.tap("back2");
        host.tap("back2");
        assertTrue(host.current() instanceof HomeActivity);
        assertTrue("the community tab's banner", host.find("ll_msg_account_activate").getVisibility() == View.VISIBLE);
        assertNotNull("it tells where to turn it back on",
                host.find("Your account is not active. To turn it back on, open Settings and tap Activate account."));

        toSettings();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.activate_account), Steps.text(host, "tv_account_activate"));
        host.tap("lin_account_deactive");
        assertNotNull("asks to activate", host.find("Activate my account?"));
        host.tap("Yes");
        assertEquals("Your account is activated", ShadowToast.getTextOfLatestToast());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deactivate_account), Steps.text(host, "tv_account_activate"));

        // offline the switch fails, and the screen still offers to deactivate
        host.backend.stop();
        host.tap("lin_account_deactive");
        host.tap("Yes");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deactivate_account), Steps.text(host, "tv_account_activate"));
        host.tap("lin_account_deactive");
        assertNotNull("asks to deactivate again", host.find("Deactivate my account?"));
    }

    @Test
    public void changeMyLocationFromSettings() throws Exception {
        Steps.signedIn(host, "100", "Ravi Shah");
        toSettings();
        host.tap("lin_change_location");
        host.tap("Anand");
        host.tap("Borsad");

        assertTrue(host.current() instanceof UserProfileV4Activity);
        // Anand and Borsad give district 2, taluka 4 and latitude 22.408, the same Borsad latitude
        // the fill-up test expects.
        assertEquals("2", MyPref.getCityID());
        assertEquals("4", MyPref.getTalukaID());
        assertEquals("22.408", MyPref.getLatitude());
    }

    @Test
    public void logOutFromSettingsKeepsTheLanguage() throws Exception {
        Steps.signedIn(host, "100", "Ravi Shah");
        toSettings();
        host.tap("lin_logout");
        host.tap("Yes");

        assertFalse(MyPref.isUserExist());
        // Logging out removes the user, but the chosen language stays GUJARATI in GraminPref.
        assertEquals("GUJARATI", new GraminPref(RuntimeEnvironment.getApplication()).getString("SELECTED_LANGUAGE"));
        host.tap("back2");
        assertTrue("my profile closes for a guest", host.current() instanceof HomeActivity);
        // As a guest, tapping chat asks for confirmation, and Yes must lead to
        // SocialLoginActivity.
        host.tap("iv_chat");
        host.tap("Yes");
        assertTrue("a guest is asked to sign in", host.current() instanceof SocialLoginActivity);
    }

    @Test
    public void settingsLinksOpenThePagesTheStoreAndTheShareSheet() throws Exception {
        Steps.signedIn(host, "100", "Ravi Shah");
        toSettings();
        // Each pair is the settings row to tap and the page name that the WebView's last loaded
        // URL must end with; back returns to settings before the next row is tried.
        String[][] links = {{"lin_privacy", "policy.html"}, {"lin_guidline", "community_guidelines.html"}, {"lin_terms", "terms_and_conditions.html"}};
        for (String[] link : links) {
            host.tap(link[0]);
            assertTrue(host.current() instanceof OpenLinkActivity);
            assertTrue(shadowOf((WebView) host.find("webview_link")).getLastLoadedUrl().endsWith(link[1]));
            host.tap("back");
        }
        host.tap("lin_rate_us");
        // host.outside collects intents sent outside the app, and its last entry is the store
        // link, which must end in id= followed by this package name.
        Intent store = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + RuntimeEnvironment.getApplication().getPackageName()));
        host.tap("lin_share");
        // The share sheet wraps the real share intent in EXTRA_INTENT, which is unpacked here to
        // read its text.
        Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void webAndFullScreenImageScreensAsTheManifestStartsThem() throws Exception {
        // Started directly with no extras, the way the manifest allows, and the WebView must still
        // load some URL.
        host.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class), -1);
        assertNotNull(shadowOf((WebView) host.find("web_view")).getLastLoadedUrl());

        // backend.keep stores the bytes under a name, and the returned entry's url is passed to
        // the image screen.
        String image = host.backend.keep("p.png", Files.readAllBytes(new File("stubs/backend/launch.png").toPath())).url;
        host.start(new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class).putExtra("image", image), -1);
        assertTrue(host.current() instanceof FullScreenImageActivity);
        host.tap("iv_back");
        // Back from the image screen returns to the web screen that was started first.
        assertTrue(host.current() instanceof WebViewActivity);
    }
}
