package com.welrora.gramin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.backend.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Steps of the market tests: media made on the phone, the gallery's answer, listings other phones post. */
class MarketSteps {

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** A small PNG photo taken on the phone. */
    static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF2E7D32);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** A short clip recorded on the phone (the bytes of an MP4 file's header box and a little data). */
    static File video(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] b = new byte[2048];
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(ftyp, 0, b, 0, ftyp.length);
        Files.write(f.toPath(), b);
        return f;
    }

    /** The gallery hands back these photos to the picker the app just opened (several come as ClipData). */
    static void galleryGives(Host host, File... photos) throws Exception {
        Intent pick = host.outside.get(host.outside.size() - 1);
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(photos[0]));
        for (int i = 1; i < photos.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(host.current()).receiveResult(pick, Activity.RESULT_OK, data);
        host.settle();
    }

    /** Scrolls a list down to its end, as a finger would, letting the pages that loads arrive. */
    static void scrollToEnd(Host host, String listId) throws Exception {
        RecyclerView list = (RecyclerView) host.find(listId);
        int before;
        do {
            before = list.getAdapter().getItemCount();
            list.scrollToPosition(before - 1);
            list.scrollBy(0, 1);
            host.settle();
        } while (list.getAdapter().getItemCount() != before);
    }

    /** Scrolls a list back up to its first row. */
    static void scrollToTop(Host host, String listId) throws Exception {
        ((RecyclerView) host.find(listId)).scrollToPosition(0);
        host.settle();
    }

    /** Another phone posts a product with photos (or, given a clip, a video); gives the reply. */
    static JSONObject postProduct(Host host, String token, String categoryId, String name, File... media) throws Exception {
        return post(host, "post_market_product_feed_by_user.php", token, media, "city_id", "1", "category_id", categoryId,
                "product_name", name, "company_name", "Patel Seeds", "price", "40", "more_info", "Clean seed, 90% growth",
                "mobile_no", "9876500001", "village_name", "Dholka", "stock_availability", "Yes");
    }

    /** Another phone posts a service with photos (or a video); gives the reply. */
    static JSONObject postService(Host host, String token, String categoryId, String name, File... media) throws Exception {
        return post(host, "post_market_service_feed_by_user.php", token, media, "city_id", "1", "category_id", categoryId,
                "service_name", name, "firm_name", "Shiv Tractors", "uniqueness", "Own tractor and driver",
                "more_info", "Ploughing by the hour", "mobile_no", "9876500002", "village_name", "Dholka");
    }

    private static JSONObject post(Host host, String endpoint, String token, File[] media, String... keyValues) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < keyValues.length; i += 2) form.addFormDataPart(keyValues[i], keyValues[i + 1]);
        boolean video = media.length == 1 && media[0].getName().endsWith(".mp4");
        form.addFormDataPart("image_or_video_type", video ? "1" : "0");
        for (File f : media) {
            form.addFormDataPart(video ? "image_or_video" : "image_or_video[]", f.getName(),
                    RequestBody.create(f, MediaType.parse(video ? "video/mp4" : "image/png")));
        }
        Request r = new Request.Builder().url(host.backend.apiUrl() + endpoint).header("token", token).post(form.build()).build();
        try (Response response = HTTP.newCall(r).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** How many rows the list with this id name holds. */
    static int rows(Host host, String listId) {
        return ((RecyclerView) host.find(listId)).getAdapter().getItemCount();
    }
}
