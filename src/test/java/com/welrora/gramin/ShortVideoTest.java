/*
 * Covers short videos from posting to watching. Posts made in PostSuggestedVideoByUserActivity
 * land in host.backend.feed.shorts, which tests read directly through shortVideo(i). setUp seeds
 * three ordinary posts by Ravi because the short-video strip sits after the feed's second post,
 * and other shorts are made with CommunitySteps.shortVideo before Asha signs in. Watching happens
 * in OpenSuggestedVideoFeedActivity's ViewPager2, where playCurrentPage fires the VideoView's
 * prepared listener by hand, and the backend's view, like and share counters are compared with the
 * numbers on the page.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.activity.OpenSuggestedVideoFeedActivity;
import com.welrora.gramin.activity.PostSuggestedVideoByUserActivity;
import com.welrora.gramin.backend.Feed;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.activity.samuday.UserDetailsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Short videos: posting one from the community strip, watching them one by one, liking and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class ShortVideoTest {

    Host host;
    JSONObject ravi;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        ravi = Api.otherUser(host, "g-ravi", "Ravi Patel");
        // the strips come after the second post of the feed
        for (int i = 1; i <= 3; i++) CommunitySteps.post(host, ravi.getString("token"), "6", "Post " + i, null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Indexes the backend's shorts in the order they were stored, so 0 is the first one posted.
     */
    private Feed.Short shortVideo(int i) {
        return host.backend.feed.shorts.get(i);
    }

    @Test
    public void postAShortVideoFromTheStrip() throws Exception {
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Short videos", "ll_create_post");
        assertTrue(host.current() instanceof PostSuggestedVideoByUserActivity);
        // isfrom records where the screen was opened from; a community post saves ads_type "0",
        // while the local news tab saves "1".
        assertEquals("community", host.current().getIntent().getStringExtra("isfrom"));
        host.type("edt_title", "Sowing cotton");
        assertTrue(((TextView) host.find("edt_content")).getHint().toString().contains("link"));
        host.type("edt_content", "https://example.org/sowing");
        // Armed before lin_choose_video is tapped, so the chooser returns this 64-byte file.
        host.willPick(CommunitySteps.file("sowing.mp4", new byte[64]));
        host.tap("lin_choose_video");
        host.tap("btn_submit");
        assertFalse(host.current() instanceof PostSuggestedVideoByUserActivity);
        assertEquals(1, host.backend.feed.shorts.size());
        assertEquals("Sowing cotton", shortVideo(0).title);
        assertEquals("https://example.org/sowing", shortVideo(0).content);
        assertEquals(asha.getString("user_id"), shortVideo(0).user_id);
        // city_ids lists the districts the short is sent to, and for this user it must include
        // "1".
        assertTrue(shortVideo(0).city_ids.contains("1"));
        assertEquals("0", shortVideo(0).ads_type);
        // the strip shows it once the feed is refreshed
        Steps.pullToRefresh(host, "swipe_refresh");
        CommunitySteps.row(host, "Sowing cotton");
    }

    @Test
    public void postAShortVideoFromTheLocalNewsTab() throws Exception {
        Steps.signedIn(host, "g-asha", "Asha");
        NewsSteps.toLocalNews(host);
        host.tap("btnuplod");
        NewsSteps.choose(host, "Short Video");
        assertEquals("localnews", host.current().getIntent().getStringExtra("isfrom"));
        host.type("edt_title", "Village well");
        host.willPick(CommunitySteps.file("well.mp4", new byte[64]));
        host.tap("lin_choose_video");
        host.tap("btn_submit");
        assertFalse(host.current() instanceof PostSuggestedVideoByUserActivity);
        assertEquals("1", shortVideo(0).ads_type);
        assertTrue(shortVideo(0).city_ids.contains("1"));
    }

    @Test
    public void aPrimeUsersShortVideoGoesToEveryDistrictOfTheState() throws Exception {
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        // The stored user is marked prime directly in the backend before posting.
        host.backend.store.users.get(asha.getString("user_id")).is_prime = "1";
        CommunitySteps.tapIn(host, "Short videos", "ll_create_post");
        host.type("edt_title", "Sowing cotton");
        host.willPick(CommunitySteps.file("sowing.mp4", new byte[64]));
        host.tap("lin_choose_video");
        host.tap("btn_submit");
        // Counts state 1's districts through get_city.php; requiring more than one makes the
        // equality prove that every district was added, not only the user's own.
        int districts = Api.call(host, "get_city.php", null, "state_id", "1").getJSONArray("data").length();
        assertTrue(districts > 1);
        assertEquals(districts, shortVideo(0).city_ids.size());
    }

    @Test
    public void aShortVideoWithoutATitleIsRefused() throws Exception {
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Short videos", "ll_create_post");
        host.willPick(CommunitySteps.file("sowing.mp4", new byte[64]));
        host.tap("lin_choose_video");
        host.tap("btn_submit");
        // With the title empty, submit shows a toast, the screen stays open and no short is saved.
        assertEquals("Please enter your ideas", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof PostSuggestedVideoByUserActivity);
        assertTrue(host.backend.feed.shorts.isEmpty());
    }

    /** The video of the pager's current page, prepared as the phone's player would; its view is counted. */
    private TextView playCurrentPage() throws Exception {
        ViewPager2 pager = (ViewPager2) host.find("view_pager_feed");
        // ViewPager2 holds its pages in an inner RecyclerView at child 0, whose layout manager
        // finds the view for the current item.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        host.screen();
        View page = list.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        VideoView video = page.findViewById(R.id.video_view);
        // Calls the video's own prepared listener with a new MediaPlayer, as if playback were
        // ready, and this counts the view.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        host.settle();
        return page.findViewById(R.id.tv_view_count);
    }

    @Test
    public void watchFromAThumbnailSwipeAndCountViews() throws Exception {
        CommunitySteps.shortVideo(host, ravi.getString("token"), "Cotton", "1", CommunitySteps.file("a.mp4", new byte[64]));
        CommunitySteps.shortVideo(host, ravi.getString("token"), "Wheat", "1", CommunitySteps.file("b.mp4", new byte[64]));
        Steps.signedIn(host, "g-asha", "Asha");
        // newest first: Wheat, then Cotton; the thumbnail of Cotton opens the pager on it
        CommunitySteps.tapIn(host, "Cotton", "suggested_video_thumb");
        assertTrue(host.current() instanceof OpenSuggestedVideoFeedActivity);
        ViewPager2 pager = (ViewPager2) host.find("view_pager_feed");
        // Cotton is at position 1 because Wheat, the newer short, is at position 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("1", playCurrentPage().getText().toString());
        assertEquals(1, shortVideo(0).views);
        // swiping moves on to the other video
        pager.setCurrentItem(0, false);
        host.settle();
        assertEquals("1", playCurrentPage().getText().toString());
        assertEquals(1, shortVideo(1).views);
    }

    @Test
    public void watchFromSeeMore() throws Exception {
        CommunitySteps.shortVideo(host, ravi.getString("token"), "Cotton", "1", CommunitySteps.file("a.mp4", new byte[64]));
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Short videos", "ll_seemore");
        assertTrue(host.current() instanceof OpenSuggestedVideoFeedActivity);
        assertEquals(0, ((ViewPager2) host.find("view_pager_feed")).getCurrentItem());
        assertTrue(host.screen().contains("Cotton"));
    }

    @Test
    public void watchFromANotificationAndFromALink() throws Exception {
        CommunitySteps.shortVideo(host, ravi.getString("token"), "Cotton", "1", CommunitySteps.file("a.mp4", new byte[64]));
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        // The notification bundle carries the short's id, the type "video" and video_detail set to
        // 0.
        Bundle b = new Bundle();
        b.putString("postid", shortVideo(0).id);
        b.putString("posttype", "video");
        b.putInt("video_detail", 0);
        host.start(new Intent(RuntimeEnvironment.getApplication(), OpenSuggestedVideoFeedActivity.class).putExtra("BUNDLE_NOTIFICATION", b), -1);
        assertTrue(host.screen().contains("Cotton"));
        host.current().finish();
        host.settle();

        // The share URL is read from the city feed's first page with ads_type "0", so it is the
        // link the app would hand out.
        String link = Api.call(host, "get_samuday_video_feed_by_city.php", asha.getString("token"), "city_id", "1", "page", "0", "ads_type", "0")
                .getJSONArray("data").getJSONObject(0).getString("share_url");
        assertTrue(Steps.open(host, link) instanceof OpenSuggestedVideoFeedActivity);
        assertTrue(host.screen().contains("Cotton"));

        // a link cut short, or whose id is not Base64, still opens the screen
        for (String bad : new String[]{"https://app.example/web/community/video/", "https://app.example/web/community/video/x"}) {
            host.current().finish();
            host.settle();
            assertTrue(Steps.open(host, bad) instanceof OpenSuggestedVideoFeedActivity);
        }
    }

    @Test
    public void likeShareAndOpenTheAuthor() throws Exception {
        CommunitySteps.shortVideo(host, ravi.getString("token"), "Cotton", "1", CommunitySteps.file("a.mp4", new byte[64]));
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Short videos", "ll_seemore");
        host.tap("lin_like_feed");
        // The like is stored once in the backend and shown as 1 on the page.
        assertEquals(1, shortVideo(0).likes.size());
        assertEquals("1", ((TextView) host.find("tv_like_count")).getText().toString());
        host.tap("lin_share_feed");
        // Sharing sends ACTION_SEND outside the app and also raises the backend's share counter to
        // 1.
        Intent share = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(1, shortVideo(0).shares);
        assertEquals("1", ((TextView) host.find("tv_share_count")).getText().toString());
        host.tap("layout_name_profile");
        assertTrue(host.current() instanceof UserDetailsActivity);
        // The author's id reaches the profile screen in the userId extra.
        assertEquals(ravi.getString("user_id"), host.current().getIntent().getStringExtra("userId"));
    }
}
