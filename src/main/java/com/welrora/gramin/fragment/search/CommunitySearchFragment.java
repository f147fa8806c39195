/*
 * Shows a paged list of community feed posts that match a search text, loaded from a server, and
 * prepares inline video, YouTube or audio playback for the item most in view. onCreateView sets up
 * the list and adapter and requests page 0. A scroll listener then asks for later pages and,
 * whenever scrolling stops, picks a target item for playVideo. tempSmudayDataList is kept in step
 * with the adapter, and positions passed back by adapter callbacks index into it. Refresh, a new
 * search text and a successful post add or edit all reset the paging fields and reload page 0,
 * while static view-holder fields let lifecycle callbacks pause or release the last prepared
 * player.
 */
package com.welrora.gramin.fragment.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.welrora.gramin.BaseFragment;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.samuday.ExoplayerActivity;
import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentCommunitySearchBinding;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.activity.PostCommunityByUserActivity;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapterV2Ad;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapterV2Ad.AudioViewHolder;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapterV2Ad.VideoFeedViewHolder;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapterV2Ad.YoutubeLinkViewHolder;
import com.welrora.gramin.interfaces.PlayVideoInterface;
import com.welrora.gramin.interfaces.samudayFeedClickInterface;
import com.welrora.gramin.models.SamudayEditCountModel;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PaginationScrollListener;
import com.welrora.gramin.utils.ToastUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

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
 * Serves as the swipe-refresh listener, the adapter's feed-click listener and its play-video
 * callback, so every list event comes back to this instance.
 */
public class CommunitySearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, samudayFeedClickInterface, PlayVideoInterface {

    private static final String TAG = "CommunityUserPost";
    /**
     * Request code shared by the new-post and edit-post screens; onActivityResult reloads page 0
     * only when a result comes back OK with this code.
     */
    public static final int FEED_ADD_REQ_CODE = 1000;

    //region==========================Class Variables================================================
    private FragmentCommunitySearchBinding binding;
    private Activity activity;
    private Dialog dialog;
    private LinearLayoutManager linearLayoutManager;
    GraminPref graminPref;
    /**
     * When true, onRefresh and onActivityResult still clear the list and paging state but skip the
     * reload; updateSearchList ignores it.
     */
    public boolean isSearch = false;
    /**
     * Sent as the "text" request parameter. It is set by the constructor, replaced by the "text"
     * argument in onCreateView, and replaced again by updateSearchList.
     */
    String searchText = "";

    private SamudayByCityAdapterV2Ad samudayByCityAdapter;
    /**
     * Mirrors the adapter's feed items in the same order, because click, delete, count and
     * playback code all index this list with adapter positions.
     */
    private List<Object> tempSmudayDataList = new ArrayList<>();
    /**
     * Read by the scroll listener to block further page requests. It is set when a page request
     * starts and also when a page comes back empty, which stops paging until a reset clears it.
     */
    private boolean isLoading = false;
    /**
     * Returned to the scroll listener; this class only ever assigns false to it.
     */
    private boolean isLastPage = false;
    private boolean isDataAvailable = false;
    /**
     * Passed to PaginationScrollListener, and also the minimum list size before loadMoreItems will
     * request another page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Zero-based page index sent to the server; it is incremented before a scroll load and stepped
     * back when that load fails.
     */
    private int PAGE = 0;

    /**
     * Filled from the display width in setRecyclerview and used in getVisibleVideoSurfaceHeight
     * for items whose top lies above the window.
     */
    private int videoSurfaceDefaultHeight = 0;
    /**
     * Filled from the display height; used as the bottom edge when measuring how much of an item
     * is on screen.
     */
    private int screenDefaultHeight = 0;
    /**
     * playPosition is the adapter position last chosen by playVideo, or -1 when none is held;
     * currentItemPosition is the first visible position seen by the last scroll callback.
     */
    private int playPosition = -1, currentItemPosition = -1;
    //endregion

    //region==========================Override Methods===============================================
    public CommunitySearchFragment(String text) {
        // onCreateView overwrites this value with the "text" argument from the fragment's
        // arguments.
        searchText = text;
    }

