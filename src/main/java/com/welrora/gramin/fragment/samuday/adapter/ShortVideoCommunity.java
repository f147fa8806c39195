/*
 * Keeps one list of short-video feed items shared across the whole process and fills it from the
 * city video feed endpoint. callSortVideoesApi posts the city id, the current PAGE and the ads
 * type with the saved token. When a reply parses to a non-empty data list, those items are
 * appended to the static list, which the getters and remove methods then read and change by
 * position. The list and PAGE are static, so every caller of the singleton, and any code that
 * touches PAGE, work on the same state.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.models.SuggestedVIdeoFeed;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortVideoCommunity {

    private static ShortVideoCommunity shortVideoCommunityInstance = null;

    /**
     * Read only when a request is built and never changed in this class, so a caller that changes
     * it between calls gets a different page.
     */
    public static int PAGE = 0;
    public static int START_PAGE = 0;

    /**
     * Static, so the items outlive any one screen and are only emptied by clearAll or the remove
     * methods.
     */
    private static List<SuggestedVIdeoFeed.DataBean> sortVideoesList = new ArrayList<>();

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static ShortVideoCommunity getInstance() {

        if (shortVideoCommunityInstance == null) {

            shortVideoCommunityInstance = new ShortVideoCommunity();
        }

        return shortVideoCommunityInstance;
    }

    public void callSortVideoesApi(Activity activity, int ADS_TYPE) {
        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", MyPref.getCityID());
        params.put("page", String.valueOf(PAGE));
        params.put("ads_type", String.valueOf(ADS_TYPE));
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        APICaller.postRequestWithHeader("get_samuday_video_feed_by_city.php", header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            String responsStr = response.body().string();
                            Log.d("ContentValues", "onResponse: " + responsStr);

                            SuggestedVIdeoFeed suggestedVIdeoFeed = new Gson().fromJson(responsStr, SuggestedVIdeoFeed.class);

                            // A missing or empty data list leaves the stored items as they are, so
                            // an empty last page adds nothing and removes nothing.
                            if (suggestedVIdeoFeed.getData() != null && suggestedVIdeoFeed.getData().size() > 0) {

                                ShortVideoCommunity.this.addAllSortVideos(suggestedVIdeoFeed.getData());
                            }
                        }
                    } catch (Exception e) {
                        // Read and parse errors are only printed, with no toast; the toast in
                        // onFailure covers transport failures only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.d("ContentValues", "onFailure: " + t.getMessage());
                // The error toast needs the Activity passed to callSortVideoesApi, which this
                // callback holds until the request ends.
                ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
            }
        });
    }

    public void addAllSortVideos(List<SuggestedVIdeoFeed.DataBean> dataBeans) {

        sortVideoesList.addAll(dataBeans);
    }

    public SuggestedVIdeoFeed.DataBean getVideoByPosition(int position) {

        // Returns null only for an empty list; on a non-empty list an index past the end still
        // throws, for example position 3 when there are 3 items.
        if (sortVideoesList.size() > 0) {

            return sortVideoesList.get(position);
        } else {

            return null;
        }
    }

    public void removeVideoByPosition(int position) {

        // The empty-list check avoids an exception only when the list is empty; removeSortVideo
        // below has no such check.
        if (sortVideoesList.size() > 0) {

            sortVideoesList.remove(position);
        }
    }

    public void clearAll() {

        sortVideoesList.clear();
    }

    public List<SuggestedVIdeoFeed.DataBean> getSortVideoList() {

        // Returns the shared list itself, so edits made through it change what every other caller
        // sees.
        return sortVideoesList;
    }

    public void removeSortVideo(int position) {

        sortVideoesList.remove(position);
    }

}
