/*
 * Posts one paged request for the city's short-video feed with the stored token and city, turns
 * any readable JSON reply into a SuggestedVIdeoFeed and hands it to the caller's callback. It
 * shares SuggestedFeedUserAPI.withDataList, so a reply without a data list still reaches the
 * callback with an empty list. A failed request or an unreadable reply only shows the error toast
 * and never calls back.
 */
package com.welrora.gramin.SuggestedFeed;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.apiUtils.ApiConstant;
import com.welrora.gramin.models.SuggestedVIdeoFeed;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one page of the short videos of the user's city for the community strip.
 */
public class SuggestedFeedVideoListAPI {

    private static final String TAG = "SuggestedFeedVideoList";
    private static SuggestedFeedVideoListAPI instance;

    public static SuggestedFeedVideoListAPI getInstance() {
        // Created lazily on first use and then reused; the instance holds no request state of its
        // own.
        if (instance == null) {
            instance = new SuggestedFeedVideoListAPI();
        }
        return instance;
    }

    public interface responseCallback {
        void onResponseSuccess(SuggestedVIdeoFeed suggestedVIdeoFeed);
    }

    /**
     * Posts city_id, page and ads_type ("0" community, "1" local news). Every reply that can be
     * read reaches callback, a missing data list being read as empty; a failed request only shows
     * the error message.
     */
    public void getSuggestedVideoList(final Activity activity, int page, int adsType, final responseCallback callback) {
        HashMap<String, String> header = new HashMap<>();
        header.put(ApiConstant.TOKEN, MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put(ApiConstant.CITY_ID, MyPref.getCityID());
        params.put(ApiConstant.PAGE, String.valueOf(page));
        params.put("ads_type", String.valueOf(adsType));

        APICaller.postRequestWithHeader(ApiConstant.GET_SAMUDAY_VIDEO_FEED_BY_CITY, header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // body().string() consumes the body, so it is read once and the same text
                        // is both logged and parsed.
                        String result = response.body().string();
                        Log.d(TAG, "onResponse: " + result);
                        // A reply that is not a JSON object makes getAsJsonObject throw; that,
                        // like any exception thrown from the callback itself, lands in the catch
                        // below and shows the error toast.
                        SuggestedVIdeoFeed feed = new Gson().fromJson(SuggestedFeedUserAPI.withDataList(result), SuggestedVIdeoFeed.class);
                        callback.onResponseSuccess(feed);
                    } else {
                        ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
            }
        });
    }
}
