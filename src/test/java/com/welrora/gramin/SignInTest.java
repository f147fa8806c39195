/*
 * Walks the app's first run through the language, district and taluka picks to the sign-in screen,
 * then checks each way in: Google, Facebook, the guest skip, and phone sign-up and log-in.
 * toSignIn repeats the first-run taps and ticks the terms box, because the Google button stays
 * disabled until the box is ticked. After sign-in, tests compare MyPref with the backend record
 * from get_user_details.php and follow onboarding through FillUpUserDetailsActivity and
 * SuggestedUserActivity to HomeActivity. tearDown also clears the gramin.signin.id system
 * property, so no value is carried between tests.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.welrora.gramin.activity.FillUpUserDetailsActivity;
import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.activity.SuggestedUserActivity;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.activity.auth.LoginActivity;
import com.welrora.gramin.activity.auth.SignUpActivity;
import com.welrora.gramin.activity.auth.SocialLoginActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.utils.MyPref;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Sign-in and onboarding, each from the app's first run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class SignInTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
        System.clearProperty("gramin.signin.id");
    }

    /** First run up to the sign-in screen, terms accepted. */
    private void toSignIn() throws Exception {
        host.launch();
        host.tap("gujarati");
        host.tap("Ahmedabad");
        host.tap("Sanand");
        host.tap("check_terms");
    }

    @Test
    public void googleSignInMakesTheAccountAndGoesOnToFillUp() throws Exception {
        host.launch();
        host.tap("gujarati");
        host.tap("Ahmedabad");
        host.tap("Sanand");
        assertFalse("terms first", host.find("google_button").isEnabled());
        host.tap("check_terms");
        host.tap("google_button");

        assertTrue(host.current() instanceof FillUpUserDetailsActivity);
        assertTrue(MyPref.isUserExist());
        // The new account holds the name from sign-in and the taluka picked on first run, Sanand.
        JSONObject me = Api.call(host, "get_user_details.php", MyPref.getToken()).getJSONArray("data").getJSONObject(0);
        assertEquals("Test Farmer", me.getString("name"));
        assertEquals("Sanand", me.getString("taluka_name"));
        assertEquals("Test Farmer", MyPref.getUserName());
        // Ahmedabad, the district picked on first run, is stored as city id 1.
        assertEquals("1", MyPref.getCityID());
        assertEquals("Test Farmer", ((TextView) host.find("edt_name")).getText().toString());
    }

    @Test
    public void facebookSignInSendsTheGraphFieldsAndThePlacePickedThere() throws Exception {
        toSignIn();
        // After btn_next the place is picked again; Anand and Petlad give district 2, taluka 5 and
        // a latitude near 22.476.
        host.tap("btn_next");
        host.tap("Anand");
        host.tap("Petlad");
        host.tap("login_button");

        assertTrue(host.current() instanceof FillUpUserDetailsActivity);
        JSONObject me = Api.call(host, "get_user_details.php", MyPref.getToken()).getJSONArray("data").getJSONObject(0);
        assertEquals("Test Farmer", me.getString("name"));
        assertEquals("farmer@example.com", me.getString("email"));
        assertEquals("Petlad", me.getString("taluka_name"));
        assertEquals("2", MyPref.getCityID());
        assertEquals("5", MyPref.getTalukaID());
        assertEquals(22.476, Double.parseDouble(MyPref.getLatitude()), 0.01);
        // Calling social_login.php again with the same Facebook id returns is_signup "0", showing
        // the account already exists.
        assertEquals("the app made a Facebook account", "0", Api.call(host, "social_login.php", null,
                "social_id", "100200300", "login_type", "f").getJSONObject("data").getString("is_signup"));
    }

    @Test
    public void guestSkipsAndReadsTheTerms() throws Exception {
        toSignIn();
        TextView agree = (TextView) host.find("tv_agree");
        // The first clickable span in the agreement text is the terms link, and it is clicked
        // directly because a span has no view to tap.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        links[0].onClick(agree);
        host.settle();
        assertTrue(host.current() instanceof OpenLinkActivity);
        assertTrue(host.current().getIntent().getStringExtra("url").endsWith("terms_and_conditions.html"));
        host.current().onBackPressed();
        host.settle();

        host.tap("tv_skip");
        assertTrue(host.current() instanceof HomeActivity);
        assertFalse(MyPref.isUserExist());
    }

    @Test
    public void knownUserSigningInAtTheGateStaysHome() throws Exception {
        // An existing user with this social id and name makes the later sign-in a returning one,
        // which goes back home instead of to fill-up.
        Api.otherUser(host, "100200300", "Test Farmer");
        host.launch();
        host.tap("gujarati");
        host.tap("Ahmedabad");
        host.tap("Sanand");
        host.tap("tv_skip");
        host.tap("iv_chat");
        // As a guest, tapping chat asks the user to sign in, and Yes opens SocialLoginActivity.
        host.tap("Yes");
        assertTrue(host.current() instanceof SocialLoginActivity);
        host.tap("check_terms");
        host.tap("google_button");

        assertTrue(host.current() instanceof HomeActivity);
        assertTrue(MyPref.isUserExist());
    }

    @Test
    public void fillUpSavesThePhotoAndPlaceThenSuggestsPeople() throws Exception {
        toSignIn();
        host.tap("google_button");
        File photo = File.createTempFile("photo", ".png");
        // A real PNG is copied so the uploaded image can later be compared with it by byte count.
        Files.copy(new File("stubs/backend/launch.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        host.willPick(photo);
        host.tap("iv_profile");
        host.tap("edt_vatan");
        host.tap("Anand");
        host.tap("Borsad");
        host.type("edt_designation", "Farmer");
        host.tap("btn_submit");

        assertTrue(host.current() instanceof SuggestedUserActivity);
        JSONObject me = Api.call(host, "get_user_details.php", MyPref.getToken()).getJSONArray("data").getJSONObject(0);
        // The native place joins district and taluka with a comma, and Borsad gives the hometown
        // latitude 22.408.
        assertEquals("Anand, Borsad", me.getString("native_place"));
        assertEquals("Farmer", me.getString("designation"));
        assertEquals("22.408", me.getString("hometown_latitude"));
        okhttp3.Response image = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(me.getString("image")).build()).execute();
        assertEquals(Files.size(photo.toPath()), image.body().bytes().length);
    }

    @Test
    public void fillUpWithoutEmailSaysSo() throws Exception {
        toSignIn();
        host.tap("google_button");
        // The email is emptied, so submit is refused with a toast and the fill-up screen stays
        // open.
        host.type("edt_email", "");
        host.tap("btn_submit");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_enter_email), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof FillUpUserDetailsActivity);
    }

    @Test
    public void suggestedUsersAreFollowedAndUnfollowed() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        toSignIn();
        host.tap("google_button");
        host.tap("tv_skip");
        assertTrue(host.current() instanceof SuggestedUserActivity);
        assertNotNull(host.find("Asha Patel"));

        // After following Asha there is no one left to suggest, so the endpoint answers status
        // "0"; unfollowing puts her back on the first page of suggestions.
        host.tap("Follow");
        assertEquals("Following", ((Button) host.find("btn_follow")).getText().toString());
        assertEquals("no one left to suggest", "0", Api.call(host, "get_suggesteed_user.php", MyPref.getToken(), "page", "0").getString("status"));
        host.tap("Following");
        assertEquals("Unfollow success", ShadowToast.getTextOfLatestToast());
        assertEquals("Follow", ((Button) host.find("btn_follow")).getText().toString());
        assertEquals(asha.getString("user_id"), Api.call(host, "get_suggesteed_user.php", MyPref.getToken(), "page", "0")
                .getJSONArray("data").getJSONObject(0).getString("user_id"));

        host.tap("tv_skip");
        assertTrue(host.current() instanceof HomeActivity);
    }

    @Test
    public void phoneNumberRegistersAndLogsIn() throws Exception {
        // Started directly, without the first run or host.launch().
        host.start(new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class), -1);
        host.type("et_name", "Ramesh");
        host.type("et_phone_no", "9800000001");
        host.tap("Sign up");
        assertTrue(host.current() instanceof LoginActivity);

        // An unregistered number is refused with a toast before the registered number logs in.
        host.type("et_phone_no", "9800000002");
        host.tap("Log in");
        assertEquals("This mobile number is not registered", ShadowToast.getTextOfLatestToast());
        host.type("et_phone_no", "9800000001");
        host.tap("Log in");
        assertTrue(host.current() instanceof HomeActivity);
    }
}
