/*
 * Shows a vertically swiped, paged feed of short videos for one user, loaded from the
 * get_my_samuday_video.php endpoint. onCreateView reads the user id and start position, then
 * getSuggestedVideoList posts page, ads_type and user_id with the stored token. A successful
 * response with data goes to setFeedViewPagerLocalNews, which builds the ViewPager2 adapter once
 * and appends to it afterwards. Selecting the last page triggers the next request, and
 * isDataAvailable, set by each response, decides whether the page number advances. The adapter
 * reports each shown holder back, and that holder is kept so pauseLocalNewslayer can pause it.
 */
package com.welrora.gramin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;
import com.welrora.gramin.adapter.SuggestedSlidePagerAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentShortVideoLocalNewsBinding;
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

public class ShortVideoLocalNewsFragment extends Fragment {
    private static final String TAG = "ShortVideoLocalFragment";
    /**
     * Created from the first batch of data and reused for every later batch; while it is null, the
     * next successful load builds a fresh adapter and sets the pager up again.
     */
    public SuggestedSlidePagerAdapter suggestedSlidePagerLAdapter;
    int userID;
    /**
     * Holder last reported by the adapter's currentViewHolder callback; it is null until then and
     * after reset, and pauseLocalNewslayer does nothing while it is null.
     */
    public SuggestedSlidePagerAdapter.MyFeedViewHolder myFeedViewHolderLocalNews = null;
    Activity activity;
    int currntPos;
    /**
     * Page number for the next load-more request; it starts at zero and only rises when the
     * previous response carried data.
     */
    int LOCAL_NEWS_PAGE = 0;
    int START_PAGE = 0;
    /**
     * True only after a response with status "1" and a non-empty data list. A failure, an
     * exception, another status or an empty list sets it false, so the next load-more asks for the
     * same page again.
     */
    boolean isDataAvailable = false;
    FragmentShortVideoLocalNewsBinding binding;
    ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Restarts the feed from the first page. Clearing the adapter field makes the next successful
     * response build a new adapter and re-register the page callback instead of appending.
     */
    public void reset() {
        LOCAL_NEWS_PAGE = 0;
        myFeedViewHolderLocalNews = null;
        suggestedSlidePagerLAdapter = null;
        getSuggestedVideoList(START_PAGE, 1);
    }

    /**
     * Pauses whichever video the adapter last reported and shows the play icon over it.
     */
    public void pauseLocalNewslayer() {
        if (myFeedViewHolderLocalNews != null) {
            myFeedViewHolderLocalNews.binding.videoView.pause();
            myFeedViewHolderLocalNews.binding.icPlayPause.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_short_video_local_news, container, false);


        activity = getActivity();
        // The starting item comes from the host activity's intent extra "video_detail", 0 without it.
        currntPos = getActivity().getIntent().getIntExtra("video_detail", 0);
        // Arguments must carry "userid" as a numeric string, because Integer.parseInt throws on
        // null or non-digits; the id is sent with every page request.
        userID = Integer.parseInt(getArguments().getString("userid"));
        // Loads the first page; the pager is only configured once this response arrives.
        getSuggestedVideoList(START_PAGE, 1);

        return binding.getRoot();
    }


    /**
     * Results arrive on the Retrofit callback and nothing is returned; only a parsed status "1"
     * with data touches the pager.
     */
    public void getSuggestedVideoList(int page, int ads_type) {
        HashMap<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("ads_type", String.valueOf(ads_type));
        param.put("user_id", String.valueOf(userID));

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        APICaller.postRequestWithHeader("get_my_samuday_video.php",
                headerMap,
                param,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                try {
                                    String response1 = response.body().string();
                                    Log.d(TAG, "onResponse: " + response1);
                                    // The body is read once into a string, logged, then parsed; a
                                    // parse error or a null status throws into the catch below.
                                    SuggestedVIdeoFeed suggestedVIdeoFeed = new Gson().fromJson(response1, SuggestedVIdeoFeed.class);
                                    if (suggestedVIdeoFeed.getStatus().equals("1")) {
                                        if (suggestedVIdeoFeed.getData() != null && suggestedVIdeoFeed.getData().size() > 0) {
                                            isDataAvailable = true;
                                            setFeedViewPagerLocalNews(suggestedVIdeoFeed
                                                    .getData());
                                        } else
                                            isDataAvailable = false;
                                    } else {
                                        isDataAvailable = false;
                                    }
                                } catch (Exception e) {
                                    isDataAvailable = false;
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure leaves the pager as it is. Only the flag is cleared,
                        // so the next scroll to the end asks for the same page again.
                        isDataAvailable = false;
                    }
                });
    }

    private void setFeedViewPagerLocalNews(List<SuggestedVIdeoFeed.DataBean> data) {
        // An existing adapter means this is a load-more batch, so the items are appended and the
        // pager keeps its position.
        if (suggestedSlidePagerLAdapter != null) {
            suggestedSlidePagerLAdapter.addVideo(data);
            suggestedSlidePagerLAdapter.notifyDataSetChanged();
        } else {

            suggestedSlidePagerLAdapter = new SuggestedSlidePagerAdapter(activity, data, activity, new SuggestedSlidePagerAdapter.swipeRightCallBack() {
                @Override
                public void isVideoPlay() {

                }

                @Override
                public void currentViewHolder(SuggestedSlidePagerAdapter.MyFeedViewHolder holder, SuggestedVIdeoFeed.DataBean bean) {
                    myFeedViewHolderLocalNews = holder;

                    // Each reported page is cued to position 1000 and paused with the play icon
                    // showing, so a swiped-in video waits for a tap.
                    holder.binding.videoView.seekTo(1000);
                    holder.binding.videoView.pause();
                    holder.binding.icPlayPause.setVisibility(View.VISIBLE);
                }


            });

            binding.viewPagerFeed.setAdapter(suggestedSlidePagerLAdapter);
            binding.viewPagerFeed.setAnimation(null);

            // The jump to the start index happens only with the first batch; ViewPager2 clamps an
            // index beyond that batch to its last item.
            binding.viewPagerFeed.setCurrentItem(currntPos, false);
            binding.viewPagerFeed.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            binding.viewPagerFeed.setPageTransformer(new ZoomOutPageTransformer());


            // Removing any earlier callback means a pager rebuilt after reset fires only one
            // load-more request per page change.
            if (pageChangeCallback != null)
                binding.viewPagerFeed.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Reached the last page: load the next one
                    if (binding.viewPagerFeed.getAdapter().getItemCount() == position + 1) {

                        // Example: page 0 returned data, so reaching the last item requests page
                        // 1. If page 1 comes back empty, the next time the last item is selected
                        // page 1 is requested again.
                        if (isDataAvailable)
                            LOCAL_NEWS_PAGE++;
                        getSuggestedVideoList(LOCAL_NEWS_PAGE, 1);

                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            };
            binding.viewPagerFeed.registerOnPageChangeCallback(pageChangeCallback);
        }
    }


}
