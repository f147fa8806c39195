/*
 * Shows a vertically paged feed of local news posts, with an ad marker string placed after every
 * few posts, and loads the next page when the user reaches the last one. Each full load goes
 * through resetAndReCallAPI: it resets counters and the shared short-video singleton, asks the
 * singleton for short videos, and requests feed page 0 from get_local_news.php only in the
 * singleton's completion callback. When GraminAppConstants.LOCAL_NEWS_ID is set as the fragment's
 * visibility changes, that post is fetched first into dataBean and then the reset path runs, so
 * the post can be pinned ahead of the first page. farmerFeedList is the one list shared with
 * LocalNewsSlidePagerAdapter, and it holds both post beans and marker strings. Page selection
 * drives the share button, swiping on the outer pager and LocalNewsMainFragment.link, and count
 * taps from the adapter are written back into the list item.
 */
package com.welrora.gramin.fragment.kheti;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.BaseFragment;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.PostLocalNewsFeedByUserActivity;
import com.welrora.gramin.activity.PostSuggestedVideoByUserActivity;
import com.welrora.gramin.activity.kheti.FarmerFeedCommentActivity;
import com.welrora.gramin.adapter.LocalNewsSlidePagerAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentKhetiBinding;
import com.welrora.gramin.fragment.kheti.singlton.ShortVideoLocalNewsSinglton;
import com.welrora.gramin.interfaces.FarmerFeedClickInterface;
import com.welrora.gramin.models.FarmerCategoryModel;
import com.welrora.gramin.models.LocalNewPost;
import com.welrora.gramin.models.SamudayEditCountModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.welrora.gramin.utils.ZoomOutPageTransformer;
import com.ezydev.bigscreenshot.BigScreenshot;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click handler for three bound buttons and as the adapter's FarmerFeedClickInterface,
 * so feed-item taps come back here by list position; the screenshot callback has an empty body.
 */
public class KhetiFragment extends BaseFragment implements View.OnClickListener, FarmerFeedClickInterface, BigScreenshot.ProcessScreenshot {

    private static final String TAG = "KhetiFragment";
    /**
     * Inserted into farmerFeedList as its own entry to mark an ad page; page callbacks tell it
     * apart from posts with instanceof String.
     */
    public static final String ADMOB_AD = "admob_ad";
    public static final String SHORT_VIDEO = "short_video";

    RelativeLayout layoutActionBar;
    private FragmentKhetiBinding binding;
    private Activity activity;
    private Dialog dialog;
    private List<Object> farmerCategoryList;
    private LocalNewsSlidePagerAdapter feedSlidePagerAdapter;
    private GraminPref graminPref;
    private GraminAppConstants graminAppConstants;
    /**
     * Number of posts between ad markers. Traced with 3: adcount goes 0,1,2 while three posts are
     * added, then reads 3 before the fourth, so the list becomes post, post, post, ad, post and so
     * on.
     */
    private int AD_THREADHOLD = 3;
    private int SHORT_VIDEO_THREADHOLD = 3;


    private boolean isFragmentVisible = false;
    /**
     * Page index for the next paged load; reset to 0 on reload and advanced only when the previous
     * load produced items.
     */
    private int FEED_PAGE = 0;
    private int START_PAGE = 0;
    /**
     * Post last scrolled onto in onPageScrolled; the share button acts on it and does nothing
     * while it is still null.
     */
    LocalNewPost.DataBean tempDataBean;
    /**
     * Looked up in the activity's view tree, not in this fragment's layout, because it is the
     * host's outer pager; onPageSelected turns its swiping on or off for each page.
     */
    ViewPager2 viewPager2Main;
    /**
     * Holds the id of the category last picked in the spinner.
     */
    private String catId = null;
    /**
     * Filled only by the second constructor; otherwise it keeps the default "0".
     */
    private String localNewsPostId = "0";

    public KhetiFragment() {
    }

    public KhetiFragment(String localNewsPostId) {
        this.localNewsPostId = localNewsPostId;
    }

