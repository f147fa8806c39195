/*
 * Opens the weather screen for a signed-in user and checks what it shows, both for a reading and
 * for a failed request. setUp keeps an icon image in the test backend and publishes an icon URL
 * pattern through the system property gramin.weather.icon.url. tearDown clears that property,
 * because system properties outlive the test.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.welrora.gramin.activity.kheti.WeatherActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.utils.MyPref;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The weather for my saved place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class WeatherTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // the condition icons, served beside the weather API as the service serves its own
        String url = host.backend.keep("01-s.png", Files.readAllBytes(new File("stubs/backend/launch.png").toPath())).url;
        // The kept file's URL ends in "01-s.png". Replacing that with "%02d-s.png" makes a pattern
        // that, formatted with 1, gives back the URL of the kept icon.
        System.setProperty("gramin.weather.icon.url", url.replace("01-s.png", "%02d-s.png"));
    }

    @After
    public void tearDown() {
        host.stop();
        System.clearProperty("gramin.weather.icon.url");
    }

    /** The place, temperature, condition, its icon and the time of the reading. */
    @Test
    public void weatherOfMyPlace() throws Exception {
        Steps.signedIn(host, "g-1", "Asha");
        host.start(new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class), -1);
        String screen = host.screen();
        // host.screen() gives the shown texts as "id_name: text" lines, so each check looks for
        // one view's id and value.
        assertTrue(screen, screen.contains("city_weather: Sanand"));
        assertTrue(screen, screen.contains("city_weather_temp: 31°C"));
        assertTrue(screen, screen.contains("city_weather_type: Sunny"));
        // Only the start of the update line is compared, up to "Updated 17 ".
        assertTrue(screen, screen.contains("city_weather_last_update: Updated 17 "));
        // A BitmapDrawable shows that the served icon was fetched and decoded into the view.
        assertTrue(((ImageView) host.find("city_weather_type_image")).getDrawable() instanceof BitmapDrawable);
    }

    /** No weather for the position asked: the error is shown. */
    @Test
    public void weatherFails() throws Exception {
        Steps.signedIn(host, "g-1", "Asha");
        // Per the test's own comment, no weather is served for the position 10.0, 10.0, so moving
        // the saved place there makes the request fail.
        MyPref.setLatitude("10.0");
        MyPref.setLongitude("10.0");
        host.start(new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class), -1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        // On failure the temperature view is left empty.
        assertEquals("", ((android.widget.TextView) host.find("city_weather_temp")).getText().toString());
    }
}
