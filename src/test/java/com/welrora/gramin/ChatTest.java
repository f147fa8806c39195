/*
 * Drives the chat list, the conversation screen and the notification list through the app's UI,
 * while a second account acts from elsewhere through the Api helper. Each test first builds the
 * other side's state (messages, follows, a block), then signs the device user in through Steps and
 * taps targets named by view id or by shown text. The checks cover what the screens show and what
 * the same backend endpoints return afterwards. A new Host is made before each test and stopped
 * after it.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.activity.chat.ChatListActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.fragment.samuday.activity.NotificationActivity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Chat and notifications, each from the app's start with two signed-in users. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class ChatTest {

    /**
     * This is replaced in every setUp, so no signed-in user, message or notification carries over
     * from one test to the next.
     */
    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    /**
     * JUnit runs this after failed tests too, so the host is stopped even when an assertion
     * throws.
     */
    @After
    public void tearDown() {
        host.stop();
    }

    /** Another phone sends a text message. */
    private void sends(JSONObject from, JSONObject to, String text) throws Exception {
        // The test fails at the send itself unless the endpoint answers status "1", so a refused
        // send shows up here and not as a confusing screen check later.
        assertEquals("1", Api.call(host, "send_user_message.php", from.getString("token"),
                "receiver_id", to.getString("user_id"), "message_type", "0", "message", text).getString("status"));
    }

    /**
     * Reads the thread with the token of the first user, filtered to the second; the first test
     * shows it comes back oldest first.
     */
    private JSONArray conversation(JSONObject of, JSONObject with) throws Exception {
        return Api.call(host, "get_user_message_list.php", of.getString("token"), "receiver_id", with.getString("user_id"))
                .getJSONArray("data");
    }

    /**
     * Copies a checked-in file to a fresh temp file with the wanted suffix. Copying the same
     * picture with ".mp4" changes only the name and not the bytes.
     */
    private static File copyOf(String path, String suffix) throws Exception {
        File f = File.createTempFile("media", suffix);
        Files.copy(new File(path).toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return f;
    }

    /**
     * Downloads a URL the backend returned for an upload, so its byte length can be set against
     * the size of the file that was picked.
     */
    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    public void chatListShowsTheLastMessageAndUnreadCountAndOpensTheConversation() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Api.otherUser(host, "100", "Ravi Shah");
        sends(asha, me, "Are you coming to the market?");
        sends(asha, me, "Hello Ravi");
        // The device signs in only after both messages exist, so the first screen already counts
        // two unread. The variable is then replaced by the JSON that Steps.signedIn returns.
        me = Steps.signedIn(host, "100", "Ravi Shah");
        assertEquals("the community tab's unread badge", "2", Steps.text(host, "tv_unread_msg_count"));
        host.tap("iv_chat");
        assertTrue(host.current() instanceof ChatListActivity);
        assertEquals("Asha Patel", Steps.text(host, "tv_user_name"));
        assertEquals("Hello Ravi", Steps.text(host, "tv_last_msg"));
        assertEquals("2", Steps.text(host, "tv_count"));
        assertFalse(Steps.text(host, "tv_msg_time").isEmpty());

        host.tap("Asha Patel");
        assertTrue(host.current() instanceof MessageActivity);
        assertNotNull(host.find("Are you coming to the market?"));
        host.type("edt_msg", "Yes, at ten");
        host.tap("iv_send_message");
        assertNotNull(host.find("Yes, at ten"));
        // The input is cleared after sending, which shows that the text was taken and the field
        // was reset.
        assertEquals("", Steps.text(host, "edt_msg"));
        JSONArray seen = conversation(asha, me);
        // The thread now holds three messages, the two received and then the reply, so index 2 is
        // the reply.
        assertEquals("oldest first", "Are you coming to the market?", seen.getJSONObject(0).getString("message"));
        assertEquals("Yes, at ten", seen.getJSONObject(2).getString("message"));

        sends(asha, me, "Good, see you");
        // Advancing the main looper's clock lets the conversation's periodic refresh run and pick
        // up the message that arrived only through the API.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        host.settle();
        assertNotNull("the screen polls for new messages", host.find("Good, see you"));

        host.tap("back");
        // Back on the chat list, the unread counter is hidden because opening the thread marked
        // its messages read.
        assertEquals("read now", View.GONE, host.find("layout_count").getVisibility());
        assertEquals("Good, see you", Steps.text(host, "tv_last_msg"));
    }

    @Test
    public void aLinkInAMessageShowsThePagePreview() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        // The backend serves the HTML under that name and returns its URL. Sending the bare URL as
        // the text is what turns the message into a link.
        String page = host.backend.keep("prices.html", ("<html><head><title>Mandi prices</title>"
                + "<meta name=\"description\" content=\"Wheat and cotton today\"></head></html>").getBytes(StandardCharsets.UTF_8)).url;
        sends(asha, me, page);
        host.tap("iv_chat");
        host.tap("Asha Patel");

        // The preview's title comes from the page's title tag.
        RichLinkView preview = (RichLinkView) host.find("link_preview");
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("Mandi prices", preview.getMetaData().getTitle());
    }

    @Test
    public void sendAnImageAndAVideo() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        sends(asha, me, "Send me a photo of the crop");
        host.tap("iv_chat");
        host.tap("Asha Patel");

        File photo = copyOf("stubs/backend/launch.png", ".png");
        // willPick makes the next picker return this file, and the choice dialog then decides
        // whether it goes as an image or as a video.
        host.willPick(photo);
        host.tap("iv_attach_media");
        ProfileSteps.choose(host, "Image");
        File video = copyOf("stubs/backend/launch.png", ".mp4");
        host.willPick(video);
        host.tap("iv_attach_media");
        ProfileSteps.choose(host, "Video");
        // past the next poll, which may race the sends (a poll in flight during a send adds it twice) and then lists what was sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        host.settle();

        // Three rows are expected: the received text, the image and the video.
        assertEquals(3, ((RecyclerView) host.find("rec_message_list")).getAdapter().getItemCount());
        JSONArray seen = conversation(asha, me);
        JSONObject image = seen.getJSONObject(1);
        // The stored types are "1" for the image and "2" for the video. The image's URL is held in
        // message and the video's in video.
        assertEquals("1", image.getString("message_type"));
        assertEquals(Files.size(photo.toPath()), fetch(image.getString("message")).length);
        JSONObject clip = seen.getJSONObject(2);
        assertEquals("2", clip.getString("message_type"));
        assertEquals(Files.size(video.toPath()), fetch(clip.getString("video")).length);
    }

    @Test
    public void anEmptyMessageIsNotSentAndNoChatsShowsAnEmptyList() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        // With no conversations the list adapter has zero items and the empty-state text is shown.
        ProfileSteps.tapInFeed(host, "iv_chat");
        assertTrue(host.current() instanceof ChatListActivity);
        assertEquals(View.VISIBLE, host.find("tv_no_chat").getVisibility());
        assertEquals(0, ((RecyclerView) host.find("rec_chat_list")).getAdapter().getItemCount());

        // A new chat can be opened from the user list even when no conversation exists yet.
        host.tap("btn_new_chat");
        host.tap("Asha Patel");
        assertTrue(host.current() instanceof MessageActivity);
        // A message of spaces only counts as empty, so the app shows a toast, nothing is stored,
        // and the thread stays at zero messages.
        host.type("edt_msg", "   ");
        host.tap("iv_send_message");
        assertEquals("Please type message", ShadowToast.getTextOfLatestToast());
        assertEquals(0, conversation(me, asha).length());
    }

    @Test
    public void whenThePartnerBlockedMyMessagesTheInputIsOff() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        sends(asha, me, "Stop writing to me");
        // The partner blocks the device user through the API before the device opens the thread,
        // so the conversation opens already blocked.
        Api.call(host, "post_user_message_block_or_unblock.php", asha.getString("token"), "block_user_id", me.getString("user_id"));
        host.tap("iv_chat");
        host.tap("Asha Patel");

        assertEquals(View.VISIBLE, host.find("tv_blocked_msg").getVisibility());
        assertFalse(host.find("edt_msg").isEnabled());
        assertFalse(host.find("iv_send_message").isEnabled());
        // The server refuses a direct send from the blocked side as well, answering status "0".
        assertEquals("0", Api.call(host, "send_user_message.php", me.getString("token"),
                "receiver_id", asha.getString("user_id"), "message", "Sorry").getString("status"));
    }

    @Test
    public void notificationsListWhoFollowedAndMessagedPageOpenAndDelete() throws Exception {
        JSONObject asha = Api.otherUser(host, "200", "Asha Patel");
        JSONObject me = Steps.signedIn(host, "100", "Ravi Shah");
        // Ten followers, the partner's follow and the partner's message make twelve notifications,
        // of which the first page shows ten.
        for (int i = 1; i <= 10; i++) ProfileSteps.follows(host, Api.otherUser(host, "f" + i, "Follower " + i), me);
        ProfileSteps.follows(host, asha, me);
        sends(asha, me, "Hello");
        ProfileSteps.tapInFeed(host, "iv_notification");
        assertTrue(host.current() instanceof NotificationActivity);

        RecyclerView list = (RecyclerView) host.find("rv_notification");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("newest first", "Asha Patel sent you a message", Steps.text(host, "tv_notification"));
        // Scrolling to the last of the ten loaded rows asks for the next page, which brings the
        // remaining two.
        list.scrollToPosition(9);
        host.settle();
        assertEquals("the next page", 12, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        host.settle();
        host.tap("Asha Patel sent you a message");
        assertTrue(host.current() instanceof MessageActivity);
        assertEquals("Asha Patel", Steps.text(host, "tv_user_name"));
        assertNotNull(host.find("Hello"));
        host.tap("back");

        // The tap lands on the top row, the message notification, leaving eleven rows. The
        // server's first page still returns a full ten from what is left.
        host.tap("btn_delete");
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Asha Patel started following you", Steps.text(host, "tv_notification"));
        assertEquals(10, Api.call(host, "get_notification.php", me.getString("token"), "page", "0").getJSONArray("data").length());

        // A follow notification opens the follower's profile and not a chat.
        host.tap("Asha Patel started following you");
        assertTrue(host.current() instanceof UserProfileV4Activity);
        assertEquals("Asha Patel", Steps.text(host, "tv_username"));
    }

    /**
     * The user is signed in with nothing sent or followed, so the list loads with no rows.
     */
    @Test
    public void noNotificationsIsAnEmptyList() throws Exception {
        Steps.signedIn(host, "100", "Ravi Shah");
        ProfileSteps.tapInFeed(host, "iv_notification");

        assertTrue(host.current() instanceof NotificationActivity);
        assertEquals(0, ((RecyclerView) host.find("rv_notification")).getAdapter().getItemCount());
    }
}
