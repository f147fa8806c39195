/*
 * Drives the community tab's search through Host under Robolectric, with SeedGeocoder as a shadow,
 * against a backend seeded in each test with posts and users through CommunitySteps and Api. setUp
 * builds a fresh Host and adds Ravi as the author of seeded content, and each test signs in as
 * Asha before it calls search(). The helper picks the kind of search, types, then waits out the
 * typing pause before settling. Assertions read both what is on screen and the endpoint names the
 * backend recorded.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching posts and people from the community tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class SearchTest {

    /**
     * Created anew for each test and stopped in tearDown.
     */
    Host host;
    /**
     * The other user whose token authors the seeded posts, so Asha searches content she did not
     * write.
     */
    JSONObject ravi;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        ravi = Api.otherUser(host, "g-ravi", "Ravi Patel");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Picks the kind of search, then types; the search runs once typing has paused for a second. */
    private void search(String kind, String text) throws Exception {
        host.tap(kind);
        host.type("et_search_feed", text);
        // 1300 ms outlasts the one-second pause that starts the search, and settle() is then
        // called so the results are in place before the caller asserts.
        Thread.sleep(1300);
        host.settle();
    }

    /**
     * Counts the recorded backend calls whose name equals the endpoint exactly, and gives 0 if it
     * was never called.
     */
    private int calls(String endpoint) {
        int n = 0;
        for (String c : host.backend.calls()) if (c.equals(endpoint)) n++;
        return n;
    }

    @Test
    public void searchPostsByTextPageByPageAndUseTheRows() throws Exception {
        // Twelve matching posts is two more than a page of ten, so lot 1 needs the second page,
        // while the onion post must never match.
        for (int i = 1; i <= 12; i++) CommunitySteps.post(host, ravi.getString("token"), "6", "Tomato lot " + i, null);
        CommunitySteps.post(host, ravi.getString("token"), "6", "Onion harvest", null);
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        search("Post", "tomato");
        assertEquals(View.VISIBLE, host.find("ll_post_search").getVisibility());
        // Lot 12, the newest, is on the first page and lot 1 is only reached after scrolling, so
        // results come newest first.
        CommunitySteps.row(host, "Tomato lot 12");
        assertFalse(host.screen().contains("Onion harvest"));
        // ten a page: the rest come when the list is scrolled to its end
        CommunitySteps.scrollToEnd(host, "viewpager_profile", "recyclerview_samuday");
        CommunitySteps.row(host, "Tomato lot 1");
        // The check is at least 2 rather than exactly 2, so it still holds if the list asks for a
        // page more than once.
        assertTrue(calls("search_samuday_feed_by_text.php") >= 2);

        // a row works as in the feed
        CommunitySteps.tapIn(host, "Tomato lot 12", "lin_likes_post");
        // The like is checked in Asha's feed as the backend returns it, which shows the tap in the
        // search row reached the server.
        assertEquals("1", CommunitySteps.feed(host, asha.getString("token")).getJSONArray("data").getJSONObject(1).getString("like_count"));
        CommunitySteps.tapRow(host, "Tomato lot 12");
        assertTrue(host.current() instanceof ComunityFeedDetailsV2Activity);
        host.current().finish();
        host.settle();

        // clearing the text goes back to the feed
        host.type("et_search_feed", "");
        Thread.sleep(1300);
        host.settle();
        // Empty text hides the search results layout and brings back the normal feed, where the
        // onion post is listed again.
        assertEquals(View.GONE, host.find("ll_post_search").getVisibility());
        CommunitySteps.row(host, "Onion harvest");
    }

    @Test
    public void aTextThatMatchesNothingSaysSo() throws Exception {
        CommunitySteps.post(host, ravi.getString("token"), "6", "Onion harvest", null);
        Steps.signedIn(host, "g-asha", "Asha");
        search("Post", "banana");
        // With no match, the no-data label is shown instead of any feed rows.
        assertEquals(View.VISIBLE, host.find("tv_no_data_found").getVisibility());
        assertFalse(host.screen().contains("Onion harvest"));
    }

    @Test
    public void searchPeopleNearMeByNameAndOpenOne() throws Exception {
        // Eleven nearby Kirans, so the last one only appears after scrolling the user list to its
        // end.
        for (int i = 1; i <= 11; i++) Api.otherUser(host, "g-kiran" + i, "Kiran " + i);
        // a Kiran far away, in Pune
        Api.call(host, "social_login.php", null, "name", "Kiran Far", "social_id", "g-far", "login_type", "g", "email", "far@example.com",
                "city_id", "4", "taluka_id", "", "state_id", "2", "latitude", "18.5204", "longitude", "73.8567");
        Steps.signedIn(host, "g-asha", "Asha");
        search("User", "kiran");
        ((ViewPager) host.find("viewpager_profile")).setCurrentItem(1);
        host.settle();
        CommunitySteps.row(host, "Kiran 1");
        assertFalse(host.screen().contains("Kiran Far"));
        // a row's follow still shows when the rows are bound again, as each page's arrival does
        ((View) CommunitySteps.inRow(host, "Kiran 1", "btn_unfollow")).performClick();
        host.settle();
        RecyclerView list = (RecyclerView) host.find("recyclerview_searchuser");
        // Rebinding every row must leave the button reading Following, so the follow state has to
        // survive a rebind.
        list.getAdapter().notifyDataSetChanged();
        host.settle();
        assertEquals("Following", ((TextView) CommunitySteps.inRow(host, "Kiran 1", "btn_unfollow")).getText().toString());
        CommunitySteps.scrollToEnd(host, "recyclerview_searchuser");
        CommunitySteps.row(host, "Kiran 11");
        CommunitySteps.tapRow(host, "Kiran 11");
        assertTrue(host.current() instanceof UserProfileV4Activity);
    }
}
