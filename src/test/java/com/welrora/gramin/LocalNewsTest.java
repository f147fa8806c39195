/*
 * Robolectric tests of Home's local news tab, run against the backend Host starts. setUp makes a
 * second user, Ravi, whose token posts news through NewsSteps before Asha signs in, so the feed
 * holds posts by someone else and the test can read the backend with that token. NewsSteps opens
 * the tab, swipes the vertical ViewPager2 and reads the backend feed, newest first; onPage and
 * tapOnPage keep lookups inside that pager. Assertions check both the screen, as host.screen lines
 * of the form "id: text", and the backend: counts, locations and the list of calls received. Some
 * tests reach news through share links or notification bundles instead of the tab.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.smarteist.autoimageslider.SliderView;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.fragment.kheti.LocalNewsDetailsScreenActivity;
import com.welrora.gramin.backend.SeedGeocoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Local news, Home's third tab: read, like and share, post, edit and delete, details, comments. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class LocalNewsTest {

    Host host;
    /**
     * Ravi's token; besides posting as him, it is used to read the feed and news lists from the
     * backend.
     */
    String ravi;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        ravi = Api.otherUser(host, "g-2", "Ravi").getString("token");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The vertical pager of news pages in the local news tab.
     */
    private ViewPager2 pager() {
        return (ViewPager2) host.find("view_pager_feed");
    }

    /** A view of the news page shown (Home's other tabs hold views of the same ids). */
    private View onPage(String id) {
        // The id name is resolved at run time against the current activity, then searched only
        // under the pager.
        return pager().findViewById(host.current().getResources().getIdentifier(id, "id", host.current().getPackageName()));
    }

    /**
     * Settles after the click so the work it posts, such as backend calls and list updates, is
     * finished before the test reads anything.
     */
    private void tapOnPage(String id) throws Exception {
        onPage(id).performClick();
        host.settle();
    }

    /** The district's news of every type, newest first, swiped one by one, an ad page after every three. */
    @Test
    public void readsLocalNewsOfMyDistrictOneByOne() throws Exception {
        // One post of each news type 0 to 5: text, pictures, video, PDF, YouTube link, short
        // video, then a text post with a link.
        NewsSteps.post(host, ravi, "0", "Rain tomorrow", "", "");
        NewsSteps.post(host, ravi, "1", "Mango fair", "", "", NewsSteps.file("a.png"), NewsSteps.file("b.png"));
        NewsSteps.post(host, ravi, "2", "Tractor show", "", "", NewsSteps.file("clip.mp4"));
        NewsSteps.post(host, ravi, "3", "Seed subsidy form", "", "", NewsSteps.file("form.pdf"));
        NewsSteps.post(host, ravi, "4", "Drip irrigation", "", "https://www.youtube.com/watch?v=abcdefghijk");
        NewsSteps.post(host, ravi, "5", "Harvest clip", "", "", NewsSteps.file("short.mp4"));
        // The link points under the backend's own uploads path, and the sideways WebView must load
        // exactly this URL.
        String link = host.backend.base() + "uploads/market";
        NewsSteps.post(host, ravi, "0", "Market closed", link, "");
        Steps.signedIn(host, "g-1", "Asha");

        NewsSteps.toLocalNews(host);
        // Seven posts plus an ad page after every three: posts at 0-2, 4-6 and 8, ads at 3 and 7,
        // so nine pages.
        assertEquals(9, pager().getAdapter().getItemCount());
        String screen = host.screen();
        assertTrue(screen, screen.contains("tv_feed_title: Market closed") && screen.contains("tvDescription: Market closed in detail"));
        assertTrue(screen, screen.contains("News By Ravi"));
        // a post with a link swipes sideways to its page
        ViewPager2 outer = (ViewPager2) host.find("view_pager_feedk");
        assertTrue(outer.isUserInputEnabled());
        outer.setCurrentItem(1, false);
        host.settle();
        assertEquals(link, shadowOf((WebView) host.find("web_view")).getLastLoadedUrl());
        outer.setCurrentItem(0, false);
        host.settle();

        NewsSteps.swipeTo(host, 1);
        assertTrue(host.screen().contains("tvTitle: Harvest clip"));
        assertFalse("no link: no sideways page", outer.isUserInputEnabled());
        NewsSteps.swipeTo(host, 2);
        assertTrue(host.screen().contains("tv_feed_title: Drip irrigation"));
        // A YouTube news item puts a single YouTubePlayerView into video_container.
        assertEquals(1, ((ViewGroup) onPage("video_container")).getChildCount());
        assertTrue(((ViewGroup) onPage("video_container")).getChildAt(0) instanceof YouTubePlayerView);
        NewsSteps.swipeTo(host, 3);
        assertNotNull("the ad page", onPage("ad_view"));
        NewsSteps.swipeTo(host, 4);
        screen = host.screen();
        assertTrue(screen, screen.contains("tv_feed_title: Seed subsidy form") && screen.contains("form.pdf") && screen.contains("Download"));
        NewsSteps.swipeTo(host, 5);
        assertTrue(host.screen().contains("tv_feed_title: Tractor show"));
        // The slider holds one slide per file posted: one for the video here, two for the two
        // pictures of Mango fair.
        assertEquals(1, ((SliderView) onPage("video_slider")).getSliderAdapter().getCount());
        NewsSteps.swipeTo(host, 6);
        assertTrue(host.screen().contains("tv_feed_title: Mango fair"));
        assertEquals(2, ((SliderView) onPage("video_slider")).getSliderAdapter().getCount());
        // Page 7 is the second ad, so the swipe goes past it to the oldest post.
        NewsSteps.swipeTo(host, 8);
        assertTrue(host.screen().contains("tv_feed_title: Rain tomorrow"));
        // the short videos are asked for first, then the news
        String calls = host.backend.calls().toString();
        assertTrue(calls, calls.indexOf("get_samuday_video_feed_by_city.php") < calls.lastIndexOf("get_local_news.php"));
    }

    /** The next page of news is fetched at the end of the list. */
    @Test
    public void pagesOnAtTheEnd() throws Exception {
        // Eleven posts; the first page brings ten, laid out with ads at 3, 7 and 11, so 13 pages
        // with the last post at 12.
        for (int i = 1; i <= 11; i++) NewsSteps.post(host, ravi, "0", "News " + i, "", "");
        Steps.signedIn(host, "g-1", "Asha");
        NewsSteps.toLocalNews(host);
        assertEquals(10 + 3, pager().getAdapter().getItemCount());
        // Reaching the last page fetches the next page, adding the one remaining post at 13.
        NewsSteps.swipeTo(host, 12);
        assertEquals(10 + 3 + 1, pager().getAdapter().getItemCount());
        NewsSteps.swipeTo(host, 13);
        assertTrue(host.screen().contains("tv_feed_title: News 1"));
    }

    /** A post opened from its link shows first, and only once. */
    @Test
    public void pinnedPostShowsFirst() throws Exception {
        NewsSteps.post(host, ravi, "0", "Old news", "", "");
        NewsSteps.post(host, ravi, "0", "New news", "", "");
        // The feed is newest first, so index 1 is "Old news".
        JSONObject old = NewsSteps.feed(host, ravi).getJSONObject(1);
        Steps.signedIn(host, "g-1", "Asha");

        // Steps.open follows the post's share link, which must resolve to Home.
        assertTrue(Steps.open(host, old.getString("share_url")) instanceof HomeActivity);
        NewsSteps.frame(host);
        assertTrue(host.screen(), host.screen().contains("tv_feed_title: Old news"));
        // Two pages, not three: the pinned post leads and is not repeated where it falls in the
        // feed.
        assertEquals(2, pager().getAdapter().getItemCount());
        NewsSteps.swipeTo(host, 1);
        assertTrue(host.screen().contains("tv_feed_title: New news"));
    }

    /** No news in my district. */
    @Test
    public void noNews() throws Exception {
        Steps.signedIn(host, "g-1", "Asha");
        NewsSteps.toLocalNews(host);
        assertEquals("No local news found", ShadowToast.getTextOfLatestToast());
        // The adapter may not be set at all when the first fetch is empty, so both cases pass.
        assertTrue(pager().getAdapter() == null || pager().getAdapter().getItemCount() == 0);
    }

    /** Like once (a second tap counts nothing), WhatsApp-share and share; the counts follow on screen and in the backend. */
    @Test
    public void likeAndShare() throws Exception {
        // The picture post is made first, so it sits at page 1 under the newer text post.
        NewsSteps.post(host, ravi, "1", "Mango fair", "", "", NewsSteps.file("mango.png"));
        String id = NewsSteps.post(host, ravi, "0", "Rain tomorrow", "", "");
        Steps.signedIn(host, "g-1", "Asha");
        NewsSteps.toLocalNews(host);

        tapOnPage("img_like_feed");
        assertEquals("1", ((TextView) onPage("tv_like_count")).getText().toString());
        // The like icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.ic_like_fill, shadowOf(((ImageView) onPage("img_like_feed")).getDrawable()).getCreatedFromResId());
        // A second tap must not add a like: the backend still counts one.
        tapOnPage("img_like_feed");
        assertEquals("1", NewsSteps.newest(host, ravi).getString("like_count"));

        tapOnPage("lin_share_feed_whatsapp");
        Intent sent = host.outside.get(host.outside.size() - 1);
        // The WhatsApp share is aimed at the com.whatsapp package with the title leading the text,
        // and it raises the whatsapp count on screen and in the backend.
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Rain tomorrow"));
        assertEquals("1", ((TextView) onPage("tv_whatsapp_count")).getText().toString());
        assertEquals("1", NewsSteps.newest(host, ravi).getString("whatsapp_count"));
        // The shared post is still the newest, the one whose id NewsSteps.post returned.
        assertEquals(id, NewsSteps.newest(host, ravi).getString("id"));

        host.tap("post_share");
        sent = host.outside.get(host.outside.size() - 1);
        // The plain share goes out as a chooser wrapping an ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent shared = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());

        // picture news sends its pictures, saved under the device's Download folder
        NewsSteps.swipeTo(host, 1);
        tapOnPage("lin_share_feed_whatsapp");
        Steps.sentPicturesToWhatsapp(host);
        // Feed index 1 is the picture post, whose count rose from this share.
        assertEquals("1", NewsSteps.feed(host, ravi).getJSONObject(1).getString("whatsapp_count"));
    }

    /** Post local news with a photo and a link from the tab's button; it shows in the feed and under my local news. */
    @Test
    public void postLocalNews() throws Exception {
        // The user id is kept to list Asha's own news from the backend at the end.
        String me = Steps.signedIn(host, "g-1", "Asha").getString("user_id");
        NewsSteps.toLocalNews(host);
        host.tap("btnuplod");
        // The tab's upload button offers a choice of what to post; "Local News" opens the post
        // screen.
        NewsSteps.choose(host, "Local News");
        assertEquals("PostLocalNewsFeedByUserActivity", host.current().getClass().getSimpleName());
        host.type("edt_thoughts", "Well water test");
        host.type("edt_description", "Free test at the panchayat office");
        host.type("edt_hyperlink", "https://example.org/water");
        // willPick queues the file the next picker returns, so the tap below gets well.png without
        // a real picker.
        host.willPick(NewsSteps.file("well.png"));
        host.tap("lin_choose_image");
        assertEquals(View.VISIBLE, host.find("iv_photo_indicator").getVisibility());
        host.tap("btn_submit");

        assertEquals("HomeActivity", host.current().getClass().getSimpleName());
        NewsSteps.frame(host);
        assertTrue(host.screen(), host.screen().contains("tv_feed_title: Well water test"));
        assertEquals(1, ((SliderView) onPage("video_slider")).getSliderAdapter().getCount());
        // The district feed read with Ravi's token shows the new post; news_type "1" marks it as
        // picture news because a photo was attached.
        JSONObject posted = NewsSteps.newest(host, ravi);
        assertEquals("1", posted.getString("news_type"));
        assertEquals("https://example.org/water", posted.getString("hyper_link"));
        // The post goes to district 1, the district Asha's sign-in set.
        assertEquals("1", posted.getJSONArray("location").getJSONObject(0).getString("city_id"));
        JSONObject mine = Api.call(host, "get_my_approved_rejected_local_news.php", ravi, "user_id", me, "type", "1", "page", "0");
        assertEquals("Well water test", mine.getJSONArray("data").getJSONObject(0).getString("title"));
    }

    /** A prime user must pick districts, and the post goes to each. */
    @Test
    public void aPrimeUserPostsToTheDistrictsPicked() throws Exception {
        JSONObject me = Steps.signedIn(host, "g-1", "Asha");
        // Asha is made prime directly in the backend store after sign-in, before the post screen
        // is opened.
        host.backend.store.users.get(me.getString("user_id")).is_prime = "1";
        NewsSteps.toLocalNews(host);
        host.tap("btnuplod");
        NewsSteps.choose(host, "Local News");
        host.type("edt_thoughts", "Cattle fair");
        host.tap("btn_submit");
        // Without districts picked nothing is sent and this toast is shown.
        assertEquals("must be selected at least one city", ShadowToast.getTextOfLatestToast());

        // Two districts are picked, each with a taluka: Ahmedabad with Viramgam, Anand with
        // Petlad; the post then has two locations, the second with city_id "2".
        host.tap("layout_select_state");
        host.tap("Ahmedabad");
        host.tap("Viramgam");
        host.tap("Anand");
        host.tap("Petlad");
        host.tap("btn_next");
        host.tap("btn_submit");
        assertEquals("HomeActivity", host.current().getClass().getSimpleName());
        JSONArray location = NewsSteps.newest(host, ravi).getJSONArray("location");
        assertEquals(2, location.length());
        assertEquals("2", location.getJSONObject(1).getString("city_id"));
    }

    /** A post with no title is not sent. */
    @Test
    public void postNeedsATitle() throws Exception {
        Steps.signedIn(host, "g-1", "Asha");
        NewsSteps.toLocalNews(host);
        host.tap("btnuplod");
        NewsSteps.choose(host, "Local News");
        host.type("edt_description", "No title here");
        host.tap("btn_submit");
        assertEquals("Please enter the news title", ShadowToast.getTextOfLatestToast());
        assertEquals("PostLocalNewsFeedByUserActivity", host.current().getClass().getSimpleName());
        // The backend's call list shows no post request was made.
        assertFalse(host.backend.calls().contains("post_local_news_by_user.php"));
    }

    /**
     * The ⋮ menu of my own post (the adapter keeps its button hidden; it is tapped as the code wires it)
     * and one of its entries.
     */
    private void menu(int item) throws Exception {
        // Taps the ⋮ button through its click listener even though it is not visible, then picks
        // the item by its menu id by calling the popup's listener.
        tapOnPage("icoption");
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        host.settle();
    }

    /** Edit my local news: the screen opens filled in, the change is sent and the feed shows it. */
    @Test
    public void editMyLocalNews() throws Exception {
        String asha = Steps.signedIn(host, "g-1", "Asha").getString("token");
        // The post is made with Asha's own token, so the app treats it as hers and its menu offers
        // edit.
        NewsSteps.post(host, asha, "0", "Well water test", "", "");
        NewsSteps.toLocalNews(host);
        menu(R.id.edit);
        assertEquals("PostLocalNewsFeedByUserActivity", host.current().getClass().getSimpleName());
        assertEquals("Well water test", ((TextView) host.find("edt_thoughts")).getText().toString());
        host.type("edt_thoughts", "Well water test on Monday");
        host.tap("btn_submit");

        assertEquals("HomeActivity", host.current().getClass().getSimpleName());
        NewsSteps.frame(host);
        // Back on Home the edited title is on the page shown.
        assertTrue(host.screen(), host.screen().contains("tv_feed_title: Well water test on Monday"));
        JSONObject edited = NewsSteps.newest(host, asha);
        assertEquals("Well water test on Monday", edited.getString("title"));
        assertEquals("1", edited.getJSONArray("location").getJSONObject(0).getString("city_id"));
        // Still one post: editing changes the post rather than adding one.
        assertEquals(1, NewsSteps.feed(host, asha).length());
    }

    /** Delete my local news after confirming; another's post offers only sharing. */
    @Test
    public void deleteMyLocalNews() throws Exception {
        // Ravi posts first and Asha second, so Asha's is newest and shown first; the menu acts on
        // her post.
        NewsSteps.post(host, ravi, "0", "Ravi's news", "", "");
        String asha = Steps.signedIn(host, "g-1", "Asha").getString("token");
        NewsSteps.post(host, asha, "0", "Asha's news", "", "");
        NewsSteps.toLocalNews(host);
        menu(R.id.delete);
        host.tap("Yes");
        assertTrue(ShadowToast.showedToast("Local news deleted successfully"));
        assertEquals(1, NewsSteps.feed(host, asha).length());
        // With Asha's post gone, Ravi's moves up to the page shown.
        assertTrue(host.screen().contains("tv_feed_title: Ravi's news"));

        tapOnPage("icoption");
        // On Ravi's post the menu has no delete entry.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.delete));
    }

    /** A post's details from its link, and from a notification. */
    @Test
    public void detailsFromLinkOrNotification() throws Exception {
        NewsSteps.post(host, ravi, "3", "Seed subsidy form", "", "", NewsSteps.file("form.pdf"));
        JSONObject post = NewsSteps.newest(host, ravi);
        Steps.signedIn(host, "g-1", "Asha");
        // a link to the news page itself
        assertTrue(Steps.open(host, post.getString("share_url").replace("/web/localnews/", "/web/news/")) instanceof LocalNewsDetailsScreenActivity);
        String screen = host.screen();
        assertTrue(screen, screen.contains("tv_feed_title: Seed subsidy form") && screen.contains("tvDescription: Seed subsidy form in detail"));
        // The author line starts with the poster's name and a slash.
        assertTrue(screen, screen.contains("tv_username1: News By: Ravi / "));
        assertTrue(screen, screen.contains("form.pdf"));
        host.tap("back");

        Bundle notification = new Bundle();
        notification.putString("postid", post.getString("id"));
        notification.putString("posttype", "local_news");
        host.start(new Intent(RuntimeEnvironment.getApplication(), LocalNewsDetailsScreenActivity.class).putExtra("BUNDLE_NOTIFICATION", notification), -1);
        assertTrue(host.screen().contains("tv_feed_title: Seed subsidy form"));
        // An id the backend does not have gives a toast instead of the details.
        notification.putString("postid", "999");
        host.start(new Intent(RuntimeEnvironment.getApplication(), LocalNewsDetailsScreenActivity.class).putExtra("BUNDLE_NOTIFICATION", notification), -1);
        assertEquals("Local news not found", ShadowToast.getTextOfLatestToast());
    }

    /** Read and add comments from a post's Comments; the count follows; an empty comment is not sent. */
    @Test
    public void commentOnLocalNews() throws Exception {
        String id = NewsSteps.post(host, ravi, "0", "Rain tomorrow", "", "");
        // A comment added on the backend before sign-in, so the tab shows a count of 1 on arrival.
        Api.call(host, "post_local_news_comment.php", ravi, "local_news_id", id, "comment", "Carry umbrellas");
        Steps.signedIn(host, "g-1", "Asha");
        NewsSteps.toLocalNews(host);
        assertEquals("1", ((TextView) onPage("tv_comments_count")).getText().toString());
        tapOnPage("lin_comments_feed");
        assertEquals("FarmerFeedCommentActivity", host.current().getClass().getSimpleName());
        assertTrue(host.screen(), host.screen().contains("txt_comment: Carry umbrellas"));

        host.tap("btn_post_comment");
        // An empty comment is refused with a toast and not sent.
        assertEquals("Please write a comment", ShadowToast.getTextOfLatestToast());
        host.type("edt_comment", "Thanks for telling");
        host.tap("btn_post_comment");
        String screen = host.screen();
        assertTrue(screen, screen.contains("txt_comment: Thanks for telling") && screen.contains("txt_user_name: Asha"));
        // Two comments now: the one made beforehand and Asha's.
        assertEquals("2", NewsSteps.newest(host, ravi).getString("comment_count"));
        assertEquals(2, Api.call(host, "get_local_news_comment.php", ravi, "local_news_id", id).getJSONArray("data").length());
    }
}
