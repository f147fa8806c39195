package com.welrora.gramin.SuggestedFeed;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.apiUtils.ApiConstant;
import com.welrora.gramin.fragment.samuday.SuggestedUsers;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one page of the users suggested to follow (near the user, in the user's state).
 */
public class SuggestedFeedUserAPI {

    private static final String TAG = "SuggestedFeedUserAPI";
    private static SuggestedFeedUserAPI instance;

    public static SuggestedFeedUserAPI getInstance() {
        if (instance == null) {
            instance = new SuggestedFeedUserAPI();
        }
        return instance;
    }

    public interface responseCallback {
        void onResponseSuccess(SuggestedUsers suggestedUsers);
    }

    /**
     * Posts page, state_id (from the chosen language), latitude and longitude. Every reply that
     * can be read reaches callback, a missing data list being read as empty; a failed request
     * only shows the error message.
     */
    public void getSuggestedUserList(final Activity activity, int page, GraminPref graminPref, final responseCallback callback) {
        HashMap<String, String> header = new HashMap<>();
        header.put(ApiConstant.TOKEN, MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put(ApiConstant.PAGE, String.valueOf(page));
        params.put(ApiConstant.STATE_ID, graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI") ? "1" : "2");
        params.put(ApiConstant.LATITUDE, MyPref.getLatitude());
        params.put(ApiConstant.LONGITUDE, MyPref.getLongitude());

        APICaller.postRequestWithHeader(ApiConstant.GET_SAMUDAY_SUGGESTED_USER, header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();
                        Log.d(TAG, "onResponse: " + result);
                        SuggestedUsers suggestedUsers = new Gson().fromJson(withDataList(result), SuggestedUsers.class);
                        callback.onResponseSuccess(suggestedUsers);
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

    /**
     * The reply as a JSON object whose "data" is always a list (empty when it was missing or not
     * a list).
     */
    static JsonObject withDataList(String reply) {
        JsonObject object = JsonParser.parseString(reply).getAsJsonObject();
        JsonElement data = object.get("data");
        if (data == null || !data.isJsonArray()) {
            object.add("data", new JsonArray());
        }
        return object;
    }
}