    public static boolean isYoutubeUrl(String youTubeURl) {
        boolean success;
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        if (!youTubeURl.isEmpty() && youTubeURl.matches(pattern)) {
            success = true;
        } else {
            // Not Youtube URL
            success = false;
        }
        return success;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the root from this method
        // and the framework attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_search, container, false);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Kept for the dialogs, toasts, intents and Glide calls in the rest of the class.
        activity = getActivity();
        // The arguments bundle must be present; getString returns null when "text" is missing, and
        // that null is then sent as the search parameter.
        searchText = getArguments().getString("text");
        // The order matters: intiIDs creates graminPref, which getUsersPosts reads, and
        // setRecyclerview creates the adapter that the response fills.
        intiIDs();
        setRecyclerview();
        getUsersPosts(PAGE, true);
        return binding.getRoot();
    }

    private void intiIDs() {
        dialog = GraminAppConstants.showProgress(activity);
        // Must exist before the first getUsersPosts call, which reads SELECTED_LANGUAGE from it.
        graminPref = new GraminPref(activity);

        binding.swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Builds a fresh local list, layout manager, divider and adapter, records the screen size, and
     * installs the pagination and playback scroll listener.
     */
    private void setRecyclerview() {
        tempSmudayDataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rec_feed_divider_line));

        binding.recyclerviewSamuday.setLayoutManager(linearLayoutManager);
        // The fragment is passed twice, once as the feed-click listener and once as the play-video
        // callback, so the adapter's events reach onItemClick, onClick and playVideo().
        samudayByCityAdapter = new SamudayByCityAdapterV2Ad(activity, this, getLifecycle(), this, 0);
        binding.recyclerviewSamuday.setAdapter(samudayByCityAdapter);
        ((SimpleItemAnimator) binding.recyclerviewSamuday.getItemAnimator()).setSupportsChangeAnimations(false);

