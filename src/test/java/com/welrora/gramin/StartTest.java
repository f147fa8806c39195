/*
 * Drives the app's first-run path under Robolectric: splash, a language tap, the district list,
 * the taluka list and then the sign-in screen, checking saved preferences, the locale and intents
 * along the way. Each test gets its own Host and reaches screens by tapping text or id names
 * through it. SeedGeocoder is installed as a Robolectric shadow for every test through @Config.
 * When the district picker is started for a result, the tests read what it returned from
 * host.lastResultCode and host.lastResultData.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welrora.gramin.activity.auth.SelectJilloActivity;
import com.welrora.gramin.activity.auth.SocialLoginActivity;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app's start: language and district choice on first run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class StartTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so each Host is stopped before the next
        // test builds its own.
        host.stop();
    }

    @Test
    public void firstRunChoosesGujaratiThenDistrictAndTaluka() throws Exception {
        // Nothing is saved yet, so the launch must land on the splash screen, where the language
        // is chosen.
        assertTrue(host.launch() instanceof SplashActivity);
        host.tap("gujarati");

        GraminPref pref = new GraminPref(RuntimeEnvironment.getApplication());
        // The language is saved twice, as a name and as a locale code, and both are checked.
        assertEquals("GUJARATI", pref.getString("SELECTED_LANGUAGE"));
        assertEquals("gu", pref.getString("SELECTED_LANGUAGE_CODE"));
        assertTrue(host.current() instanceof SelectJilloActivity);
        // The screen's resources must already use the chosen locale, not only the saved
        // preference.
        assertEquals("gu", host.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotNull(host.find("Ahmedabad"));
        // The district list depends on the language: Gujarati shows Gujarat's districts, so Pune
        // must be absent.
        assertNull("Gujarati lists Gujarat's districts", host.find("Pune"));

        host.tap("Ahmedabad");
        host.tap("Sanand");

        assertTrue(host.current() instanceof SocialLoginActivity);
        // The sign-in screen is told through the "from" extra that it was reached from language
        // selection.
        assertEquals("selectlanguage", host.current().getIntent().getStringExtra("from"));
        // Ids and coordinates are compared as strings: Ahmedabad and Sanand both save id "1", with
        // Sanand's latitude and longitude.
        assertEquals("1", MyPref.getCityID());
        assertEquals("1", MyPref.getTalukaID());
        assertEquals("22.992", MyPref.getLatitude());
        assertEquals("72.381", MyPref.getLongitude());
    }

    @Test
    public void signedInUserStartsAtHome() throws Exception {
        // Steps.signedIn saves a Google login and the place, then launches the app and throws
        // unless HomeActivity opens.
        Steps.signedIn(host, "300", "Kiran");
        assertTrue(MyPref.isUserExist());
        assertEquals("Kiran", MyPref.getUserName());
    }

    @Test
    public void marathiListsMaharashtraDistricts() throws Exception {
        host.launch();
        host.tap("marathi");

        assertEquals("mr", new GraminPref(RuntimeEnvironment.getApplication()).getString("SELECTED_LANGUAGE_CODE"));
        assertNotNull(host.find("Pune"));
        assertNull(host.find("Ahmedabad"));
    }

    @Test
    public void districtWithoutTalukasSaysSoAndStays() throws Exception {
        host.launch();
        host.tap("gujarati");
        // Dang has no talukas, so the picker shows a toast, stays open and saves no city id, which
        // reads back as "".
        host.tap("Dang");

        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof SelectJilloActivity);
        assertEquals("", MyPref.getCityID());
    }

    @Test
    public void signInScreenGetsThePlacePickedForIt() throws Exception {
        host.launch();
        host.tap("gujarati");
        host.tap("Anand");
        host.tap("Borsad");
        // btn_next on the sign-in screen reopens the district picker, this time with "from" set to
        // "login".
        host.tap("btn_next");
        assertTrue(host.current() instanceof SelectJilloActivity);
        assertEquals("login", host.current().getIntent().getStringExtra("from"));

        host.tap("Ahmedabad");
        host.tap("Dholka");

        assertTrue(host.current() instanceof SocialLoginActivity);
        // The picker returns result code 1, not Activity.RESULT_OK (-1), and Dholka's taluka id
        // "2".
        assertEquals(1, host.lastResultCode);
        assertEquals("2", host.lastResultData.getStringExtra("talukaid"));
        // The sign-in screen shows the picked place as "district,taluka" with no space after the
        // comma.
        assertNotNull(host.find("Ahmedabad,Dholka"));
    }

    @Test
    public void severalDistrictsComeBackForAPost() throws Exception {
        new GraminPref(RuntimeEnvironment.getApplication()).putString("SELECTED_LANGUAGE", "GUJARATI");
        // Started for a result with request code 7 and "from" set to "postuser". In this mode
        // several district and taluka pairs can be picked before btn_next.
        host.start(new Intent(RuntimeEnvironment.getApplication(), SelectJilloActivity.class)
                .putExtra("from", "postuser").putExtra("selected", ""), 7);
        host.tap("Ahmedabad");
        host.tap("Viramgam");
        host.tap("Anand");
        host.tap("Petlad");
        host.tap("btn_next");

        assertEquals(1, host.lastResultCode);
        // The picked district ids come back joined by commas: Ahmedabad "1" and Anand "2".
        assertEquals("1,2", host.lastResultData.getStringExtra("id"));
        String cities = host.lastResultData.getStringExtra("postcityid");
        // "postcityid" is JSON text and is checked by substring; the whole string is the assertion
        // message, so a failure prints it.
        assertTrue(cities, cities.contains("\"city_id\":\"1\",\"latitude\":\"23.12\""));
        assertTrue(cities, cities.contains("\"city_id\":\"2\",\"latitude\":\"22.476\""));
        // District 3 was never tapped, so it must not appear.
        assertFalse(cities.contains("\"city_id\":\"3\""));
    }
}
