package com.welrora.gramin;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.backend.Host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

/** Steps of the community tests: posts made from another phone, rows of the feed, files to post. */
class CommunitySteps {

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Makes a community post as the app's post screen sends it (Gujarat, Ahmedabad); files go in image[] for type "0", else in image. */
    static void post(Host host, String token, String feedType, String text, String link, File... files) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("city_id", "1").addFormDataPart("state_id", "1")
                .addFormDataPart("latitude", "22.992").addFormDataPart("longitude", "72.381")
                .addFormDataPart("feed_type", feedType).addFormDataPart("description", text)
                .addFormDataPart("link", link == null ? "" : link);
        for (File f : files) {
            body.addFormDataPart(feedType.equals("0") ? "image[]" : "image", f.getName(), RequestBody.create(f, MediaType.get("application/octet-stream")));
        }
        Request r = new Request.Builder().url(host.backend.apiUrl() + "post_samuday_feed_by_user.php").header("token", token).post(body.build()).build();
        try (Response response = HTTP.newCall(r).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            if (!reply.getString("status").equals("1")) throw new IllegalStateException(reply.toString());
        }
    }

    /** Posts a short video as the app's short-video screen sends it, for these districts (CSV). */
    static void shortVideo(Host host, String token, String title, String cityIds, File video) throws Exception {
        shortVideo(host, token, title, cityIds, video, "0");
    }

    /** As above, from the community tab (adsType "0") or the local news tab ("1"). */
    static void shortVideo(Host host, String token, String title, String cityIds, File video, String adsType) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("state_id", "1").addFormDataPart("city_id", cityIds)
                .addFormDataPart("title", title).addFormDataPart("content", "").addFormDataPart("ads_type", adsType)
                .addFormDataPart("image", video.getName(), RequestBody.create(video, MediaType.get("video/mp4")));
        Request r = new Request.Builder().url(host.backend.apiUrl() + "post_samuday_video_feed_by_user.php").header("token", token).post(body.build()).build();
        try (Response response = HTTP.newCall(r).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            if (!reply.getString("status").equals("1")) throw new IllegalStateException(reply.toString());
        }
    }

    /** The feed's posts as the backend gives them to this user (page 0). */
    static JSONObject feed(Host host, String token) throws Exception {
        return Api.call(host, "get_samuday_feed_by_city.php", token, "page", "0", "state_id", "1", "latitude", "22.992", "longitude", "72.381");
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    static View row(Host host, String text) throws Exception {
        // rows are laid out (and their texts posted) as the screen is drawn
        host.screen();
        host.settle();
        host.screen();
        View v = host.find(text);
        if (v == null) throw new IllegalArgumentException("No row shows " + text + "\n" + host.screen());
        while (!(v.getParent() instanceof RecyclerView)) {
            ViewParent p = v.getParent();
            if (!(p instanceof View)) throw new IllegalArgumentException(text + " is in no list");
            v = (View) p;
        }
        return v;
    }

    /** The view with this id name in the row showing text. */
    static View inRow(Host host, String text, String id) throws Exception {
        View row = row(host, text);
        View v = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
        if (v == null) throw new IllegalArgumentException("No " + id + " in the row of " + text);
        return v;
    }

    /** Taps the view with this id name in the row showing text. */
    static void tapIn(Host host, String text, String id) throws Exception {
        inRow(host, text, id).performClick();
        host.settle();
    }

    /** Taps the row showing text (the row itself, not a button in it). */
    static void tapRow(Host host, String text) throws Exception {
        row(host, text).performClick();
        host.settle();
    }

    /** Scrolls a list to its last row. */
    static void scrollToEnd(Host host, String listId) throws Exception {
        scrollToEnd(host, (RecyclerView) host.find(listId));
    }

    /** Scrolls the list with this id inside the view with id parentId to its last row. */
    static void scrollToEnd(Host host, String parentId, String listId) throws Exception {
        View parent = host.find(parentId);
        scrollToEnd(host, (RecyclerView) parent.findViewById(parent.getResources().getIdentifier(listId, "id", parent.getContext().getPackageName())));
    }

    private static void scrollToEnd(Host host, RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.screen();
        host.settle();
    }

    /** Picks the item with this title in the popup menu shown last. */
    static void menu(Host host, String title) throws Exception {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        android.view.Menu m = popup.getMenu();
        for (int i = 0; i < m.size(); i++) {
            if (m.getItem(i).getTitle().toString().equals(title)) {
                org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(m.getItem(i));
                host.settle();
                return;
            }
        }
        throw new IllegalArgumentException("No menu item " + title);
    }

    /** Picks the item showing this text in the list of the dialog shown last. */
    static void pickFromList(Host host, String text) throws Exception {
        android.widget.ListView list = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                host.settle();
                return;
            }
        }
        throw new IllegalArgumentException("No " + text + " in the list");
    }

    /** A guest (no sign-in) who chose Gujarati and Ahmedabad earlier starts the app: it opens at Home. */
    static void guestAtHome(Host host) throws Exception {
        com.welrora.gramin.utils.GraminPref pref = new com.welrora.gramin.utils.GraminPref(org.robolectric.RuntimeEnvironment.getApplication());
        pref.putString("SELECTED_LANGUAGE", "GUJARATI");
        pref.putString("SELECTED_LANGUAGE_CODE", "gu");
        com.welrora.gramin.utils.MyPref.setLatitude("22.992");
        com.welrora.gramin.utils.MyPref.setLongitude("72.381");
        com.welrora.gramin.utils.MyPref.setCityId("1");
        host.launch();
    }

    /** A file made for a test: name and bytes. */
    static File file(String name, byte[] bytes) throws Exception {
        File dir = Files.createTempDirectory("community").toFile();
        File f = new File(dir, name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** A small PNG picture. */
    static File picture(String name) throws Exception {
        return file(name, Files.readAllBytes(Paths.get("stubs/backend/launch.png")));
    }
}
