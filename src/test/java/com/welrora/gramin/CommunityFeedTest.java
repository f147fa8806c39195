/*
 * Exercises the community tab of Home end to end. Posts, follows and messages are first created as
 * other accounts through CommunitySteps or the Api helper. The device user then signs in, and the
 * test reads, scrolls and taps rows of the feed's RecyclerView. Checks cover the shown views,
 * toasts, dialogs and outgoing intents, then confirm through the feed endpoint or the backend's
 * records what the server kept. calls() counts recorded endpoint hits, which lets a test prove
 * that a request was made a set number of times or not at all.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.samuday.activity.AllSuggestedUserActivity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The community tab (SamudayFragmentV2Ad) as Home opens it: reading the feed and the jobs of its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class CommunityFeedTest {

    /**
     * A new host is made for every test and stopped in tearDown, so feeds, likes and reports never
     * leak between tests.
     */
    Host host;
    /**
     * This account is registered before the app starts, and it authors most of the posts, so the
     * signed-in device user sees someone else's content.
     */
    JSONObject ravi;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Registering through the API first means posts can exist before the app's first feed
        // request.
        ravi = Api.otherUser(host, "g-ravi", "Ravi Patel");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * optString gives an empty string when the reply has no token, and a test using it would then
     * fail at the first call.
     */
    private String token() {
        return ravi.optString("token");
    }

    /**
     * Index 0 is the newest post, as readsTheFeedPageByPageWithStripsAndAds shows, so in
     * single-post tests this is that post.
     */
    private JSONObject firstPost(String token) throws Exception {
        return CommunitySteps.feed(host, token).getJSONArray("data").getJSONObject(0);
    }

    /**
     * The count uses exact string matches against every recorded endpoint call, in order,
     * duplicates included.
     */
    private int calls(String endpoint) {
        int n = 0;
        for (String c : host.backend.calls()) if (c.equals(endpoint)) n++;
        return n;
    }

    @Test
    public void readsTheFeedPageByPageWithStripsAndAds() throws Exception {
        // All 23 posts share one type and differ only in their text, which makes the order on
        // screen easy to read.
        for (int i = 1; i <= 23; i++) CommunitySteps.post(host, token(), "6", "Post " + i, null);
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.row(host, "Post 23");
        String s = host.screen();
        // newest first; after the second post the people strip, the videos strip and an ad, then an ad every three posts
        int p23 = s.indexOf("Post 23"), p22 = s.indexOf("Post 22"), people = s.indexOf("People you may know"),
                videos = s.indexOf("Short videos"), ad1 = s.indexOf("Seeds and fertiliser at Sanand Krushi Kendra"),
                p21 = s.indexOf("Post 21"), p19 = s.indexOf("Post 19"), ad2 = s.indexOf("Tractor hire in Ahmedabad district"), p18 = s.indexOf("Post 18");
        // Passing the screen text as the message shows the whole rendered list when the order
        // check fails.
        assertTrue(s, 0 <= p23 && p23 < p22 && p22 < people && people < videos && videos < ad1 && ad1 < p21 && p19 < ad2 && ad2 < p18);

        // the next page comes when the list is scrolled to its end; an empty page stops paging
        CommunitySteps.scrollToEnd(host, "recyclerview_samuday");
        CommunitySteps.scrollToEnd(host, "recyclerview_samuday");
        CommunitySteps.row(host, "Post 1");
        // The count is taken after the oldest post shows. A further scroll to the end must leave
        // it unchanged, which shows that paging stopped.
        int feedCalls = calls("get_samuday_feed_by_city.php");
        assertEquals(3, feedCalls);
        CommunitySteps.scrollToEnd(host, "recyclerview_samuday");
        assertEquals(feedCalls, calls("get_samuday_feed_by_city.php"));

        // pull to refresh: what was posted meanwhile shows at the top
        CommunitySteps.post(host, token(), "6", "Post 24", null);
        // The refresh reloads from the first page, so a post made after the initial load lands
        // above the previous newest one.
        Steps.pullToRefresh(host, "swipe_refresh");
        CommunitySteps.row(host, "Post 24");
        assertTrue(host.screen().indexOf("Post 24") < host.screen().indexOf("Post 23"));
    }

    @Test
    public void anEmptyFeedShowsNoRows() throws Exception {
        // With no posts at all, neither the suggested-people strip nor any row is drawn.
        Steps.signedIn(host, "g-asha", "Asha");
        host.settle();
        String s = host.screen();
        assertFalse(s, s.contains("People you may know"));
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) host.find("recyclerview_samuday")).getAdapter().getItemCount());
        // The feed endpoint answers status "0" for an empty feed, and the tab has to handle that
        // as zero rows and not as an error.
        assertEquals("0", CommunitySteps.feed(host, token()).getString("status"));
    }

    @Test
    public void thePollOfTheAppLanguageShowsAndOpensItsLink() throws Exception {
        Steps.signedIn(host, "g-asha", "Asha");
        // The poll banner shows with no posts in the feed. Tapping it opens the in-app browser
        // with the link that belongs to the app language.
        View poll = host.find("image_poll");
        assertEquals(View.VISIBLE, poll.getVisibility());
        host.tap("image_poll");
        assertTrue(host.current() instanceof OpenLinkActivity);
        assertEquals("https://example.com/poll/gu", host.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void likeAndUnlikeAPost() throws Exception {
        CommunitySteps.post(host, token(), "6", "Fresh tomatoes for sale", null);
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        // The first tap likes the post: the row's counter becomes 1, a toast confirms it, and the
        // server reports both the count and is_like_post for this user.
        CommunitySteps.tapIn(host, "Fresh tomatoes for sale", "lin_likes_post");
        assertEquals("1", ((TextView) CommunitySteps.inRow(host, "Fresh tomatoes for sale", "tv_like_count")).getText().toString());
        assertEquals("Successfully Liked", ShadowToast.getTextOfLatestToast());
        JSONObject p = firstPost(asha.getString("token"));
        assertEquals("1", p.getString("like_count"));
        assertEquals("1", p.getString("is_like_post"));

        // Tapping the same button again takes the like back, so the counter, the toast and the
        // server count all return to 0.
        CommunitySteps.tapIn(host, "Fresh tomatoes for sale", "lin_likes_post");
        assertEquals("0", ((TextView) CommunitySteps.inRow(host, "Fresh tomatoes for sale", "tv_like_count")).getText().toString());
        assertEquals("Successfully Disliked", ShadowToast.getTextOfLatestToast());
        assertEquals("0", firstPost(asha.getString("token")).getString("like_count"));
    }

    @Test
    public void aGuestWhoLikesIsAskedToSignIn() throws Exception {
        CommunitySteps.post(host, token(), "6", "Fresh tomatoes for sale", null);
        CommunitySteps.guestAtHome(host);
        // A guest gets a sign-in dialog in place of the like. The endpoint is never called and the
        // count stays 0.
        CommunitySteps.tapIn(host, "Fresh tomatoes for sale", "lin_likes_post");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", firstPost(null).getString("like_count"));
        assertFalse(host.backend.calls().contains("post_samuday_like_and_dislike.php"));
    }

    @Test
    public void shareAndWhatsappSharePostCount() throws Exception {
        CommunitySteps.post(host, token(), "0", "Our new well", null, CommunitySteps.picture("well.png"));
        CommunitySteps.post(host, token(), "6", "Village meeting on Sunday", null);
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Village meeting on Sunday", "lin_share");
        // host.outside collects the intents the app sent out of itself, and the last one is the
        // share just made.
        Intent share = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        JSONObject p = firstPost(asha.getString("token"));
        // The share text carries the post's share_url, and the server counts the share, so the
        // row's counter shows 1 as well.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(p.getString("share_url")));
        assertEquals("1", p.getString("share_count"));
        assertEquals("1", ((TextView) CommunitySteps.inRow(host, "Village meeting on Sunday", "tv_share_count")).getText().toString());

        CommunitySteps.tapIn(host, "Village meeting on Sunday", "lin_whatsapp_share");
        Intent whatsapp = host.outside.get(host.outside.size() - 1);
        // This share is addressed to the messaging app's package, carries the post text, and
        // raises the separate whatsapp_count.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains("Village meeting on Sunday"));
        assertEquals("1", firstPost(asha.getString("token")).getString("whatsapp_count"));
        assertEquals("1", ((TextView) CommunitySteps.inRow(host, "Village meeting on Sunday", "tv_whatsapp_count")).getText().toString());

        // a picture post sends its pictures, saved under the device's Download folder
        CommunitySteps.tapIn(host, "Our new well", "lin_whatsapp_share");
        Steps.sentPicturesToWhatsapp(host);
        // The picture post was made first, so it sits at index 1 under newest-first order; its own
        // count rises by one.
        assertEquals("1", CommunitySteps.feed(host, asha.getString("token")).getJSONArray("data").getJSONObject(1).getString("whatsapp_count"));
    }

    @Test
    public void reportAnothersPostWithAReason() throws Exception {
        CommunitySteps.post(host, token(), "6", "Cheap loans call now", null);
        Steps.signedIn(host, "g-asha", "Asha");
        // The overflow menu of another user's post offers Report. A reason is typed into the
        // dialog, "Yes" is tapped, then "Report" to send.
        CommunitySteps.tapIn(host, "Cheap loans call now", "more");
        CommunitySteps.menu(host, "Report");
        host.type("et_report_reason", "Spam");
        host.tap("Yes");
        host.tap("Report");
        assertEquals("Post reported successfully", ShadowToast.getTextOfLatestToast());
        // The backend keeps reports in a list, so exactly one entry with the typed reason shows
        // the reason reached the server.
        assertEquals(1, host.backend.feed.reports.size());
        assertEquals("Spam", host.backend.feed.reports.get(0).reason);
    }

    @Test
    public void aReportWithoutAReasonIsNotSent() throws Exception {
        CommunitySteps.post(host, token(), "6", "Cheap loans call now", null);
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Cheap loans call now", "more");
        CommunitySteps.menu(host, "Report");
        // Confirming with the reason field left empty shows a toast and stops there: no report is
        // stored and the endpoint is never hit.
        host.tap("Yes");
        assertEquals("Please enter a reason", ShadowToast.getTextOfLatestToast());
        assertTrue(host.backend.feed.reports.isEmpty());
        assertFalse(host.backend.calls().contains("post_samuday_feed_report_by_user.php"));
    }

    @Test
    public void deleteMyOwnPostAfterTheConfirm() throws Exception {
        CommunitySteps.post(host, token(), "6", "Ravi's post stays", null);
        // The second account is registered through the API first so it can author a post before
        // signing in on the device as that same account.
        JSONObject asha = Api.otherUser(host, "g-asha", "Asha");
        CommunitySteps.post(host, asha.getString("token"), "6", "My old post", null);
        asha = Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "My old post", "more");
        CommunitySteps.menu(host, "Delete");
        // The delete runs only after the confirm dialog. The other user's post stays on screen,
        // and the server feed drops to that single post.
        host.tap("Yes");
        CommunitySteps.row(host, "Ravi's post stays");
        assertFalse(host.screen().contains("My old post"));
        JSONArray feed = CommunitySteps.feed(host, asha.getString("token")).getJSONArray("data");
        assertEquals(1, feed.length());
        assertEquals("Ravi's post stays", feed.getJSONObject(0).getString("description"));
    }

    @Test
    public void followAPostsAuthorAndOpenTheirProfile() throws Exception {
        CommunitySteps.post(host, token(), "6", "Rain expected tomorrow", null);
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        View follow = CommunitySteps.inRow(host, "Rain expected tomorrow", "tv_follow");
        assertEquals(View.VISIBLE, follow.getVisibility());
        CommunitySteps.tapIn(host, "Rain expected tomorrow", "tv_follow");
        // Once the tap succeeds the follow label is hidden on that row, and the server then
        // reports follow_stus "1" for the post's author.
        assertEquals(View.GONE, follow.getVisibility());
        assertEquals("1", firstPost(asha.getString("token")).getJSONArray("user_details").getJSONObject(0).getString("follow_stus"));

        CommunitySteps.tapIn(host, "Rain expected tomorrow", "user_profile");
        assertTrue(host.current() instanceof UserProfileV4Activity);
        // The author's avatar opens that author's profile, with their user id passed in the userId
        // extra.
        assertEquals(ravi.getString("user_id"), host.current().getIntent().getStringExtra("userId"));
    }

    @Test
    public void playAHostedVideoCountsAView() throws Exception {
        // The file holds 64 zero bytes; the test checks the view counting and the player view, not
        // any real playback.
        CommunitySteps.post(host, token(), "3", "Harvest video", null, CommunitySteps.file("harvest.mp4", new byte[64]));
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.row(host, "Harvest video");
        // playing is wired to the row that fills the screen once scrolling stops
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) host.find("recyclerview_samuday");
        // A one-pixel scroll makes the list settle and run its scroll-stopped handling, which
        // picks the row to play.
        list.smoothScrollBy(0, 1);
        host.settle();
        CommunitySteps.tapIn(host, "Harvest video", "icon_play_local_view");
        assertEquals("1", ((TextView) CommunitySteps.inRow(host, "Harvest video", "tv_view_count")).getText().toString());
        assertEquals(View.VISIBLE, CommunitySteps.inRow(host, "Harvest video", "exo_video_view").getVisibility());
        // The play tap raises the view counter on the row and on the server, and it shows the
        // player view.
        assertEquals("1", firstPost(token()).getString("view"));
    }

    @Test
    public void playTheVideoPageOfACarouselCountsItsView() throws Exception {
        CommunitySteps.post(host, token(), "0", "Our farm", null, CommunitySteps.picture("field.png"), CommunitySteps.file("tractor.mp4", new byte[64]));
        Steps.signedIn(host, "g-asha", "Asha");
        // The carousel has two pages, a picture and a video, and paging to index 1 brings the
        // video page on screen.
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) CommunitySteps.inRow(host, "Our farm", "viewpager");
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        host.settle();
        View play = null;
        // The pager keeps more than one page as a child. The loop keeps the last child whose play
        // icon is visible, which is expected to be the video page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i).findViewById(R.id.ic_play);
            if (p.getVisibility() == View.VISIBLE) play = p;
        }
        assertNotNull(play);
        play.performClick();
        host.settle();
        // The view is counted on the carousel item itself (image array index 1) and also shown in
        // the row's total.
        JSONObject page1 = firstPost(token()).getJSONArray("image").getJSONObject(1);
        assertEquals("1", page1.getString("view"));
        assertEquals("1", ((TextView) CommunitySteps.inRow(host, "Our farm", "tv_view_count")).getText().toString());
    }

    @Test
    public void playAYoutubeLinkCountsAViewAndStartsThePlayer() throws Exception {
        CommunitySteps.post(host, token(), "5", "Drip irrigation how-to", "https://www.youtube.com/watch?v=abcdefghijk");
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Drip irrigation how-to", "icon_play_local_view");
        ViewGroup container = (ViewGroup) CommunitySteps.inRow(host, "Drip irrigation how-to", "video_container");
        assertEquals(View.VISIBLE, container.getVisibility());
        // Starting the link video puts exactly one child, the player, into the row's container,
        // and the server counts the view.
        assertEquals(1, container.getChildCount());
        assertEquals("1", firstPost(token()).getString("view"));
    }

    @Test
    public void playAnAudioPost() throws Exception {
        CommunitySteps.post(host, token(), "4", "Folk song", null, CommunitySteps.file("song.mp3", new byte[64]));
        Steps.signedIn(host, "g-asha", "Asha");
        String url = firstPost(token()).getString("image");
        // the phone's media engine knows the file: two minutes long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
        CommunitySteps.tapIn(host, "Folk song", "layout_play");
        android.widget.SeekBar seek = (android.widget.SeekBar) CommunitySteps.inRow(host, "Folk song", "seekBar");
        assertEquals(120, seek.getMax());
        // The playing audio row is held in a static field of the fragment, which is how the test
        // reaches its MediaPlayer.
        assertTrue(com.welrora.gramin.fragment.samuday.SamudayFragmentV2Ad.audioViewHolder.mediaPlayer.isPlaying());
    }

    @Test
    public void downloadADocument() throws Exception {
        CommunitySteps.post(host, token(), "1", "Subsidy form", null, CommunitySteps.file("form.pdf", "%PDF-1.4\n%%EOF\n".getBytes()));
        Steps.signedIn(host, "g-asha", "Asha");
        // The shown name may carry a prefix of digits and an underscore, which the regex strips,
        // so "1700_form.pdf" reads as "form.pdf".
        assertEquals("form.pdf", ((TextView) CommunitySteps.inRow(host, "Subsidy form", "tv_file_name")).getText().toString().replaceAll("^\\d+_", ""));
        CommunitySteps.tapIn(host, "Subsidy form", "layout_download");
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // A download tap hands one request to the system DownloadManager, aimed at the post's file
        // URL.
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(firstPost(token()).getString("image"), shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void aLinkShowsItsPreviewAndOpens() throws Exception {
        String page = host.backend.keep("mandi.html", ("<html><head><title>Mandi prices today</title>"
                + "<meta name=\"description\" content=\"Onion and potato rates\"></head><body>rates</body></html>").getBytes()).url;
        CommunitySteps.post(host, token(), "5", "See the rates", page);
        Steps.signedIn(host, "g-asha", "Asha");
        // The preview is fetched after the row first draws, so the test settles and then waits for
        // the page title to appear as a row.
        CommunitySteps.row(host, "See the rates");
        host.settle();
        CommunitySteps.row(host, "Mandi prices today");
        // Tapping the preview opens the in-app browser at the posted URL.
        CommunitySteps.tapIn(host, "See the rates", "layout_link_preview");
        assertTrue(host.current() instanceof OpenLinkActivity);
        assertEquals(page, host.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void anAdsCallAndVisitButtons() throws Exception {
        // Six posts are enough to reach the first two ads of the feed's layout, one after the
        // strips and one after three more posts.
        for (int i = 1; i <= 6; i++) CommunitySteps.post(host, token(), "6", "Post " + i, null);
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Seeds and fertiliser at Sanand Krushi Kendra", "btn_action_btn");
        Intent dial = host.outside.get(host.outside.size() - 1);
        // The first ad's button dials its number with ACTION_DIAL, and the second opens its web
        // link in the in-app browser.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000001", dial.getDataString());
        CommunitySteps.tapIn(host, "Tractor hire in Ahmedabad district", "btn_action_btn");
        assertTrue(host.current() instanceof OpenLinkActivity);
        assertEquals("http://example.com/tractors", host.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void copyAPostsText() throws Exception {
        CommunitySteps.post(host, token(), "6", "Call 98000 for seeds", null);
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.row(host, "Call 98000 for seeds");
        // A long press on the post text opens a popup. A touch down inside it at (1, 1) triggers
        // the copy.
        host.find("Call 98000 for seeds").performLongClick();
        host.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        long t = SystemClock.uptimeMillis();
        popup.getContentView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        host.settle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The full post text lands on the clipboard and a toast confirms it.
        assertEquals("Call 98000 for seeds", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAccountBannerAndTheUnreadBadge() throws Exception {
        JSONObject asha = Api.otherUser(host, "g-asha", "Asha");
        // The account is deactivated through the API before sign-in, so the first screen shows the
        // activation banner.
        Api.call(host, "change_user_account_activate_or_deactivate.php", asha.getString("token"), "activate_or_deactivate", "0");
        String ravi = Api.otherUser(host, "g-ravi", "Ravi").getString("token");
        // Three messages from a second account leave three unread, which the community tab shows
        // on its badge.
        for (int i = 0; i < 3; i++) {
            Api.call(host, "send_user_message.php", ravi, "receiver_id", asha.getString("user_id"), "message", "Hello " + i, "message_type", "0");
        }
        Steps.signedIn(host, "g-asha", "Asha");
        assertEquals(View.VISIBLE, host.find("ll_msg_account_activate").getVisibility());
        assertEquals("3", ((TextView) host.find("tv_unread_msg_count")).getText().toString());
        assertEquals(View.VISIBLE, host.find("tv_unread_msg_count").getVisibility());
    }

    @Test
    public void theSuggestedPeopleStripFollowsAndSeesAll() throws Exception {
        for (int i = 1; i <= 3; i++) CommunitySteps.post(host, token(), "6", "Post " + i, null);
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        View card = CommunitySteps.row(host, "People you may know");
        host.settle();
        host.screen();
        View btn = null;
        // getTouchables is used because the follow button sits inside the strip's own nested list,
        // where a lookup by text would not reach it.
        for (View v : card.getTouchables()) {
            if (v.getId() == R.id.btn_follow) btn = v;
        }
        assertNotNull(host.screen(), btn);
        btn.performClick();
        host.settle();
        JSONObject p = firstPost(asha.getString("token"));
        // The strip suggests the feed's author, so following from the strip shows up as
        // follow_stus "1" on the first post.
        assertEquals("1", p.getJSONArray("user_details").getJSONObject(0).getString("follow_stus"));
        // The see-more link of the strip opens the full list of suggested users.
        CommunitySteps.tapIn(host, "People you may know", "ll_seemore");
        assertTrue(host.current() instanceof AllSuggestedUserActivity);
    }

    @Test
    public void theShortVideoStripShowsTheVideosOfMyDistrict() throws Exception {
        for (int i = 1; i <= 3; i++) CommunitySteps.post(host, token(), "6", "Post " + i, null);
        // The short video is created for the same district as the device user, so it appears in
        // the strip, and the strip offers see-more.
        CommunitySteps.shortVideo(host, token(), "Sowing in Sanand", "1", CommunitySteps.file("sow.mp4", new byte[64]));
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.row(host, "Sowing in Sanand");
        assertEquals(View.VISIBLE, CommunitySteps.inRow(host, "Short videos", "ll_seemore").getVisibility());
    }
}
