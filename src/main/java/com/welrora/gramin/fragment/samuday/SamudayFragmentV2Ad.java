/*
 * Runs a community feed screen: a paginated RecyclerView fed by CommunitySingleton, a search field
 * that after a pause in typing swaps the list for a two-tab pager of post and user search
 * fragments, and inline media handling for the list's YouTube, video and audio items. Data enters
 * through callCommunityCommenAPi and is mirrored into tempSmudayDataList, whose indexes the click,
 * delete, count and playback code all treat as adapter positions. PAGE, isLoading, isLastPage and
 * isSearch are shared by the refresh, search and load-more paths and are reset together before any
 * first-page reload. Static fields carry the binding, activity and the last chosen media holders
 * across instances, so onCreateView has to run before refreshAll. Within setup, intiIDs must run
 * before setRecyclerview and initSearchFieldUI, because it creates graminPref and
 * communitySingleton and registers click listeners that initSearchFieldUI then overrides.
 */
package com.welrora.gramin.fragment.samuday;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.welrora.gramin.BaseFragment;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.activity.chat.ChatListActivity;
import com.welrora.gramin.activity.samuday.ExoplayerActivity;
import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentSamudayBinding;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.activity.NotificationActivity;
import com.welrora.gramin.fragment.samuday.activity.PostCommunityByUserActivity;
import com.welrora.gramin.fragment.samuday.adapter.CommunitySingleton;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapterV2Ad;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.fragment.search.CommunitySearchFragment;
import com.welrora.gramin.fragment.search.SearchUserFragment;
import com.welrora.gramin.interfaces.PlayVideoInterface;
import com.welrora.gramin.interfaces.samudayFeedClickInterface;
import com.welrora.gramin.models.SamudayEditCountModel;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.SamudayPoll;
import com.welrora.gramin.models.UserDetails;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.KeyboardUtils;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PaginationScrollListener;
import com.welrora.gramin.utils.ToastUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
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
 * Besides drawing the feed, the fragment is its own swipe-refresh listener and toolbar click
 * handler, receives item, action and playback callbacks from SamudayByCityAdapterV2Ad through
 * samudayFeedClickInterface and PlayVideoInterface, and hosts ViewPagerAdapter2 for the search
 * tabs.
 */
public class SamudayFragmentV2Ad extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, samudayFeedClickInterface, PlayVideoInterface {
    RelativeLayout layoutActionBar;
    private Activity activity;
    /**
     * Set in onCreateView together with activity; refreshAll copies it back into activity, so a
     * refresh works on whichever activity last created this fragment's view.
     */
    private static Activity tempActivity;
    private FragmentSamudayBinding binding;
    /**
     * Written in onCreateView alongside binding; refreshAll reads it back, so the view it
     * refreshes is the one inflated most recently by any instance of this class.
     */
    private static FragmentSamudayBinding tempBinding;
    private GraminPref graminPref;
    Dialog dialog;

    /**
     * Shared by the new-post button and the edit action in onClick(int, String, DataBean);
     * onActivityResult treats either returning RESULT_OK as a reason to reload the list from page
     * 0.
     */
    public static final int FEED_ADD_REQ_CODE = 1000;
    private SamudayByCityAdapterV2Ad samudayByCityAdapter;

    /**
     * Replaced with a new instance on every loadUserSearchData call; only the first instance is
     * ever installed on the pager, later ones are used just to look up the fragments already
     * attached.
     */
    ViewPagerAdapter2 postSearchAdapter = null;

    private static final String TAG = "SamudayFragment";
    SamudayFeedByCityModel.DataBean tempDataBeanForLocalVideo = null;

    /**
     * Both flags are read by the PaginationScrollListener through its isLoading and isLastPage
     * overrides; every reset path sets them back to false together with PAGE.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * PAGE_SIZE is both the page size given to PaginationScrollListener and the minimum list
     * length before loadMoreItems asks for more; PAGE counts pages requested since the last reset.
     */
    private int PAGE_SIZE = 20, PAGE = 0;

    /**
     * Paused in onPause when set, which also raises isPausePlayer; onResume uses that flag to
     * resume the player held by the static youtubeLinkViewHolder.
     */
    public YouTubePlayer mYouTubePlayer;
    private boolean isPausePlayer;
    /**
     * Both come from the display size in setRecyclerview: videoSurfaceDefaultHeight holds the
     * width in pixels and screenDefaultHeight the height, and getVisibleVideoSurfaceHeight uses
     * them to score how much of a row is on screen.
     */
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;
    /**
     * Position most recently chosen by playVideo, or -1 when none; playVideo returns early when
     * the new target equals it, and sets it back to -1 when the holder or item at the target is
     * missing.
     */
    private int playPosition = -1;

    int screenHeight;
    int screenWidth;

    /**
     * Values seen in this code: "search" at start, "user" or "post" from the two labels, null
     * after closing suggestions and "" after the search text is cleared. Only null stops a
     * debounced non-empty query from switching to the search pager.
     */
    private String searchFeedType = "search";

    /**
     * Static so they outlive the instance that found them; playVideo sets them and onPause,
     * onResume, onDestroy and pausePlayer use them to pause or release whatever media was last
     * chosen.
     */
    public static SamudayByCityAdapterV2Ad.YoutubeLinkViewHolder youtubeLinkViewHolder;
    public static SamudayByCityAdapterV2Ad.VideoFeedViewHolder videoFeedViewHolder;
    public static SamudayByCityAdapterV2Ad.AudioViewHolder audioViewHolder;

    boolean isFragmentVisible = false, isDataAvailable = false;
    /**
     * Obtained from CommunitySingleton.getInstance in intiIDs; its static COMMUNITY_PAGE and
     * AD_PAGE counters are advanced by loadMoreItems before each later-page request.
     */
    CommunitySingleton communitySingleton;
    String shareMessage;
    /**
     * First visible position seen by the last scroll event; a change to it stops ExoplayerActivity
     * playback, so a video does not keep playing once its row is no longer first.
     */
    private int currentItemPosition = -1;

    private LinearLayoutManager findManager;

    /**
     * Static like tempBinding, so that a later instance's refreshAll replaces the watcher added
     * to the shared search field instead of adding another.
     */
    private static TextWatcher searchWatcher;

    /**
     * Used when the framework recreates the fragment; layoutActionBar and tabLayout then stay
     * null, which is why every tabLayout use is preceded by a null check.
     */
    public SamudayFragmentV2Ad() {

    }

