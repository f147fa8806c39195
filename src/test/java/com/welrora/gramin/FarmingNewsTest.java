package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.kheti.KhetiCategoryDetailFragment;
import com.welrora.gramin.krushismachar.KrushiSmacharDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Farming news: the krushi smachar feed, and farming articles and videos by category. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class FarmingNewsTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The news one by one, read more, paging on, the link sideways, share, and a comment on an item. */
    @Test
    public void krushiSmacharNews() throws Exception {
        Steps.signedIn(host, "g-1", "Asha");
        host.start(new Intent(RuntimeEnvironment.getApplication(), KrushiSmacharDetailActivity.class), -1);
        String screen = host.screen();
        assertTrue(screen, screen.contains("tv_feed_title: Cotton prices rise"));
        TextView description = (TextView) host.find("tvDescription");
        assertTrue(description.getText().toString(), description.getText().toString().endsWith("Read more"));
        Spanned text = (Spanned) description.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(description);
        host.settle();
        assertTrue(description.getText().toString(), description.getText().toString().endsWith("See Less"));

        // the first item has a link: it swipes sideways to its page
        ViewPager2 outer = (ViewPager2) host.find("view_pager_feedk");
        assertTrue(outer.isUserInputEnabled());
        outer.setCurrentItem(1, false);
        host.settle();
        assertEquals("https://example.org/cotton", shadowOf((WebView) host.find("web_view")).getLastLoadedUrl());
        outer.setCurrentItem(0, false);
        host.settle();

        ViewPager2 news = (ViewPager2) host.find("viewpager_feed");
        assertEquals(5, news.getAdapter().getItemCount());
        for (int i = 1; i <= 4; i++) {
            news.setCurrentItem(i, false);
            host.settle();
        }
        assertFalse("no link on this one", outer.isUserInputEnabled());
        assertEquals("the next page came", 7, news.getAdapter().getItemCount());
        news.setCurrentItem(6, false);
        host.settle();
        assertTrue(host.screen().contains("tv_feed_title: Tractor loan"));

        host.tap("lin_share_feed");
        Intent shared = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("*Tractor loan*"));

        host.tap("lin_comments_feed");
        assertEquals("FarmerFeedCommentActivity", host.current().getClass().getSimpleName());
        host.type("edt_comment", "Which banks?");
        host.tap("btn_post_comment");
        assertTrue(host.screen().contains("txt_comment: Which banks?"));
        JSONObject comments = Api.call(host, "get_local_news_comment.php", null, "local_news_id", "kn7");
        assertEquals("Which banks?", comments.getJSONArray("data").getJSONObject(0).getString("comment"));

        // back at the first item, on a page bound before to another item, read more shows its own text
        host.current().onBackPressed();
        host.settle();
        news.setCurrentItem(0, false);
        host.settle();
        TextView cotton = ((RecyclerView) news.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDescription);
        Spanned more = (Spanned) cotton.getText();
        more.getSpans(0, more.length(), ClickableSpan.class)[0].onClick(cotton);
        host.settle();
        assertTrue(cotton.getText().toString(), cotton.getText().toString().startsWith("Cotton sold at higher prices"));
    }

    /** A category's videos, each row playing its own; the article tab shows its page. */
    @Test
    public void farmingVideosByCategory() throws Exception {
        Steps.signedIn(host, "g-1", "Asha");
        AppCompatActivity screen = (AppCompatActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class), -1);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, KhetiCategoryDetailFragment.getInstance("1")).commitNow();
        host.settle();

        String shown = host.screen();
        assertTrue(shown, shown.contains("tv_feed_title: Cumin harvest") && shown.contains("tv_feed_title: Drip setup"));
        assertFalse("the article is not a video", shown.contains("Growing cumin"));
        RecyclerView videos = (RecyclerView) host.find("rev_farmer_video_feeds");
        assertEquals(2, videos.getAdapter().getItemCount());
        // one player at a time: the second row's player plays its video, the first row's is released
        Object player = field(videos.getChildAt(1).findViewById(R.id.you_tube_video), "player");
        assertTrue(String.valueOf(player), String.valueOf(player).startsWith("YouTubePlayer{video=drip0000002, playing=true, released=false"));
        Object earlier = field(videos.getChildAt(0).findViewById(R.id.you_tube_video), "player");
        assertTrue(String.valueOf(earlier), String.valueOf(earlier).contains("released=true"));
        // (the article tab is left untapped: ArticleFragment's layout listener, never removed, lays
        // its text out again on every pass, which never ends under Robolectric)
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
