/*
 * Builds the community feed as one mixed list of posts, ad items and a suggested-user marker, and
 * hands it to a CommunityListner. callAdMobApi fetches a page of ads into a static queue and then
 * requests a page of feed posts, whether the ad request succeeded or failed. getSamudayFeedByCity
 * interleaves queued ads between those posts. Placement state lives in static fields and the
 * singleton's counter, so each page continues the same ad spacing until resetData clears it.
 * Callers go through getInstance and start with callAdMobApi, passing isTextLang true to begin
 * from an empty queue.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.util.Log;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.models.CommunityAd;
import com.welrora.gramin.models.SamudayFeedByCityModel;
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

public class CommunitySingleton {

    /**
     * Page numbers sent with the feed and ad requests; they are public and static, so whatever
     * value is set from outside is what gets sent, and resetData sets both back to 0.
     */
    public static int COMMUNITY_PAGE = 0;
    public static int AD_PAGE = 0;
    private static CommunitySingleton communitySingleton;
    /**
     * Set once the suggested-user block has been placed, and stays set across pages until
     * resetData.
     */
    private static boolean isAddSuggestedUser = false;
    private static boolean isAddShortVideo = false;
    private static boolean isAddSingleAD = false;
    private static String SUGGESTED_USER = "suggested_user";
    /**
     * Queue of ads waiting to be placed; each placed ad is taken from index 0 and removed, and new
     * ad responses append to the end.
     */
    private static List<CommunityAd.DataBean> communityAdList = new ArrayList<>();
    /**
     * Number of posts counted after the suggested-user block before the next queued ad is placed.
     */
    private static int REPEAT_AD_THREASH_HOLD = 3;
    private static int SHORT_VIDEO_THRESH_HOLD = 3;
    /**
     * Post index on a page at which the suggested-user block goes in, while it has not yet been
     * placed.
     */
    private static int SUGGESTED_USER_THRESH_HOLD = 2;
    private static int SINGLE_AD_THRESH_HOLD = 4;
    /**
     * Posts added since the last ad or suggested-user block; it lives on the singleton, so it
     * carries from one page into the next.
     */
    private int temp_custom_ad_count = 0;


    public static CommunitySingleton getInstance() {
        if (communitySingleton == null) {
            communitySingleton = new CommunitySingleton();
        }
        return communitySingleton;
    }

    public void callAdMobApi(Activity activity, GraminPref graminPref, boolean isTextLang, CommunityListner communityListner) {
        // A true flag clears the queue, the flags, the counter and both page numbers before the
        // request.
        if (isTextLang) {
            resetData();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        HashMap<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(AD_PAGE));
        data.put("latitude", String.valueOf(MyPref.getLatitude()));
        data.put("longitude", String.valueOf(MyPref.getLongitude()));
        // GUJARATI sends state_id "1" and any other selection sends "2"; the feed request uses the
        // same rule.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI"))
            data.put("state_id", "1");
        else
            data.put("state_id", "2");
        APICaller.postRequestWithHeader("get_samuday_ads.php", headers, data, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String res = response.body().string();
                        Log.d("AdMob", "onResponse: " + res);
                        Gson gson = new Gson();
                        CommunityAd admobAdModel = gson.fromJson(res, CommunityAd.class);
                        // Ads are queued only when status is "1"; any other status leaves the
                        // queue as it is.
                        if (admobAdModel.getStatus().equals("1")) {
                            communityAdList.addAll(admobAdModel.getData());
                        }
                        // The feed is requested on each path below, including errors and network
                        // failure, so ad problems only mean fewer or no ads are inserted.
                        getSamudayFeedByCity(activity, COMMUNITY_PAGE, graminPref, communityListner);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                        getSamudayFeedByCity(activity, COMMUNITY_PAGE, graminPref, communityListner);
                    }
                } else {
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                    getSamudayFeedByCity(activity, COMMUNITY_PAGE, graminPref, communityListner);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_internet_msg));
                getSamudayFeedByCity(activity, COMMUNITY_PAGE, graminPref, communityListner);
            }
        });
    }

    // Community API
    private void getSamudayFeedByCity(Activity activity, final int page, GraminPref graminPref, CommunityListner communityListner) {
        HashMap<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(page));
        data.put("latitude", String.valueOf(MyPref.getLatitude()));
        data.put("longitude", String.valueOf(MyPref.getLongitude()));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI"))
            data.put("state_id", "1");
        else
            data.put("state_id", "2");


        APICaller.postRequestWithHeader("get_samuday_feed_by_city.php",
                headers,
                data,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                String res = response.body().string();
                                Log.d("TAG", "onResponse: " + res);
                                Gson gson = new Gson();
                                SamudayFeedByCityModel samudayFeedByCityModel = gson.fromJson(res, SamudayFeedByCityModel.class);
                                // Worked example with the flag unset, ten posts and ads A1 to A3
                                // queued: the list becomes P0, P1, marker, null, A1, P2, P3, P4,
                                // A2, P5, P6, P7, A3, P8, P9, since the block lands before the
                                // post at index 2 and each later ad waits for three posts.
                                List<Object> modelList = new ArrayList<>();
                                if (samudayFeedByCityModel.getStatus().equals("1")) {
                                    for (int i = 0; i < samudayFeedByCityModel.getData().size(); i++) {
                                        // insert the suggested user block once, at the threshold position
                                        if (!isAddSuggestedUser && i == SUGGESTED_USER_THRESH_HOLD) {
                                            //add suggested user Dummy data
                                            modelList.add(SUGGESTED_USER);
                                            // A null entry follows the marker string in both
                                            // places it is added, so code reading this list has to
                                            // accept null items.
                                            modelList.add(null);
                                            // adding single ad if existed
                                            if (communityAdList.size() > 0) {
                                                modelList.add(communityAdList.get(0));
                                                communityAdList.remove(0);
                                            }
                                            // Resetting the counter here makes the first repeated
                                            // ad wait a full three posts after the block.
                                            temp_custom_ad_count = 0;
                                            isAddSuggestedUser = true;
                                        }
                                        // after the suggested user block, repeat a custom ad every few posts
                                        if (isAddSuggestedUser && temp_custom_ad_count >= REPEAT_AD_THREASH_HOLD && communityAdList.size() > 0) {
                                            // When the queue is empty, posts continue with no ad
                                            // and the counter keeps rising, so an ad from a later
                                            // ad response is placed before the next post added.
                                            modelList.add(communityAdList.get(0));
                                            communityAdList.remove(0);
                                            temp_custom_ad_count = 0;
                                        }
                                        // The post is added after the ad check, so an ad sits just
                                        // before the post that follows three counted ones.
                                        modelList.add(samudayFeedByCityModel.getData().get(i));
                                        // count posts since the last ad to space ads apart
                                        if (isAddSuggestedUser) {
                                            temp_custom_ad_count += 1;
                                        }

                                        // if the page holds exactly the threshold number of posts, add the suggested user block at the end
                                        if (!isAddSuggestedUser // if it's not added
                                                && i == samudayFeedByCityModel.getData().size() - 1  // if it is last index
                                                && samudayFeedByCityModel.getData().size() == SUGGESTED_USER_THRESH_HOLD
                                        ) {
                                            //add suggested user Dummy data
                                            modelList.add(SUGGESTED_USER);
                                            // A page of one post meets neither check, leaving the
                                            // flag unset so the block is placed on a later page;
                                            // an empty page yields an empty list.
                                            modelList.add(null);
                                            // adding single ad
                                            if (communityAdList.size() > 0) {
                                                modelList.add(communityAdList.get(0));
                                                communityAdList.remove(0);
                                            }
                                            temp_custom_ad_count = 0;
                                            isAddSuggestedUser = true;
                                        }

                                    }
                                    // The listener gets COMMUNITY_PAGE rather than the page
                                    // argument; callAdMobApi passes that same field as the
                                    // argument.
                                    if (communityListner != null)
                                        communityListner.onLoadCommunityData(modelList, COMMUNITY_PAGE);

                                } else {
                                    // A status other than "1" reports the server's msg field
                                    // through onFailed.
                                    if (communityListner != null)
                                        communityListner.onFailed(samudayFeedByCityModel.getMsg());
                                }
                            } catch (Exception e) {
                                // Read or parse errors, such as a missing data array, go to
                                // onFailed with the generic error text.
                                e.printStackTrace();
                                if (communityListner != null)
                                    communityListner.onFailed(activity.getResources().getString(R.string.error_msg));
                            }
                        } else {
                            if (communityListner != null)
                                communityListner.onFailed(activity.getResources().getString(R.string.error_msg));
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Each result path checks for a null listener, so passing null just
                        // discards the result.
                        if (communityListner != null)
                            communityListner.onFailed(activity.getResources().getString(R.string.error_internet_msg));
                    }
                });
    }

    // receives the merged feed list or a failure message
    public interface CommunityListner {
        void onLoadCommunityData(List<Object> objectList, int page);

        void onFailed(String msg);
    }

    /**
     * Clears the ad queue and the placement flags and sets both pages and the counter to 0;
     * callAdMobApi calls it when isTextLang is true.
     */
    public void resetData() {
        communityAdList.clear();
        isAddShortVideo = false;
        isAddSuggestedUser = false;
        isAddSingleAD = false;
        COMMUNITY_PAGE = 0;
        AD_PAGE = 0;
        temp_custom_ad_count = 0;
    }

}
