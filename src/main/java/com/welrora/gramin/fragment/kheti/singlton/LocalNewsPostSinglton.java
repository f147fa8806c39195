/*
 * Builds one shared mixed feed for the farmer section: a single lazily created instance fetches
 * posts by category and appends them to farmerPostList, weaving in short-video items taken from
 * ShortVideoCommunity and "admob_ad" marker strings. The request's state_id comes from the saved
 * language, and a token header is sent only for a known user. Results arrive asynchronously, so
 * getFarmerPostList returns whatever has been appended so far. Nothing in this class clears the
 * list, so each call keeps adding, and problems surface as toasts.
 */
package com.welrora.gramin.fragment.kheti.singlton;

import android.app.Activity;
import android.util.Log;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.fragment.samuday.adapter.ShortVideoCommunity;
import com.welrora.gramin.models.FarmerFeedByCatModel;
import com.welrora.gramin.utils.GraminPref;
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

public class LocalNewsPostSinglton {

    private static final String TAG = "LocalNewsPostSinglton";

    /**
     * Mixes posts, short-video items and "admob_ad" strings, hence List<Object>; readers must
     * check each element's type.
     */
    private List<Object> farmerPostList = new ArrayList<>();
    private static LocalNewsPostSinglton localNewsPostSinglton;

    private int SHORT_VIDEO_THRESHOLD = 5;// a short video slot at every 5th post
    private int ADMOB_AD_THRESHOLD = 4;// added to SHORT_VIDEO_THRESHOLD, gives an ad slot at every 9th post

    public LocalNewsPostSinglton() {
    }

    /**
     * Created on the first call and reused after that.
     */
    public static LocalNewsPostSinglton getInstance() {
        if (localNewsPostSinglton == null) {
            localNewsPostSinglton = new LocalNewsPostSinglton();
        }
        return localNewsPostSinglton;
    }

    public static ShortVideoCommunity getShortVideoInstance() {
        return ShortVideoCommunity.getInstance();
    }

    public List<Object> getFarmerPostList() {
        return farmerPostList;
    }

    public void getFarmerFeedByCategory(Activity activity) {
        GraminPref pref = new GraminPref(activity);
        // Any language other than GUJARATI or MARATHI keeps this default of "1"; MARATHI maps to
        // "2".
        String stateId = "1";

        if (pref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            stateId = "1";
        } else if (pref.getString("SELECTED_LANGUAGE").equals("MARATHI")) {
            stateId = "2";
        }

        HashMap<String, String> headers = new HashMap<>();
        if (MyPref.isUserExist()) {
            headers.put("token", MyPref.getToken());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("state_id", stateId);
        params.put("farmer_cat_id", "0");
        Callback<ResponseBody> responseBodyCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String string = response.body().string();
                            Log.d(TAG, "onResponse: " + string);
                            FarmerFeedByCatModel farmerFeedByCatModel = new Gson().fromJson(string, FarmerFeedByCatModel.class);

                            // A status other than "1" shows the server's msg as a toast and adds
                            // nothing.
                            if (farmerFeedByCatModel.getStatus().equals("1")) {

                                if (farmerFeedByCatModel.getData() != null) {
                                    for (int i = 0; i < farmerFeedByCatModel.getData().size(); i++) {
                                        // Trace with 10 posts (i = 0..9): i = 5 inserts a short
                                        // video before post 5 and i = 9 inserts "admob_ad" before
                                        // post 9, giving posts 0-4, video, posts 5-8, ad, post 9,
                                        // so 12 items. i = 0 gets neither, and multiples of both
                                        // such as 45 get only the ad.
                                        if (i % SHORT_VIDEO_THRESHOLD == 0 && i % (ADMOB_AD_THRESHOLD + SHORT_VIDEO_THRESHOLD) != 0) {
                                            // An empty short-video list advances
                                            // ShortVideoCommunity.PAGE before the item at index 0
                                            // is taken.
                                            if (getShortVideoInstance().getSortVideoList().size() == 0) {
                                                ShortVideoCommunity.PAGE++;
                                            }
                                            farmerPostList.add(getShortVideoInstance().getVideoByPosition(0));
                                            // Each inserted video is removed right after it is
                                            // added, so the next slot takes the following one.
                                            getShortVideoInstance().removeVideoByPosition(0);
                                        }

                                        if (i % (ADMOB_AD_THRESHOLD + SHORT_VIDEO_THRESHOLD) == 0 && i != 0) {
                                            farmerPostList.add("admob_ad");
                                        }

                                        farmerPostList.add(farmerFeedByCatModel.getData().get(i));
                                    }
                                    Log.d("=====Size", String.valueOf(farmerPostList.size()));
                                } else {
                                    ToastUtils.showToast(activity, "Feed not found.");
                                }

                            } else {
                                ToastUtils.showToast(activity, farmerFeedByCatModel.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from reading or parsing the body lands here and shows the
                    // generic error toast; a non-successful response or null body shows nothing.
                    e.printStackTrace();
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        };

        APICaller.postRequestWithHeader("get_farmer_feed_by_cat.php", headers, params, responseBodyCallback);

    }

}
