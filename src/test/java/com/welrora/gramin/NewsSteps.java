package com.welrora.gramin;

import com.welrora.gramin.backend.Host;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;

/** Local news made through the backend stand-in's own API, as another phone's post screen sends it. */
class NewsSteps {

    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Home's third tab, as the user opens it: taps the tab, then lets the screen draw a frame, as a
     * device does, so that Home's pager finishes scrolling to it.
     */
    static void toLocalNews(Host host) throws Exception {
        host.tap("Local news");
        frame(host);
    }

    /** One frame of the top activity drawn, which finishes the scrolls the app started. */
    static void frame(Host host) throws Exception {
        android.view.View root = host.current().getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        host.settle();
    }

    /** Picks an entry of the list dialog shown (as a finger on its row would). */
    static void choose(Host host, String entry) throws Exception {
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = d.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                host.settle();
                return;
            }
        }
        throw new IllegalArgumentException("No entry " + entry);
    }

    /** Districts as the post screen sends them for a user of Ahmedabad. */
    static final String AHMEDABAD = "{\"data\":[{\"city_id\":\"1\",\"latitude\":\"22.992\",\"longitude\":\"72.381\"}]}";

    /**
     * Posts local news of a type ("0" text ... "5" short video) for Ahmedabad; files go as "image[]" for
     * types 1, 2 and 5 and as "image" for a document; link is the YouTube link of type 4. Gives the post's id.
     */
    static String post(Host host, String token, String type, String title, String hyperLink, String link, File... files) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("city_id", AHMEDABAD).addFormDataPart("cat_id", "0").addFormDataPart("state_id", "1")
                .addFormDataPart("title", title).addFormDataPart("description", title + " in detail")
                .addFormDataPart("news_type", type).addFormDataPart("hyper_link", hyperLink).addFormDataPart("link", link);
        for (File f : files) {
            String part = type.equals("3") ? "image" : "image[]";
            body.addFormDataPart(part, f.getName(), RequestBody.create(Files.readAllBytes(f.toPath()), MediaType.get("application/octet-stream")));
        }
        Request r = new Request.Builder().url(host.backend.apiUrl() + "post_local_news_by_user.php").header("token", token).post(body.build()).build();
        try (Response response = HTTP.newCall(r).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            if (!reply.getString("status").equals("1")) throw new IllegalStateException(reply.toString());
        }
        return newest(host, token).getString("id");
    }

    /** The newest local news of Ahmedabad, as the feed gives it. */
    static JSONObject newest(Host host, String token) throws Exception {
        return feed(host, token).getJSONObject(0);
    }

    /** Page 0 of Ahmedabad's local news (empty when there is none). */
    static JSONArray feed(Host host, String token) throws Exception {
        JSONObject reply = Api.call(host, "get_local_news.php", token, "city_id", "1", "page", "0", "cat_id", "0", "state_id", "1");
        return reply.optJSONArray("data") == null ? new JSONArray() : reply.getJSONArray("data");
    }

    /** A small file with this name, made for the test. */
    static File file(String name) throws Exception {
        File f = new File(Files.createTempDirectory("news").toFile(), name);
        Files.write(f.toPath(), Files.readAllBytes(new File("stubs/backend/launch.png").toPath()));
        return f;
    }

    /** The local news pager of the tab, moved to a page as a swipe leaves it. */
    static void swipeTo(Host host, int page) throws Exception {
        ((androidx.viewpager2.widget.ViewPager2) host.find("view_pager_feed")).setCurrentItem(page, false);
        host.settle();
    }
}
