/*
 * Keeps a queue of short city videos for the local news feed, shared app-wide through a static
 * list behind a lazily created instance. callSortVideoesApi posts the city, page and ads type with
 * the user token, appends any returned videos, then notifies the given listener. Callers read,
 * take and remove items by index. The list grows only through addAllSortVideos and shrinks only
 * through removeSortVideo or clearAll.
 */
package com.welrora.gramin.fragment.kheti.singlton;

import android.app.Activity;
import android.util.Log;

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

public class ShortVideoLocalNewsSinglton {

    VideoListener videoListener;

    private static ShortVideoLocalNewsSinglton shortVideoLocalNews = null;
    /**
     * Static, so it outlives any instance and is the same list for every caller of getInstance.
     */
    private static List<SuggestedVIdeoFeed.DataBean> sortLocalNewsVideoList = new ArrayList<>();
    public int START_PAGE = 0, PAGE = 0;

    public static ShortVideoLocalNewsSinglton getInstance() {
        if (shortVideoLocalNews == null)
            shortVideoLocalNews = new ShortVideoLocalNewsSinglton();

        return shortVideoLocalNews;
    }


    public void setListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }


    public void callSortVideoesApi(int page, Activity activity, int adsType, VideoListener listener) {
        // Stored in the field and also captured by the callback, which calls the captured
        // parameter rather than the field.
        setListener(listener);
        HashMap<String, String> param = new HashMap<>();
        param.put("city_id", MyPref.getCityID());
        param.put("page", String.valueOf(page));
        param.put("ads_type", String.valueOf(adsType));

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());
        Callback<ResponseBody> responseBodyCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            String string = response.body().string();
                            Log.d("ContentValues", "onResponse: " + string);
                            SuggestedVIdeoFeed suggestedVideoFeed = new Gson().fromJson(string, SuggestedVIdeoFeed.class);
                            // A null or empty data list adds nothing but still reaches
                            // onAddComplete below.
                            if (suggestedVideoFeed.getData() != null && suggestedVideoFeed.getData().size() > 0) {
                                addAllSortVideos(suggestedVideoFeed.getData());
                            }

                            // onAddComplete is skipped on a non-successful response, a null body,
                            // a parse exception or a network failure; only the network failure
                            // shows a toast.
                            if (listener != null) {
                                listener.onAddComplete();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("ContentValues", "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
            }
        };

        APICaller.postRequestWithHeader("get_samuday_video_feed_by_city.php", headerMap, param, responseBodyCallback);
    }

    public void addAllSortVideos(List<SuggestedVIdeoFeed.DataBean> videoList) {
        // Appends in response order; duplicates from repeated pages are kept.
        sortLocalNewsVideoList.addAll(videoList);
    }

    public SuggestedVIdeoFeed.DataBean getVideoByPosition(int position) {
        // Returns null for an empty list; on a non-empty list an out-of-range position throws
        // IndexOutOfBoundsException.
        if (sortLocalNewsVideoList.size() > 0) {
            return sortLocalNewsVideoList.get(position);
        }
        return null;
    }

    public void clearAll() {
        sortLocalNewsVideoList.clear();
    }

    public List<SuggestedVIdeoFeed.DataBean> getSortVideoList() {
        return sortLocalNewsVideoList;
    }

    public void removeSortVideo(int position) {
        // Removing from an empty list does nothing; otherwise the same range rule as
        // getVideoByPosition applies and later items shift down by one.
        if (sortLocalNewsVideoList.size() > 0) {
            sortLocalNewsVideoList.remove(position);
        }
    }

    /**
     * Signals that a response was parsed and any returned videos were appended.
     */
    public interface VideoListener {
        void onAddComplete();
    }
}
