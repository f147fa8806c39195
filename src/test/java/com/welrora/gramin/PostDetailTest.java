/*
 * Robolectric tests of a community post's details, its comments and its likes. setUp has Ravi post
 * and Kiran comment once and like once, so the details first show one like and one comment. Tests
 * sign in as Asha and reach the post from the feed, from a notification bundle, from its shared
 * link, or through the older FeedDetailActivity. Results are checked on screen and through backend
 * calls. The media tests register fake media with ShadowMediaPlayer and read private player and
 * recording fields by reflection.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.adapter.SamudayFeedCommentAdapter;
import com.welrora.gramin.fragment.samuday.adapter.CommentAdapter;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.activity.samuday.FeedDetailActivity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.models.SamudayFeedByCityModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A post's details (from the feed, a notification, a link), its comments and likes, and commenting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class PostDetailTest {

    /**
     * Fresh for each test, stopped in tearDown.
     */
    Host host;
    /**
     * The poster; his token is used to read the comments back from the backend.
     */
    JSONObject ravi;
    /**
     * The id of the seeded post, which the notification bundle, the comment reads and the intent
     * checks all use.
     */
    String postId;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        ravi = Api.otherUser(host, "g-ravi", "Ravi Patel");
        CommunitySteps.post(host, ravi.getString("token"), "6", "Wheat is ready", null);
        // The first item of the feed, read without a token, is taken to be the post just made.
        postId = CommunitySteps.feed(host, null).getJSONArray("data").getJSONObject(0).getString("id");
        JSONObject kiran = Api.otherUser(host, "g-kiran", "Kiran Shah");
        // The comment's text goes in the "image" parameter, with comment_type "0".
        Api.call(host, "post_samuday_feed_comment.php", kiran.getString("token"), "samuday_feed_id", postId, "comment_type", "0", "image", "Looks golden");
        // Kiran's like makes like_count 1 before any test starts.
        Api.call(host, "post_samuday_like_and_dislike.php", kiran.getString("token"), "samuday_feed_id", postId);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The first post of the feed as the given token sees it; null reads it without a user.
     */
    private JSONObject post(String token) throws Exception {
        return CommunitySteps.feed(host, token).getJSONArray("data").getJSONObject(0);
    }

    /**
     * Counts of 1 and 1 come from Kiran's comment and like in setUp.
     */
    private void seesTheDetails() throws Exception {
        assertTrue(host.current() instanceof ComunityFeedDetailsV2Activity);
        assertEquals("Wheat is ready", ((TextView) host.find("txt_description")).getText().toString());
        assertEquals("1", ((TextView) host.find("tv_like_count")).getText().toString());
        assertEquals("1", ((TextView) host.find("tv_comments_count")).getText().toString());
    }

    @Test
    public void openAPostFromTheFeedLikeAndComment() throws Exception {
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapRow(host, "Wheat is ready");
        seesTheDetails();
        // the comments tab lists the post's comment, the likes tab its like
        host.screen();
        // The whole screen text is the failure message, so a failing run shows what was drawn.
        assertTrue(host.screen(), host.screen().contains("Looks golden"));
        host.tap("lin_likes_post");
        // Asha's like raises the count from 1 to 2, both on screen and on the backend.
        assertEquals("2", ((TextView) host.find("tv_like_count")).getText().toString());
        assertEquals("2", post(asha.getString("token")).getString("like_count"));
        host.tap("lin_commnents_post");
        assertTrue(host.current() instanceof SamudayFeedCommentActivity);
        // The comments screen gets the post id under "FEED_ID".
        assertEquals(postId, host.current().getIntent().getStringExtra("FEED_ID"));
    }

    @Test
    public void theLikesTabListsWhoLikedAndOpensTheirProfile() throws Exception {
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapRow(host, "Wheat is ready");
        ((com.google.android.material.tabs.TabLayout) host.find("tab_community")).getTabAt(1).select();
        host.settle();
        host.screen();
        host.tap("Kiran Shah");
        assertTrue(host.current() instanceof UserProfileV4Activity);
    }

    @Test
    public void openAPostFromANotification() throws Exception {
        Steps.signedIn(host, "g-asha", "Asha");
        Bundle b = new Bundle();
        b.putString("postid", postId);
        b.putString("posttype", "feed");
        // A notification reaches the screen only through this bundle, holding the post id and the
        // type "feed".
        host.start(new Intent(RuntimeEnvironment.getApplication(), ComunityFeedDetailsV2Activity.class).putExtra("BUNDLE_NOTIFICATION", b), -1);
        seesTheDetails();
    }

    @Test
    public void openAPostFromItsSharedLink() throws Exception {
        Steps.signedIn(host, "g-asha", "Asha");
        // The link comes from the feed's share_url, as another phone would receive it.
        String link = post(null).getString("share_url");
        assertTrue(Steps.open(host, link) instanceof ComunityFeedDetailsV2Activity);
        seesTheDetails();
    }

    /**
     * Signs in, taps the post's comments control and waits for Kiran's comment to be listed.
     */
    private void toComments() throws Exception {
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapIn(host, "Wheat is ready", "lin_commnents_post");
        assertTrue(host.current() instanceof SamudayFeedCommentActivity);
        CommunitySteps.row(host, "Looks golden");
    }

    private JSONArray comments(String token) throws Exception {
        return Api.call(host, "get_samuday_feed_comment.php", token, "samuday_feed_id", postId).getJSONArray("data");
    }

    @Test
    public void commentWithText() throws Exception {
        toComments();
        host.type("edt_comment", "Good work");
        host.tap("btn_post_comment");
        // The new comment shows as a row, and on the backend it comes second, after Kiran's.
        CommunitySteps.row(host, "Good work");
        JSONArray c = comments(ravi.getString("token"));
        assertEquals(2, c.length());
        assertEquals("Good work", c.getJSONObject(1).getString("comment"));
        assertEquals("2", post(null).getString("comment_count"));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        toComments();
        // Spaces alone count as empty: a toast appears and the count stays at 1.
        host.type("edt_comment", "   ");
        host.tap("btn_post_comment");
        assertEquals("Please enter comment..", ShadowToast.getTextOfLatestToast());
        assertEquals(1, comments(ravi.getString("token")).length());
    }

    @Test
    public void commentWithAPicture() throws Exception {
        toComments();
        // The picker is answered before it opens; choosing "Image" from the list sends the
        // comment.
        host.willPick(CommunitySteps.picture("crop.png"));
        host.tap("iv_attach_media");
        CommunitySteps.pickFromList(host, "Image");
        JSONArray c = comments(ravi.getString("token"));
        assertEquals(2, c.length());
        // Type "1" marks a picture; the stored comment holds a path that ends in the picked file's
        // name.
        assertEquals("1", c.getJSONObject(1).getString("comment_type"));
        assertTrue(c.getJSONObject(1).getString("comment").contains("crop.png"));
        // The list holds two rows, Kiran's comment and the picture.
        assertEquals(3, ((RecyclerView) host.find("rec_comments")).getAdapter().getItemCount() + 1);
    }

    @Test
    public void commentWithAVideo() throws Exception {
        toComments();
        // 64 zero bytes named as an MP4; a video comment has type "2" and its file name in
        // "video".
        host.willPick(CommunitySteps.file("clip.mp4", new byte[64]));
        host.tap("iv_attach_media");
        CommunitySteps.pickFromList(host, "Video");
        JSONArray c = comments(ravi.getString("token"));
        assertEquals(2, c.length());
        assertEquals("2", c.getJSONObject(1).getString("comment_type"));
        assertTrue(c.getJSONObject(1).getString("video").contains("clip.mp4"));
    }

    @Test
    public void commentWithAVoiceNote() throws Exception {
        toComments();
        View record = host.find("iv_audio");
        // Pressing iv_audio starts recording; releasing it later, with the same down time, ends
        // the recording and sends it.
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        host.settle();
        // the phone's microphone fills the file the recorder was given
        java.lang.reflect.Field f = SamudayFeedCommentActivity.class.getDeclaredField("recordFile");
        f.setAccessible(true);
        java.nio.file.Files.write(((java.io.File) f.get(host.current())).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        record.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        host.settle();
        JSONArray c = comments(ravi.getString("token"));
        assertEquals(2, c.length());
        assertEquals("3", c.getJSONObject(1).getString("comment_type"));
        assertEquals(2, ((RecyclerView) host.find("rec_comments")).getAdapter().getItemCount());

        // it plays from its row, here and on the post's details, and leaving either screen releases the player
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c.getJSONObject(1).getString("comment")), new ShadowMediaPlayer.MediaInfo(3000, 0));
        host.tap("iv_play");
        // The adapter keeps the playing row in a static field, so the test can reach its player.
        SamudayFeedCommentAdapter.MessageListAudioHolder row = SamudayFeedCommentAdapter.currentAudioViewHolder;
        assertTrue(row.mediaPlayer.isPlaying());
        host.current().finish();
        host.settle();
        // Finishing the screen releases the player and nulls the row's field.
        assertNull(row.mediaPlayer);

        Bundle b = new Bundle();
        b.putString("postid", postId);
        b.putString("posttype", "feed");
        host.start(new Intent(RuntimeEnvironment.getApplication(), ComunityFeedDetailsV2Activity.class).putExtra("BUNDLE_NOTIFICATION", b), -1);
        RecyclerView comments = (RecyclerView) host.find("rv_comments");
        // Each visible row is checked, and only a row with iv_play, the voice note, gets clicked.
        for (int i = 0; i < comments.getChildCount(); i++) {
            View play = comments.getChildAt(i).findViewById(R.id.iv_play);
            if (play != null) play.performClick();
        }
        host.settle();
        CommentAdapter.MessageListAudioHolder detailsRow = CommentAdapter.currentAudioViewHolder;
        assertTrue(detailsRow.mediaPlayer.isPlaying());
        host.current().finish();
        host.settle();
        assertNull(detailsRow.mediaPlayer);
    }

    /** An audio post plays on its details; a clip the phone cannot play leaves the rest of the post shown. */
    @Test
    public void anAudioPostPlaysOnItsDetailsAlsoAfterComingBack() throws Exception {
        // Type "4" with an MP3 file makes the audio post.
        CommunitySteps.post(host, ravi.getString("token"), "4", "Folk song", null, CommunitySteps.file("song.mp3", new byte[64]));
        Steps.signedIn(host, "g-asha", "Asha");
        CommunitySteps.tapRow(host, "Folk song");
        assertTrue(host.current() instanceof ComunityFeedDetailsV2Activity);
        host.tap("layout_play_audio");
        // No media info was registered yet, so playing leaves no player while the rest of the post
        // stays shown.
        assertNull(player());
        host.current().finish();
        host.settle();

        // The post's "image" field holds the audio's URL; it is registered as 120000 ms so playing
        // can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(post(null).getString("image")), new ShadowMediaPlayer.MediaInfo(120000, 0));
        CommunitySteps.tapRow(host, "Folk song");
        host.tap("layout_play_audio");
        assertTrue(player().isPlaying());
        // away to the comments and back: the player was let go, and play starts it again
        host.tap("lin_commnents_post");
        // Finishing the comments screen returns to the details, whose player was let go while it
        // was away.
        host.current().finish();
        host.settle();
        assertTrue(host.current() instanceof ComunityFeedDetailsV2Activity);
        host.tap("layout_play_audio");
        assertTrue(player().isPlaying());
    }

    /**
     * Reads the private mediaPlayer of the current activity, which must be
     * ComunityFeedDetailsV2Activity or the cast fails.
     */
    private android.media.MediaPlayer player() throws Exception {
        java.lang.reflect.Field f = ComunityFeedDetailsV2Activity.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (android.media.MediaPlayer) f.get(host.current());
    }

    @Test
    public void theOlderDetailsScreenShowsLikesAndComments() throws Exception {
        JSONObject asha = Steps.signedIn(host, "g-asha", "Asha");
        // The older screen takes a model item, so the feed JSON is parsed with Gson and its first
        // item passed as Serializable under "FEED_DATA".
        SamudayFeedByCityModel model = new com.google.gson.Gson().fromJson(CommunitySteps.feed(host, asha.getString("token")).toString(), SamudayFeedByCityModel.class);
        Bundle b = new Bundle();
        b.putSerializable("FEED_DATA", model.getData().get(0));
        host.start(new Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity.class).putExtra("BUNDLE", b), -1);
        assertTrue(host.screen(), host.screen().contains("Wheat is ready"));
        host.tap("lin_likes_post");
        // Asha's like raises the backend count from Kiran's 1 to 2.
        assertEquals("2", post(asha.getString("token")).getString("like_count"));
        host.tap("lin_commnents_post");
        assertTrue(host.current() instanceof SamudayFeedCommentActivity);
    }
}
