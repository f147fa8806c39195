/*
 * Shows a location-based community feed in a RecyclerView, loading it page by page from the server
 * with the stored latitude, longitude and token, or from a text search while the search box holds
 * text. Refresh, search edits and returns from the posting screen reset the shared PAGE counter
 * and loading flags, and scrolling advances them. A response with status "1" replaces the rows on
 * page 0 or appends them on later pages, in both the adapter and tempSmudayDataList, so adapter
 * positions index that list. Adapter callbacks open details, comments or the edit screen, update
 * share counts or delete a post, then patch the list and adapter. Scroll events pick the most
 * visible row, remember its holder in a static field and reset YouTube or audio playback there,
 * and lifecycle callbacks later pause, resume or release those holders.
 */
package com.welrora.gramin.fragment.samuday;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.welrora.gramin.BaseFragment;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.activity.chat.ChatListActivity;
import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentSamudayBinding;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.activity.PostCommunityByUserActivity;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapter;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV3ScrollingActivity;
import com.welrora.gramin.interfaces.PlayVideoInterface;
import com.welrora.gramin.interfaces.samudayFeedClickInterface;
import com.welrora.gramin.models.SamudayEditCountModel;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.SamudayPoll;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.KeyboardUtils;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PaginationScrollListener;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own swipe-refresh listener, as the click listener for the header buttons, and as the
 * callback target for the adapter's row clicks and play requests, so all feed state lives in the
 * fields below.
 */
public class SamudayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        samudayFeedClickInterface, PlayVideoInterface {


    private static int CUSTOM_AD_THREASH_HOLD = 4;
    private static int SHORT_VIDEO_THRESH_HOLD = 3;
    private static final String TAG = "SamudayFragment";
    public static final int FEED_ADD_REQ_CODE = 1000;
    /**
     * Chooses which endpoint paging, refresh and post results call; the text watcher sets it to
     * true for non-empty text and to false when the box is cleared.
     */
    public boolean isSearch = false;
    /**
     * onPause pauses this player when it is non-null and then marks isPausePlayer.
     */
    public YouTubePlayer mYouTubePlayer;
    private SamudayByCityAdapter samudayByCityAdapter;
    private FragmentSamudayBinding binding;
    /**
     * These holders are static, so every instance of this fragment shares the row last chosen by
     * playVideo; onDestroy sets all three back to null.
     */
    public static SamudayByCityAdapter.AudioViewHolder audioViewHolder;
    public static SamudayByCityAdapter.YoutubeLinkViewHolder youtubeLinkViewHolder;
    public static SamudayByCityAdapter.VideoFeedViewHolder videoFeedViewHolder;


    private GraminPref graminPref;
    private LinearLayoutManager linearLayoutManager;

    /**
     * isLoading is true while a next page is in flight, and it stays true after an empty page;
     * isLastPage is reset to false whenever the feed restarts from page 0. The scroll listener
     * reads both through the overrides in setRecyclerview.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private boolean isDataAvailable = false;
    /**
     * Serves as the listener's page size and as the minimum number of held items before
     * loadMoreItems asks for another page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Holds the index of the last page requested. The response handlers read this field, not their
     * page argument, so it must be set before each request is sent.
     */
    private int PAGE = 0;
    private int temp_custom_ad_count = 0;
    private Activity activity;
    private Dialog dialog;
    /**
     * Set when a YouTube player is paused in onPause or pausePlayer; onResume checks it to restart
     * play.
     */
    private boolean isPausePlayer;

    /**
     * Receives the same lists, in the same order, as the adapter's addItems calls, including the
     * null placeholder on the first city page. Click, edit-count, delete and playback code use
     * adapter positions as indexes into it.
     */
    private List<SamudayFeedByCityModel.DataBean> tempSmudayDataList;
    RelativeLayout layoutActionBar;


    /**
     * Android recreates fragments through this no-argument constructor, which leaves
     * layoutActionBar null.
     */
    public SamudayFragment() {

    }

