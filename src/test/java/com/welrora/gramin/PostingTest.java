/*
 * Robolectric tests that drive the community post screen through the Host harness. Each test signs
 * in, reaches the post screen from the feed or from Home's post tab, fills in text and at most one
 * kind of attachment, and taps post. It then checks both the feed on screen and the backend's copy
 * of the post. toPostScreen and postAndSeeItOnTop bracket most tests and share the signed-in user
 * through the me field. Uploaded attachments are checked byte for byte by downloading the URL the
 * backend stored.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.samuday.activity.PostCommunityByUserActivity;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Posting to the community from the feed's button, editing one's own post. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class PostingTest {

    /**
     * Built fresh in setUp and stopped in tearDown, so each test gets its own Host.
     */
    Host host;
    /**
     * The signed-in user as the backend returned it, set by whichever step signs in. It must be
     * set before postAndSeeItOnTop runs, since that method reads its token and user_id.
     */
    JSONObject me;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    /**
     * JUnit runs this even when the test fails, so a failed test still stops its Host.
     */
    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Signs in and taps the feed's floating post button. The instanceof check fails at once if the
     * tap did not land on the post screen, so later typing never runs against Home.
     */
    private JSONObject toPostScreen() throws Exception {
        me = Steps.signedIn(host, "g-asha", "Asha");
        host.tap("post_floating_btn");
        assertTrue(host.current() instanceof PostCommunityByUserActivity);
        return me;
    }

    /** Posts and checks that the feed shows the new post on top; gives the post as the backend has it. */
    private JSONObject postAndSeeItOnTop(String text) throws Exception {
        // Posting is expected to send the post and return to Home. host.screen() is passed as the
        // failure message so that a failure shows what was on screen.
        host.tap("btn_post");
        assertTrue(host.screen(), host.current() instanceof HomeActivity);
        // First proves that the feed on screen has a row with the text, then reads the backend's
        // copy.
        CommunitySteps.row(host, text);
        // Takes index 0 of the signed-in user's feed, so this relies on the newest post coming
        // first. If an older post were on top, the description check below would fail.
        JSONObject p = CommunitySteps.feed(host, me.getString("token")).getJSONArray("data").getJSONObject(0);
        assertEquals(text, p.getString("description"));
        assertEquals(me.getString("user_id"), p.getString("user_id"));
        return p;
    }

    /**
     * Downloads a stored attachment so that tests can compare it byte for byte with the picked
     * file. try-with-resources closes the Response even if reading the body throws.
     */
    private static byte[] fetch(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    @Test
    public void postTextAlone() throws Exception {
        toPostScreen();
        host.type("edt_thoughts", "Good rain in Sanand today");
        JSONObject p = postAndSeeItOnTop("Good rain in Sanand today");
        assertEquals("6", p.getString("feed_type"));
    }

    @Test
    public void aPostWithoutTextIsRefused() throws Exception {
        // With no text, the screen must show a toast and stay put. The calls() check proves that
        // no request to the post endpoint went out at all, not merely that one failed.
        toPostScreen();
        host.tap("btn_post");
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof PostCommunityByUserActivity);
        assertFalse(host.backend.calls().contains("post_samuday_feed_by_user.php"));
    }

    @Test
    public void postTwoImages() throws Exception {
        // b is a copy of a's bytes under another name, so two distinct files are picked while any
        // page can be compared against a's bytes.
        File a = CommunitySteps.picture("field.png");
        File b = CommunitySteps.file("cow.png", Files.readAllBytes(a.toPath()));
        toPostScreen();
        host.type("edt_thoughts", "Our field and cow");
        // The tap fires an outside intent; the last one recorded in host.outside is taken as the
        // gallery request.
        host.tap("lin_choose_image");
        // the gallery hands back the two pictures chosen
        Intent picker = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // newRawUri makes the first item and addItem adds the second, so the screen gets two Uris
        // through getClipData, as a multi-select gallery would return them.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // receiveResult hands the picked intent to the screen as the gallery's answer. settle lets
        // the work that follows finish before the recycler's count is read.
        shadowOf(host.current()).receiveResult(picker, Activity.RESULT_OK, picked);
        host.settle();
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) host.find("rv_image")).getAdapter().getItemCount());
        // the screen pauses (the phone is locked and opened again) before the post goes
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The pause and resume come after the pick, so the post below must still carry both images
        // after a lifecycle round trip.
        phone.callActivityOnPause(host.current());
        phone.callActivityOnResume(host.current());
        JSONObject p = postAndSeeItOnTop("Our field and cow");
        assertEquals("0", p.getString("feed_type"));
        JSONArray pages = p.getJSONArray("image");
        assertEquals(2, pages.length());
        // Only page 0 is fetched. Because b has the same bytes as a, this holds whichever order
        // the pages come back in, while the length check above proves both were sent.
        assertArrayEquals(Files.readAllBytes(a.toPath()), fetch(pages.getJSONObject(0).getString("image")));
        // The new feed row's pager must show the same two images.
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) CommunitySteps.inRow(host, "Our field and cow", "viewpager");
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void postAVideo() throws Exception {
        // The bytes only need to exist for the upload and the fetch. The addMediaInfo call below
        // registers the file's Uri with a 5000 ms duration and no preparation delay, without which
        // ShadowMediaPlayer has no entry for this source.
        File video = CommunitySteps.file("harvest.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // the phone's media engine knows the picked video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(video).toString()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        toPostScreen();
        host.type("edt_thoughts", "Harvest time");
        // Set before tapping lin_choose_video, since that tap is what asks for a file.
        host.willPick(video);
        host.tap("lin_choose_video");
        assertEquals(View.VISIBLE, host.find("post_video").getVisibility());
        JSONObject p = postAndSeeItOnTop("Harvest time");
        assertEquals("3", p.getString("feed_type"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(p.getString("video")));
    }

    @Test
    public void postADocument() throws Exception {
        File pdf = CommunitySteps.file("subsidy.pdf", "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".getBytes());
        toPostScreen();
        host.type("edt_thoughts", "Subsidy form");
        host.willPick(pdf);
        host.tap("lin_choose_document");
        assertEquals(View.VISIBLE, host.find("pdfView").getVisibility());
        JSONObject p = postAndSeeItOnTop("Subsidy form");
        assertEquals("1", p.getString("feed_type"));
        // The document's URL is stored under image, as the audio file's is below, and the fetch
        // compares it with the picked PDF.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), fetch(p.getString("image")));
    }

    @Test
    public void postAnAudioFile() throws Exception {
        File song = CommunitySteps.file("song.mp3", new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        toPostScreen();
        host.type("edt_thoughts", "Folk song");
        host.willPick(song);
        host.tap("lin_audio");
        assertEquals(View.VISIBLE, host.find("audio_layout").getVisibility());
        JSONObject p = postAndSeeItOnTop("Folk song");
        assertEquals("4", p.getString("feed_type"));
        assertArrayEquals(Files.readAllBytes(song.toPath()), fetch(p.getString("image")));
    }

    @Test
    public void postAYoutubeLink() throws Exception {
        toPostScreen();
        host.type("edt_thoughts", "Drip irrigation how-to");
        host.tap("lin_link");
        // The link goes into a field that tapping lin_link brings up, and it only takes effect
        // through btn_add_link. The preview must be visible before posting.
        host.type("et_youtube_link", "https://www.youtube.com/watch?v=abcdefghijk");
        host.tap("btn_add_link");
        assertEquals(View.VISIBLE, host.find("video_view").getVisibility());
        JSONObject p = postAndSeeItOnTop("Drip irrigation how-to");
        assertEquals("5", p.getString("feed_type"));
        // The link itself, not an upload, is stored under image, so it is compared as text and not
        // fetched.
        assertEquals("https://www.youtube.com/watch?v=abcdefghijk", p.getString("image"));
    }

    @Test
    public void editMyOwnPost() throws Exception {
        // The post is made through the API under the same id and name that signedIn uses next, so
        // the signed-in user owns it and its menu offers Edit.
        JSONObject asha = Api.otherUser(host, "g-asha", "Asha");
        CommunitySteps.post(host, asha.getString("token"), "6", "Meeting at 5", null);
        me = Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Meeting at 5", "more");
        CommunitySteps.menu(host, "Edit");
        assertTrue(host.current() instanceof PostCommunityByUserActivity);
        EditText text = (EditText) host.find("edt_thoughts");
        // The edit screen must open prefilled with the post's current text.
        assertEquals("Meeting at 5", text.getText().toString());
        host.type("edt_thoughts", "Meeting moved to 6");
        JSONObject p = postAndSeeItOnTop("Meeting moved to 6");
        assertEquals("6", p.getString("feed_type"));
        // Exactly one post in the feed proves that the edit replaced the post rather than adding a
        // second one.
        assertEquals(1, CommunitySteps.feed(host, me.getString("token")).getJSONArray("data").length());
        assertFalse(host.screen().contains("Meeting at 5"));
    }

    /**
     * Selects tab 1 directly on the TabLayout, then settles so that its page is laid out before
     * views on it are tapped.
     */
    private void toPostTab() throws Exception {
        ((com.google.android.material.tabs.TabLayout) host.find("tabs")).getTabAt(1).select();
        host.settle();
    }

    @Test
    public void homesPostTabHandsOnToTheCommunityPostScreen() throws Exception {
        me = Steps.signedIn(host, "g-asha", "Asha");
        toPostTab();
        // The post tab's own btn_post only hands on to the community post screen. The text is
        // typed there, and that screen's btn_post sends it.
        host.tap("btn_post");
        assertTrue(host.current() instanceof PostCommunityByUserActivity);
        host.type("edt_thoughts", "Posted from the post tab");
        host.tap("btn_post");
        // back at Home on the community tab, which shows the new post
        assertEquals(0, ((HomeActivity) host.current()).binding.includeAppBar.viewPager.getCurrentItem());
        CommunitySteps.row(host, "Posted from the post tab");
    }

    @Test
    public void homesPostTabHandsOnToTheLocalNewsPostScreen() throws Exception {
        me = Steps.signedIn(host, "g-asha", "Asha");
        toPostTab();
        // btn_submit on the same tab leads to the local news post screen instead.
        host.tap("btn_submit");
        assertTrue(host.current() instanceof com.welrora.gramin.activity.PostLocalNewsFeedByUserActivity);
    }

    @Test
    public void aPictureSharedIntoTheAppArrivesInThePostTab() throws Exception {
        me = Steps.signedIn(host, "g-asha", "Asha");
        File picture = CommunitySteps.picture("shared.png");
        // Starting Home with a picture Uri in ClipData stands for a picture shared into the app.
        // Home must open on pager page 1 with the picture previewed.
        Intent shared = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class);
        shared.setClipData(ClipData.newRawUri("", Uri.fromFile(picture)));
        host.start(shared, -1);
        assertEquals(1, ((HomeActivity) host.current()).binding.includeAppBar.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, host.find("selected_image").getVisibility());
        host.tap("btn_post");
        assertTrue(host.current() instanceof PostCommunityByUserActivity);
        // The shared Uri must reach the post screen unchanged, as item 0 of its intent's ClipData.
        assertEquals(Uri.fromFile(picture), host.current().getIntent().getClipData().getItemAt(0).getUri());
    }
}
