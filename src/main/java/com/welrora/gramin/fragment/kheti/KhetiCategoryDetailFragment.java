/*
 * Shows one farming category's feed split into a video tab and an article tab. onCreateView reads
 * the category id from the arguments and, if it is non-empty, posts it with the stored city id and
 * token to get_farmer_feed_by_cat.php. A status "1" response is appended to farmerFeedByCatList.
 * filterResponse splits that list by type into article and video lists, then shows the video tab
 * in a child container. The two buttons toggle their selected state and colours and swap the child
 * fragment; the video tab gets the filtered list, the article tab only the category id.
 */
package com.welrora.gramin.fragment.kheti;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentKhetiCategoryDetailBinding;
import com.welrora.gramin.models.FarmerFeedByCatModel;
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

public class KhetiCategoryDetailFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "KhetiCategoryDetailFrag";
    private FragmentKhetiCategoryDetailBinding binding;
    private Activity activity;
    private String farmer_cat_id = "";
    /**
     * Raw items from the response; videoFeedList and articalFeedList hold the same objects sorted
     * by type.
     */
    private List<FarmerFeedByCatModel.DataBean> farmerFeedByCatList;
    private List<Object> videoFeedList;
    private List<Object> articalFeedList;

    /**
     * Puts the id under FARMER_CATEGORY_ID, which init reads back.
     */
    public static KhetiCategoryDetailFragment getInstance(String farmer_cat_id) {
        KhetiCategoryDetailFragment fragment = new KhetiCategoryDetailFragment();
        Bundle args = new Bundle();
        args.putString("FARMER_CATEGORY_ID", farmer_cat_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kheti_category_detail, container, false);
        activity = getActivity();
        init();
        // No request is made when the id is empty, so no tab is loaded until a button is pressed.
        if (!farmer_cat_id.isEmpty()) getFarmerFeedByCategory();
        return binding.getRoot();
    }

    private void init() {
        if (getArguments() != null) farmer_cat_id = getArguments().getString("FARMER_CATEGORY_ID");
        farmerFeedByCatList = new ArrayList<>();
        videoFeedList = new ArrayList<>();
        articalFeedList = new ArrayList<>();
        // The video button starts selected to match the video tab that filterResponse loads; text
        // colours change only once a button is clicked.
        binding.btnVideo.setSelected(true);
        binding.btnArticle.setSelected(false);
        binding.btnVideo.setOnClickListener(this);
        binding.btnArticle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_video:
                binding.btnVideo.setSelected(true);
                binding.btnArticle.setSelected(false);
                binding.btnVideo.setTextColor(activity.getResources().getColor(R.color.white));
                binding.btnArticle.setTextColor(activity.getResources().getColor(R.color.yellow_v2));
                // If this button is clicked before the response has been filtered, videoFeedList
                // is still empty.
                loadFragment(VideoFragment.getInstance(videoFeedList));
                break;
            case R.id.btn_article:
                binding.btnVideo.setSelected(false);
                binding.btnArticle.setSelected(true);
                binding.btnVideo.setTextColor(activity.getResources().getColor(R.color.yellow_v2));
                binding.btnArticle.setTextColor(activity.getResources().getColor(R.color.white));
                // The article tab is given only the category id, not the filtered article list.
                loadFragment(ArticleFragment.getInstance(farmer_cat_id));
                break;
        }
    }

    /**
     * Replacing inside the child fragment manager keeps one tab at a time in
     * frame_container_kheti. The transaction is not added to the back stack, so Back does not step
     * between tabs.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction
                .replace(R.id.frame_container_kheti, fragment);
        fragmentTransaction.commit();
    }

    private void getFarmerFeedByCategory() {
        binding.includeProgressBar.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> param = new HashMap<>();
        param.put("city_id", MyPref.getCityID());
        param.put("farmer_cat_id", farmer_cat_id);

        APICaller.postRequestWithHeader("get_farmer_feed_by_cat.php",
                headerMap,
                param,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The progress bar is hidden in filterResponse, in every other response
                        // branch, in the catch block and in onFailure.
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    String someThing = response.body().string();
                                    Log.d(TAG, "onResponse: " + someThing);
                                    FarmerFeedByCatModel farmerFeedByCatModel = new Gson().fromJson(someThing, FarmerFeedByCatModel.class);
                                    if (farmerFeedByCatModel.getStatus().equals("1")) {
                                        // Items are appended rather than replaced. getData must be
                                        // non-null here, or addAll throws into the catch below.
                                        farmerFeedByCatList.addAll(farmerFeedByCatModel.getData());
                                        filterResponse();
                                    } else {
                                        binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                                        ToastUtils.showToast(activity, farmerFeedByCatModel.getMsg());
                                    }
                                } else {
                                    binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                                }
                            } else {
                                binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                            }
                        } catch (Exception e) {
                            binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                    }
                });
    }

    private void filterResponse() {
        // Walks the whole accumulated list and appends into the type lists without clearing them
        // first.
        for (FarmerFeedByCatModel.DataBean dataBean : farmerFeedByCatList) {
            // Type "0" marks an article, and every other value is treated as a video. A null type
            // throws, and the caller's catch reports that as an error.
            if (dataBean.getYoutube_video_or_article_type().equals("0")) { //0-Article type

                articalFeedList.add(dataBean);//articles
            } else {
                videoFeedList.add(dataBean);//videos
            }
        }
        binding.includeProgressBar.progressBar.setVisibility(View.GONE);
        // Shows the video tab with the filtered list, matching the video button selected in init.
        loadFragment(VideoFragment.getInstance(videoFeedList));
    }


}