        // Takes the display width as the default video surface height and the display height as
        // the screen height, for the visibility measurements in getVisibleVideoSurfaceHeight.
        Display display = ((WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        videoSurfaceDefaultHeight = size.x;
        screenDefaultHeight = size.y;

        // Hands the RecyclerView to the adapter as well, in addition to attaching the adapter to
        // it.
        samudayByCityAdapter.setSetRecyclerView(binding.recyclerviewSamuday);
        binding.recyclerviewSamuday.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {

                // Loads more only once the cumulative local list holds a full page. For example,
                // if page 0 returns 7 posts, no page 1 request is made. After a full first page,
                // isLoading is what prevents duplicate requests.
                if (tempSmudayDataList.size() >= PAGE_SIZE) {
                    // isLoading is raised before the request so that repeated scroll events do not
                    // start a second one. The loading row added here is removed when the response
                    // arrives or when the load fails.
                    isLoading = true;
                    samudayByCityAdapter.addLoading();
                    PAGE++;
                    getUsersPosts(PAGE, false);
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
            public void scrollPosition(RecyclerView rv, int newState) {
                // Any change of the first visible item stops a playing ExoPlayer video, so
                // playback never continues for an item that has scrolled away.
                int currentItem = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
                if (currentItemPosition != currentItem) {
                    if (ExoplayerActivity.isVideoPlaying()) {
                        ExoplayerActivity.stopPlayer();
                    }
                    currentItemPosition = currentItem;
                }
                Log.d(TAG, "scrollPosition: " + currentItem);
                // The target is chosen only when scrolling settles; if the list cannot scroll
                // further down, the last item is chosen instead of the most visible one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!rv.canScrollVertically(1)) {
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
     * Posts the page number, search text, stored coordinates, a state id and the token header. On
     * status "1" it appends the returned posts to both the local list and the adapter, and page 0
     * replaces them instead.
     */
    private void getUsersPosts(int whichPage, boolean isRefresh) {
        // Hides the no-data text before each request; it reappears only when the server status is
        // not "1".
        binding.tvNoDataFound.setVisibility(View.GONE);
        // The centre progress bar is shown only for a full reload, because a scroll load shows the
        // adapter's loading row instead.
        if (isRefresh) {
            binding.progress.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(whichPage));
        params.put("text", searchText);
        params.put("latitude", MyPref.getLatitude());
        params.put("longitude", MyPref.getLongitude());

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());


        // state_id is "1" when the stored language is GUJARATI and "2" for any other value.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            params.put("state_id", "1");
        } else {
            params.put("state_id", "2");
        }
        APICaller.postRequestWithHeader("search_samuday_feed_by_text.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An unsuccessful HTTP response or an empty body takes the same rollback path
                    // as a network failure.
                    if (response.isSuccessful() && response.body() != null) {
                        if (binding.progress.getVisibility() == View.VISIBLE) {
                            binding.progress.setVisibility(View.GONE);
                        }
                        // The body can be read only once, so it is kept as a string for Gson.
                        String responseBody = response.body().string();
                        SamudayFeedByCityModel model = new Gson().fromJson(responseBody, SamudayFeedByCityModel.class);
                        // For any page after the first, drops the loading row that loadMoreItems
                        // added before the new items are appended.
                        if (PAGE != 0 && PAGE != 0) {
                            samudayByCityAdapter.removeLading();
                        }
                        if (model.getStatus().equals("1")) {
                            // A page-0 response replaces the adapter and local contents, which
                            // keeps a refresh from duplicating posts.
                            if (PAGE == 0) {
                                samudayByCityAdapter.clearData();
                                tempSmudayDataList.clear();
                            }

                            // The same posts go into the local list in the same order, so indices
                            // in the local list keep matching adapter positions.
                            tempSmudayDataList.addAll(model.getData());

                            // The adapter gets its own ArrayList holding the same posts, not the
                            // local list itself.
                            List<Object> suggestedDataList = new ArrayList<>();
                            suggestedDataList.addAll(model.getData());

                            samudayByCityAdapter.addItems(suggestedDataList);

                            samudayByCityAdapter.notifyDataSetChanged();
                            // An empty page leaves isLoading true, so the scroll listener stops
                            // asking for pages until a refresh, a new search or a post result
                            // resets it. For example, if page 3 returns 0 items, no page 4 request
                            // is made.
                            if (model.getData().size() == 0) {
                                isLoading = true;
                            } else {
                                isLoading = false;
                            }
                            // Shows the toast only when the cumulative list is still empty after
                            // this page, which can happen only for a page-0 response with no
                            // posts.
                            if (tempSmudayDataList.size() == 0) {
                                Toast.makeText(activity, "No Post Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (samudayByCityAdapter != null) {
                            } else {
                                samudayByCityAdapter.clearData();
                                samudayByCityAdapter.notifyDataSetChanged();
                            }
                            // Any status other than "1" shows the no-data text.
                            binding.tvNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        onPostsLoadFailed();
                    }
                } catch (Exception e) {
                    // Parsing errors, or a missing status or data field, end up here and show the
                    // generic error toast.
                    e.printStackTrace();
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Rolls back paging state before showing the error, so that the next scroll
                // retries the same page.
                onPostsLoadFailed();
                ToastUtils.showToast(getActivity(), getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Hides the spinner and, for a later page, removes the loading row and steps PAGE back. For
     * example, a failed page 2 leaves PAGE at 1, so the next loadMoreItems requests page 2 again.
     * Clearing isLoading lets that retry happen.
     */
    private void onPostsLoadFailed() {
        binding.progress.setVisibility(View.GONE);
        if (PAGE != 0) {
            samudayByCityAdapter.removeLading();
            PAGE--;
        }
        isLoading = false;
    }

    /**
     * Replaces the search text and resets the adapter, its suggested items, the local list and
     * every paging field, then fetches page 0 with the progress bar shown. Unlike onRefresh, it
     * reloads even when isSearch is true.
     */
    public void updateSearchList(String s){
        searchText = s;
        samudayByCityAdapter.clearData();
        samudayByCityAdapter.clearSuggestedData();
        tempSmudayDataList.clear();
        PAGE = 0;
        isLoading = false;
        isDataAvailable = false;
        isLastPage = false;
        getUsersPosts(0, true);
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is dismissed at once; the progress bar shown by getUsersPosts covers
        // the reload instead.
        binding.swipeRefresh.setRefreshing(false);
        samudayByCityAdapter.clearData();
        samudayByCityAdapter.clearSuggestedData();
        tempSmudayDataList.clear();
        PAGE = 0;
        isLoading = false;
        isDataAvailable = false;
        isLastPage = false;
        if (!isSearch) {
            getUsersPosts(0, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    /**
     * With a stored user, opens the post screen for a result so that onActivityResult can reload
     * the list; otherwise it shows the dialog from GraminAppConstants.
     */
    private void onClickPOstCommunityFabButton() {
        if (MyPref.isUserExist()) {
            startActivityForResult(new Intent(activity, PostCommunityByUserActivity.class), FEED_ADD_REQ_CODE);
        }else {
            GraminAppConstants.openDialog(activity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for FEED_ADD_REQ_CODE triggers a reset. That covers both a new post
        // and an edit launched from onClick, and a cancelled screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == FEED_ADD_REQ_CODE) {
            Log.d(TAG, "onActivityResult: SUCCESS");
            samudayByCityAdapter.clearData();
            tempSmudayDataList.clear();
            PAGE = 0;
            isLoading = false;
            isDataAvailable = false;
            isLastPage = false;
            if (!isSearch) {
                getUsersPosts(0, true);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        // The position must be within the local list. When the item there is not a DataBean, the
        // details screen is still started with an empty bundle.
        if (tempSmudayDataList.get(position) instanceof SamudayFeedByCityModel.DataBean) {
            bundle.putSerializable("FEED_DATA", (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(position));
        }
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position, SamudayFeedByCityModel.DataBean feedBean) {
        // Stops inline ExoPlayer playback before leaving for the details screen.
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }
        Intent intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        // The local list item only gates whether the bean is added; what is sent is the feedBean
        // passed in by the adapter.
        if (tempSmudayDataList.get(position) instanceof SamudayFeedByCityModel.DataBean) {
            bundle.putSerializable("FEED_DATA", feedBean);
        }
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(int position, String type, SamudayFeedByCityModel.DataBean datum) {
        // Dispatches on the action string from the adapter. Like and dislike do nothing here,
        // WhatsApp and share actions update counters on the server, and unmatched strings are
        // ignored.
        switch (type) {
            case "like_count":
            case "dislike_count":
                break;
            case "whatsapp_count":
                callEditCountByType("whatsapp_count", position, datum);
                break;
            case "share_count":
                callEditCountByType("share_count", position, datum);

                break;
            case "FEED_COMMENT":
                // Started through the activity rather than for a result, so returning from the
                // comment screen does not reload the list.
                Intent intent = new Intent(activity, SamudayFeedCommentActivity.class);
                intent.putExtra("FEED_ID", datum.getId());
                activity.startActivity(intent);
                break;
            case "feed_delete":
                deletePostConfirmationDialog(position, datum);
                break;
            case "feed_edit":
                // Edit reuses FEED_ADD_REQ_CODE, so a successful edit reloads page 0 through
                // onActivityResult.
                Intent intent1 = new Intent(activity, PostCommunityByUserActivity.class);
                intent1.putExtra("databean", datum);
                startActivityForResult(intent1, FEED_ADD_REQ_CODE);
                break;
        }

    }

    //region delete feed
    private void deleteUserPostAPI(int position, SamudayFeedByCityModel.DataBean datum) {
        // Sends the post id with the token. On status "1" it removes the item at the position
        // captured when the dialog was opened; any other status shows the server's message.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", datum.getId());

        APICaller.postRequestWithHeader("delete_samuday_feed_by_user.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        Log.d(TAG, "onResponse: " + responseBody);
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // compareTo returning 0 means the status string is exactly "1".
                        if (jsonObject.getString("status").compareTo("1") == 0) {
                            // The user has already confirmed, so the post is dropped from the
                            // local list once the server has deleted it.
                            tempSmudayDataList.remove(position);
                            // The adapter is rebuilt from the whole local list rather than by
                            // removing one row, so the two lists stay aligned after the removal.
                            samudayByCityAdapter.clearData();
                            samudayByCityAdapter.addItems(tempSmudayDataList);
                            samudayByCityAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(activity, jsonObject.getString("msg"));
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
     * Only the positive button calls the delete API; the negative button's empty listener just
     * lets the dialog close.
     */
    private void deletePostConfirmationDialog(int position, SamudayFeedByCityModel.DataBean datum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //set message
        builder.setMessage(activity.getResources().getString(R.string.delete_text));
        //set title
        builder.setTitle(activity.getResources().getString(R.string.app_name));
        //set positive button
        builder.setPositiveButton(activity.getResources().getString(R.string.ha), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteUserPostAPI(position, datum);
            }
        });
        //set negative button
        builder.setNegativeButton(activity.getResources().getString(R.string.na), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        //show alert dialogue
        builder.show();
    }
    // endregion delete feed

    //region call edit counts
    public void callEditCountByType(String type, int position, SamudayFeedByCityModel.DataBean feedBeans) {

        // Posts the post id and the counter type. The response carries all five counters, which
        // are copied into the bean, stored back at the same position and redrawn with a single-row
        // change.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", feedBeans.getId());
        params.put("type", type);

        APICaller.postRequestWithHeader("samuday_edit_count_by_type.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        Log.d(TAG, "onResponse: " + responseBody);
                        SamudayEditCountModel countModel = new Gson().fromJson(responseBody, SamudayEditCountModel.class);
                        if (countModel.getStatus().equals("1")) {

                            feedBeans.setLike_count(countModel.getData().getLikeCount());
                            feedBeans.setDislike_count(countModel.getData().getDislikeCount());
                            feedBeans.setWhatsapp_count(countModel.getData().getWhatsappCount());
                            feedBeans.setShare_count(countModel.getData().getShareCount());
                            feedBeans.setComment_count(countModel.getData().getCommentCount());
                            tempSmudayDataList.set(position, feedBeans);
                            // Only this row is rebound, so scroll position and other rows are left
                            // untouched.
                            samudayByCityAdapter.notifyItemChanged(position);
                        } else {
                            // On a non-"1" status the bean keeps its old counts and the server
                            // message is shown.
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
    //end region

    //region videoPlayer
    public static YoutubeLinkViewHolder youtubeLinkViewHolder;
    /**
     * These holders are static, so they outlive a single playVideo call. onPause, pausePlayer and
     * onDestroy use them to stop whatever was prepared last.
     */
    public static VideoFeedViewHolder videoFeedViewHolder;
    public static AudioViewHolder audioViewHolder;
    public YouTubePlayer mYouTubePlayer;
    /**
     * Set when a YouTube player is paused; onResume resumes the YouTube holder's player only when
     * this is true.
     */
    private boolean isPausePlayer;

    /**
     * Chooses a target position and prepares its holder. At the end of the list the target is the
     * last local item; otherwise it is whichever of the first two visible items shows more of
     * itself. Returns early when the target equals playPosition, so that repeated idle events do
     * not rebind the same holder.
     */
    public void playVideo(boolean isEndOfTheList, boolean isFromActivity) {
        try {
            int targetPosition = 0;
            if (isEndOfTheList == false) {
                int startPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
                int endPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findLastVisibleItemPosition();

                // if there are more than 2 list-items on the screen, set the difference to be 1
                if (endPosition - startPosition > 1) {
                    endPosition = startPosition + 1;
                }

                // something is wrong. return.
                if (startPosition < 0 || endPosition < 0) {
                    return;
                }


                // pick the item whose video surface is more visible
                if (startPosition != endPosition) {
                    int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                    int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);

                    // A tie goes to the later item. For example, 600 pixels visible at position 4
                    // against 600 at position 5 selects 5, and 300 against 900 also selects 5.
                    targetPosition = startPositionVideoHeight > endPositionVideoHeight ? startPosition : endPosition;
                } else {
                    targetPosition = startPosition;
                }
                Log.d("RecyclerviewTargetPos", "playVideo: " + targetPosition);
            } else {
                // The loading row exists only in the adapter, so the last local index is the last
                // real post.
                targetPosition = tempSmudayDataList.size() - 1;
            }


            if (targetPosition == playPosition) {
                return;
            }

            // playPosition is recorded before the holder checks; each branch sets it back to -1
            // when its holder or data is missing, so a later call can try that position again.
            playPosition = targetPosition;
            if (isFromActivity){
                Log.d(TAG, "playVideo: "+targetPosition);
            }

            // findViewHolderForLayoutPosition returns null for a position that is not laid out, so
            // none of the branches run and only the audio pause below applies.
            if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition) instanceof YoutubeLinkViewHolder) {
                SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(targetPosition);

                youtubeLinkViewHolder = (YoutubeLinkViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition);
                if (youtubeLinkViewHolder != null && dataBean != null) {
                } else {
                    playPosition = -1;
                    return;
                }
                Log.d(TAG, "Now you are ready to play video (: ");
                // For feed type "5" whose image value matches isYoutubeUrl, the thumbnail and play
                // icon are shown and any existing YouTube player view is released, with the
                // holder's reference cleared. Other types release the player view without showing
                // the icon.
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
            } else if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition) instanceof VideoFeedViewHolder) {
                SamudayFeedByCityModel.DataBean datum = (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(targetPosition);
                VideoFeedViewHolder holder = (VideoFeedViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition);
                videoFeedViewHolder = holder;
                if (videoFeedViewHolder != null && datum != null) {
                } else {
                    playPosition = -1;
                    return;
                }

                // Image loading is skipped once the activity is finishing.
                if (!activity.isFinishing()) {
                    Glide.with(activity)
                            .load(datum.getImage())
                            .placeholder(R.drawable.ic_placeholder_v3)
                            .into(videoFeedViewHolder.binding.videoThumbnail);

                }
                Log.d(TAG, "Now you are ready to play video (: ");

                // Resets the row to its idle look, showing the thumbnail and play icon with both
                // video views and the spinner hidden, until the user taps play.
                videoFeedViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
                videoFeedViewHolder.binding.progressBar.setVisibility(View.GONE);
                videoFeedViewHolder.binding.localVideoView.setVisibility(View.GONE);
                videoFeedViewHolder.binding.exoVideoView.setVisibility(View.GONE);
                videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);

                // Stops any other ExoPlayer video, so at most one inline video plays when the
                // target changes.
                if (ExoplayerActivity.isVideoPlaying()) {
                    ExoplayerActivity.stopPlayer();
                    videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                }

                // The full-screen button stops inline playback first, so the dialog's player is
                // the only one running.
                holder.binding.icFullScreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ExoplayerActivity.isVideoPlaying()) {
                            ExoplayerActivity.stopPlayer();
                            holder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                        }
                        setVideoFullView(v, datum);
                    }
                });

                // Tapping play records a view through the adapter, swaps in the ExoPlayer view
                // with a spinner, and starts the video in inline mode with the thumbnail passed
                // along.
                holder.binding.iconPlayLocalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        samudayByCityAdapter.callViewCountApi(datum, holder.binding.layoutActionButtons.tvViewCount);
                        holder.binding.localVideoView.setVisibility(View.GONE);
                        holder.binding.exoVideoView.setVisibility(View.VISIBLE);
                        holder.binding.iconPlayLocalView.setVisibility(View.GONE);
                        holder.binding.progressBar.setVisibility(View.VISIBLE);
                        ExoplayerActivity.Set_Player(activity, holder.binding.exoVideoView, datum.getVideo(), holder.binding.progressBar, holder.binding.iconPlayLocalView,false,holder.binding.videoThumbnail);
                    }
                });
            } else if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition) instanceof AudioViewHolder) {
                // For an audio row, a playing MediaPlayer is paused and its icon reset to play;
                // playback is never started here.
                SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(targetPosition);

                audioViewHolder = (AudioViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(targetPosition);

                if (audioViewHolder != null && dataBean != null) {
                } else {
                    playPosition = -1;
                    return;
                }
                Log.d(TAG, "Now you are ready to play Audio (: ");
                if (audioViewHolder.mediaPlayer != null) {
                    if (audioViewHolder.mediaPlayer.isPlaying()) {
                        audioViewHolder.mediaPlayer.pause();
                        audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    }
                }
            }
            // pauseAudioExoPlayer
            if (audioViewHolder != null) {
                if (audioViewHolder.mediaPlayer != null) {
                    if (audioViewHolder.mediaPlayer.isPlaying()) {
                        audioViewHolder.mediaPlayer.pause();
                        audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    // full screen video player
    private void setVideoFullView(View v, SamudayFeedByCityModel.DataBean datum) {
        // Sizes a full-screen dialog to the window's visible frame and plays the post's video in
        // it with ExoPlayer, stopping that playback when the dialog closes.
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialog);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.custom_full_screen_video, viewGroup, false);
        // The 1.0f factor sets the minimum size to the full visible frame.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 1.0f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 1.0f));
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();


        // for set full screen video view
        VideoView videoView = dialogView.findViewById(R.id.video_view);
        // The layout holds both a VideoView and a PlayerView; only the ExoPlayer view is used
        // here.
        videoView.setVisibility(View.GONE);

        PlayerView exoPlayerView = dialogView.findViewById(R.id.exo_video_view);
        exoPlayerView.setVisibility(View.VISIBLE);


        ImageView iconPlay = dialogView.findViewById(R.id.play_icon);
        ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        // The spinner shows and the play icon hides until Set_Player updates them. The true flag
        // selects full-screen mode, and no thumbnail is passed.
        progressBar.setVisibility(View.VISIBLE);
        iconPlay.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        ExoplayerActivity.Set_Player(activity, exoPlayerView, datum.getVideo(), progressBar, iconPlay, true,null);
        alertDialog.show();

        // Closing the dialog stops the video, so audio does not continue after the player view is
        // gone.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ExoplayerActivity.isVideoPlaying()) {
                    ExoplayerActivity.stopPlayer();
                }
            }
        });
    }

    /**
     * Converts the adapter position to a child index relative to the first visible item, then
     * measures how much of that child is on screen. For example, with first visible 4 and position
     * 5, it reads child 1. A missing child counts as 0.
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        int firstVisABS = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
        int currentPosition = playPosition - firstVisABS;
        Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + currentPosition);
        View child = binding.recyclerviewSamuday.getChildAt(currentPosition);
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];
        child.getLocationInWindow(location);

        // location[1] is the child's top edge in window coordinates. A top at -200 on a
        // 1080-pixel-wide display gives 880; a top at 1500 on a 2340-pixel-high display gives 840.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    @Override
    public void playVideo() {
        // Entry point for the adapter's callback. It never treats the list as being at its end,
        // and the true flag only adds a log line.
        playVideo(false, true);
    }

    private void removeYoutubePlayerListener(YouTubePlayerView youTubePlayerView){
        youTubePlayerView.removeYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {

            }

            @Override
            public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {

            }

            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String s) {

            }

            @Override
            public void onApiChange(YouTubePlayer youTubePlayer) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the YouTube view and the audio player of the static holders, then clears all
        // three holders so later calls do not reach views from this destroyed list.
        super.onDestroy();
        if (youtubeLinkViewHolder != null && youtubeLinkViewHolder.youTubePlayerView != null) {
            youtubeLinkViewHolder.youTubePlayerView.release();
        }

        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null) {
            audioViewHolder.mediaPlayer.release();
            audioViewHolder.mediaPlayer = null;
        }
        youtubeLinkViewHolder = null;
        videoFeedViewHolder = null;
        audioViewHolder = null;

    }

    @Override
    public void onPause() {
        // Pauses every kind of player that may be active: the fragment's YouTube player, a local
        // VideoView, the last audio holder, and any ExoPlayer video.
        super.onPause();
        if (mYouTubePlayer != null) {
            isPausePlayer = true;
            mYouTubePlayer.pause();
        }
        if (videoFeedViewHolder != null) {
            if (videoFeedViewHolder.binding.localVideoView.isPlaying()) {
                videoFeedViewHolder.binding.localVideoView.pause();
                // The video holder is dropped only when its VideoView was actually playing.
                videoFeedViewHolder = null;
            }
        }
        if (audioViewHolder != null) {
            if (audioViewHolder.mediaPlayer != null) {
                audioViewHolder.mediaPlayer.pause();
                audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);

            }
        }
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only the YouTube holder's player, and only if a pause was recorded; video and
        // audio stay paused until the user starts them again.
        if (isPausePlayer) {
            if (youtubeLinkViewHolder != null && youtubeLinkViewHolder.mYouTubePlayer != null) {
                youtubeLinkViewHolder.mYouTubePlayer.play();
            }
        }
    }

    /**
     * Callable from outside the fragment. Unlike onPause, it releases the audio MediaPlayer
     * instead of pausing it, so audio must be prepared again, and it restores the play icon on a
     * paused local video.
     */
    public void pausePlayer(){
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
    //endregion videoPlayer
}