    /**
     * Keeps the caller's action bar layout; nothing else in this class reads it.
     */
    public SamudayFragment(RelativeLayout layoutActionBar) {
        this.layoutActionBar = layoutActionBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because intiIDs and setRecyclerview both reach their views through
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_samuday, container, false);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        activity = getActivity();
        // Order matters here: intiIDs creates graminPref, which getPollListApi reads, and
        // setRecyclerview creates the adapter and the list that the feed callback fills.
        intiIDs();
        setRecyclerview();
        getPollListApi();
        // The first load uses the city feed while PAGE is still 0, so its response clears both
        // lists and inserts the placeholder row.
        getSamudayFeedByCity(PAGE, true);
        return binding.getRoot();
    }

    boolean isFragmentVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the new visibility; playback and loading are not touched here.
        Log.d("fragment===", isVisibleToUser + "");
        if (isVisibleToUser) {
            View v = getView();
        }
    }
 private String shareMessage;
    /**
     * Fetches the poll banners and shows at most one of them: the first entry whose language
     * matches the selected language code decides whether the image shows and which link it opens.
     */
    private void getPollListApi() {
        HashMap<String, String> paramsInsert = new HashMap<>();
        // The server is sent the selected language code, yet the loop below still filters on it.
        paramsInsert.put("language", graminPref.getString("SELECTED_LANGUAGE_CODE"));
        HashMap<String, String> getHeaders = new HashMap<>();
        getHeaders.put("token", MyPref.getToken());
        APICaller.postRequestWithHeader("get_poll_list.php", getHeaders, paramsInsert, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String data = response.body().string();
                        SamudayPoll samudayPoll = new Gson().fromJson(data, SamudayPoll.class);
                        // Status "1" marks success; a compareTo result of 0 here means the same as
                        // equals.
                        if (samudayPoll.getStatus().compareTo("1") == 0) {
                            for (int i = 0; i < samudayPoll.getData().size(); i++) {
                                SamudayPoll.DataBean dataBean = samudayPoll.getData().get(i);
                                // For example, with the code "hi" and entries for "en" and then
                                // "hi", the "en" entry is skipped and the "hi" entry sets the
                                // banner.
                                if (graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo(dataBean.getLanguage()) == 0) {
                                    if (dataBean.getIs_show().compareTo("1") == 0) {
                                        binding.imagePoll.setVisibility(View.VISIBLE);
                                        // Glide loads the image URL into the banner, and a tap
                                        // opens the entry's link in OpenLinkActivity.
                                        Glide.with(getContext()).load(dataBean.getImage()).into(binding.imagePoll);
                                        binding.imagePoll.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(activity, OpenLinkActivity.class);
                                                intent.putExtra("url", dataBean.getLink());
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        binding.imagePoll.setVisibility(View.GONE);
                                    }
                                    // Returning after the first match skips the log below; when no
                                    // entry matches, the banner keeps whatever visibility it
                                    // already had.
                                    return;
                                }
                            }
                        }
                        Log.d(TAG, "onResponse: " + data);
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
                ToastUtils.showToast(getActivity(), t.getMessage());
            }
        });
    }

    /**
     * Creates the progress dialog and the preferences wrapper, loads the profile picture, wires
     * the header buttons to onClick, and adds the search-box watcher that switches between search
     * and the city feed.
     */
    private void intiIDs() {
        dialog = GraminAppConstants.showProgress(activity);
        graminPref = new GraminPref(activity);
        // The profile picture loads only for a logged-in user with a stored image URL; otherwise
        // the layout's default image stays.
        if (MyPref.isUserExist() && !graminPref.getString("USER_IMAGE").isEmpty()) {
            Picasso.get().load(graminPref.getString("USER_IMAGE")).placeholder(R.drawable.ic_user).into(binding.icUserProfile);
        }
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.postFloatingBtn.setOnClickListener(this);
        binding.ivChat.setOnClickListener(this);
        binding.icUserProfile.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);




        // Each text change starts a new page-0 request, so typing a five-letter word sends five
        // searches.
        binding.etSearchFeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box leaves search mode and reloads the city feed from page 0.
                if (s.length() == 0) {
                    KeyboardUtils.hideKeyboardV2(activity);
                    isSearch = false;
                    // PAGE is reset before the call because the response handler reads PAGE to
                    // decide whether to clear the existing rows.
                    PAGE = 0;
                    getSamudayFeedByCity(0, true);
                } else {
                    isSearch = true;
                    PAGE = 0;
                    searchSamudayFeedByCityTitle(0, true, binding.etSearchFeed.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Builds the list with its divider, layout manager and adapter, records the display size for
     * the visibility math in playVideo, and attaches the listener that drives both paging and
     * playback.
     */
    private void setRecyclerview() {
        tempSmudayDataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rec_feed_divider_line));
        binding.recyclerviewSamuday.addItemDecoration(dividerItemDecoration);
        binding.recyclerviewSamuday.setLayoutManager(linearLayoutManager);
        samudayByCityAdapter = new SamudayByCityAdapter(activity, this, getLifecycle(), this);
        binding.recyclerviewSamuday.setAdapter(samudayByCityAdapter);
        ((SimpleItemAnimator) binding.recyclerviewSamuday.getItemAnimator()).setSupportsChangeAnimations(false);

        //get device sizes
        Display display = ((WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The display's width (point.x) goes into videoSurfaceDefaultHeight and its height
        // (point.y) into screenDefaultHeight; on a 1080 by 2000 display these become 1080 and
        // 2000.
        Point point = new Point();
        display.getSize(point);
        videoSurfaceDefaultHeight = point.x;
        screenDefaultHeight = point.y;
        // Hands the RecyclerView to the adapter for its own use.
        samudayByCityAdapter.setSetRecyclerView(binding.recyclerviewSamuday);


        binding.recyclerviewSamuday.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {

                // Asks for more only once at least one full page of ten items is held, so a first
                // page of 7 rows never requests page 1.
                if (tempSmudayDataList.size() >= PAGE_SIZE) {
                    // isLoading is raised and the loading row added before the request, so the
                    // listener's isLoading check blocks a second request for the same page.
                    isLoading = true;
                    samudayByCityAdapter.addLoading();
                    // PAGE advances before the call because the response handlers read the field.
                    PAGE += 1;

                    if (!isSearch)
                        getSamudayFeedByCity(PAGE, false);
                    else
                        searchSamudayFeedByCityTitle(PAGE, false, binding.etSearchFeed.getText().toString().trim());

                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void scrollPosition(RecyclerView recyclerView, int direction) {
                Log.d(TAG, "scrollPosition: ");
                // On direction 0 the visible rows are compared; when the list cannot scroll
                // further down, the last item becomes the target instead.
                if (direction == 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        playVideo(true, false);
                    } else {
                        playVideo(false, false);
                    }
                }
            }
        });

    }

    /**
     * Fetches one page of posts matching the text near the stored coordinates; page 0 replaces the
     * rows and later pages append to them.
     */
    private void searchSamudayFeedByCityTitle(int page, boolean one, String text) {
        // The flag shows the full progress bar only for fresh loads; paged loads show the
        // adapter's loading row instead.
        if (one) {
            binding.progressBarFeed.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("text", String.valueOf(text));

        params.put("latitude", MyPref.getLatitude());
        params.put("longitude", MyPref.getLongitude());

        HashMap<String, String> getHeaders = new HashMap<>();
        getHeaders.put("token", MyPref.getToken());
        APICaller.postRequestWithHeader("search_samuday_feed_by_text.php", getHeaders, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBarFeed.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String str = response.body().string();
                        Log.d(TAG, "onResponse: " + str);
                        SamudayFeedByCityModel samudayFeedByCityModel = new Gson().fromJson(str, SamudayFeedByCityModel.class);

                        // On any page after the first, this removes the loading row added by
                        // loadMoreItems before the new rows are added.
                        if ((PAGE != 0) || (PAGE != 0)) {
                            samudayByCityAdapter.removeLading();
                        }

                        if (samudayFeedByCityModel.getStatus().equals("1")) {

                            // A fresh search empties both the mirror list and the adapter so old
                            // results do not stay above the new ones.
                            if ((PAGE) == 0) {
                                tempSmudayDataList.clear();
                                samudayByCityAdapter.clearData();
                            }

                            tempSmudayDataList.addAll(samudayFeedByCityModel.getData());
                            samudayByCityAdapter.addItems(samudayFeedByCityModel.getData());
                            samudayByCityAdapter.notifyDataSetChanged();
                            // An empty page leaves isLoading true, and the isLoading override
                            // reports that to the scroll listener; a page with rows clears it.
                            isLoading = samudayFeedByCityModel.getData().size() == 0;
                        } else {
                            // A status other than "1" empties the adapter.
                            samudayByCityAdapter.clearData();
                            samudayByCityAdapter.notifyDataSetChanged();
                        }
                        // Hides the keyboard after each result, whether it came from typing or
                        // from the search button.
                        KeyboardUtils.hideKeyboardV2(activity);

                        // Turning focusable off drops the field's current focus, and turning
                        // touch-mode focus back on lets the next tap focus it again.
                        if (binding.etSearchFeed.isFocusable()) {
                            binding.etSearchFeed.setFocusable(false);
                            binding.etSearchFeed.setFocusableInTouchMode(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }

                } else {
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed search only hides the progress bar and shows the error text; PAGE and
                // the loading row are left as they are.
                binding.progressBarFeed.setVisibility(View.GONE);
                ToastUtils.showToast(getActivity(), t.getMessage());
            }
        });


    }


    /**
     * Fetches one page of the feed near the stored coordinates. Page 0 resets the paging flags and
     * inserts one null row into the first page, while later pages append the server rows as they
     * are.
     */
    private void getSamudayFeedByCity(int page, boolean one) {
        if (one) {
            binding.progressBarFeed.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("latitude", String.valueOf(MyPref.getLatitude()));
        params.put("longitude", String.valueOf(MyPref.getLongitude()));

        HashMap<String, String> getHeaders = new HashMap<>();
        getHeaders.put("token", MyPref.getToken());
        APICaller.postRequestWithHeader("get_samuday_feed_by_city.php", getHeaders, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBarFeed.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String str = response.body().string();

                        Log.d(TAG, "onResponse: " + str);
                        SamudayFeedByCityModel samudayFeedByCityModel = new Gson().fromJson(str, SamudayFeedByCityModel.class);

                        if ((PAGE != 0) || (PAGE != 0)) {
                            samudayByCityAdapter.removeLading();
                        }

                        // tempList is filled only on page 0; later pages add the server list
                        // directly.
                        List<SamudayFeedByCityModel.DataBean> tempList = new ArrayList<SamudayFeedByCityModel.DataBean>();

                        if (samudayFeedByCityModel.getStatus().equals("1")) {

                            // Besides clearing both lists, page 0 resets all paging flags so that
                            // scrolling can start a new run of page requests.
                            if ((PAGE) == 0) {
                                tempSmudayDataList.clear();
                                samudayByCityAdapter.clearData();
                                isLoading = false;
                                isDataAvailable = false;
                                isLastPage = false;

                                //first page gets a null placeholder item at index 3 (or 1 for short lists)
                                if (samudayFeedByCityModel.getData().size() >= 3) {
                                    // The loop runs once more than the number of posts to make
                                    // room for the null. With 5 posts, i runs from 0 to 5: indexes
                                    // 0 to 2 take posts 0 to 2, index 3 gets null, and indexes 4
                                    // and 5 take posts 3 and 4, giving 6 rows.
                                    for (int i = 0; i <  samudayFeedByCityModel.getData().size() + 1; i++) {
                                        if (i == 3) {
                                            tempList.add(null);
                                        } else if (i < 3) {
                                            tempList.add(samudayFeedByCityModel.getData().get(i));
                                        } else {
                                            tempList.add(samudayFeedByCityModel.getData().get(i - 1));
                                        }

                                    }
                                } else {
                                   // With fewer than 3 posts the null goes at index 1: for 2 posts
                                   // the rows are post 0, null, post 1; for 1 post they are post 0
                                   // and then null.
                                   for (int i = 0; i <  samudayFeedByCityModel.getData().size() + 1; i++) {
                                        if (i == 1) {
                                            tempList.add(null);
                                        } else {
                                            tempList.add(samudayFeedByCityModel.getData().get(i > 1 ? i - 1 : i));
                                        }
                                    }
                                }
                            }

                            // The same list goes to both the mirror list and the adapter, which
                            // keeps positions aligned, null row included.
                            if (PAGE != 0) {
                                tempSmudayDataList.addAll(samudayFeedByCityModel.getData());
                                samudayByCityAdapter.addItems(samudayFeedByCityModel.getData());
                            } else {
                                tempSmudayDataList.addAll(tempList);
                                samudayByCityAdapter.addItems(tempList);
                                samudayByCityAdapter.notifyDataSetChanged();
                            }

                            // An empty page leaves isLoading true; any rows clear it so the next
                            // scroll can load again.
                            if (samudayFeedByCityModel.getData().size() == 0) {
                                isLoading = true;
                            } else {
                                isLoading = false;
                            }
                        } else {
                            // A status other than "1" empties the adapter.
                            if (samudayByCityAdapter != null) {
                                samudayByCityAdapter.clearData();
                                samudayByCityAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }

                } else {
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBarFeed.setVisibility(View.GONE);
                // When a later page fails, the loading row is removed and PAGE steps back, so the
                // next scroll requests the same page again; clearing isLoading lets that scroll
                // through.
                if (PAGE != 0) {
                    samudayByCityAdapter.removeLading();
                    PAGE -= 1;
                }
                isLoading = false;

                ToastUtils.showToast(getActivity(), t.getMessage());
            }
        });


    }

    /**
     * Pull-to-refresh reloads the poll banner and restarts the current feed mode from page 0,
     * after clearing both lists and the adapter's suggested data.
     */
    @Override
    public void onRefresh() {
        binding.imagePoll.setVisibility(View.GONE);
        getPollListApi();
        // Turns off the swipe spinner at once; the reload shows progressBarFeed instead because it
        // passes true.
        binding.swipeRefresh.setRefreshing(false);
        samudayByCityAdapter.clearData();
        samudayByCityAdapter.clearSuggestedData();
        tempSmudayDataList.clear();
        PAGE = 0;
        isLoading = false;
        isDataAvailable = false;
        isLastPage = false;
        // Reloads whichever mode is active, using the current search text in search mode.
        if (!isSearch) {
            getSamudayFeedByCity(0, true);
        } else {
            searchSamudayFeedByCityTitle(0, true, binding.etSearchFeed.getText().toString().trim());

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ic_user_profile:
                // For a logged-in user this opens their own profile by user id; otherwise
                // GraminAppConstants.openDialog is shown instead.
                if (MyPref.isUserExist()) {
                    Intent i = new Intent(getActivity(), UserProfileV3ScrollingActivity.class);
                    i.putExtra("userId", MyPref.getUserID());
                    startActivity(i);
                } else {
                    GraminAppConstants.openDialog(getActivity());
                }
                break;

            case R.id.iv_search:
                KeyboardUtils.hideKeyboardV2(activity);
                // The search button runs a page-0 search only when the box holds text, and it
                // trims the text first.
                if (!binding.etSearchFeed.getText().toString().isEmpty()) {
                    searchSamudayFeedByCityTitle(0, true, binding.etSearchFeed.getText().toString().trim());
                }
                break;
            case R.id.post_floating_btn:
                onClickPOstCommunityFabButton();
                break;
            case R.id.iv_chat:
                // Chat opens only for a logged-in user; otherwise the same openDialog call as the
                // profile button runs.
                if (MyPref.isUserExist()) {
                    Intent chatIntent = new Intent(getActivity(), ChatListActivity.class);
                    startActivity(chatIntent);
                } else {
                    GraminAppConstants.openDialog(getActivity());
                }
                break;
        }
    }

    /**
     * A logged-in user gets the posting screen under FEED_ADD_REQ_CODE, so a successful post
     * reloads the feed through onActivityResult.
     */
    private void onClickPOstCommunityFabButton() {
        if (MyPref.isUserExist()) {
            Intent intent = new Intent(activity, PostCommunityByUserActivity.class);
            startActivityForResult(intent, FEED_ADD_REQ_CODE);
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New posts and edits both use FEED_ADD_REQ_CODE, so RESULT_OK from either one reloads
        // page 0 in the current mode; any other result changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == FEED_ADD_REQ_CODE) {
            Log.d(TAG, "onActivityResult: SUCCESS");
            samudayByCityAdapter.clearData();
            tempSmudayDataList.clear();
            PAGE = 0;
            isLoading = false;
            isDataAvailable = false;
            isLastPage = false;
            if (!isSearch) {
                getSamudayFeedByCity(0, true);
            } else {
                searchSamudayFeedByCityTitle(0, true, binding.etSearchFeed.getText().toString().trim());
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Looks up the post in tempSmudayDataList by adapter position, which works because that
        // list follows the adapter's order.
        Intent intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_DATA", tempSmudayDataList.get(position));
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    //interface for adapter clicks
    @Override
    public void onItemClick(int position, SamudayFeedByCityModel.DataBean data) {
        // Uses the bean handed over by the adapter, so no position lookup is needed.
        Intent intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_DATA", data);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    //interface for adapter clicks
    @Override
    public void onClick(int position, String id, SamudayFeedByCityModel.DataBean data) {
        // The adapter's string id is first mapped to a code. Unknown ids keep -1 and reach the
        // default case, and the like and dislike codes are accepted but do nothing here.
        int i = -1;
        switch (id) {
            case "FEED_COMMENT":
                i = 0;
                break;
            case "like_count":
                i = 1;
                break;
            case "dislike_count":
                i = 2;
                break;
            case "whatsapp_count":
                i = 3;
                break;
            case "share_count":
                i = 4;
                break;
            case "feed_delete":
                i = 5;
                break;
            case "feed_edit":
                i = 6;
                break;
        }

        switch (i) {
            case 0:
                // The comments screen is given only the feed id.
                Intent intent = new Intent(activity, SamudayFeedCommentActivity.class);
                intent.putExtra("FEED_ID", data.getId());
                startActivity(intent);
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // WhatsApp and share taps report the action to the server; the row changes only
                // after the server answers.
                callEditCountByType("whatsapp_count", position, data);
                break;
            case 4:
                callEditCountByType("share_count", position, data);
                break;
            case 5:
                deletePostConfirmationDialog(position, data);
                break;
            case 6:
                // Edit reuses the posting screen with the bean passed as "databean" and the same
                // request code, so a successful edit also reloads the feed.
                Intent intent1 = new Intent(activity, PostCommunityByUserActivity.class);
                intent1.putExtra("databean", data);
                startActivityForResult(intent1, FEED_ADD_REQ_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the post by id. On status "1" it removes the row from the mirror list and rebuilds
     * the adapter from that list, so positions stay aligned; a failed HTTP response shows nothing.
     */
    private void deleteUserPostAPI(int position, SamudayFeedByCityModel.DataBean data) {
        HashMap<String, String> getHeaders = new HashMap<>();
        getHeaders.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", data.getId());
        APICaller.postRequestWithHeader("delete_samuday_feed_by_user.php", getHeaders, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonResult = response.body().string();
                        Log.d(TAG, "onResponse: " + jsonResult);

                        JSONObject jsonObject = new JSONObject(jsonResult);
                        if ((jsonObject.getString("status")).compareTo("1") == 0) {
                            // position must still index the same post when the answer arrives;
                            // remove(int) moves every later row up by one.
                            tempSmudayDataList.remove(position);
                            samudayByCityAdapter.clearData();
                            samudayByCityAdapter.addItems(tempSmudayDataList);
                            samudayByCityAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(activity, jsonObject.get("msg").toString());
                        } else {
                            ToastUtils.showToast(activity, jsonObject.getString("msg"));
                        }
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

    //confirmation dialog before deleting a feed post
    private void deletePostConfirmationDialog(int position, SamudayFeedByCityModel.DataBean data) {

        // Only the positive button calls the delete API; the negative button just closes the
        // dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(activity.getResources().getString(R.string.delete_text));
        alertDialog.setTitle(activity.getResources().getString(R.string.app_name));
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.ha),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //calling user feed delete api
                        deleteUserPostAPI(position, data);
                    }
                });

        alertDialog.setNegativeButton(activity.getResources().getString(R.string.na),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        alertDialog.show();
    }

    //call edit count api by type whatsapp_count share_count
    public void callEditCountByType(String type, int pos, SamudayFeedByCityModel.DataBean data) {
        // Reports a WhatsApp or share action for one post by id and type, then refreshes that row
        // from the counts the server returns.
        HashMap<String, String> getHeaders = new HashMap<>();
        getHeaders.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", data.getId());
        params.put("type", type);
        APICaller.postRequestWithHeader("samuday_edit_count_by_type.php", getHeaders, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonResult = response.body().string();
                        Log.d(TAG, "onResponse: " + jsonResult);
                        SamudayEditCountModel model = new Gson().fromJson(jsonResult, SamudayEditCountModel.class);
                        if ((model.getStatus()).equals("1")) {

                            // All five counts are copied from the response into the same bean, so
                            // the row also shows any counts other users changed on the server.
                            data.setLike_count(model.getData().getLikeCount());
                            data.setDislike_count(model.getData().getDislikeCount());
                            data.setWhatsapp_count(model.getData().getWhatsappCount());
                            data.setShare_count(model.getData().getShareCount());
                            data.setComment_count(model.getData().getCommentCount());
                            tempSmudayDataList.set(pos, data);
                            // Redraws only that row; change animations are turned off on this
                            // list, so the row rebinds without a cross-fade.
                            samudayByCityAdapter.notifyItemChanged(pos);
                        } else {
                            ToastUtils.showToast(activity, model.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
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
     * Filled in setRecyclerview with the display width and the display height, in that order, and
     * read only by getVisibleVideoSurfaceHeight.
     */
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;

    /**
     * Picks a target row and resets playback there. It either takes the last item or the more
     * visible of the top two rows, skips a target it already handled, and then acts on the row's
     * holder type, which it stores in the matching static field.
     */
    public void playVideo(boolean isEndOfList, boolean b) {

        int targetPosition;
        if (!isEndOfList) {
            int startPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
            int endPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findLastVisibleItemPosition();

            // if there is more than 1 list-item on the screen
            if (endPosition - startPosition > 1) {
                // Only the first two visible rows compete: with rows 4 to 7 visible, endPosition
                // becomes 5.
                endPosition = startPosition + 1;
            }
            // something is wrong. return.
            if (startPosition < 0 || endPosition < 0) {
                return;
            }

            if (startPosition != endPosition) {
                int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);

                // Example on a 1080 by 2000 display: row 4 with its top at -300 gives -300 + 1080
                // = 780, row 5 with its top at 500 gives 2000 - 500 = 1500, so row 5 is chosen.
                targetPosition = startPositionVideoHeight > endPositionVideoHeight ? startPosition : endPosition;

            } else {
                targetPosition = startPosition;
            }

            Log.d("RecyclerviewTargetPos", "playVideo: " + targetPosition);
        } else {
            // At the end of the list the target is the last index of the mirror list.
            targetPosition = tempSmudayDataList.size() - 1;
        }

        // video is already playing so return
        if (targetPosition == playPosition) {
            return;
        }
        // set the position of the list-item that is to be played
        playPosition = targetPosition;
        // The flag only adds a log line; the selection is the same either way.
        if (b) {
            Log.d(TAG, "playVideo: " + targetPosition);
        }

        if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition) instanceof SamudayByCityAdapter.YoutubeLinkViewHolder) {
            SamudayFeedByCityModel.DataBean data = tempSmudayDataList.get(targetPosition);
            youtubeLinkViewHolder = (SamudayByCityAdapter.YoutubeLinkViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition);
            // A missing holder or a null placeholder row resets playPosition to -1, so a later
            // pass can try this row again.
            if (youtubeLinkViewHolder == null || data == null) {
                playPosition = -1;
                return;
            }
            Log.d(TAG, "Now you are ready to play video (: ");
            // For feed type "5" whose image field holds a YouTube URL, the row goes back to its
            // thumbnail and play icon, and its player view is released and dropped. Other feed
            // types also drop any player view.
            if (data.getFeed_type().equals("5")) {
                youtubeLinkViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getImage().toString())) {
                    if (isYoutubeUrl(data.getImage().toString())) {
                        youtubeLinkViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                        if (youtubeLinkViewHolder.youTubePlayerView != null) {
                            youtubeLinkViewHolder.youTubePlayerView.release();
                            youtubeLinkViewHolder.youTubePlayerView.removeAllViews();
                            removeYoutubePlayerListener(youtubeLinkViewHolder.youTubePlayerView);
                            youtubeLinkViewHolder.youTubePlayerView = null;
                        }
                    }
                }

            } else {
                if (youtubeLinkViewHolder.youTubePlayerView != null) {
                    youtubeLinkViewHolder.youTubePlayerView.release();
                    youtubeLinkViewHolder.youTubePlayerView.removeAllViews();
                    removeYoutubePlayerListener(youtubeLinkViewHolder.youTubePlayerView);
                    youtubeLinkViewHolder.youTubePlayerView = null;
                }
            }


        } else if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition) instanceof SamudayByCityAdapter.VideoFeedViewHolder) {
            SamudayFeedByCityModel.DataBean data = tempSmudayDataList.get(targetPosition);
            videoFeedViewHolder = (SamudayByCityAdapter.VideoFeedViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition);
            // A video row is only remembered here; onPause and pausePlayer later pause its local
            // video view.
            if (videoFeedViewHolder == null || data == null) {
                playPosition = -1;
                return;
            }
            Log.d(TAG, "Now you are ready to play video (: ");

        } else if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition) instanceof SamudayByCityAdapter.AudioViewHolder) {
            SamudayFeedByCityModel.DataBean data = tempSmudayDataList.get(targetPosition);
            audioViewHolder = (SamudayByCityAdapter.AudioViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition);
            if (audioViewHolder == null || data == null) {
                playPosition = -1;
                return;
            }
            Log.d(TAG, "Now you are ready to play Audio (: ");

            // Pauses a playing audio row and puts its icon back to play.
            if (audioViewHolder.mediaPlayer != null) {
                if (audioViewHolder.mediaPlayer.isPlaying()) {
                    audioViewHolder.mediaPlayer.pause();
                    audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                }
            }
        }

        // Pauses whichever audio holder is remembered: the target's own holder if it is an audio
        // row, or the holder from an earlier target otherwise.
        if (audioViewHolder != null) {
            if (audioViewHolder.mediaPlayer != null) {
                if (audioViewHolder.mediaPlayer.isPlaying()) {
                    audioViewHolder.mediaPlayer.pause();
                    audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                }
            }
        }


    }


    /**
     * -1 means no row has been handled yet, so the first call always continues past the
     * same-target check.
     */
    private int playPosition = -1;


    /**
     * Returns how many pixels of the row at the given adapter position are on screen, or 0 when no
     * child is attached at that index.
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        // getChildAt counts attached children from the first visible one, so position 5 with first
        // visible position 4 gives index 1.
        int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
        Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + at);

        View child = binding.recyclerviewSamuday.getChildAt(at);
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];
        child.getLocationInWindow(location);

        // A negative top means the row starts above the window: a top of -300 gives -300 + 1080 =
        // 780. Otherwise the space below the top is used, and a top of 500 on a 2000-pixel display
        // gives 1500.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    @Override
    public void playVideo() {
        // Play requests from the adapter use the normal visible-row choice, with the extra log
        // line enabled.
        playVideo(false, true);
    }

    public static boolean isYoutubeUrl(String youTubeURl) {
        boolean success;
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        // An empty string is rejected before the pattern is tried, and matches requires the whole
        // string to fit.
        if (!youTubeURl.isEmpty() && youTubeURl.matches(pattern)) {
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the remembered YouTube view and audio player, then clears all static holders so
        // they do not outlive this fragment.
        if (youtubeLinkViewHolder != null) {
            if (youtubeLinkViewHolder.youTubePlayerView != null) {
                youtubeLinkViewHolder.youTubePlayerView.release();
            }
        }

        if (audioViewHolder != null) {
            if (audioViewHolder.mediaPlayer != null) {
                audioViewHolder.mediaPlayer.release();
            }
        }
        audioViewHolder = null;
        youtubeLinkViewHolder = null;
        videoFeedViewHolder = null;

    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen pauses rather than releases the players; isPausePlayer lets onResume
        // restart YouTube play.
        if (mYouTubePlayer != null) {
            isPausePlayer = true;
            mYouTubePlayer.pause();

        }
        // The local video holder is forgotten only when its video was actually playing.
        if (videoFeedViewHolder != null) {
            if (videoFeedViewHolder.binding.localVideoView.isPlaying()) {
                videoFeedViewHolder.binding.localVideoView.pause();
                videoFeedViewHolder = null;
            }
        }

        if (audioViewHolder != null) {
            if (audioViewHolder.mediaPlayer != null) {
                audioViewHolder.mediaPlayer.pause();
                audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile picture on each resume so a changed image shows after returning.
        if (MyPref.isUserExist() && !graminPref.getString("USER_IMAGE").isEmpty()) {
            Picasso.get().load(graminPref.getString("USER_IMAGE")).placeholder(R.drawable.ic_user).into(binding.icUserProfile);
        }

        // YouTube play restarts only if a pause was recorded earlier.
        if (isPausePlayer) {
            if (youtubeLinkViewHolder.mYouTubePlayer != null) {
                youtubeLinkViewHolder.mYouTubePlayer.play();
            }
        }

    }


    /**
     * Passes a new listener instance with empty callbacks to removeYouTubePlayerListener on the
     * given view.
     */
    private void removeYoutubePlayerListener(YouTubePlayerView youTubePlayerView) {
        youTubePlayerView.removeYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {

            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {

            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {

            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

            }

        });
    }

    /**
     * Pauses the YouTube and local video players, showing the local play icon again. Unlike
     * onPause, it releases the audio player and sets it to null, so that player has to be created
     * again before audio can play.
     */
    public void pausePlayer() {
        if (youtubeLinkViewHolder != null) {
            if (youtubeLinkViewHolder.mYouTubePlayer != null) {
                isPausePlayer = true;
                youtubeLinkViewHolder.mYouTubePlayer.pause();
            }
        }
        if (videoFeedViewHolder != null) {
            if (videoFeedViewHolder.binding.localVideoView.isPlaying()) {
                videoFeedViewHolder.binding.localVideoView.pause();
                videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
            }
        }

        if (audioViewHolder != null) {
            if (audioViewHolder.mediaPlayer != null) {
                audioViewHolder.mediaPlayer.release();
                audioViewHolder.mediaPlayer = null;
                audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
            }
        }

    }


}
