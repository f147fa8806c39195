/*
 * Holds a lazily created shared instance with a list of feed items, and requests one page of the
 * community feed. getCommunityFeed posts the page number and the stored latitude and longitude,
 * with the saved token as a header. It parses a successful body into SamudayFeedByCityModel and
 * logs the size of the shared list. Any failure is shown as a toast on the given activity, and
 * getAdMobAdInstance exposes CommunitySingleton's shared instance.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.util.Log;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.models.SamudayFeedByCityModel;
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

public class CommunityPost {
    private static final String TAG = "CommunityPost";
    private int PAGE_SIZE = 20;
    private int ADMIN_AD_THRESHOLD = 3;
    private List<Object> communityPostList = new ArrayList<>();
    private static CommunityPost communityPost;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static CommunityPost getInstance() {
        if (communityPost == null) {
            communityPost = new CommunityPost();
        }
        return communityPost;
    }

    public static CommunitySingleton getAdMobAdInstance() {

        return CommunitySingleton.getInstance();
    }

    /**
     * The field itself is returned, so callers share, and can change, the same list.
     */
    public List<Object> getCommunityFeedList() {
        return this.communityPostList;
    }

    public void getCommunityFeed(Activity activity, final int page) {
        HashMap<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(page));
        data.put("latitude", String.valueOf(MyPref.getLatitude()));
        data.put("longitude", String.valueOf(MyPref.getLongitude()));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        // Results arrive only through the callback below; this method itself returns nothing to
        // the caller.
        APICaller.postRequestWithHeader("get_samuday_feed_by_city.php", headers, data, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The body is read once into a string; any exception while reading or
                        // parsing, including a response with no data array, is caught below and
                        // shown as the generic error toast.
                        String res = response.body().string();
                        Log.d(TAG, "onResponse: " + res);
                        // parsing json string
                        Gson gson = new Gson();
                        SamudayFeedByCityModel samudayFeedByCityModel = gson.fromJson(res, SamudayFeedByCityModel.class);
                        for (int i = 0; i < samudayFeedByCityModel.getData().size(); i++) {
                        }

                        Log.d("=====Size" , String.valueOf(communityPostList.size()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                    }
                } else {
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or transport failures show the throwable's own message rather than a
                // resource string.
                ToastUtils.showToast(activity, t.getMessage());

            }
        });


    }
}
