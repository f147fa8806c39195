/*
 * Robolectric tests of user profiles, each started from sign-in through the Host harness. Other
 * users and their posts are made directly through Api, CommunitySteps and NewsSteps. The test then
 * walks the screens and checks both the views and the backend's answers. Another user's profile is
 * reached either through the signed-in user's followers list, which needs a follow made first, or
 * through a profile link carrying the user id Base64-encoded three times. Toast texts are read
 * back through ShadowToast.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.activity.samuday.UserDetailsActivity;
import com.welrora.gramin.activity.MariServiceActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.samuday.activity.AllSuggestedUserActivity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV3ScrollingActivity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.fragment.samuday.userprofile.activity.BlockUnblockUserListActivity;
import com.welrora.gramin.fragment.samuday.userprofile.activity.SettingsActivity;
import com.welrora.gramin.fragment.samuday.userprofile.activity.UserFollowersListActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Profiles: viewing, following, blocking, lists, sharing; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class ProfileTest {

    Host host;

    /**
     * A new Host per test, stopped in tearDown even when the test fails, so no app or backend
     * state crosses between tests.
     */
    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Only View.VISIBLE counts as shown. INVISIBLE and GONE both count as hidden, so the negative
     * checks below hold for either.
     */
    private static boolean shown(Host host, String id) {
        return host.find(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void anotherUsersProfileShowsTheirPlaceCountsAndFollowings() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        // The other user follows the signed-in one; this is what puts them in the followers list
        // that openFollowersProfile taps through.
        ProfileSteps.follows(host, asha, me);
        ProfileSteps.openFollowersProfile(host, "Asha Patel");

        assertTrue(host.current() instanceof UserProfileV4Activity);
        assertEquals("Asha Patel", Steps.text(host, "tv_username"));
        assertEquals("Ahmedabad", Steps.text(host, "tv_city"));
        assertEquals("Sanand", Steps.text(host, "tv_taluka"));
        // The other user follows only the signed-in user and nobody follows them back, hence 0
        // Followers, 1 Following, and the signed-in user's name in the followings preview.
        assertEquals("0 Followers", Steps.text(host, "tv_total_folowers"));
        assertEquals("1 Following", Steps.text(host, "tv_total_followings"));
        assertNotNull("the followings preview", host.find("Ravi Shah"));
        assertEquals("See All Following", Steps.text(host, "btn_all_followers"));
        // Another user's profile shows the block and follow bar and hides settings and the
        // blocked-list button. This is the reverse of one's own profile, as checked in
        // myOwnProfileFromTheFeedTheToolbarAndTheDrawer.
        assertTrue(shown(host, "layot_block_folow"));
        assertTrue(!shown(host, "ic_setting") && !shown(host, "btn_blocking_user"));
    }

    @Test
    public void aProfilesSectionsShowTheirPostsLocalNewsAndShortVideos() throws Exception {
        // The first user gets a community post, a local news post and two short videos; the two
        // videos differ in an extra last argument. The second user gets no community post, so
        // their profile must hide that section.
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        String token = asha.getString("token");
        CommunitySteps.post(host, token, "6", "Asha's onion harvest", null);
        NewsSteps.post(host, token, "0", "Asha's village fair", "", "");
        CommunitySteps.shortVideo(host, token, "Asha's well clip", "1", CommunitySteps.file("well.mp4", new byte[] {0, 0, 0, 24}), "1");
        CommunitySteps.shortVideo(host, token, "Asha's tractor clip", "1", CommunitySteps.file("clip.mp4", new byte[] {0, 0, 0, 24}));
        JSONObject meena = Api.otherUser(host, "300", "Meena Desai");
        NewsSteps.post(host, meena.getString("token"), "0", "Meena's dairy opens", "", "");
        CommunitySteps.shortVideo(host, meena.getString("token"), "Meena's calf clip", "1", CommunitySteps.file("calf.mp4", new byte[] {0, 0, 0, 24}));
        Steps.signedIn(host, "100", "Ravi Shah");
        openProfileLink(asha);

        assertTrue(shown(host, "ll_community") && shown(host, "ll_local_news") && shown(host, "ll_short_video"));
        // The community section's page is shown first, so its post is checked before any section
        // is tapped.
        onPage(host, "Asha's onion harvest");
        host.tap("ll_local_news");
        onPage(host, "Asha's village fair");
        host.tap("ll_short_video");
        onPage(host, "Asha's tractor clip");
        onPage(host, "Asha's well clip");

        openProfileLink(meena);
        // With no community post, the second profile hides ll_community while its news and short
        // video sections stay.
        assertTrue(!shown(host, "ll_community") && shown(host, "ll_local_news") && shown(host, "ll_short_video"));
        host.tap("ll_short_video");
        onPage(host, "Meena's calf clip");
        host.tap("ll_local_news");
        onPage(host, "Meena's dairy opens");
    }

    /** A post deleted from my profile goes only after the question: No keeps it, Yes deletes it. */
    @Test
    public void deleteAPostFromMyProfileAfterTheConfirm() throws Exception {
        // The post is made through the API under the id and name used to sign in next, so it
        // belongs to the signed-in user and its menu offers Delete.
        CommunitySteps.post(host, Api.otherUser(host, "100", "Ravi Shah").getString("token"), "6", "Ravi's old post", null);
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.tapInFeed(host, "ic_user_profile");

        CommunitySteps.tapIn(host, "Ravi's old post", "more");
        CommunitySteps.menu(host, "Delete");
        host.tap("No");
        // After No, the post must still be in the backend's feed, which is read with the user's
        // token.
        assertTrue(CommunitySteps.feed(host, me.getString("token")).toString().contains("Ravi's old post"));

        CommunitySteps.tapIn(host, "Ravi's old post", "more");
        CommunitySteps.menu(host, "Delete");
        host.tap("Yes");
        // After Yes, the post must be gone both from the screen and from the backend.
        assertTrue(!host.screen().contains("Ravi's old post"));
        assertTrue(!CommunitySteps.feed(host, me.getString("token")).toString().contains("Ravi's old post"));
    }

    /** My posts on my details page, as the drawer's edit profile opens it: offline, the next page's loading row goes. */
    @Test
    public void aFailedPageOfMyPostsOnMyDetailsLeavesNoLoadingRow() throws Exception {
        String token = Api.otherUser(host, "100", "Ravi Shah").getString("token");
        for (int i = 1; i <= 6; i++) CommunitySteps.post(host, token, "6", "Ravi's post " + i, null);
        Steps.signedIn(host, "100", "Ravi Shah");
        host.start(new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class), -1);
        RecyclerView posts = (RecyclerView) host.find("user_post_recyclerview");
        // The row count before the failed load is kept, to compare with the count afterwards.
        int rows = posts.getAdapter().getItemCount();
        assertTrue(rows >= 6);

        // With the backend stopped, scrolling to the end asks for the next page and fails. The app
        // must show error_msg, and the row count must return to its earlier value, so no loading
        // row is left behind.
        host.backend.stop();
        CommunitySteps.scrollToEnd(host, "user_post_recyclerview");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(rows, posts.getAdapter().getItemCount());
    }

    /** A video playing on my details page stops when its row is bound again, as for another post. */
    @Test
    public void aVideoRowBoundAgainOnMyDetailsStopsPlaying() throws Exception {
        String token = Api.otherUser(host, "100", "Ravi Shah").getString("token");
        CommunitySteps.post(host, token, "3", "Ravi's clip", null, CommunitySteps.file("clip.mp4", new byte[64]));
        Steps.signedIn(host, "100", "Ravi Shah");
        host.start(new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class), -1);
        RecyclerView posts = (RecyclerView) host.find("user_post_recyclerview");
        android.widget.VideoView video = null;
        // Scans the laid-out rows for the first one with a local video view and taps that row's
        // play icon; the loop stops once one is found. If no row has one, video stays null and the
        // isPlaying check throws.
        for (int i = 0; i < posts.getChildCount() && video == null; i++) {
            video = posts.getChildAt(i).findViewById(R.id.local_video_view);
            if (video != null) posts.getChildAt(i).findViewById(R.id.icon_play_local_view).performClick();
        }
        host.settle();
        assertTrue(video.isPlaying());

        // notifyDataSetChanged rebinds every row, and rebinding the playing row must stop its
        // video.
        posts.getAdapter().notifyDataSetChanged();
        host.settle();
        assertTrue(!video.isPlaying());
    }

    private void openProfileLink(JSONObject user) throws Exception {
        String id = user.getString("user_id");
        // Builds the link the app accepts by encoding the id three times, each round encoding the
        // previous round's output. Base64.DEFAULT ends each round with a line break and can emit
        // characters such as = and +, so Uri.encode escapes the result for use in the path.
        for (int i = 0; i < 3; i++) id = Base64.encodeToString(id.getBytes(), Base64.DEFAULT);
        Steps.open(host, "https://profiles.example/web/profile/" + Uri.encode(id));
    }

    /** The row showing text lies on the profile pager's current page. */
    private static void onPage(Host host, String text) throws Exception {
        // row can find a view on any page the pager keeps laid out. Walking up through the parents
        // to the current page's fragment view proves the row is on the page being shown.
        View v = CommunitySteps.row(host, text);
        ViewPager pager = (ViewPager) host.find("viewpager_profile");
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        while (v != null && v != page) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull(text + " is on the page shown", v);
    }

    @Test
    public void profileLinkOpensThatProfile() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        Steps.signedIn(host, "100", "Ravi Shah");
        String id = asha.getString("user_id");
        for (int i = 0; i < 3; i++) id = Base64.encodeToString(id.getBytes(), Base64.DEFAULT);
        // Uses the same three-round encoding as openProfileLink. Steps.open gives back the
        // activity the link opened.
        assertTrue(Steps.open(host, "https://profiles.example/web/profile/" + Uri.encode(id)) instanceof UserProfileV4Activity);

        assertEquals("Asha Patel", Steps.text(host, "tv_username"));
    }

    @Test
    public void myOwnProfileFromTheFeedTheToolbarAndTheDrawer() throws Exception {
        Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.tapInFeed(host, "ic_user_profile");
        assertTrue(host.current() instanceof UserProfileV4Activity);
        assertEquals("Ravi Shah", Steps.text(host, "tv_username"));
        // One's own profile shows settings, edit and the blocked list, and hides the block and
        // follow bar.
        assertTrue(shown(host, "ic_setting") && shown(host, "layout_edit") && shown(host, "btn_blocking_user"));
        assertTrue(!shown(host, "layot_block_folow"));
        // Each entry below starts again from Home, so each screen is left with back2 before the
        // next one is opened.
        host.tap("back2");

        // The toolbar's picture opens UserProfileV3ScrollingActivity, not the screen the feed's
        // picture opened.
        host.tap("ic_user_profile");
        assertTrue(host.current() instanceof UserProfileV3ScrollingActivity);
        assertEquals("Ravi Shah", Steps.text(host, "tv_username"));
        assertEquals("Edit Profile", Steps.text(host, "tv_edit_profile"));
        assertTrue(shown(host, "ic_setting") && !shown(host, "layout_follow"));
        host.tap("ic_setting");
        assertTrue("settings open from here too", host.current() instanceof SettingsActivity);
        // For an account that is active, settings must offer the deactivate text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deactivate_account), Steps.text(host, "tv_account_activate"));
        // Two backs leave settings and then the scrolling profile, returning to Home, where
        // btn_edit_profile is.
        host.tap("back2");
        host.tap("back2");

        host.tap("btn_edit_profile");
        assertTrue(host.current() instanceof UserDetailsActivity);
        assertEquals("Ravi Shah", Steps.text(host, "tv_username"));
        assertTrue(shown(host, "btn_my_service") && !shown(host, "layout_follow"));
        host.tap("My services");
        assertTrue(host.current() instanceof MariServiceActivity);
    }

    @Test
    public void followAndUnfollowFromTheProfile() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.follows(host, asha, me);
        ProfileSteps.openFollowersProfile(host, "Asha Patel");

        // The first tap follows. The button text, the follower count and the backend's
        // is_followed, read with the signed-in user's token, must all change.
        host.tap("btn_follow");
        assertEquals("Following", Steps.text(host, "btn_follow"));
        assertEquals("1 Followers", Steps.text(host, "tv_total_folowers"));
        assertEquals("1", Api.call(host, "get_user_details_by_id.php", me.getString("token"), "user_id", asha.getString("user_id"))
                .getJSONArray("data").getJSONObject(0).getString("is_followed"));

        // A second tap on the same button unfollows and brings the count back to 0.
        host.tap("btn_follow");
        assertEquals("Unfollow success", ShadowToast.getTextOfLatestToast());
        assertEquals("Follow", Steps.text(host, "btn_follow"));
        assertEquals("0 Followers", Steps.text(host, "tv_total_folowers"));
    }

    @Test
    public void blockAUserAndTheirMessagesThenUnblockFromMyLists() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.follows(host, asha, me);
        ProfileSteps.openFollowersProfile(host, "Asha Patel");

        // btn_block offers both Block and Block messages, and each must be confirmed with Yes.
        host.tap("btn_block");
        ProfileSteps.choose(host, "Block");
        host.tap("Yes");
        assertEquals("User blocked successfully", ShadowToast.getTextOfLatestToast());
        host.tap("btn_block");
        ProfileSteps.choose(host, "Block messages");
        host.tap("Yes");
        assertEquals("Messages blocked successfully", ShadowToast.getTextOfLatestToast());
        String token = me.getString("token");
        // The other user must be the first entry of the signed-in user's block list.
        assertEquals(asha.getString("user_id"), Api.call(host, "get_user_block_list.php", token, "page", "0")
                .getJSONArray("data").getJSONObject(0).getString("block_user_id"));

        while (!host.current().getClass().getSimpleName().equals("HomeActivity")) host.tap("back2");
        ProfileSteps.tapInFeed(host, "ic_user_profile");
        host.tap("btn_blocking_user");
        assertTrue(host.current() instanceof BlockUnblockUserListActivity);
        // Unblocking the only row must empty the list. The backend then answers the block list
        // with status 0.
        host.tap("Unblock");
        assertEquals("User unblocked successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("the row went", 0, ((RecyclerView) host.find("rv_unblock_user")).getAdapter().getItemCount());
        assertEquals("0", Api.call(host, "get_user_block_list.php", token, "page", "0").getString("status"));

        // Message switches to the message block list, whose Unblock row clears that list too.
        host.tap("Message");
        host.tap("Unblock");
        assertEquals("Messages unblocked successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Api.call(host, "get_user_message_block_list.php", token, "page", "0").getString("status"));
    }

    @Test
    public void blockedListsSayWhenNobodyIsBlocked() throws Exception {
        Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.tapInFeed(host, "ic_user_profile");
        host.tap("btn_blocking_user");

        // An empty block list shows both a toast and the profiles_no_blocked text.
        assertEquals("No blocked users", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.find(RuntimeEnvironment.getApplication().getString(R.string.profiles_no_blocked)));
    }

    @Test
    public void followersListPagesAndARowOpensThatProfile() throws Exception {
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        // Twelve followers give a worked paging case: the first page holds 10 rows, and scrolling
        // to position 9 loads a second page of 2, for 12 in all.
        for (int i = 1; i <= 12; i++) ProfileSteps.follows(host, Api.otherUser(host, "f" + i, "Follower " + i), me);
        ProfileSteps.tapInFeed(host, "ic_user_profile");
        assertEquals("12 Followers", Steps.text(host, "tv_total_folowers"));
        host.tap("See All Followers");
        assertTrue(host.current() instanceof UserFollowersListActivity);

        RecyclerView list = (RecyclerView) host.find("rv_followers");
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        host.settle();
        assertEquals(12, list.getAdapter().getItemCount());

        // Scrolling to the last position lays out the later rows, so host.tap can find Follower 1
        // among them.
        list.scrollToPosition(11);
        host.settle();
        host.tap("Follower 1");
        assertTrue(host.current() instanceof UserProfileV4Activity);
        assertEquals("Follower 1", Steps.text(host, "tv_username"));
    }

    @Test
    public void shareMyProfileAsAPictureWithItsLink() throws Exception {
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.tapInFeed(host, "ic_user_profile");
        host.tap("btn_share_profile");

        // The share goes out inside a chooser: the last outside intent carries the actual
        // ACTION_SEND under EXTRA_INTENT.
        Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The link ends the shared text. The id after /web/profile/ is trimmed of Base64.DEFAULT's
        // trailing line break and decoded three times, undoing the three encodings, which must
        // give back the user id.
        String id = text.substring(text.indexOf("/web/profile/") + "/web/profile/".length()).trim();
        for (int i = 0; i < 3; i++) id = new String(Base64.decode(id, Base64.DEFAULT));
        assertEquals(me.getString("user_id"), id);
    }

    @Test
    public void allSuggestedUsersAreFollowedFromTheList() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        // as the feed's strip of suggested users starts it ("see all"), with no extras
        host.start(new Intent(RuntimeEnvironment.getApplication(), AllSuggestedUserActivity.class), -1);
        assertTrue(!shown(host, "tv_next"));

        // Following from the list must turn the button into Following and put the other user first
        // in the backend's following list for the signed-in user.
        host.tap("Follow");
        assertEquals("Following", Steps.text(host, "btn_unfollow"));
        assertEquals(asha.getString("user_id"), Api.call(host, "get_user_folllowing_list.php", me.getString("token"),
                "page", "0", "user_id", me.getString("user_id")).getJSONArray("data").getJSONObject(0).getString("user_id"));
    }

    @Test
    public void messageAUserFromTheirProfile() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.follows(host, asha, me);
        ProfileSteps.openFollowersProfile(host, "Asha Patel");
        // btn_message must open the chat screen addressed to the profile's user.
        host.tap("btn_message");

        assertTrue(host.current() instanceof MessageActivity);
        assertEquals("Asha Patel", Steps.text(host, "tv_user_name"));
    }
}