    /**
     * Receives the host's tab strip so the fragment can hide it while the search pager is shown
     * and show it again in feed mode.
     */
    public SamudayFragmentV2Ad(RelativeLayout layoutActionBar, TabLayout tabLayout) {
        this.layoutActionBar = layoutActionBar;
        this.tabLayout = tabLayout;

    }

    private TabLayout tabLayout;

    public static boolean isYoutubeUrl(String youTubeUrl) {
        boolean success;
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";

        // The isEmpty test returns false for "" without running the regular expression; any
        // non-empty string goes to String.matches, which must match the whole string.
        if (!youTubeUrl.isEmpty() && youTubeUrl.matches(pattern)) {
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    /**
     * True while the search field holds text; the refresh, result and load-more paths read it to
     * choose between reloading the feed and rebuilding the search pager.
     */
    public boolean isSearch = false;

    /**
     * Bound to the app-name tap in intiIDs. It empties the adapter, replaces the mirror list,
     * resets paging and then repeats the setup of onCreateView with the static binding and
     * activity, except for the poll request. It ends by reloading the feed or, while a query is
     * active, rebuilding the search pager.
     */
    public void refreshAll() {
        if (samudayByCityAdapter != null) {
            samudayByCityAdapter.clearData();
            samudayByCityAdapter.clearSuggestedData();
        }

        tempSmudayDataList = new ArrayList<>();
        PAGE = 0;
        isLoading = false;
        isDataAvailable = false;
        isLastPage = false;


        // These two assignments let refreshAll run on an instance whose own fields were never
        // filled by onCreateView; without them intiIDs and the rest would dereference null.
        binding = tempBinding;
        activity = tempActivity;
        intiIDs();
        initSearchFieldUI();
        setRecyclerview();
        checkAccountStatus();
        // Feed mode reloads page 0 with the loader shown and cached data allowed. Search mode
        // keeps the typed text, re-enables the field for input and rebuilds the search pager from
        // it.
        if (!isSearch) {
            callCommunityCommenAPi(true, true);
        } else {
            binding.etSearchFeed.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.etSearchFeed.setFocusable(true);
            binding.etSearchFeed.setFocusableInTouchMode(true);
            clearData();
            setSearchRecyclerview();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in both the instance field and the static field, so refreshAll can later reach
        // this same view hierarchy.
        binding = tempBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_samuday, container, false);

        // Replaces the calling thread's StrictMode policy with one that permits all operations, so
        // no StrictMode violation is detected or penalised for work done on that thread
        // afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The activity must be set before intiIDs, because the progress dialog, GraminPref and the
        // later Display lookup all use it.
        activity = tempActivity = getActivity();
        intiIDs();
        initSearchFieldUI();
        setRecyclerview();
        // The poll banner and the first feed page are requested in parallel; each callback updates
        // its own views independently.
        getPollListApi();
        callCommunityCommenAPi(true, true);

        // These values go to screenWidth and screenHeight, separate from the copies
        // setRecyclerview keeps for the visibility calculation.
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        return binding.getRoot();
    }

    /**
     * Guests never reach the server; for them the activation banner is simply hidden.
     */
    private void checkAccountStatus() {
        if (MyPref.isUserExist()) {
            callActiveDeactiveStatusApi();
        } else {
            binding.llMsgAccountActivate.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the stored user id with the token header. When the response status is "1" it takes the
     * first data entry, saves and shows its profile image, shows the activation banner only when
     * the activate flag is "0" and shows the unread badge with the count unless the count is "0".
     * Parse errors, an empty data list and unsuccessful responses all hide the banner, and a
     * network failure shows the internet error toast.
     */
    private void callActiveDeactiveStatusApi() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyPref.getUserID());

        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());


        APICaller.postRequestWithHeader("check_user_account_activate_or_deactivate_by_user_id.php", header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseString = response.body().string();
                        UserDetails userDetails = new Gson().fromJson(responseString, UserDetails.class);
                        if (userDetails.getStatus().compareTo("1") == 0) {
                            UserDetails.DataBean data = userDetails.getData().get(0);
                            graminPref.setUserData("USER_IMAGE");
                            graminPref.putString("USER_IMAGE", data.getImage());
                            Picasso.get().load(graminPref.getString("USER_IMAGE")).placeholder(R.drawable.ic_user).into(binding.icUserProfile);

                            // The banner's visibility follows the server flag on every call, so an
                            // account activated elsewhere hides it on the next check from onResume
                            // or setUserVisibleHint.
                            if (data.getAccount_activate_or_deactivate().compareTo("0") == 0) {
                                binding.llMsgAccountActivate.setVisibility(View.VISIBLE);
                            } else {
                                binding.llMsgAccountActivate.setVisibility(View.GONE);
                            }

                            // Compared as a string, so a count of "0" hides the badge and any
                            // other value, for example "3", is shown as it was sent.
                            if (userDetails.getData().get(0).getUnread_message_total_count().compareTo("0") == 0) {
                                binding.tvUnreadMsgCount.setVisibility(View.GONE);
                            } else {
                                binding.tvUnreadMsgCount.setVisibility(View.VISIBLE);
                                binding.tvUnreadMsgCount.setText(userDetails.getData().get(0).getUnread_message_total_count());
                            }
                        }
                        Log.d(TAG, "onResponse: " + responseString);
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.llMsgAccountActivate.setVisibility(View.GONE);
                    }
                } else {
                    binding.llMsgAccountActivate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_internet_msg));
            }
        });
    }

    /**
     * Switches the screen into feed mode before loading: search field enabled, search pager
     * hidden, list and tabs shown, and the centre loader shown when isShowLoader is true. The data
     * comes from CommunitySingleton.callAdMobApi, which reports the page number with each batch.
     * isFromCache is passed through unchanged.
     */
    private void callCommunityCommenAPi(boolean isShowLoader, boolean isFromCache) {
        binding.etSearchFeed.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.etSearchFeed.setFocusable(true);
        binding.etSearchFeed.setFocusableInTouchMode(true);

        // This mode switch also runs when the debounced search is cleared, which is how the list
        // reappears after the search text is deleted.
        binding.llPostSearch.setVisibility(View.GONE);
        binding.swipeRefresh.setVisibility(View.VISIBLE);
        binding.recyclerviewSamuday.setVisibility(View.VISIBLE);
        if (tabLayout != null)
            tabLayout.setVisibility(View.VISIBLE);


        if (isShowLoader)
            binding.progressBarFeed.setVisibility(View.VISIBLE);

        // Page 0 replaces everything held so far; any other page is appended after the loading
        // footer is removed. After each batch isLoading is set from its size, so an empty batch
        // leaves isLoading true and later scrolls request nothing until a reset sets it back to
        // false.
        communitySingleton.callAdMobApi(activity, graminPref, isFromCache, new CommunitySingleton.CommunityListner() {
            @Override
            public void onLoadCommunityData(List<Object> dataBeans, int pageNo) {
                if (isShowLoader) {
                    binding.progressBarFeed.setVisibility(View.GONE);
                }

                // Matches the footer that loadMoreItems adds before it requests a later page; page
                // 0 requests are made without a footer.
                if (pageNo != 0)
                    samudayByCityAdapter.removeLading();
                if (pageNo == 0) {
                    tempSmudayDataList.clear();
                    samudayByCityAdapter.clearData();
                    isLoading = false;
                    isDataAvailable = false;
                    isLastPage = false;
                }

                tempSmudayDataList.addAll(dataBeans);
                samudayByCityAdapter.addItems(dataBeans);

                // Only the first page needs a full rebind, because the adapter was cleared just
                // above; appended pages reach the adapter through addItems.
                if (pageNo == 0)
                    samudayByCityAdapter.notifyDataSetChanged();

                isLoading = dataBeans.size() == 0;
            }

            @Override
            public void onFailed(String errorMessage) {
                // Removes the footer added by loadMoreItems and hides the loader if it was shown;
                // the flags and the list keep their values.
                samudayByCityAdapter.removeLading();

                if (isShowLoader) {
                    binding.progressBarFeed.setVisibility(View.GONE);

                }
            }
        });

    }

    /**
     * The containing pager calls this whenever the page becomes visible or hidden; the account
     * check is skipped until onCreateView has set activity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("fragment===", "" + isVisibleToUser);

        if (activity != null) {
            checkAccountStatus();
        }
    }

    /**
     * Sends the selected language code and scans the returned polls for the first entry whose
     * language equals that code. That entry alone decides the banner: when its show flag is "1"
     * the image is loaded and a tap opens its link in OpenLinkActivity, otherwise the banner is
     * hidden. When no entry matches, the banner keeps its current visibility, which onRefresh sets
     * to GONE before calling.
     */
    private void getPollListApi() {
        HashMap<String, String> params = new HashMap<>();
        params.put("language", graminPref.getString("SELECTED_LANGUAGE_CODE"));

        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        APICaller.postRequestWithHeader("get_poll_list.php", header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseString = response.body().string();
                        SamudayPoll poll = new Gson().fromJson(responseString, SamudayPoll.class);
                        if (poll.getStatus().compareTo("1") == 0) {
                            for (int i = 0; i < poll.getData().size(); i++) {
                                SamudayPoll.DataBean dataBean = poll.getData().get(i);
                                // The stored language code is read again on each iteration, so the
                                // comparison uses the same value sent in the request unless the
                                // preference changes meanwhile.
                                if (graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo(dataBean.getLanguage()) == 0) {
                                    if (dataBean.getIs_show().compareTo("1") == 0) {
                                        binding.imagePoll.setVisibility(View.VISIBLE);

                                        // Skips the Glide load while the activity is finishing,
                                        // since Glide does not accept an activity that is being
                                        // destroyed; the click listener is set either way.
                                        if (!activity.isFinishing())
                                            Glide.with(activity).load(dataBean.getImage()).into(binding.imagePoll);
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
                                    // Returning here stops at the first matching language and also
                                    // skips the response log below.
                                    return;
                                }
                            }
                        }
                        Log.d(TAG, "onResponse: " + responseString);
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
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_internet_msg));
            }
        });
    }

    /**
     * Sets up the search area: enables the field, underlines the two type labels, wires the label
     * and close clicks that pick searchFeedType, and installs a single debounced text watcher that
     * moves the screen between feed mode and search mode.
     */
    private void initSearchFieldUI() {
        binding.etSearchFeed.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.etSearchFeed.setFocusable(true);
        binding.etSearchFeed.setFocusableInTouchMode(true);

        // OR-ing the underline flag keeps the other paint flags already on each label.
        binding.tvPost.setPaintFlags(binding.tvPost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvUser.setPaintFlags(binding.tvUser.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // Because initSearchFieldUI runs after intiIDs, this listener replaces the fragment's own
        // listener that intiIDs set on this view; the same holds for tvPost below.
        binding.ivCloseSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null type makes the debounced handler skip the switch to the search pager even
                // when text is present.
                searchFeedType = null;
                binding.etSearchFeed.setFocusable(true);
                binding.llSugesstion.setVisibility(View.GONE);
            }
        });


        binding.etSearchFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Choosing a type only records it and reopens the keyboard; the search itself runs when
        // the text next changes and settles.
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchFeedType = "user";
                binding.etSearchFeed.setFocusableInTouchMode(true);
                binding.etSearchFeed.setFocusable(true);
                binding.llSugesstion.setVisibility(View.GONE);
                binding.etSearchFeed.setInputType(InputType.TYPE_CLASS_TEXT);

                KeyboardUtils.showSoftKeyboard(activity, getView());
            }
        });

        // Same steps as the user label, but records "post"; the pager built later still shows both
        // tabs whichever type is chosen.
        binding.tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchFeedType = "post";
                binding.etSearchFeed.setFocusableInTouchMode(true);
                binding.etSearchFeed.setFocusable(true);
                binding.llSugesstion.setVisibility(View.GONE);
                binding.etSearchFeed.setInputType(InputType.TYPE_CLASS_TEXT);
                KeyboardUtils.showSoftKeyboard(activity, getView());
            }
        });


        // Removing the watcher kept in the static field first stops a second refreshAll from
        // attaching a second watcher to the same field.
        if (searchWatcher != null) {
            binding.etSearchFeed.removeTextChangedListener(searchWatcher);
        }
        // Debounces typing: each change stores the text and time, and the first change after a
        // quiet period starts one background thread that waits until 1000 ms have passed since the
        // latest change. Example: keys at 0 ms and 400 ms start one thread at 0 ms, which waits
        // until about 1400 ms and then acts once on the text present after the second key.
        searchWatcher = new TextWatcher() {
            private String searchText;
            private long lastChangeTime;
            private Thread searchThread;

            // Shared by every thread the watcher starts; it reads lastChangeTime and searchText as
            // they are updated on the UI thread.
            private Runnable searchRunnable = new Runnable() {
                @Override
                public void run() {

                    // The loop exits only after a full second without a new afterTextChanged,
                    // measured from the most recent change rather than from the thread's start.
                    while ((System.currentTimeMillis() - lastChangeTime) <= (1000)) {
                        // busy-wait until the text has not changed for 1000 milliseconds
                    }

                    Log.d("Debug_EditTEXT_watcher", "(System.currentTimeMillis()-after)>600 ->  " + (System.currentTimeMillis() - lastChangeTime) + " > " + searchText);
                    // Cleared on the background thread before the UI work is posted, so the next
                    // keystroke starts a new waiting thread instead of relying on this one.
                    searchThread = null;

                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // Each settled query restarts paging, whichever mode it leads to.
                            PAGE = 0;
                            // Empty text leaves search mode: the keyboard closes, isSearch becomes
                            // false, the type is set to "" rather than null so a later query can
                            // switch again, and the feed reloads from page 0 using cached data.
                            if (searchText.length() == 0) {
                                KeyboardUtils.hideKeyboardV2(activity);
                                isSearch = false;
                                searchFeedType = "";
                                callCommunityCommenAPi(true, true);
                            } else {
                                // isSearch is raised even when the type is null, so refresh and
                                // result handling still treat the screen as searching.
                                isSearch = true;
                                if (searchFeedType != null) {
                                    clearData();
                                    setSearchRecyclerview();
                                }
                            }
                        }
                    });
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored here and read by the waiting thread; afterTextChanged, which follows,
                // records the time of the change.
                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change moves the deadline forward, so continuous typing keeps the thread
                // waiting.
                lastChangeTime = System.currentTimeMillis();

                // start the debounce thread unless one is already waiting
                if (searchThread == null) {
                    // A new thread is started only when none is waiting; otherwise the moved
                    // deadline is enough.
                    searchThread = new Thread(searchRunnable);
                    searchThread.start();
                }
            }
        };
        binding.etSearchFeed.addTextChangedListener(searchWatcher);

    }

    /**
     * Creates the per-view helpers (singleton reference, progress dialog, preferences) and
     * registers the fragment as refresh and click listener on the toolbar and action views. Called
     * from onCreateView and refreshAll, before anything that uses graminPref or
     * communitySingleton.
     */
    private void intiIDs() {
        communitySingleton = CommunitySingleton.getInstance();

        dialog = GraminAppConstants.showProgress(activity);
        graminPref = new GraminPref(activity);
        binding.swipeRefresh.setOnRefreshListener(this);


        binding.postFloatingBtn.setOnClickListener(this);
        binding.ivChat.setOnClickListener(this);
        binding.ivNotification.setOnClickListener(this);
        binding.icUserProfile.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.tvPost.setOnClickListener(this);
        binding.ivCloseSuggestion.setOnClickListener(this);

        // Tapping the app name rebuilds the whole feed through refreshAll instead of the lighter
        // onRefresh path.
        binding.ivAppname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshAll();
            }
        });

        // Shows the cached profile image straight away for a logged-in user;
        // callActiveDeactiveStatusApi later replaces it with the server's value.
        if (MyPref.isUserExist() && !graminPref.getString("USER_IMAGE").isEmpty()) {
            Picasso.get().load(graminPref.getString("USER_IMAGE")).placeholder(R.drawable.ic_user).into(binding.icUserProfile);
        }
    }


    /**
     * Builds a fresh list, layout manager and adapter, passing the fragment as both click and play
     * callback, records the display size, and adds the pagination and playback scroll listener.
     * Any data held before is dropped, so callers reload afterwards.
     */
    private void setRecyclerview() {
        tempSmudayDataList = new ArrayList<>();

        findManager = new LinearLayoutManager(activity);
        binding.recyclerviewSamuday.setLayoutManager(findManager);
        // Turning off change animations on the next line makes notifyItemChanged, as used by
        // callEditCountByType, rebind a row in place without a cross-fade; the cast needs the
        // RecyclerView's default item animator.
        samudayByCityAdapter = new SamudayByCityAdapterV2Ad(activity, this, getLifecycle(), this, 0);
        binding.recyclerviewSamuday.setAdapter(samudayByCityAdapter);

        ((SimpleItemAnimator) binding.recyclerviewSamuday.getItemAnimator()).setSupportsChangeAnimations(false);


        // Width and height in pixels feed getVisibleVideoSurfaceHeight when playVideo compares two
        // visible rows.
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        videoSurfaceDefaultHeight = size.x;
        screenDefaultHeight = size.y;

        // Gives the adapter a reference to the RecyclerView it is attached to.
        samudayByCityAdapter.setSetRecyclerView(binding.recyclerviewSamuday);

        // One listener handles both pagination and choosing which media row is active when
        // scrolling stops.
        binding.recyclerviewSamuday.addOnScrollListener(new PaginationScrollListener(findManager, PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {

                // More is requested only once the list holds at least PAGE_SIZE items; for example
                // a first page of 12 items never triggers a second request.
                if (tempSmudayDataList.size() >= PAGE_SIZE) {
                    isLoading = true;
                    samudayByCityAdapter.addLoading();
                    PAGE++;
                    // In feed mode the singleton's page counters are advanced before the request,
                    // and it is sent with no centre loader and without cached data.
                    if (!isSearch) {
                        CommunitySingleton.COMMUNITY_PAGE++;
                        CommunitySingleton.AD_PAGE++;
                        callCommunityCommenAPi(false, false);
                    } else {
                        // In search mode the list is cleared, which sets PAGE back to 0, and the
                        // search pager is refreshed instead of loading another page.
                        clearData();
                        setSearchRecyclerview();
                    }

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

            // Called from PaginationScrollListener with the scroll state. Playback from
            // ExoplayerActivity stops as soon as the first visible row changes, and once scrolling
            // is idle playVideo picks the active row: the list's last item when the list cannot
            // scroll further down, otherwise the more visible of the top two rows.
            @Override
            public void scrollPosition(RecyclerView recyclerView, int state) {
                Log.d(TAG, "scrollPosition: ");
                int pos = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();

                // Compared against the previous event's value, so a scroll that keeps the same
                // first row leaves a playing video alone.
                if (currentItemPosition != pos) {
                    if (ExoplayerActivity.isVideoPlaying()) {
                        ExoplayerActivity.stopPlayer();
                    }
                    currentItemPosition = pos;
                }

                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findLastVisibleItemPosition());
                if (viewHolder instanceof SamudayByCityAdapterV2Ad.VideoFeedViewHolder) {
                    Log.d(TAG, "scrollPosition: " + pos);
                }


                // Work is done only in the idle state, so the holder lookups in playVideo do not
                // run during a fling.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        try {
                            playVideo(true, false);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            playVideo(false, false);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

    }

    /**
     * Enters search mode: closes the keyboard, shows the search pager, hides the refresh layout,
     * feed list and host tabs, then loads the pager with the current query.
     */
    private void setSearchRecyclerview() {
        KeyboardUtils.hideKeyboardV2(activity);
        binding.llPostSearch.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setVisibility(View.GONE);
        binding.recyclerviewSamuday.setVisibility(View.GONE);
        if (tabLayout != null)
            tabLayout.setVisibility(View.GONE);

        loadUserSearchData();

    }


    /**
     * The first call builds the two search fragments, each given the trimmed query as an argument,
     * and installs them. Later calls find the fragments already attached and pass them the new
     * trimmed query instead of replacing them.
     */
    private void loadUserSearchData() {
        postSearchAdapter = new ViewPagerAdapter2(getActivity().getSupportFragmentManager());
        if (binding.viewpagerProfile.getAdapter() != null) {
            // FragmentPagerAdapter.instantiateItem first looks up, by tag in the given fragment
            // manager, the fragment already attached for that position and returns it, so a fresh
            // adapter reaches the existing tabs.
            Fragment page0 = (Fragment) postSearchAdapter.instantiateItem(binding.viewpagerProfile, 0);
            Fragment page1 = (Fragment) postSearchAdapter.instantiateItem(binding.viewpagerProfile, 1);

            if (page0 != null && (page0 instanceof CommunitySearchFragment)) {
                ((CommunitySearchFragment) page0).updateSearchList(binding.etSearchFeed.getText().toString().trim());
            }
            if (page1 != null && (page1 instanceof SearchUserFragment)) {
                ((SearchUserFragment) page1).updateUserData(binding.etSearchFeed.getText().toString().trim());
            }
        } else {
            // The query goes both into the constructor and into the "text" argument;
            // SearchUserFragment gets it through the arguments only.
            CommunitySearchFragment communitySearchFragment = new CommunitySearchFragment(binding.etSearchFeed.getText().toString().trim());
            Bundle bundle = new Bundle();
            bundle.putString("text", binding.etSearchFeed.getText().toString().trim());
            communitySearchFragment.setArguments(bundle);

            SearchUserFragment searchUserFragment = new SearchUserFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("text", binding.etSearchFeed.getText().toString().trim());
            searchUserFragment.setArguments(bundle1);

            List<Fragment> frList = new ArrayList<>();
            frList.add(communitySearchFragment);
            frList.add(searchUserFragment);
            postSearchAdapter.addFragList(frList);
            binding.viewpagerProfile.setAdapter(postSearchAdapter);
            // An offscreen limit equal to the page count keeps both tabs alive, so later queries
            // can always reach both through instantiateItem.
            binding.viewpagerProfile.setOffscreenPageLimit(frList.size());
            binding.tabs.setupWithViewPager(binding.viewpagerProfile);
            binding.viewpagerProfile.getAdapter().notifyDataSetChanged();
        }
    }

    private void getSearchUserList() {

    }


    /**
     * Posts the page with the stored latitude and longitude, hides the loader on any response and,
     * when the status is "1", appends the collected beans the same way callCommunityCommenAPi
     * does; any other status empties the adapter. The PAGE parameter shadows the field: the
     * request sends the parameter, while the qualified checks below read the field.
     */
    private void getSamudayFeedByCity(final int PAGE, final boolean isShowLoader) {
        if (isShowLoader)
            binding.progressBarFeed.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(PAGE));
        params.put("latitude", String.valueOf(MyPref.getLatitude()));
        params.put("longitude", String.valueOf(MyPref.getLongitude()));

        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        APICaller.postRequestWithHeader("get_samuday_feed_by_city.php", header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBarFeed.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseString = response.body().string();
                        Log.d(TAG, "onResponse: " + responseString);

                        SamudayFeedByCityModel feedByCityModel = new Gson().fromJson(responseString, SamudayFeedByCityModel.class);

                        // Uses the field rather than the parameter to decide whether a loading
                        // footer is present, because the footer is tied to load-more state.
                        if (SamudayFragmentV2Ad.this.PAGE != 0)
                            samudayByCityAdapter.removeLading();


                        ArrayList<Object> dataBeans = new ArrayList<>();
                        // Status is compared with equals, so a response without a status field
                        // throws inside the try and shows the error toast.
                        if (feedByCityModel.getStatus().equals("1")) {
                            if (SamudayFragmentV2Ad.this.PAGE == 0) {
                                tempSmudayDataList.clear();
                                samudayByCityAdapter.clearData();
                                isLoading = false;
                                isDataAvailable = false;
                                isLastPage = false;
                            }
                            for (int i = 0; i < feedByCityModel.getData().size(); i++) {
                            }

                            tempSmudayDataList.addAll(dataBeans);
                            samudayByCityAdapter.addItems(dataBeans);
                            if (SamudayFragmentV2Ad.this.PAGE == 0)
                                samudayByCityAdapter.notifyDataSetChanged();
                            isLoading = feedByCityModel.getData().size() == 0;

                        } else {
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
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_internet_msg));
            }
        });
    }

    /**
     * Swipe-to-refresh hides the poll banner and requests it again, stops the swipe spinner at
     * once and relies on the centre loader instead, then resets paging and reloads the feed or
     * rebuilds the search pager.
     */
    @Override
    public void onRefresh() {
        binding.imagePoll.setVisibility(View.GONE);
        getPollListApi();
        binding.swipeRefresh.setRefreshing(false);

        samudayByCityAdapter.clearData();
        samudayByCityAdapter.clearSuggestedData();
        tempSmudayDataList.clear();
        PAGE = 0;
        isLoading = false;
        isDataAvailable = false;
        isLastPage = false;
        if (!isSearch) {
            callCommunityCommenAPi(true, true);
        } else {
            clearData();
            setSearchRecyclerview();
        }

    }

    /**
     * Resets the adapter, the mirror list and every paging flag in one place; the search paths
     * call it before rebuilding the pager.
     */
    private void clearData() {
        samudayByCityAdapter.clearData();
        samudayByCityAdapter.clearSuggestedData();
        tempSmudayDataList.clear();
        PAGE = 0;
        isLoading = false;
        isDataAvailable = false;
        isLastPage = false;
    }

    /**
     * Kept in the same order as the adapter's items, so positions from the adapter, from the
     * layout manager and from delete or count callbacks index directly into it.
     */
    private List<Object> tempSmudayDataList;

    /**
     * Handles the post button, notification, chat and profile clicks; chat and profile require a
     * logged-in user and otherwise show the login dialog. Ids without a case here are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_floating_btn:
                onClickPOstCommunityFabButton();
                break;
            case R.id.iv_notification:
                startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case R.id.iv_chat:
                if (MyPref.isUserExist()) {
                    startActivity(new Intent(activity, ChatListActivity.class));
                } else {
                    GraminAppConstants.openDialog(activity);
                }
                break;
            case R.id.ic_user_profile:
                if (MyPref.isUserExist()) {
                    Intent intent = new Intent(activity, UserProfileV4Activity.class);
                    intent.putExtra("userId", MyPref.getUserID());
                    activity.startActivity(intent);
                } else {
                    GraminAppConstants.openDialog(activity);
                }
                break;
        }
    }

    /**
     * Started for a result so that a successful post brings the feed back to page 0 through
     * onActivityResult.
     */
    private void onClickPOstCommunityFabButton() {
        if (MyPref.isUserExist()) {
            Intent intent = new Intent(activity, PostCommunityByUserActivity.class);
            startActivityForResult(intent, FEED_ADD_REQ_CODE);
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }

    /**
     * Only a RESULT_OK return for FEED_ADD_REQ_CODE resets the list and flags and reloads; a
     * cancelled post or edit leaves the feed as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FEED_ADD_REQ_CODE) {
                Log.d(TAG, "onActivityResult: SUCCESS");
                samudayByCityAdapter.clearData();
                tempSmudayDataList.clear();
                PAGE = 0;
                isLoading = false;
                isDataAvailable = false;
                isLastPage = false;
                if (!isSearch) {
                    callCommunityCommenAPi(true, true);
                } else {
                    clearData();
                    setSearchRecyclerview();
                }
            }
        }
    }


    /**
     * The item at the position is sent to the details screen under "FEED_DATA"; the cast to
     * Serializable requires every list element to be Serializable.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_DATA", (Serializable) tempSmudayDataList.get(position));
        intent.putExtra("BUNDLE", bundle);
        activity.startActivity(intent);
    }

    /**
     * Playback from ExoplayerActivity is stopped before the details screen opens, so no audio
     * continues behind it.
     */
    @Override
    public void onItemClick(int position, SamudayFeedByCityModel.DataBean dataBean) {
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }
        Intent intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_DATA", dataBean);
        intent.putExtra("BUNDLE", bundle);
        activity.startActivity(intent);
    }

    /**
     * The adapter's action flag is first mapped to a number and then acted on; an unknown flag
     * leaves -1 and does nothing, and likes and dislikes take no action here. For example
     * "share_count" maps to 4 and calls callEditCountByType("share_count", position, dataBean).
     */
    @Override
    public void onClick(int position, String flag, SamudayFeedByCityModel.DataBean dataBean) {
        int i = -1;

        switch (flag) {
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
                Intent intent = new Intent(activity, SamudayFeedCommentActivity.class);
                intent.putExtra("FEED_ID", dataBean.getId());
                activity.startActivity(intent);
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                callEditCountByType("whatsapp_count", position, dataBean);
                break;
            case 4:
                callEditCountByType("share_count", position, dataBean);
                break;
            case 5:
                deletePostConfirmationDialog(position, dataBean);
                break;
            // Editing reuses the new-post screen with the bean attached under "databean" and the
            // same request code, so a successful edit also reloads from page 0.
            case 6:
                Intent intent1 = new Intent(activity, PostCommunityByUserActivity.class);
                intent1.putExtra("databean", dataBean);
                startActivityForResult(intent1, FEED_ADD_REQ_CODE);
                break;
        }
    }

    /**
     * Deletes the feed item by id. On status "1" the item is removed from the mirror list at the
     * given position, the adapter is refilled from the whole list and the server's message is
     * shown; another status shows its message, and an unsuccessful response with no body shows
     * nothing.
     */
    private void deleteUserPostAPI(int position, SamudayFeedByCityModel.DataBean dataBean) {
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", dataBean.getId());

        APICaller.postRequestWithHeader("delete_samuday_feed_by_user.php", header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseString = response.body().string();
                        Log.d(TAG, "onResponse: " + responseString);
                        JSONObject jsonObject = new JSONObject(responseString);
                        if (jsonObject.getString("status").compareTo("1") == 0) {
                            // Removal is by position, so the position must still point at the same
                            // item when the response arrives; a list changed in the meantime can
                            // make it remove a different row.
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

    /**
     * Asks for confirmation; only the positive button calls the delete API, while the negative
     * button just lets the dialog close.
     */
    private void deletePostConfirmationDialog(int position, SamudayFeedByCityModel.DataBean dataBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.delete_text));
        builder.setTitle(activity.getResources().getString(R.string.app_name));
        builder.setPositiveButton(activity.getResources().getString(R.string.ha), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteUserPostAPI(position, dataBean);
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.na), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Reports a share or WhatsApp action for the item. The response carries all five counters,
     * which are copied onto the same bean the adapter shows, and only that row is rebound; a
     * status other than "1" shows the server's message.
     */
    public void callEditCountByType(String type, int position, SamudayFeedByCityModel.DataBean dataBean) {
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", dataBean.getId());
        params.put("type", type);


        APICaller.postRequestWithHeader("samuday_edit_count_by_type.php", header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseString = response.body().string();
                        Log.d(TAG, "onResponse: " + responseString);
                        SamudayEditCountModel countModel = new Gson().fromJson(responseString, SamudayEditCountModel.class);
                        if (countModel.getStatus().equals("1")) {
                            dataBean.setLike_count(countModel.getData().getLikeCount());
                            dataBean.setDislike_count(countModel.getData().getDislikeCount());
                            dataBean.setWhatsapp_count(countModel.getData().getWhatsappCount());
                            dataBean.setShare_count(countModel.getData().getShareCount());
                            dataBean.setComment_count(countModel.getData().getCommentCount());

                            // The bean was changed in place, so storing it again keeps the list
                            // consistent while notifyItemChanged redraws just that one row.
                            tempSmudayDataList.set(position, dataBean);
                            samudayByCityAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtils.showToast(activity, countModel.getMsg());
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
     * Chooses one row to be the active media row and prepares its holder by type: YouTube rows get
     * their old player view released, video rows get thumbnail, play and full-screen controls, and
     * audio rows are paused. The chosen row is either the last list item (isEndOfList) or the more
     * visible of the top two visible rows; repeating the current choice does nothing.
     */
    public void playVideo(boolean isEndOfList, boolean isExcuteLog) {
        int targetPos;
        try {
            if (!isEndOfList) {
                int startPos = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();

                int endPos = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findLastVisibleItemPosition();

                // Only the first two visible rows are compared; for example first 3 and last 6
                // becomes 3 and 4.
                if (endPos - startPos > 1) {
                    endPos = startPos + 1;
                }

                // Both positions are -1 when no rows are laid out, which ends the method without
                // changing playPosition.
                if (startPos < 0 || endPos < 0) {
                    return;
                }

                // The row with the larger on-screen score wins; on equal scores the lower row,
                // endPos, is chosen.
                if (startPos != endPos) {
                    int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPos);
                    int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPos);
                    targetPos = startPositionVideoHeight > endPositionVideoHeight ? startPos : endPos;
                } else {
                    targetPos = startPos;
                }
                Log.d("RecyclerviewTargetPos", "playVideo: " + targetPos);

            } else {

                // At the end of the list the last item is chosen whatever its visibility; an empty
                // list gives -1, for which no holder is found.
                targetPos = tempSmudayDataList.size() - 1;

            }


            // Skips repeated idle events for the same row, so controls are not rebound and the
            // thumbnail is not reloaded.
            if (targetPos == playPosition) {
                return;
            }

            playPosition = targetPos;
            if (isExcuteLog)
                Log.d(TAG, "playVideo: " + targetPos);


            Log.d("==temp List", String.valueOf(tempSmudayDataList.size()));

            // The holder type decides the handling; the item for YouTube and audio rows is read
            // from the mirror list at the same position.
            if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPos) instanceof SamudayByCityAdapterV2Ad.YoutubeLinkViewHolder) {
                SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(targetPos);
                youtubeLinkViewHolder = (SamudayByCityAdapterV2Ad.YoutubeLinkViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPos);

                if (youtubeLinkViewHolder == null || dataBean == null) {
                    playPosition = -1;
                    return;
                }
                Log.d(TAG, "Now you are ready to play video (: ");

                // For feed type "5" the bean's image value is treated as the link: when it is a
                // YouTube URL the play icon is shown and any existing player view is released,
                // detached and cleared. For every other feed type an existing player view is
                // released the same way.
                if (dataBean.getFeed_type().equals("5")) {
                    youtubeLinkViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dataBean.getImage().toString()) && isYoutubeUrl(dataBean.getImage().toString())) {
                        youtubeLinkViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                        if (youtubeLinkViewHolder.youTubePlayerView != null) {
                            youtubeLinkViewHolder.youTubePlayerView.release();
                            youtubeLinkViewHolder.youTubePlayerView.removeAllViews();
                            removeYoutubePlayerListener(youtubeLinkViewHolder.youTubePlayerView);
                            youtubeLinkViewHolder.youTubePlayerView = null;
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

            } else if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPos) instanceof SamudayByCityAdapterV2Ad.VideoFeedViewHolder) {
                // Video rows take the item from the adapter instead of the mirror list; the holder
                // is saved in the static field so onPause and pausePlayer can reach it.
                SamudayFeedByCityModel.DataBean dataBean = ((SamudayByCityAdapterV2Ad) binding.recyclerviewSamuday.getAdapter()).getItem(targetPos);
                SamudayByCityAdapterV2Ad.VideoFeedViewHolder holder = (SamudayByCityAdapterV2Ad.VideoFeedViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPos);
                videoFeedViewHolder = holder;

                if (videoFeedViewHolder == null || dataBean == null) {
                    playPosition = -1;
                    return;
                }

                // Guards Glide against an activity that is finishing; the views are reset below
                // whether or not the thumbnail loads.
                if (!activity.isFinishing())
                    Glide.with(activity).load(dataBean.getImage()).placeholder(R.drawable.ic_placeholder_v3).into(videoFeedViewHolder.binding.videoThumbnail);
                Log.d(TAG, "Now you are ready to play video (: ");

                // Every video row returns to its idle look when chosen: thumbnail and play icon
                // shown, progress and both video views hidden.
                videoFeedViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
                videoFeedViewHolder.binding.progressBar.setVisibility(View.GONE);
                videoFeedViewHolder.binding.localVideoView.setVisibility(View.GONE);
                videoFeedViewHolder.binding.exoVideoView.setVisibility(View.GONE);
                videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);

                if (ExoplayerActivity.isVideoPlaying()) {
                    ExoplayerActivity.stopPlayer();
                    videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                }

                // A copy is needed because targetPos is assigned more than once and the anonymous
                // listener may capture only effectively final locals.
                int finalTargetPos = targetPos;
                holder.binding.icFullScreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ExoplayerActivity.isVideoPlaying()) {
                            ExoplayerActivity.stopPlayer();
                            holder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                        }
                        setVideoFullView(view, dataBean, finalTargetPos);
                    }
                });

                // Playback begins only on an explicit tap: the view count is reported through the
                // adapter, the ExoPlayer view is shown and ExoplayerActivity.Set_Player starts the
                // item's video with this row's progress bar, play icon and thumbnail.
                holder.binding.iconPlayLocalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        samudayByCityAdapter.callViewCountApi(dataBean, holder.binding.layoutActionButtons.tvViewCount);
                        holder.binding.localVideoView.setVisibility(View.GONE);
                        holder.binding.exoVideoView.setVisibility(View.VISIBLE);
                        holder.binding.iconPlayLocalView.setVisibility(View.GONE);
                        holder.binding.progressBar.setVisibility(View.VISIBLE);

                        ExoplayerActivity.Set_Player(activity, holder.binding.exoVideoView, dataBean.getVideo(), holder.binding.progressBar, holder.binding.iconPlayLocalView, false, holder.binding.videoThumbnail);
                    }
                });
            } else if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPos) instanceof SamudayByCityAdapterV2Ad.AudioViewHolder) {
                SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(targetPos);
                audioViewHolder = (SamudayByCityAdapterV2Ad.AudioViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPos);

                if (audioViewHolder == null || dataBean == null) {
                    playPosition = -1;
                    return;
                }
                Log.d(TAG, "Now you are ready to play Audio (: ");

                // mediaPlayer is checked for null first because the holder may not have created a
                // player yet or may have released it in pausePlayer.
                if (audioViewHolder.mediaPlayer != null && audioViewHolder.mediaPlayer.isPlaying()) {
                    audioViewHolder.mediaPlayer.pause();
                    audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                }
            }

            // Runs after every branch, so an audio row chosen earlier and still playing is paused
            // when any other row becomes active.
            if (audioViewHolder != null && audioViewHolder.mediaPlayer != null && audioViewHolder.mediaPlayer.isPlaying()) {
                audioViewHolder.mediaPlayer.pause();
                audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
            }

        } catch (IndexOutOfBoundsException e) {
            // An index past the mirror list's end is printed and ignored; by then playPosition
            // already holds the new target.
            e.printStackTrace();
        }
    }

    /**
     * Scores how much of a row is on screen from its top edge in window coordinates. A row whose
     * top is above the window scores top plus the display width, otherwise display height minus
     * top; on a 1080×2340 display a top of -300 scores 780 and a top of 1500 scores 840.
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        final int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
        Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + at);

        // getChildAt counts only attached children, so the offset from the first visible position
        // is used as the child index; a missing child scores 0.
        View child = binding.recyclerviewSamuday.getChildAt(at);
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];
        child.getLocationInWindow(location);

        // A negative top means the row is partly scrolled off the top of the window.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    /**
     * Opens a full-screen dialog sized to the window's visible frame and plays the item's video in
     * its ExoPlayer view through ExoplayerActivity.Set_Player, with the fullscreen flag set to
     * true and no thumbnail. Closing the dialog stops playback.
     */
    private void setVideoFullView(View view, SamudayFeedByCityModel.DataBean dataBean, int positionNo) {
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialog);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.custom_full_screen_video, viewGroup, false);

        // Minimum sizes are set from the visible frame so the dialog view fills the window area
        // that is not covered by system bars.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 1.0f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 1.0f));

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        VideoView videoView = dialogView.findViewById(R.id.video_view);
        videoView.setVisibility(View.GONE);
        PlayerView exoVideoView = dialogView.findViewById(R.id.exo_video_view);
        exoVideoView.setVisibility(View.VISIBLE);

        ImageView iconPlayLocalView = dialogView.findViewById(R.id.play_icon);
        ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);


        progressBar.setVisibility(View.VISIBLE);
        iconPlayLocalView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        ExoplayerActivity.Set_Player(activity, exoVideoView, dataBean.getVideo(), progressBar, iconPlayLocalView, true, null);

        alertDialog.show();
        // The dismiss listener is added after show, which is early enough because dismissal can
        // only happen after the dialog is shown.
        alertDialog.setOnDismissListener(dialogInterface ->
        {
            if (ExoplayerActivity.isVideoPlaying()) {
                ExoplayerActivity.stopPlayer();
            }
        });
    }

    /**
     * Entry point for the adapter through PlayVideoInterface; runs the normal top-of-list
     * selection with logging enabled, and still does nothing when the chosen row is already
     * active.
     */
    @Override
    public void playVideo() {
        playVideo(false, true);
    }

    private void removeYoutubePlayerListener(YouTubePlayerView youTubePlayerView) {

        youTubePlayerView.removeYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {

            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {

            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {

            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {

            }
        });
    }


    /**
     * Releases the YouTube player view and the audio player held by the static holders, and clears
     * the audio player so later pauses skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (youtubeLinkViewHolder != null && youtubeLinkViewHolder.youTubePlayerView != null) {
            youtubeLinkViewHolder.youTubePlayerView.release();
        }

        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null) {
            audioViewHolder.mediaPlayer.release();
            audioViewHolder.mediaPlayer = null;
        }
    }

    /**
     * Leaving the screen pauses the fragment's YouTube player, pauses and forgets a playing local
     * video, pauses audio and resets its icon, and releases ExoPlayer playback outright instead of
     * only stopping it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mYouTubePlayer != null) {
            isPausePlayer = true;
            mYouTubePlayer.pause();
        }

        // The holder reference is dropped only when its local video was playing; an idle holder
        // stays referenced.
        if (videoFeedViewHolder != null && videoFeedViewHolder.binding.localVideoView.isPlaying()) {
            videoFeedViewHolder.binding.localVideoView.pause();
            videoFeedViewHolder = null;
        }
        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null) {
            audioViewHolder.mediaPlayer.pause();
            audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        }

        // releasePlayer is used here rather than stopPlayer, which the scroll and click paths use
        // while the screen stays visible.
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.releasePlayer();
        }
    }

    /**
     * Refreshes the account status for logged-in users and resumes the YouTube player of the
     * static holder if onPause or pausePlayer had paused one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyPref.isUserExist()) {
            checkAccountStatus();
        }
        // isPausePlayer is not cleared here, so each later resume repeats the play call.
        if (isPausePlayer) {
            if (youtubeLinkViewHolder.mYouTubePlayer != null) {
                youtubeLinkViewHolder.mYouTubePlayer.play();
            }
        }
    }

    /**
     * Public pause for callers outside the fragment: the YouTube player is paused and flagged, a
     * playing local video is paused with its play icon shown again, and the audio player is
     * released and cleared rather than paused, so that holder needs a new player before it can
     * play again.
     */
    public void pausePlayer() {
        if (youtubeLinkViewHolder != null && youtubeLinkViewHolder.mYouTubePlayer != null) {
            isPausePlayer = true;
            youtubeLinkViewHolder.mYouTubePlayer.pause();
        }

        if (videoFeedViewHolder != null && videoFeedViewHolder.binding.localVideoView.isPlaying()) {
            videoFeedViewHolder.binding.localVideoView.pause();
            videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
        }
        // Unlike onPause, this frees the audio player, which makes the next onDestroy or onPause
        // skip that holder.
        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null) {
            audioViewHolder.mediaPlayer.release();
            audioViewHolder.mediaPlayer = null;
            audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        }
    }


    /**
     * Pager adapter for the two search tabs, backed by a plain list of fragments; position 0 is
     * titled "Post" and every other position "User".
     */
    public class ViewPagerAdapter2 extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();


        /**
         * The manager passed here owns the tab fragments; loadUserSearchData passes the activity's
         * support fragment manager, which is also where instantiateItem finds existing tabs.
         */
        public ViewPagerAdapter2(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);

        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Keeps the given list object itself rather than a copy, so later changes made through
         * that list also change what the adapter reports.
         */
        public void addFragList(List<Fragment> fragList) {
            mFragmentList = fragList;
        }

        public void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is labelled "User", which fits the two pages
            // loadUserSearchData installs.
            if (position == 0) {
                return "Post";
            } else {
                return "User";
            }

        }


    }

}
