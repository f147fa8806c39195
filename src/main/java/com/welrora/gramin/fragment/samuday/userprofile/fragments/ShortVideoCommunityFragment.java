/*
 * Shows a user's own short videos in a vertical pager that loads more as the user scrolls.
 * onCreateView fetches page 0 through getSuggestedVideoList, and each successful, non-empty reply
 * goes to setFeedViewPagerCommunity. That method builds the adapter and pager from the first batch
 * and appends later batches. When the last page is selected, the pager callback requests the next
 * page, advancing COMMUNITY_PAGE only while the previous reply brought data. The adapter reports
 * its current view holder, which pauseCommunityPlayer uses; reset() discards the adapter and
 * holder and starts again from page 0.
 */
package com.welrora.gramin.fragment.samuday.userprofile.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;
import com.welrora.gramin.adapter.SuggestedSlidePagerAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentShortVideoCommunityBinding;
import com.welrora.gramin.models.SuggestedVIdeoFeed;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ZoomOutPageTransformer;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortVideoCommunityFragment extends Fragment {

    private static final String TAG ="ShortVideoFragment";
    FragmentShortVideoCommunityBinding binding;
    /**
     * Stays null until the first non-empty reply. Whether it is set decides if
     * setFeedViewPagerCommunity appends to the pager or builds it.
     */
    public SuggestedSlidePagerAdapter suggestedSlidePagerCAdapter;
    /**
     * The last view holder reported by the adapter. pauseCommunityPlayer acts on it and reset
     * clears it.
     */
    public SuggestedSlidePagerAdapter.MyFeedViewHolder myFeedViewHolderCommunity = null;
    Activity activity;
    /**
     * The page number for paging. It starts at 0 and rises by one each time the end of the pager
     * is reached after a reply that carried data.
     */
    int COMMUNITY_PAGE = 0;
    int START_PAGE = 0;
    int currntPos;
    private String userID;
    /**
     * Every reply of getSuggestedVideoList sets this. It is true only for status "1" with a
     * non-empty list, and false for anything else, including failures and parse errors.
     */
    boolean isDataAvailable=false;
    /**
     * Kept so that a pager rebuilt after reset can remove the old listener before registering the
     * new one, leaving a single listener that requests pages.
     */
    private ViewPager2.OnPageChangeCallback communityPageCallback;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_short_video_community, container, false);
        activity = getActivity();
        // The host activity's "video_detail" extra is the pager position to open at; without it
        // (a profile opened from its link has no extras) the pager opens at 0.
        currntPos=  getActivity().getIntent().getIntExtra("video_detail", 0);
        userID =  getArguments().getString("userid");
        getSuggestedVideoList(START_PAGE, 0);
        return binding.getRoot();
    }

    /**
     * Clearing the adapter makes the next non-empty reply build a new adapter and set it on the
     * pager, so the current items are replaced rather than appended to.
     */
    public void reset() {
        COMMUNITY_PAGE = 0;
        myFeedViewHolderCommunity=null;
        suggestedSlidePagerCAdapter=null;
        getSuggestedVideoList(START_PAGE, 0);
    }

    /**
     * Does nothing until the adapter has reported a view holder.
     */
    public void pauseCommunityPlayer() {
        if (myFeedViewHolderCommunity != null) {
            myFeedViewHolderCommunity.binding.videoView.pause();
            myFeedViewHolderCommunity.binding.icPlayPause.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setFeedViewPagerCommunity(List<SuggestedVIdeoFeed.DataBean> arrayList) {
        // Later batches are appended to the existing adapter, and notifyDataSetChanged redraws
        // every page.
        if (suggestedSlidePagerCAdapter != null) {
            suggestedSlidePagerCAdapter.addVideo(arrayList);
            suggestedSlidePagerCAdapter.notifyDataSetChanged();
        }
        else {
            suggestedSlidePagerCAdapter = new SuggestedSlidePagerAdapter(activity, arrayList, activity, new SuggestedSlidePagerAdapter.swipeRightCallBack() {
                @Override
                public void currentViewHolder(SuggestedSlidePagerAdapter.MyFeedViewHolder currentViewHolder,SuggestedVIdeoFeed.DataBean dataBean) {
                    // Each holder the adapter reports is stored, seeked to 1000 and paused with
                    // the play icon showing, so a video waits for the user to start it.
                    myFeedViewHolderCommunity=currentViewHolder;
                    currentViewHolder.binding.videoView.seekTo(1000);
                    currentViewHolder.binding.videoView.pause();
                    currentViewHolder.binding.icPlayPause.setVisibility(View.VISIBLE);
                }
                @Override
                public void isVideoPlay() {
                }
            });
            binding.viewPagerFeed.setAdapter(suggestedSlidePagerCAdapter);
            binding.viewPagerFeed.setAnimation(null);
            // The start position from the host intent is applied only when the adapter is first
            // built, with no smooth scroll. Later batches never move the pager.
            binding.viewPagerFeed.setCurrentItem(currntPos, false);
            binding.viewPagerFeed.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            binding.viewPagerFeed.setPageTransformer(new ZoomOutPageTransformer());
            if (communityPageCallback != null) {
                binding.viewPagerFeed.unregisterOnPageChangeCallback(communityPageCallback);
            }
            communityPageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // load the next page once the last item is reached
                    if (binding.viewPagerFeed.getAdapter().getItemCount() == position + 1) {
                        // With 10 items loaded, selecting position 9 matches the count. If the
                        // last reply had data, COMMUNITY_PAGE goes from 0 to 1 and page 1 is
                        // requested; otherwise the same page number is requested again.
                        if(isDataAvailable){
                            COMMUNITY_PAGE++;
                        }
                        getSuggestedVideoList(COMMUNITY_PAGE, 0);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            };
            binding.viewPagerFeed.registerOnPageChangeCallback(communityPageCallback);

        }
    }

    /**
     * adsType is sent as "ads_type", and every call in this class passes 0.
     */
    public void getSuggestedVideoList(int page, int adsType){
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("ads_type", String.valueOf(adsType));
        map.put("user_id", String.valueOf(userID));

        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        // The paging parameters go in the body map and the token in the header map.
        APICaller.postRequestWithHeader("get_my_samuday_video.php", header, map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful response or an empty body clears isDataAvailable.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String res = response.body().string();
                        Log.d(TAG, "onResponse: "+res);
                        SuggestedVIdeoFeed feeds = new Gson().fromJson(res, SuggestedVIdeoFeed.class);
                        if (feeds.getStatus().equals("1")) {
                            // A status of "1" with an empty or missing list is treated like a
                            // failure, so the pager stays as it is.
                            if (feeds.getData() != null && feeds.getData().size() > 0) {
                                isDataAvailable=true;
                                setFeedViewPagerCommunity(feeds.getData());
                            }
                            else {
                                isDataAvailable=false;
                            }
                        }
                        else {
                            isDataAvailable=false;
                        }
                    } catch (Exception e) {
                        isDataAvailable=false;
                        e.printStackTrace();
                    }
                } else {
                    isDataAvailable=false;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isDataAvailable=false;
            }
        });
    }
}
