/*
 * Robolectric tests that drive market services from Home through the Market tab into Services,
 * each on its own Host that is stopped after the test. Listings from other phones are seeded with
 * MarketSteps.postService, which sends multipart HTTP straight to the backend. Each test then acts
 * through the screens by tapping and typing. Outcomes are checked on screen and also against the
 * backend, through the feed and details helpers that call its API directly.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welrora.gramin.activity.AddServiceActivity;
import com.welrora.gramin.activity.MariServiceActivity;
import com.welrora.gramin.activity.MarketServiceCatDetailActivity;
import com.welrora.gramin.activity.ServiceFeedDetailActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Market services, each job from the app's start: Home, the Market tab, Services. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class MarketServiceTest {

    /**
     * Made anew before each test and stopped after it; every helper and step goes through it.
     */
    Host host;

    @Before
    public void setUp() throws Exception {
        // The tests count on no services existing at the start; for instance, the refused-add test
        // expects the category feed to be null.
        host = new Host();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so the host is stopped either way.
        host.stop();
    }

    /** The services of a category as the feed answers now (page 0, Ahmedabad). */
    private JSONArray feed(String categoryId) throws Exception {
        // The call goes without a token; optJSONArray gives null when the reply has no "data"
        // array, so an empty category yields null rather than an empty array.
        return Api.call(host, "get_market_service_feed.php", null, "page", "0", "city_id", "1", "category_id", categoryId)
                .optJSONArray("data");
    }

    private JSONObject details(String id) throws Exception {
        JSONObject reply = Api.call(host, "get_market_service_feed_details.php", null, "service_feed_id", id);
        // Without "data" the whole reply is returned, so an error reply such as a deleted
        // service's "msg" can be read through the same helper.
        return reply.has("data") ? reply.getJSONArray("data").getJSONObject(0) : reply;
    }

    /** Signed in at Home, on the Market tab's services. */
    private JSONObject atServices() throws Exception {
        // Signing in lands on Home, which is why the two tabs are tapped only afterwards; the
        // returned user carries the token the tests post with.
        JSONObject me = Steps.signedIn(host, "g-101", "Ramesh Patel");
        host.tap("Market");
        host.tap("Services");
        return me;
    }

    @Test
    public void servicesOfACategoryArePagedSearchedRefreshedAndCountViews() throws Exception {
        // 21 tractor services plus one rotavator makes 22 in category "1": a first page of 20,
        // then 2 on the second.
        JSONObject provider = Api.otherUser(host, "g-202", "Mahesh Shah");
        for (int i = 1; i <= 21; i++) {
            MarketSteps.postService(host, provider.getString("token"), "1", "Tractor " + i, MarketSteps.photo("t.png"));
        }
        MarketSteps.postService(host, provider.getString("token"), "1", "Rotavator hire", MarketSteps.photo("r.png"));
        atServices();
        // Category "1" is shown under this name, as the check on txt_service_name confirms.
        host.tap("Tractor hire");

        assertTrue(host.current() instanceof MarketServiceCatDetailActivity);
        assertEquals("Tractor hire", Steps.text(host, "txt_service_name"));
        assertEquals("first page", 20, MarketSteps.rows(host, "rec_market_service_feed"));
        // scrollToEnd repeats until the row count stops growing: 20 becomes 22, then stays 22.
        MarketSteps.scrollToEnd(host, "rec_market_service_feed");
        assertEquals("second page added after the first", 22, MarketSteps.rows(host, "rec_market_service_feed"));
        // Tractor 1 was posted first, and the newest come first, so it only appears once the
        // second page has arrived.
        assertNotNull(host.find("Tractor 1"));

        // The query is lowercase while the title is "Rotavator hire", yet one row is expected;
        // settling lets the filtered list be drawn.
        host.type("edt_search_service", "rotavator");
        host.settle();
        assertEquals(1, MarketSteps.rows(host, "rec_market_service_feed"));
        host.type("edt_search_service", "");
        host.settle();
        assertEquals("clearing the search brings the list back", 22, MarketSteps.rows(host, "rec_market_service_feed"));

        host.tap("Rotavator hire");
        assertTrue(host.current() instanceof ServiceFeedDetailActivity);
        // The rotavator was posted last, so it is the feed's first item; opening its details
        // raises its view count to 1.
        assertEquals(1, feed("1").getJSONObject(0).getInt("view"));
        host.current().onBackPressed();
        host.settle();

        // Posted while the list is already loaded, so it can only appear after a refresh.
        MarketSteps.postService(host, provider.getString("token"), "1", "Harvester hire", MarketSteps.photo("h.png"));
        // The pull-to-refresh needs the list at its top, after scrolling to the end earlier.
        MarketSteps.scrollToTop(host, "rec_market_service_feed");
        Steps.pullToRefresh(host, "swipe_refresh");
        assertNotNull(host.find("Harvester hire"));
        // There are now 23 services, yet only 20 rows: the refresh reloads page 0 instead of
        // adding to the old rows.
        assertEquals("the refresh starts again from the first page", 20, MarketSteps.rows(host, "rec_market_service_feed"));
    }

    @Test
    public void aCategoryWithNoServicesSaysSo() throws Exception {
        atServices();
        // No service was posted in this category, so its feed is empty.
        host.tap("Transport");

        assertTrue(host.current() instanceof MarketServiceCatDetailActivity);
        assertEquals(0, MarketSteps.rows(host, "rec_market_service_feed"));
        assertEquals("No service found", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the add form from the services' add tile and fills everything but the media. */
    private void openAddAndFill() throws Exception {
        // The add tile sits after the category tiles, so the grid is scrolled to its end before
        // tapping.
        MarketSteps.scrollToEnd(host, "recyclerview");
        host.tap("Add service");
        assertTrue(host.current() instanceof AddServiceActivity);
        // Every text field gets a value; each test chooses its own media, or in one case blanks a
        // field.
        host.type("edt_gam", "Sanand");
        host.type("edt_name", "Tractor ploughing");
        host.type("edt_firm_name", "Jay Kisan Seva");
        host.type("edt_uniqueness", "Comes the same day");
        host.type("edt_more_info", "Rs 800 an hour");
        host.type("edt_phone_no", "9825012345");
    }

    @Test
    public void addingAServicePutsItInItsCategoryAndInMyServices() throws Exception {
        atServices();
        openAddAndFill();
        host.tap("Add photos or a video");
        host.tap("Pick an image");
        // galleryGives answers the last intent sent out of the app, the picker opened just before,
        // with two photos in ClipData.
        MarketSteps.galleryGives(host, MarketSteps.photo("tractor.png"), MarketSteps.photo("field.png"));
        host.tap("btn_add_service");

        assertEquals("Service added successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(host.current() instanceof AddServiceActivity);
        JSONObject added = feed("1").getJSONObject(0);
        assertEquals("Tractor ploughing", added.getString("service_name"));
        assertEquals(2, added.getJSONArray("image").length());
        JSONObject saved = details(added.getString("id"));
        assertEquals("Jay Kisan Seva", saved.getString("firm_name"));
        assertEquals("Comes the same day", saved.getString("uniqueness"));
        // No city was typed on the form, yet the saved service carries Ahmedabad, the city whose
        // feed it was found in.
        assertEquals("Ahmedabad", saved.getString("city_name"));

        // Back at the top of the category grid so the Tractor hire tile can be tapped.
        MarketSteps.scrollToTop(host, "recyclerview");
        host.tap("Tractor hire");
        assertNotNull(host.find("Tractor ploughing"));
        host.tap("My services");
        assertTrue(host.current() instanceof MariServiceActivity);
        assertEquals(1, MarketSteps.rows(host, "rec_mari_service"));
        assertNotNull(host.find("Tractor ploughing"));
    }

    @Test
    public void addingAServiceWithAnEmptyFieldIsRefused() throws Exception {
        atServices();
        openAddAndFill();
        // Uniqueness is blanked after the fill, and a video is picked, so the missing field is the
        // only reason left for refusal.
        host.type("edt_uniqueness", "");
        host.tap("Add photos or a video");
        // willPick is set before the tap, so the picker is answered as soon as it opens.
        host.willPick(MarketSteps.video("work.mp4"));
        host.tap("Pick a video");
        host.tap("btn_add_service");

        assertEquals("Please enter what is special about it", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof AddServiceActivity);
        // A null feed shows that nothing reached the backend.
        assertNull(feed("1"));
    }

    @Test
    public void serviceDetailsShowTheServiceAndReachTheProvider() throws Exception {
        JSONObject provider = Api.otherUser(host, "g-202", "Mahesh Shah");
        // postService fills firm, uniqueness, info, village and phone with fixed values, which the
        // checks below expect.
        MarketSteps.postService(host, provider.getString("token"), "1", "Tractor ploughing",
                MarketSteps.photo("one.png"), MarketSteps.photo("two.png"));
        atServices();
        host.tap("Tractor hire");
        host.tap("Tractor ploughing");

        assertTrue(host.current() instanceof ServiceFeedDetailActivity);
        assertEquals("Tractor ploughing", Steps.text(host, "txt_service_name"));
        assertEquals("Shiv Tractors", Steps.text(host, "txt_firm_name"));
        assertEquals("Own tractor and driver", Steps.text(host, "txt_uniqueness"));
        assertEquals("Ploughing by the hour", Steps.text(host, "txt_more_info"));
        assertEquals("Dholka", Steps.text(host, "txt_gam"));
        assertEquals("Ahmedabad", Steps.text(host, "txt_city"));
        assertEquals("Tractor hire", Steps.text(host, "txt_category"));
        assertEquals("9876500002", Steps.text(host, "txt_contact"));
        // Two photos posted give two pager pages.
        assertEquals(2, ((ViewPager) host.find("view_pager_main")).getAdapter().getCount());
        // Hidden because the signed-in user did not post this service.
        assertEquals("not the provider", View.GONE, host.find("img_delete").getVisibility());

        host.tap("btn_call");
        // host.outside collects intents sent out of the app; the last one is the most recent.
        Intent call = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9876500002", call.getDataString());
        host.tap("img_share_wa");
        assertEquals("com.whatsapp", host.outside.get(host.outside.size() - 1).getPackage());
        host.tap("img_share");
        Intent share = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Tractor ploughing"));
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // Opening the shared URI through the resolver shows that it can really be read.
        assertNotNull("the app's FileProvider serves it", host.current().getContentResolver().openInputStream(picture));

        host.tap("btn_message");
        assertTrue(host.current() instanceof MessageActivity);
        assertEquals("Mahesh Shah", Steps.text(host, "tv_user_name"));
    }

    @Test
    public void theProviderDeletesAPhotoThenTheService() throws Exception {
        // Here the signed-in user posts the service, so the delete controls are offered.
        JSONObject me = Steps.signedIn(host, "g-101", "Ramesh Patel");
        MarketSteps.postService(host, me.getString("token"), "1", "Tractor ploughing",
                MarketSteps.photo("one.png"), MarketSteps.photo("two.png"));
        // The id is read from the backend before navigating, for later details checks.
        String id = feed("1").getJSONObject(0).getString("id");
        host.tap("Market");
        host.tap("Services");
        host.tap("Tractor hire");
        host.tap("Tractor ploughing");

        host.tap("Delete this photo");
        host.tap("Yes");
        // The backend and the pager both drop from two photos to one.
        assertEquals(1, details(id).getJSONArray("image").length());
        assertEquals(1, ((ViewPager) host.find("view_pager_main")).getAdapter().getCount());

        host.tap("img_delete");
        host.tap("Yes");
        // The details endpoint now answers with a message instead of data.
        assertEquals("This service is no longer available", details(id).getString("msg"));
        // After the delete the app returns to the category list, which is now empty.
        assertTrue(host.current() instanceof MarketServiceCatDetailActivity);
        assertEquals(0, MarketSteps.rows(host, "rec_market_service_feed"));
    }

    @Test
    public void myServicesArePagedAndOpenTheirDetails() throws Exception {
        JSONObject me = Steps.signedIn(host, "g-101", "Ramesh Patel");
        JSONObject other = Api.otherUser(host, "g-202", "Mahesh Shah");
        MarketSteps.postService(host, other.getString("token"), "1", "Not mine", MarketSteps.photo("x.png"));
        for (int i = 1; i <= 7; i++) {
            // Odd i goes to category "2" and even i to "1": four and three, seven services across
            // two categories.
            MarketSteps.postService(host, me.getString("token"), i % 2 == 0 ? "1" : "2", "My service " + i, MarketSteps.photo("m.png"));
        }
        host.tap("Market");
        host.tap("Services");
        host.tap("Tractor hire");
        host.tap("My services");

        assertTrue(host.current() instanceof MariServiceActivity);
        // Seven services of this user: a page of 5, then the remaining 2 after scrolling.
        assertEquals(5, MarketSteps.rows(host, "rec_mari_service"));
        MarketSteps.scrollToEnd(host, "rec_mari_service");
        assertEquals(7, MarketSteps.rows(host, "rec_mari_service"));
        // The other user's service, although in the same category, is left out of this list.
        assertNull(host.find("Not mine"));
        // My service 1 is in category "2", yet it opens from the list reached through Tractor
        // hire.
        host.tap("My service 1");
        assertTrue(host.current() instanceof ServiceFeedDetailActivity);
        assertEquals("My service 1", Steps.text(host, "txt_service_name"));
    }
}