    /**
     * Shows the shared progress dialog, sends the state id chosen from the selected language and
     * turns the category list from the reply into spinner entries. Both callbacks dismiss the
     * dialog, so it does not stay up on failure.
     */
    private void getFarmerCategoryList() {
        dialog.show();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> map = new HashMap<>();
        // Any language value other than "GUJARATI" maps to state 2, the same rule the feed request
        // uses.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI"))
            map.put("state_id", "1");
        else
            map.put("state_id", "2");

        APICaller.postRequestWithHeader("get_farmer_category.php", headerMap, map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing, so a parse exception caught below still leaves the
                // dialog closed.
                dialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String json = response.body().string();
                        Gson gson = new Gson();

                        FarmerCategoryModel farmerCategoryModel = gson.fromJson(json, FarmerCategoryModel.class);

                        final List<FarmerCategoryModel.DataBean> dataBeansCatList = farmerCategoryModel.getData();

                        // Names are built in the same order as dataBeansCatList, so a spinner
                        // position indexes the matching bean in setCategorySpinner.
                        ArrayList<String> catNameList = new ArrayList<>();
                        for (FarmerCategoryModel.DataBean value : dataBeansCatList) {
                            catNameList.add(value.getName());
                        }
                        setCategorySpinner(catNameList, dataBeansCatList);

                        Log.d("==Framer cat", json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                dialog.dismiss();
            }
        });


    }

    /**
     * Binds the category names to the spinner. A selection looks up the bean at the same position,
     * clears the feed and loads the first page with the progress bar shown.
     */
    private void setCategorySpinner(ArrayList<String> catNameList, List<FarmerCategoryModel.DataBean> dataBeansCatList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, catNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCat.setAdapter(adapter);
        binding.spinnerCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                catId = dataBeansCatList.get(position).getId();
                Log.d("==catID", catId);
                // Cleared first because getFarmerFeedByCategory only appends; without this the new
                // category's posts would follow the old ones.
                farmerFeedList.clear();
                getFarmerFeedByCategory(START_PAGE, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Runs for both true and false hints, but only once a view exists, since getView is null
     * before onCreateView returns. Either branch reloads the feed, directly or after the
     * pinned-post fetch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("==Kheti Fragment", "==Is Visible==" + isVisibleToUser);
        if (getView() != null) {

            if (layoutActionBar != null) {
                layoutActionBar.setVisibility(View.GONE);
            }
            // Pinned-post path: the visible list is emptied at once, then the post is fetched by
            // id, and that fetch ends in resetAndReCallAPI whatever its outcome.
            if (GraminAppConstants.LOCAL_NEWS_ID != null) {
                if (feedSlidePagerAdapter != null) {
                    farmerFeedList.clear();
                    feedSlidePagerAdapter.notifyDataSetChanged();
                }
                getView().findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                getLocalNewsByPostID(GraminAppConstants.LOCAL_NEWS_ID);
            } else {
                resetAndReCallAPI();
            }


        }
    }

    private int categoryBackgroundColor[] = {R.color.bg_farmer_agriculture, R.color.bg_farmer_probsolve, R.color.bg_farmer_budgetfarm,
            R.color.bg_farmer_fishing, R.color.bg_farmer_successfarmer, R.color.bg_farmer_wheterinfo, R.color.bg_farmer_market_price,
            R.color.bg_farmer_sarkari_yojna
    };


    /**
     * Same list object handed to the adapter, so changes made here become visible only after a
     * notify call. Entries are LocalNewPost.DataBean posts or ADMOB_AD strings.
     */
    private List<Object> farmerFeedList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root. initIDs needs the binding, so it runs right after.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kheti, container, false);
        initIDs();
        Log.d("==onCreateview", "KhetiFragment");
        // Must be set before any reload, since resetAndReCallAPI uses it. setUserVisibleHint waits
        // for a non-null view, which only exists after this method returns.
        shortVideoLocalNewsSinglton = ShortVideoLocalNewsSinglton.getInstance();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    ShortVideoLocalNewsSinglton shortVideoLocalNewsSinglton;

    /**
     * Caches the activity and creates the progress dialog, pref wrappers and click listeners once
     * per view creation.
     */
    private void initIDs() {
        activity = getActivity();
        dialog = GraminAppConstants.showProgress(activity);
        farmerCategoryList = new ArrayList<>();
        graminAppConstants = new GraminAppConstants(activity);
        graminPref = new GraminPref(activity);


        binding.postFloatingBtn.setOnClickListener(this);
        binding.btnuplod.setOnClickListener(this);
        binding.postShare.setOnClickListener(this);

        // The host layout must contain view_pager_feedk; onPageSelected calls methods on this
        // reference without a null check.
        viewPager2Main = activity.findViewById(R.id.view_pager_feedk);
    }


    /**
     * Compares the clicked view by identity with the three bound buttons; at most one matches.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.postFloatingBtn) {
            startActivity(new Intent(getActivity(), PostLocalNewsFeedByUserActivity.class));
        }
        if (v == binding.btnuplod) {
            // Posting requires a logged-in user; otherwise the app's login dialog opens instead.
            if (MyPref.isUserExist()) {
                showPostNewsOptions();
            } else
                GraminAppConstants.openDialog(getActivity());

        }

        if (v == binding.postShare) {
            if (feedSlidePagerAdapter != null && tempDataBean != null) {
                feedSlidePagerAdapter.onCLickShareV4(tempDataBean, 0);
            }

        }

    }

    /**
     * Item 0 opens the short-video posting screen and item 1 the local-news posting screen. Only
     * the latter is started for a result with code 12, so only a successful local-news post
     * triggers the reload in onActivityResult.
     */
    private void showPostNewsOptions() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setItems(new CharSequence[]{"Short Video", "Local News"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {
                if (which == 0) {
                    Intent intent = new Intent(getActivity(), PostSuggestedVideoByUserActivity.class);
                    intent.putExtra("isfrom", "localnews");
                    startActivity(intent);
                } else {
                    Intent i = new Intent(getActivity(), PostLocalNewsFeedByUserActivity.class);
                    startActivityForResult(i, 12);
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Loads one feed page and appends it to farmerFeedList, so callers clear the list before a
     * fresh load. from is true for first-page loads that show the inline progress bar and false
     * for paging from onPageSelected. The token header is sent only for a logged-in user.
     */
    private void getFarmerFeedByCategory(int page, boolean from) {
        if (from)
            binding.includeProgressBar.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headerMap = new HashMap<>();
        if (MyPref.isUserExist())
            headerMap.put("token", MyPref.getToken());

        HashMap<String, String> map = new HashMap<>();

        map.put("cat_id", "0");

        map.put("longitude", MyPref.getLongitude());
        map.put("latitude", MyPref.getLatitude());
        map.put("page", String.valueOf(page));
        // Location and city come from saved preferences, so results follow the user's stored place
        // rather than the selected category.
        map.put("city_id", String.valueOf(MyPref.getCityID()));

        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI"))
            map.put("state_id", "1");
        else
            map.put("state_id", "2");

        APICaller.postRequestWithHeader("get_local_news.php", headerMap, map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (from)
                    binding.includeProgressBar.progressBar.setVisibility(View.GONE);

                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String json = response.body().string();
                        Log.d(TAG, "onResponse: " + json);

                        Gson gson = new Gson();

                        LocalNewPost localNewPost = gson.fromJson(json, LocalNewPost.class);
                        // A status of "1" means success. Any other status shows the server message
                        // and clears isDataAvailable, so the next last-page event retries the same
                        // FEED_PAGE.
                        if (localNewPost.getStatus().equals("1")) {
                            if (localNewPost.getData() != null) {

                                // While a pinned post id is set, the post fetched by id is put
                                // ahead of the first page's items, only when that fetch succeeded.
                                if (GraminAppConstants.LOCAL_NEWS_ID != null && dataBean != null && page == START_PAGE)
                                    farmerFeedList.add(dataBean);
                                for (int i = 0; i < localNewPost.getData().size(); i++) {

                                    // Set only when the page has at least one item; an empty but
                                    // non-null list leaves the earlier value.
                                    isDataAvailable = true;

                                    Log.d("===short", String.valueOf(shortvideocount));
                                    Log.d("===ad", String.valueOf(adcount));


                                    // insert an ad placeholder after every AD_THREADHOLD posts
                                    if (adcount == AD_THREADHOLD) {
                                        farmerFeedList.add(ADMOB_AD);
                                        adcount = 0;
                                    }
                                    // While a post is pinned it was already added at the top, so
                                    // its copy in the page is skipped. The id is then cleared, so
                                    // later pages and reloads are not pinned. adcount still counts
                                    // the skipped post.
                                    if (GraminAppConstants.LOCAL_NEWS_ID != null) {
                                        if (localNewPost.getData().get(i).getId().equals(GraminAppConstants.LOCAL_NEWS_ID)) {
                                            GraminAppConstants.LOCAL_NEWS_ID = null;
                                        } else {
                                            farmerFeedList.add(localNewPost.getData().get(i));
                                        }
                                    } else
                                        farmerFeedList.add(localNewPost.getData().get(i));

                                    // adcount is not reset between pages, so ad spacing continues
                                    // across page boundaries.
                                    adcount++;
                                }

                                // Either creates the adapter on the first load or notifies the
                                // existing one about the appended items.
                                setFeedViewPager2();
                            } else {
                                isDataAvailable = false;
                                ToastUtils.showToast(activity, "Feed not found.");
                            }

                        } else {
                            isDataAvailable = false;
                            Log.d("===local news", localNewPost.getMsg());
                            ToastUtils.showToast(activity, localNewPost.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Also reached when the JSON lacks a status, because getStatus() is then
                    // dereferenced as null.
                    isDataAvailable = false;
                    if (from)
                        binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (from)
                    binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Cleared when a post-by-id request starts and set only when that request succeeds.
     */
    LocalNewPost.DataBean dataBean = null;

    /**
     * Fetches one post by id for pinning. dataBean is cleared first so a failed fetch cannot pin
     * an older post. All four outcomes call resetAndReCallAPI, so the feed reloads whether or not
     * the post was found.
     */
    private void getLocalNewsByPostID(String localNewsPostId) {
        dataBean = null;
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> map = new HashMap<>();

        map.put("id", localNewsPostId);

        APICaller.postRequestWithHeader("get_local_news_details_by_post_id.php", headerMap, map,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String json = response.body().string();
                                Log.d(TAG, "onResponse: " + json);

                                Gson gson = new Gson();

                                LocalNewPost localNewPost = gson.fromJson(json, LocalNewPost.class);
                                // Success needs status "1" and at least one item; only the first
                                // item is kept.
                                if (localNewPost.getStatus().compareTo("1") == 0 && localNewPost.getData()
                                        .size() > 0) {
                                    dataBean = localNewPost.getData().get(0);
                                    resetAndReCallAPI();

                                } else {
                                    resetAndReCallAPI();

                                    Toast.makeText(activity, localNewPost.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            resetAndReCallAPI();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        resetAndReCallAPI();

                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                });

    }

    /**
     * Builds the vertical pager once, with the shared list and one page-change callback. Later
     * calls only notify, so the callback is never registered twice.
     */
    private void setFeedViewPager2() {

        if (feedSlidePagerAdapter != null) {
            feedSlidePagerAdapter.notifyDataSetChanged();
        } else {
            feedSlidePagerAdapter = new LocalNewsSlidePagerAdapter(activity, farmerFeedList, this, binding.viewPagerFeed);
            binding.viewPagerFeed.setAdapter(feedSlidePagerAdapter);
            binding.viewPagerFeed.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            binding.viewPagerFeed.setPageTransformer(new ZoomOutPageTransformer());


            binding.viewPagerFeed.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // The list can be emptied by a reload while the pager still reports a scroll,
                    // so an index lookup would fail.
                    if (farmerFeedList.size() == 0) {
                        return;
                    }
                    // Only post entries update tempDataBean; ad markers leave the share target
                    // unchanged.
                    if (!(farmerFeedList.get(position) instanceof String) && farmerFeedList.get(position) instanceof LocalNewPost.DataBean) {
                        LocalNewPost.DataBean obj = (LocalNewPost.DataBean) farmerFeedList.get(position);
                        tempDataBean = obj;
                        // News types "1" and "2" have a slider on their page; other types get no
                        // swipe handling.
                        if (obj.getNews_type().compareTo("1") == 0 || obj.getNews_type().compareTo("2") == 0) {
                            // Finds the page by the tag "View"+position, which its view must
                            // carry; if that page is not laid out, nothing is attached.
                            View pageView = binding.viewPagerFeed.findViewWithTag("View" + position);
                            if (pageView != null) {

                                SliderView sliderView = pageView.findViewById(R.id.video_slider);
                                TextView tvDescription = pageView.findViewById(R.id.tvDescription);

                                // A slider with a single slide needs no swipe handling.
                                if (sliderView.getSliderAdapter().getCount() == 1)
                                    return;
                                // horizontal swipes on the page move the media slider
                                binding.viewPagerFeed.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {

                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // x1 and x2 are fields, so the down position is kept until
                                        // the matching up event.
                                        switch (event.getAction()) {
                                            case MotionEvent.ACTION_DOWN:
                                                x1 = event.getX();
                                                break;
                                            case MotionEvent.ACTION_UP:
                                                x2 = event.getX();
                                                float deltaX = x2 - x1;
                                                // Example: down at x=300 and up at x=100 gives
                                                // deltaX -200. Its size is over MIN_DISTANCE, so the
                                                // slider moves forward one slide. A move from 100 to
                                                // 300 moves it back one.
                                                if (Math.abs(deltaX) > MIN_DISTANCE) {
                                                    if (x2 < x1)
                                                        sliderView.setCurrentPagePosition(sliderView.getCurrentPagePosition() + 1);
                                                    else
                                                        sliderView.setCurrentPagePosition(sliderView.getCurrentPagePosition() - 1);

                                                }
                                                break;
                                        }
                                        // Returning false leaves the event unconsumed, so the
                                        // pager still handles its own vertical scrolling.
                                        return false;
                                    }
                                });


                            }
                        }

                    }


                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (farmerFeedList.size() > 0) {
                        // Ad pages hide sharing and lock the outer pager's swiping.
                        if (farmerFeedList.get(position) instanceof String) {
                            viewPager2Main.setUserInputEnabled(false);
                            binding.postShare.setVisibility(View.GONE);
                        } else if (farmerFeedList.get(position) instanceof LocalNewPost.DataBean) {
                            binding.postShare.setVisibility(View.VISIBLE);
                            LocalNewPost.DataBean obj = (LocalNewPost.DataBean) farmerFeedList.get(position);
                            // A non-empty link publishes it and enables swiping on the outer
                            // pager. An empty but non-null link changes neither, so the previous
                            // page's state remains.
                            if (obj.getHyper_link() != null) {
                                if (!obj.getHyper_link().isEmpty()) {
                                    Log.d("====123hyperlink", obj.getHyper_link().toString());
                                    LocalNewsMainFragment.link = obj.getHyper_link().toString();
                                    viewPager2Main.setUserInputEnabled(true);
                                }
                            } else {
                                LocalNewsMainFragment.link = null;
                                viewPager2Main.setUserInputEnabled(false);
                            }
                            // Type "5" overrides the link result: no link, no share button and the
                            // outer pager locked.
                            if (obj.getNews_type().compareTo("5") == 0) {
                                LocalNewsMainFragment.link = null;
                                binding.postShare.setVisibility(View.GONE);
                                viewPager2Main.setUserInputEnabled(false);
                            }
                        } else {
                            binding.postShare.setVisibility(View.GONE);
                            LocalNewsMainFragment.link = null;
                            viewPager2Main.setUserInputEnabled(false);
                        }

                        // last page reached: load the next feed page
                        if (binding.viewPagerFeed.getAdapter().getItemCount() == position + 1) {
                            if (isDataAvailable)
                                FEED_PAGE = FEED_PAGE + 1;
                            if (shortVideoLocalNewsSinglton.getSortVideoList().size() == 0) {
                                shortVideoLocalNewsSinglton
                                        .callSortVideoesApi(
                                                ++shortVideoLocalNewsSinglton.PAGE,
                                                getActivity(),
                                                1, new ShortVideoLocalNewsSinglton.VideoListener() {
                                                    @Override
                                                    public void onAddComplete() {
                                                        getFarmerFeedByCategory(FEED_PAGE, false);

                                                    }
                                                });
                            } else
                                getFarmerFeedByCategory(FEED_PAGE, false);
                        }


                    }


                }


                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 12 is used by both the posting and the edit screens; cancelled results do not
        // reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            resetAndReCallAPI();
        }
    }

    private float x1, x2;
    float xx1, xx2;
    /**
     * Minimum horizontal travel, in the pixel units MotionEvent.getX returns, before a swipe
     * counts as a slide change.
     */
    static final int MIN_DISTANCE = 150;
    int shortvideocount = 0;
    /**
     * Number of posts added since the last ad marker; compared with AD_THREADHOLD before each post
     * is added.
     */
    int adcount = 0;
    /**
     * Gates FEED_PAGE: a page is skipped forward only after a load that added items.
     */
    boolean isDataAvailable = false;

    /**
     * Full reload from page 0. Counters and singleton state are reset first, and the list is
     * cleared and notified only when an adapter exists. The feed request waits for the singleton's
     * completion callback, so the first page is requested only after that callback fires.
     */
    private void resetAndReCallAPI() {
        // Static flag on the adapter class, shared by every adapter instance.
        LocalNewsSlidePagerAdapter.isFragmentVisible = true;
        isDataAvailable = false;
        shortvideocount = 0;
        adcount = 0;
        FEED_PAGE = 0;
        // Emptied so page 0 of short videos is fetched again instead of adding to the old list.
        shortVideoLocalNewsSinglton.clearAll();
        shortVideoLocalNewsSinglton.PAGE = 0;
        if (feedSlidePagerAdapter != null) {
            farmerFeedList.clear();
            feedSlidePagerAdapter.notifyDataSetChanged();
        }
        shortVideoLocalNewsSinglton
                .callSortVideoesApi(
                        shortVideoLocalNewsSinglton.PAGE,
                        activity,
                        1, new ShortVideoLocalNewsSinglton.VideoListener() {
                            @Override
                            public void onAddComplete() {
                                getFarmerFeedByCategory(START_PAGE, true);

                            }
                        });
    }

    @Override
    public void onItemClick(int position) {
        Log.d(TAG, "onItemClick: " + position);
    }

    /**
     * Reads the post again from farmerFeedList by position, so that entry must be a DataBean.
     * Like, dislike and comment need a logged-in user, while WhatsApp and share counts are sent
     * for anyone.
     */
    @Override
    public void onFeedCountClick(int position, String countType, ImageView ivLike, LocalNewPost.DataBean addressBean) {
        LocalNewPost.DataBean dataBean = (LocalNewPost.DataBean) farmerFeedList.get(position);


        switch (countType) {

            case "like_count":
                if (MyPref.isUserExist()) {
                    // The like icon is toggled locally, keyed by "Kheti_"+id, before the server
                    // call returns the new counts.
                    graminAppConstants.toggleLikeV2("Kheti_" + dataBean.getId(), ivLike);
                    callFarmerEditCount(position, countType, dataBean.getId(), dataBean);
                } else {
                    GraminAppConstants.openDialog(activity);
                }
                break;
            case "dislike_count":


                if (MyPref.isUserExist()) {
                    callFarmerEditCount(position, countType, dataBean.getId(), dataBean);
                } else {
                    GraminAppConstants.openDialog(activity);
                }
                break;
            case "whatsapp_count":
                callFarmerEditCount(position, countType, dataBean.getId(), dataBean);
                break;
            case "share_count":
                callFarmerEditCount(position, countType, dataBean.getId(), dataBean);
                break;
            case "FEED_COMMENT":
                if (MyPref.isUserExist()) {
                    Intent intent = new Intent(activity, FarmerFeedCommentActivity.class);
                    // The comment screen receives only the post id, under FEED_ID.
                    intent.putExtra("FEED_ID", dataBean.getId());
                    startActivity(intent);
                } else {
                    GraminAppConstants.openDialog(activity);
                }

                break;
        }


    }

    @Override
    public void onEditClick(LocalNewPost.DataBean datumBean) {

    }

    /**
     * feed_edit opens the posting screen with the bean under "databean" and request code 12, so a
     * successful edit reloads the feed; feed_delete asks for confirmation first.
     */
    @Override
    public void onEditClick(int position, String type, LocalNewPost.DataBean datumBean) {
        LocalNewPost.DataBean dataBean = (LocalNewPost.DataBean) farmerFeedList.get(position);
        switch (type) {
            case "feed_edit":
                Intent intent = new Intent(getActivity(), PostLocalNewsFeedByUserActivity.class);
                intent.putExtra("databean", dataBean);
                startActivityForResult(intent, 12);

                break;
            case "feed_delete":
                deletePostConfirmationDialog(position, dataBean);
                break;
        }
    }


    /**
     * The positive button sends the delete request and the negative button just closes the dialog.
     */
    private void deletePostConfirmationDialog(int position, LocalNewPost.DataBean addressBean) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(activity.getResources().getString(R.string.delete_text));
        builder1.setTitle(activity.getResources().getString(R.string.app_name));
        builder1.setPositiveButton(
                activity.getResources().getString(R.string.ha),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteUserPostAPI(position, addressBean);
                    }
                });

        builder1.setNegativeButton(
                activity.getResources().getString(R.string.na),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });


        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Deletes the post by id. On status "1" the whole feed is reloaded from page 0 instead of
     * removing one entry, and the server message is shown in both cases.
     */
    private void deleteUserPostAPI(int position, LocalNewPost.DataBean dataBean) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> map = new HashMap<>();
        map.put("id", dataBean.getId());

        APICaller.postRequestWithHeader("delete_local_news_by.php", headerMap, map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String json = response.body().string();
                        Log.d(TAG, "onResponse: " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getString("status").compareTo("1") == 0) {
                            resetAndReCallAPI();
                            ToastUtils.showToast(activity, jsonObject.getString("msg"));
                        } else
                            ToastUtils.showToast(activity, jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Sends the count type for one post. On status "1" the reply's five counts are copied into the
     * bean, written back at the same position and redrawn with notifyItemChanged. The adapter
     * exists here because the tap came from it.
     */
    private void callFarmerEditCount(int position, String type, String id, LocalNewPost.DataBean dataBean) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);

        APICaller.postRequestWithHeader("farmer_edit_count_by_type.php", headerMap, map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String json = response.body().string();
                        Log.d(TAG, "onResponse: " + json);

                        Gson gson = new Gson();

                        SamudayEditCountModel samudayEditCountModel = gson.fromJson(json, SamudayEditCountModel.class);
                        if (samudayEditCountModel.getStatus().equals("1")) {
                            // All five counts are replaced, not only the tapped one, so the page
                            // shows the server's current totals.
                            dataBean.setLike_count(samudayEditCountModel.getData().getLikeCount());
                            dataBean.setDislike_count(samudayEditCountModel.getData().getDislikeCount());
                            dataBean.setComment_count(samudayEditCountModel.getData().getCommentCount());
                            dataBean.setWhatsapp_count(samudayEditCountModel.getData().getWhatsappCount());
                            dataBean.setShare_count(samudayEditCountModel.getData().getShareCount());
                            farmerFeedList.set(position, dataBean);
                            feedSlidePagerAdapter.notifyItemChanged(position);
                        } else
                            ToastUtils.showToast(activity, samudayEditCountModel.getMsg());

                    } else
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Empty body; no screenshot handling is done in this fragment.
     */
    @Override
    public void getScreenshot(Bitmap screenShot) {

    }
}
