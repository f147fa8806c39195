/*
 * Robolectric tests drive the Home screen through a fresh Host per test, which starts activities,
 * taps views by id name or shown text, keeps intents that leave the app in host.outside, and runs
 * the backend the app talks to. Most tests sign in with Steps.signedIn, then check which activity
 * is current or which page the ViewPager shows: 0 community, 1 posting, 2 local news, 3 market.
 * Posts by another user are made first, with that user's token from Api.otherUser, so the app
 * finds them when it loads. Deep links and notifications are fed in as intents, and the static
 * GraminAppConstants values they set are read back.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.welrora.gramin.activity.OpenSuggestedVideoFeedActivity;
import com.welrora.gramin.activity.VerifyProfile.VerifyUserProfileActivity;
import com.welrora.gramin.activity.advertise.AdvertiseActivity;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.activity.contactus.ContactUsActivity;
import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.activity.samuday.UserDetailsActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.samuday.SamudayFragmentV2Ad;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Home: tabs, drawer, log out, deep links, notifications and shared images. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class HomeTest {

    Host host;
    Application app;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // The application supplies string resources for the assertions and is the context for the
        // intents the tests build.
        app = RuntimeEnvironment.getApplication();
        // LOCAL_NEWS_ID is static and outlives a test; the deep link and notification tests assert
        // the value Home writes into it, so each test starts from null.
        GraminAppConstants.LOCAL_NEWS_ID = null;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Looked up by id name in the current activity on each call, so it follows whichever
     * HomeActivity instance is showing.
     */
    private ViewPager pager() {
        return (ViewPager) host.find("view_pager");
    }

    /**
     * Back from any tab but the first returns to tab 0, and only back from tab 0 finishes Home.
     */
    @Test
    public void tabsAndBackLeaveOnlyFromTheFirstTab() throws Exception {
        Steps.signedIn(host, "300", "Kiran");
        assertNotNull(host.find("Community"));
        assertNotNull(host.find("Local news"));
        assertNotNull(host.find("Market"));

        host.tap("Local news");
        assertEquals(2, pager().getCurrentItem());
        assertEquals("local_news", GraminAppConstants.LAST_VISIBLE_TAB);
        host.current().onBackPressed();
        host.settle();
        assertTrue("back from another tab goes to the first", host.current() instanceof HomeActivity);
        assertEquals(0, pager().getCurrentItem());

        host.tap("Market");
        assertEquals(3, pager().getCurrentItem());
        // The selected tab's image is a sibling of its label, so it is reached through the label's
        // parent; its background is set when the tab is selected.
        assertNotNull("the market tab looks selected",
                ((ViewGroup) host.find("Market").getParent()).findViewById(R.id.tab_imageView).getBackground());
        host.current().onBackPressed();
        host.settle();
        assertEquals("back from the market goes to the community", 0, pager().getCurrentItem());
        host.current().onBackPressed();
        host.settle();
        // host.current() gives null once no activity is left running.
        assertNull("back from the first tab leaves", host.current());
    }

    /**
     * Audio played in a community row is stopped and its player dropped when another tab is
     * chosen.
     */
    @Test
    public void switchingTabsStopsTheCommunityPlayer() throws Exception {
        String ravi = Api.otherUser(host, "g-ravi", "Ravi").getString("token");
        // Feed type "4" with an mp3, so CommunitySteps sends the file in the single "image" part
        // rather than "image[]".
        CommunitySteps.post(host, ravi, "4", "Folk song", null, CommunitySteps.file("song.mp3", new byte[64]));
        Steps.signedIn(host, "300", "Kiran");
        String url = CommunitySteps.feed(host, ravi).getJSONArray("data").getJSONObject(0).getString("image");
        // ShadowMediaPlayer has to know a data source before the app's player can prepare it; here
        // the file's URL from the feed gets a 120000 ms (two-minute) length and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
        CommunitySteps.tapIn(host, "Folk song", "layout_play");
        // audioViewHolder is a static on the fragment, so the test can reach the player without
        // walking the row's views.
        assertTrue(SamudayFragmentV2Ad.audioViewHolder.mediaPlayer.isPlaying());

        host.tap("Local news");
        // After the tab switch the player field is null, not just paused.
        assertNull(SamudayFragmentV2Ad.audioViewHolder.mediaPlayer);
    }

    /**
     * A guest picks language, district and taluka, skips sign-in, then taps profile and chat; each
     * asks to sign in and Home stays current.
     */
    @Test
    public void guestTapsOnChatOrProfileAskToSignIn() throws Exception {
        host.launch();
        host.tap("gujarati");
        host.tap("Ahmedabad");
        host.tap("Sanand");
        host.tap("tv_skip");
        host.tap("ic_user_profile");
        assertNotNull(host.find(app.getString(R.string.must_login_title)));
        // "No" closes the first sign-in prompt so the chat tap is handled by Home and not by the
        // open dialog.
        host.tap("No");
        host.tap("iv_chat");
        assertNotNull(host.find(app.getString(R.string.must_login_title)));
        assertTrue(host.current() instanceof HomeActivity);
    }

    /**
     * Opening Home caches the launch image URL, the user's designation and the district list in
     * preferences.
     */
    @Test
    public void openingCachesLaunchImageDistrictsAndOwnProfile() throws Exception {
        // Ravi's user "300" is made and given a designation on the backend before signing in, so
        // the profile Home fetches already carries "Sarpanch".
        JSONObject me = Api.otherUser(host, "300", "Kiran");
        Api.call(host, "edit_user_profile.php", me.getString("token"), "name", "Kiran", "designation", "Sarpanch",
                "city_id", "1", "taluka_id", "1");
        Steps.signedIn(host, "300", "Kiran");

        GraminPref pref = new GraminPref(app);
        assertTrue(pref.getString("SPLASH_IMG_URL").startsWith(host.backend.base() + "uploads/"));
        assertEquals("Sarpanch", pref.getString("USER_DESIGNATION"));
        // Three districts are expected in the cached location list, the number the backend returns
        // for this state.
        assertEquals(3, MyPref.getLocationList().size());
        host.tap("ic_menu");
        assertNotNull(host.find("Kiran"));
    }

    @Test
    public void drawerLeadsToItsScreensAndLogsOut() throws Exception {
        Steps.signedIn(host, "300", "Kiran");
        // Parallel arrays: tapping items[i] in the drawer must open screens[i].
        Class<?>[] screens = {ContactUsActivity.class, VerifyUserProfileActivity.class, AdvertiseActivity.class, UserDetailsActivity.class};
        String[] items = {"Contact us", "Verify profile", "Advertise", "Edit profile"};
        for (int i = 0; i < items.length; i++) {
            host.tap("ic_menu");
            host.tap(items[i]);
            assertEquals(screens[i], host.current().getClass());
            // Only Contact us is checked further: its email row sends a mailto intent to the
            // address in R.string.screens_contact_email.
            if (i == 0) {
                host.tap("tv_contact_email");
                assertEquals("mailto:" + app.getString(R.string.screens_contact_email),
                        host.outside.get(host.outside.size() - 1).getDataString());
            }
            // Finishing the opened screen brings Home back, so the next loop pass can open the
            // drawer again.
            host.current().finish();
            host.settle();
        }
        host.tap("ic_menu");
        host.tap("Rate us");
        Intent store = host.outside.get(host.outside.size() - 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.welrora.gramin", store.getDataString());
        host.tap("ic_menu");
        host.tap("Share app");
        // Share app sends a chooser; the text to share is in the intent wrapped as its
        // EXTRA_INTENT.
        Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));

        host.tap("ic_menu");
        host.tap("Log out");
        host.tap("Yes");
        assertFalse(MyPref.isUserExist());
        // Logging out removes the user but keeps the language code chosen before.
        assertEquals("gu", new GraminPref(app).getString("SELECTED_LANGUAGE_CODE"));
    }

    /**
     * A video shared into the app plays in a preview on Home, and switching tabs stops it.
     */
    @Test
    public void switchingTabsStopsTheSharedVideoPreview() throws Exception {
        Steps.signedIn(host, "300", "Kiran");
        // An empty temp file is enough: only the play state of the VideoView is checked.
        File clip = File.createTempFile("shared", ".mp4");
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/*").setClassName(app, HomeActivity.class.getName());
        share.setClipData(ClipData.newRawUri("clip", Uri.fromFile(clip)));
        host.start(share, -1);
        android.widget.VideoView preview = (android.widget.VideoView) host.find("local_video_view");
        host.tap("local_video_view");
        assertTrue(preview.isPlaying());

        host.tap("Local news");
        assertFalse(preview.isPlaying());
    }

    /**
     * A local news link carries the post id as Base64; Home opens at tab 2 only when that id
     * decodes.
     */
    @Test
    public void localNewsLinkOpensTheLocalNewsTabAtThatPost() throws Exception {
        // a link without an id, or with an id that is not Base64, opens Home at its first tab
        for (String bad : new String[]{"https://app.example/web/localnews/", "https://app.example/web/localnews/x"}) {
            host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(bad)).setClassName(app, HomeActivity.class.getName()), -1);
            assertTrue(host.current() instanceof HomeActivity);
            assertEquals(0, pager().getCurrentItem());
        }

        String id = "42";
        // Encoded three times over: "42" gives "NDI=", then "TkRJPQ==", then "VGtSSlBRPT0=", the
        // form the link path carries.
        for (int i = 0; i < 3; i++) id = Base64.getEncoder().encodeToString(id.getBytes(StandardCharsets.UTF_8));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/web/localnews/" + id));
        // The manifest must route this link to HomeActivity; the intents below are then aimed at
        // it directly.
        assertEquals(HomeActivity.class.getName(), app.getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo.name);

        host.start(link.setClassName(app, HomeActivity.class.getName()), -1);
        // Home undoes the three encodings back to "42" and opens the local news tab.
        assertEquals("42", GraminAppConstants.LOCAL_NEWS_ID);
        assertEquals(2, pager().getCurrentItem());
    }

    /**
     * Each notification type starts its own screen and hands on the post id; a local_news
     * notification keeps Home and opens its local news tab.
     */
    @Test
    public void notificationsOpenTheirScreens() throws Exception {
        // Parallel arrays: notification type types[i] must start screens[i].
        String[] types = {"feed", "video", "send_user_message", "follow", "post_comment"};
        Class<?>[] screens = {ComunityFeedDetailsV2Activity.class, OpenSuggestedVideoFeedActivity.class, MessageActivity.class,
                UserProfileV4Activity.class, SamudayFeedCommentActivity.class};
        for (int i = 0; i < types.length; i++) {
            Bundle push = new Bundle();
            push.putString("postid", "7");
            push.putString("posttype", types[i]);
            // Built with Robolectric and only created, so the first activity Home starts from
            // onCreate can be read before anything else runs.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                    new Intent(app, HomeActivity.class).putExtra("BUNDLE_NOTIFICATION", push)).create().get();
            Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(types[i], screens[i].getName(), started.getComponent().getClassName());
            // The screens take the id under different extras: "userId" for follow, "FEED_ID" for
            // post_comment, and the notification bundle itself for the rest.
            String postId = types[i].equals("follow") ? started.getStringExtra("userId")
                    : types[i].equals("post_comment") ? started.getStringExtra("FEED_ID")
                    : started.getBundleExtra("BUNDLE_NOTIFICATION").getString("postid");
            assertEquals("7", postId);
            // Started activities sit in one queue for the whole application, so the rest is
            // drained; otherwise the next pass would read a start left over from this one.
            while (shadowOf(home).getNextStartedActivityForResult() != null) {
                // only the first start counts
            }
        }
        Bundle push = new Bundle();
        push.putString("postid", "8");
        push.putString("posttype", "local_news");
        // Started through Host so the activity is resumed and its pager is laid out before the tab
        // index is read.
        Activity home = host.start(new Intent(app, HomeActivity.class).putExtra("BUNDLE_NOTIFICATION", push), -1);
        assertEquals("8", GraminAppConstants.LOCAL_NEWS_ID);
        assertTrue(host.screen(), home instanceof HomeActivity);
        assertEquals(2, pager().getCurrentItem());
    }

    /**
     * An image shared into the app opens Home at the posting tab.
     */
    @Test
    public void sharedImagesOpenThePostTab() throws Exception {
        Steps.signedIn(host, "300", "Kiran");
        File photo = File.createTempFile("shared", ".png");
        // A real PNG is copied in rather than an empty file, so the shared file is a decodable
        // picture.
        java.nio.file.Files.copy(new File("stubs/backend/launch.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").setClassName(app, HomeActivity.class.getName());
        share.setClipData(ClipData.newRawUri("photo", Uri.fromFile(photo)));
        host.start(share, -1);
        assertEquals(1, pager().getCurrentItem());
    }
}
