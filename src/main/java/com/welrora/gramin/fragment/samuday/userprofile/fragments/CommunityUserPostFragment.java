/*
 * Shows one user's community feed posts in a paged RecyclerView and prepares the video, YouTube or
 * audio row that is most in view. getUsersPosts fetches one page at a time and appends the parsed
 * rows both to the adapter and to tempSmudayDataList, and row callbacks use positions in that
 * list. The scroll listener drives paging through PAGE and isLoading, and it calls playVideo when
 * scrolling stops. Row clicks lead to the comment screen, count updates, a confirmed delete or an
 * edit. Refresh and a RESULT_OK from the post screen reset paging to page 0, and the lifecycle
 * methods pause or release whatever media the static holder fields point at.
 */
package com.welrora.gramin.fragment.samuday.userprofile.fragments;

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
import com.welrora.gramin.databinding.FragmentCommunityUserPostBinding;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.activity.PostCommunityByUserActivity;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapterV2Ad;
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

public class CommunityUserPostFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, samudayFeedClickInterface, PlayVideoInterface {
    private FragmentCommunityUserPostBinding binding;
    private Activity activity;
    GraminPref graminPref;
    private Dialog dialog;
    private SamudayByCityAdapterV2Ad samudayByCityAdapter;
    /**
     * Holds the same rows as the adapter in the same order, so a click position or a play position
     * can index into it directly.
     */
    private List<Object> tempSmudayDataList;
    /**
     * When true, onRefresh and onActivityResult clear the list but do not request page 0 again.
     */
    public boolean isSearch = false;
    /**
     * Read by the pagination listener through isLoading(); it is set true before a page request
     * and cleared when a page arrives with rows or when a failed page is rolled back.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private boolean isDataAvailable = false;

    String userID;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Only used as a threshold: more pages are requested only once the list holds at least this
     * many rows.
     */
    private int PAGE_SIZE = 10;
    /**
     * Zero-based page index of the newest request; responses for any other page are ignored, and a
     * failed later page moves it back by one.
     */
    private int PAGE = 0;

    /**
     * Set when a YouTube player is paused by onPause or pausePlayer, so onResume knows to start
     * playback again.
     */
    private boolean isPausePlayer;

    private static final String TAG = "CommunityUserPost";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_user_post, container, false);
        // A thread policy that permits everything is built here and installed two lines down on
        // the calling thread, so StrictMode flags nothing done on it afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // The arguments are expected to carry the key userid, and the value is sent as user_id
        // with every page request.
        userID = getArguments().getString("userid");
        StrictMode.setThreadPolicy(policy);


        // activity has to be set before intiIDs and setRecyclerview, because both build objects
        // from it, and the adapter must exist before getUsersPosts can deliver rows to it.
        activity = getActivity();
        intiIDs();
        setRecyclerview();
        getUsersPosts(PAGE);


        return binding.getRoot();
    }


    private void intiIDs() {
        // The progress dialog is created here but is not shown in this file; the first page's
        // loading state uses binding.progress instead.
        dialog = GraminAppConstants.showProgress(activity);
        graminPref = new GraminPref(activity);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    private void setRecyclerview() {
        tempSmudayDataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rec_feed_divider_line));
        binding.recyclerviewSamuday.setLayoutManager(linearLayoutManager);
        samudayByCityAdapter = new SamudayByCityAdapterV2Ad(activity, this, this.getLifecycle(), this, 0);
        binding.recyclerviewSamuday.setAdapter(samudayByCityAdapter);


        ((SimpleItemAnimator) binding.recyclerviewSamuday.getItemAnimator()).setSupportsChangeAnimations(false);

        Display display = ((WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The display width is what getVisibleVideoSurfaceHeight adds to the negative offset of a
        // row cut off at the top. The display height is what the top of a lower row is subtracted
        // from.
        videoSurfaceDefaultHeight = size.x;
        screenDefaultHeight = size.y;


        // The adapter is given the RecyclerView it is attached to.
        samudayByCityAdapter.setSetRecyclerView(binding.recyclerviewSamuday);


        binding.recyclerviewSamuday.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {
                // With PAGE_SIZE 10, a first page of 7 rows never triggers another request, while
                // a first page of 10 does.
                if (tempSmudayDataList.size() >= PAGE_SIZE) {
                    isLoading = true;
                    // The loading row is added before PAGE moves on, so the response for the new
                    // page can remove it again.
                    samudayByCityAdapter.addLoading();
                    PAGE++;
                    getUsersPosts(PAGE);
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
            public void scrollPosition(RecyclerView recyclerView, int newState) {
                // When the first visible row changes, any ExoPlayer playback is stopped, so a
                // video does not keep playing after its row scrolls away.
                int currentItemPos = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
                if (currentItemPosition != currentItemPos) {
                    if (ExoplayerActivity.isVideoPlaying()) {
                        ExoplayerActivity.stopPlayer();
                    }

                    currentItemPosition = currentItemPos;

                }
                Log.d(TAG, "scrollPosition: " + currentItemPos);

                // Choosing which row to prepare waits until scrolling stops, so it is not redone
                // on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false only when the list can't move further down;
                    // playVideo then targets the last row instead of measuring visible heights.
                    if (!recyclerView.canScrollVertically(1)) {
                        // scrolled to BOTTOM
                        try {
                            playVideo(true, false);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // not at the bottom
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
     * call Api to get the samuday feed posts of the user.
     *
     * @param page : page number .
     */
    private void getUsersPosts(int page) {

        // Each request carries the stored token as a header, and the stored latitude and longitude
        // as parameters.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("user_id", userID);
        params.put("latitude", MyPref.getLatitude());
        params.put("longitude", MyPref.getLongitude());

        APICaller.postRequestWithHeader("get_samuday_feed_by_user.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // If a refresh or another page request has changed PAGE since this call was made,
                // the response is dropped. For example, a page 2 reply that arrives after a
                // refresh reset PAGE to 0 is ignored.
                if (page != PAGE) {
                    return;
                }
                // Records whether the loading row was already removed, so the catch block does not
                // remove a second row.
                boolean loadingRemoved = false;
                try {
                    if (response.isSuccessful() && response.body() != null) {


                        // The centered progress view is only needed until the first reply, so it
                        // is hidden as soon as any successful body arrives.
                        if (binding.progress.getVisibility() == View.VISIBLE) {
                            binding.progress.setVisibility(View.GONE);
                        }
                        String result = response.body().string();
                        SamudayFeedByCityModel model = new Gson().fromJson(result, SamudayFeedByCityModel.class);
                        // For any page after the first, the loading row that loadMoreItems added
                        // is removed before the new rows go in.
                        if (!(PAGE == 0 || PAGE == 0)) {
                            samudayByCityAdapter.removeLading();
                            loadingRemoved = true;
                        }
                        if (model.getStatus().equals("1")) {
                            // Page 0 replaces whatever the adapter held, so a refresh or a reload
                            // after posting starts from an empty list.
                            if (PAGE == 0) {
                                // first time hit API.
                                samudayByCityAdapter.clearData();
                            }
                            // The new rows go into tempSmudayDataList and, through a separate
                            // list, into the adapter, which keeps the two in step.
                            tempSmudayDataList.addAll(model.getData());
                            List<Object> al = new ArrayList<>();
                            al.addAll(model.getData());
                            samudayByCityAdapter.addItems(al);
                            samudayByCityAdapter.notifyDataSetChanged();

                            // An empty page leaves isLoading true, and the scroll listener reads
                            // that value through isLoading(); a page with rows clears it.
                            isLoading = model.getData().size() == 0;

                        } else {
                            if (samudayByCityAdapter == null) {
                                samudayByCityAdapter.clearData();
                                samudayByCityAdapter.notifyDataSetChanged();
                            }

                        }


                    } else {
                        // An unsuccessful HTTP reply is handled like a failed call: for a later
                        // page, the loading row is removed and PAGE moves back.
                        restorePageAfterError(page, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing fails after the loading row was removed, only PAGE and isLoading
                    // are restored, so no other row is taken out.
                    restorePageAfterError(page, !loadingRemoved);
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                restorePageAfterError(page, true);
                ToastUtils.showToast(getActivity(), getResources().getString(R.string.error_msg));
            }
        });

    }


    /**
     * Rolls back a failed page so the next scroll asks for it again. For example, if page 3 fails,
     * PAGE goes back to 2 and isLoading goes false, and the next loadMoreItems raises PAGE to 3
     * again. A failure on page 0, or on a page that is no longer current, changes nothing.
     */
    private void restorePageAfterError(int page, boolean removeLoading) {
        if (page != 0 && page == PAGE) {
            if (removeLoading) {
                samudayByCityAdapter.removeLading();
            }
            PAGE--;
            isLoading = false;
        }
    }


    /**
     * swipe to refresh call back.
     */
    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, so the only progress shown during the reload is
        // what the adapter shows.
        binding.swipeRefresh.setRefreshing(false);
        samudayByCityAdapter.clearData();
        // Both the feed rows and the adapter's suggested data are cleared. Every paging flag is
        // then reset, so the scroll listener starts over from page 0.
        samudayByCityAdapter.clearSuggestedData();
        tempSmudayDataList.clear();
        PAGE = 0;
        isLoading = false;
        isDataAvailable = false;
        isLastPage = false;
        if (!isSearch) {
            getUsersPosts(0);
        }
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }


    /**
     * Opens {PostCommunityByUserActivity} if the user exists, else shows the login dialog.
     */
    private void onClickPOstCommunityFabButton() {
        // Logged-in users open the post screen and get a result back; everyone else sees the login
        // dialog.
        if (MyPref.isUserExist()) {
            startActivityForResult(new Intent(activity, PostCommunityByUserActivity.class), FEED_ADD_REQ_CODE);
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }


    /**
     * Used both for a new post and for editing an existing one, so either result reloads the list
     * from page 0.
     */
    public static final int FEED_ADD_REQ_CODE = 1000;

    /**
     * Callback of activities
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for this request code resets the list; a cancel keeps the rows already
        // loaded.
        if (resultCode == Activity.RESULT_OK && requestCode == FEED_ADD_REQ_CODE) {
            Log.d(TAG, "onActivityResult: SUCCESS");
            samudayByCityAdapter.clearData();
            tempSmudayDataList.clear();
            PAGE = 0;
            isLoading = false;
            isDataAvailable = false;
            isLastPage = false;
            if (!isSearch) {
                getUsersPosts(0);
            }


        }

    }

    /**
     * Feed item click.
     * passing data to another activity {ComunityFeedDetailsV2Activity}
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        // If the row at this position is not a feed item, the details screen gets a bundle without
        // FEED_DATA.
        if (tempSmudayDataList.get(position) instanceof SamudayFeedByCityModel.DataBean) {
            bundle.putSerializable("FEED_DATA", (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(position));
        }
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);

    }

    @Override
    public void onItemClick(int position, SamudayFeedByCityModel.DataBean data) {
        // Any ExoPlayer playback stops before the details screen opens.
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }
        Intent intent = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        // The row type is checked at the list position, but the data passed on is the object
        // handed in by the adapter.
        if (tempSmudayDataList.get(position) instanceof SamudayFeedByCityModel.DataBean) {
            bundle.putSerializable("FEED_DATA", data);
        }
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    @Override
    public void onClick
            (int clickType, String type, SamudayFeedByCityModel.DataBean data) {
        // The type string chooses the action, and clickType is used as the row's position in
        // tempSmudayDataList. Type strings not listed here are ignored.
        switch (type) {
            case "FEED_COMMENT": {
                Intent intent = new Intent(activity, SamudayFeedCommentActivity.class);
                intent.putExtra("FEED_ID", data.getId());
                activity.startActivity(intent);

                break;
            }
            case "share_count": {
                // Share and WhatsApp clicks both go to the same count endpoint, and only the type
                // string sent differs.
                callEditCountByType("share_count", clickType, data);
                break;

            }
            case "whatsapp_count": {
                callEditCountByType("whatsapp_count", clickType, data);
                break;
            }
            case "feed_delete": {
                // Deletion goes through a yes/no dialog first; only the positive button calls the
                // server.
                deletePostConfirmationDialog(clickType, data);
                break;
            }
            case "feed_edit": {
                Intent intent = new Intent(activity, PostCommunityByUserActivity.class);
                // The post screen gets the existing item for editing, and a RESULT_OK reloads page
                // 0 through onActivityResult.
                intent.putExtra("databean", data);
                startActivityForResult(intent, FEED_ADD_REQ_CODE);
                break;
            }


        }
    }

    private void deleteUserPostAPI(int clickType, SamudayFeedByCityModel.DataBean data) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();

        // Only the post id is sent, and the token header identifies the caller.
        params.put("id", data.getId());
        APICaller.postRequestWithHeader("delete_samuday_feed_by_user.php", headers, params, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {


                        String result = response.body().string();
                        Log.d(TAG, "onResponse: " + result);

                        JSONObject object = new JSONObject(result);

                        // A status of "1" means the server deleted the post; any other status just
                        // shows the server's message.
                        if (object.getString("status").compareTo("1") == 0) {

                            // The delete request has succeeded on the server, so the row leaves
                            // the local list.
                            tempSmudayDataList.remove(clickType);
                            // The adapter is emptied and refilled from tempSmudayDataList, so its
                            // rows match the list after the removal at clickType.
                            samudayByCityAdapter.clearData();
                            samudayByCityAdapter.addItems(tempSmudayDataList);
                            samudayByCityAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(activity, object.getString("msg"));

                        } else {
                            ToastUtils.showToast(activity, object.getString("msg"));
                        }


                    }

                } catch (Exception e) {
                    // A parse error or missing field shows the generic error toast, and the list
                    // stays unchanged.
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

    private void deletePostConfirmationDialog(int clickType, SamudayFeedByCityModel.DataBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The title, message and button labels all come from string resources through the
        // activity.
        builder.setMessage(activity.getResources().getString(R.string.delete_text));
        builder.setTitle(activity.getResources().getString(R.string.app_name));

        builder.setPositiveButton(
                activity.getResources().getString(R.string.ha),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // clickType and data are captured here, so the delete call uses the
                        // position the row had when the dialog opened.
                        deleteUserPostAPI(clickType, data);
                    }
                });
        builder.setNegativeButton(
                activity.getResources().getString(R.string.na),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'NO' Button
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * called API to manage cout with every button click
     *
     * @param type:        button type
     * @param clickType:   button id
     * @param dataBean:    {DataBean.java}
     */
    public void callEditCountByType(String type, int clickType, SamudayFeedByCityModel.DataBean dataBean) {


        // The reply carries all five counters, not just the one that was clicked.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());


        HashMap<String, String> params = new HashMap<>();
        params.put("id", dataBean.getId());
        params.put("type", type);
        APICaller.postRequestWithHeader("samuday_edit_count_by_type.php", headers, params, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {

                        String result = response.body().string();
                        Log.d(TAG, "onResponse: " + result);
                        SamudayEditCountModel model = new Gson().fromJson(result, SamudayEditCountModel.class);
                        if (model.getStatus().equals("1")) {
                            // Like, dislike, WhatsApp, share and comment counts are all copied
                            // from the reply onto the same DataBean object.
                            dataBean.setLike_count(model.getData().getLikeCount());
                            dataBean.setDislike_count(model.getData().getDislikeCount());
                            dataBean.setWhatsapp_count(model.getData().getWhatsappCount());
                            dataBean.setShare_count(model.getData().getShareCount());
                            dataBean.setComment_count(model.getData().getCommentCount());
                            // The bean is put back at the clicked position, and only that row is
                            // rebound.
                            tempSmudayDataList.set(clickType, dataBean);
                            samudayByCityAdapter.notifyItemChanged(clickType);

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
     * These fields are static, so every instance of this fragment shares them. They point at the
     * holders last prepared by playVideo, so the lifecycle methods can pause or release their
     * players.
     */
    public static SamudayByCityAdapterV2Ad.YoutubeLinkViewHolder youtubeLinkViewHolder;
    public static SamudayByCityAdapterV2Ad.VideoFeedViewHolder videoFeedViewHolder;
    public static SamudayByCityAdapterV2Ad.AudioViewHolder audioViewHolder;
    /**
     * onPause and onResume check this player, and it is checked separately from the holder's own
     * mYouTubePlayer.
     */
    public YouTubePlayer mYouTubePlayer;


    /**
     * Returns true only for a non-empty string that matches the pattern below. Calling isEmpty on
     * a null argument throws NullPointerException.
     */
    public static boolean isYoutubeUrl(String youTubeURl) {
        boolean success;
        // The pattern allows an optional http or https scheme, an optional "www" plus any one
        // character, then "youtu" with an optional "be" or any character followed by "be", an
        // optional ".com", and a slash with at least one more character.
        if (!youTubeURl.isEmpty() && youTubeURl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+"))
            success = true;
        else
            success = false;
        return success;
    }


    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;

    /**
     * playPosition is the row last chosen by playVideo, and -1 means none. currentItemPosition is
     * the last first-visible row seen by the scroll listener.
     */
    private int playPosition = -1, currentItemPosition = -1;


    /**
     * Picks the most visible list-item (or the last one at the end of the list)
     * and prepares its video, YouTube or audio view.
     *
     * @param isEndOfList true when the list is scrolled to the bottom
     * @param showLog     logs the target position
     */
    public void playVideo(boolean isEndOfList, boolean showLog) {

        try {


            int targetPosition;

            // In mid-list the choice is between the first visible row and the one after it. At the
            // end of the list, the last row is taken.
            if (!isEndOfList) {
                int startPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
                int endPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findLastVisibleItemPosition();


                // consider at most two list-items
                if (endPosition - startPosition > 1) {
                    // For example, if rows 4 to 7 are visible, endPosition becomes 5, and only
                    // rows 4 and 5 are compared.
                    endPosition = startPosition + 1;
                }

                // something is wrong. return.
                if (startPosition < 0 || endPosition < 0) {
                    // A position of -1 from the layout manager means no row is laid out, so there
                    // is nothing to choose.
                    return;
                }

                // if there is more than 1 list-item on the screen
                if (startPosition != endPosition) {
                    // Each row is scored by how much of it is in the window, using
                    // getVisibleVideoSurfaceHeight.
                    int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                    int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);

                    // On equal heights the later row wins, because only a strictly larger height
                    // picks startPosition.
                    targetPosition =
                            startPositionVideoHeight > endPositionVideoHeight ? startPosition : endPosition;
                } else {
                    targetPosition = startPosition;
                }

                Log.d("RecyclerviewTargetPos", "playVideo: " + targetPosition);


            } else {
                // This is the last index of tempSmudayDataList, which is assumed to match the
                // adapter's last row.
                targetPosition = tempSmudayDataList.size() - 1;
            }

            // Repeated idle events on the same row return here, so the row's views and click
            // listeners are not set up again.
            if (targetPosition == playPosition) {
                return;
            }

            // set the position of the list-item that is to be played
            playPosition = targetPosition;

            if (showLog)
                Log.d(TAG, "playVideo: " + targetPosition);


            // The kind of view holder at the chosen position decides which media is prepared: a
            // YouTube link, a video or audio.
            if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(playPosition) instanceof SamudayByCityAdapterV2Ad.YoutubeLinkViewHolder) {
                SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(targetPosition);
                youtubeLinkViewHolder = (SamudayByCityAdapterV2Ad.YoutubeLinkViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(playPosition);
                // playPosition goes back to -1, so the next call tries this row again instead of
                // stopping at the equality check.
                if (youtubeLinkViewHolder == null || dataBean == null) {
                    playPosition = -1;
                    return;
                }


                Log.d(TAG, "Now you are ready to play video (: ");

                // Only rows with feed type "5" show the thumbnail. For those rows, an existing
                // YouTube player view is released only when the image value passes isYoutubeUrl.
                if (dataBean.getFeed_type().equals("5")) {
                    youtubeLinkViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);

                    // The image value is turned into a string and tested first for emptiness and
                    // then with isYoutubeUrl.
                    if (!TextUtils.isEmpty(dataBean.getImage().toString()) && isYoutubeUrl(dataBean.getImage().toString())) {
                        youtubeLinkViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);


                        // release the previous player
                        if (youtubeLinkViewHolder.youTubePlayerView != null) {
                            youtubeLinkViewHolder.youTubePlayerView.release();
                            youtubeLinkViewHolder.youTubePlayerView.removeAllViews();
                            removeYoutubePlayerListener(youtubeLinkViewHolder.youTubePlayerView);
                            youtubeLinkViewHolder.youTubePlayerView = null;
                        }
                    }

                } else if (youtubeLinkViewHolder.youTubePlayerView != null) {
                    // For any other feed type in a YouTube holder, a leftover player view is
                    // released, emptied and dropped, so the holder shows no old player.
                    youtubeLinkViewHolder.youTubePlayerView.release();
                    youtubeLinkViewHolder.youTubePlayerView.removeAllViews();
                    removeYoutubePlayerListener(youtubeLinkViewHolder.youTubePlayerView);
                    youtubeLinkViewHolder.youTubePlayerView = null;

                }

            } else if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(playPosition) instanceof SamudayByCityAdapterV2Ad.VideoFeedViewHolder) {
                // The row's data is read from tempSmudayDataList at the same index as the holder's
                // layout position.
                SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(targetPosition);
                SamudayByCityAdapterV2Ad.VideoFeedViewHolder holder = (SamudayByCityAdapterV2Ad.VideoFeedViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(playPosition);
                videoFeedViewHolder = holder;
                if (videoFeedViewHolder == null || dataBean == null) {
                    playPosition = -1;
                    return;
                }

                // Glide is not started for a finishing activity. The thumbnail placeholder stays
                // in place until the image loads.
                if (!activity.isFinishing())
                    Glide.with(activity).load(dataBean.getImage()).placeholder(R.drawable.ic_placeholder_v3)
                            .into(videoFeedViewHolder.binding.videoThumbnail);
                Log.d(TAG, "Now you are ready to play video (: ");
                // The row is reset to its idle look: thumbnail and play icon shown, progress bar
                // and both video views hidden.
                videoFeedViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
                videoFeedViewHolder.binding.progressBar.setVisibility(View.GONE);
                videoFeedViewHolder.binding.localVideoView.setVisibility(View.GONE);
                videoFeedViewHolder.binding.exoVideoView.setVisibility(View.GONE);
                videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);

                // Playback left over from another row is stopped, and the play icon stays visible.
                if (ExoplayerActivity.isVideoPlaying()) {
                    ExoplayerActivity.stopPlayer();
                    videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                }


                // The full-screen button stops inline ExoPlayer playback first, so only the
                // dialog's player runs.
                holder.binding.icFullScreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ExoplayerActivity.isVideoPlaying()) {
                            ExoplayerActivity.stopPlayer();
                            holder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                        }


                        setVideoFullView(view, dataBean);


                    }
                });
                // Pressing play reports a view to the adapter, swaps the thumbnail state for the
                // ExoPlayer view with a progress bar, and then hands the video value and these
                // views to ExoplayerActivity.Set_Player.
                holder.binding.iconPlayLocalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        samudayByCityAdapter.callViewCountApi(dataBean, holder.binding.layoutActionButtons.tvViewCount);
                        holder.binding.localVideoView.setVisibility(View.GONE);
                        holder.binding.exoVideoView.setVisibility(View.VISIBLE);
                        holder.binding.iconPlayLocalView.setVisibility(View.GONE);
                        holder.binding.progressBar.setVisibility(View.VISIBLE);

                        ExoplayerActivity.Set_Player(activity, holder.binding.exoVideoView, dataBean.getVideo(),
                                holder.binding.progressBar, holder.binding.iconPlayLocalView, false, holder.binding.videoThumbnail);

                    }
                });
            } else if (binding.recyclerviewSamuday.findViewHolderForLayoutPosition(playPosition) instanceof SamudayByCityAdapterV2Ad.AudioViewHolder) {
                // An audio row is paused if it is playing, and its button goes back to the play
                // icon. Playback is not started here.
                SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) tempSmudayDataList.get(targetPosition);
                audioViewHolder = (SamudayByCityAdapterV2Ad.AudioViewHolder) binding.recyclerviewSamuday.findViewHolderForLayoutPosition(playPosition);
                if (audioViewHolder == null || dataBean == null) {
                    playPosition = -1;
                    return;
                }

                Log.d(TAG, "Now you are ready to play Audio (: ");

                if (audioViewHolder.mediaPlayer != null && audioViewHolder.mediaPlayer.isPlaying()) {
                    audioViewHolder.mediaPlayer.pause();
                    audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                }

            }

            // This check runs after any branch, so audio held from an earlier row is paused
            // whenever a new target is chosen.
            if (audioViewHolder != null) {
                if (audioViewHolder != null && audioViewHolder.mediaPlayer != null && audioViewHolder.mediaPlayer.isPlaying()) {
                    {
                        audioViewHolder.mediaPlayer.pause();
                        audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                    }
                }

            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a full-screen dialog that plays the item's video in its own ExoPlayer view, and stops
     * playback when the dialog is dismissed.
     */
    private void setVideoFullView(View view, SamudayFeedByCityModel.DataBean data) {
        // visible display frame, used as the minimum size of the dialog
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialog);

        ViewGroup viewGroup = activity.findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.custom_full_screen_video, viewGroup, false);
        // The dialog content is given the size of the window's visible frame, multiplied by 1.0,
        // as its minimum size, so it fills the screen.
        dialogView.setMinimumWidth((int) (rectangle.width() * 1.0f));
        dialogView.setMinimumHeight((int) (rectangle.height() * 1.0f));
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();

        VideoView videoView = dialogView.findViewById(R.id.video_view);
        videoView.setVisibility(View.GONE);
        PlayerView exoVideoView = dialogView.findViewById(R.id.exo_video_view);
        exoVideoView.setVisibility(View.VISIBLE);
        ImageView iconPlay = dialogView.findViewById(R.id.play_icon);
        ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        iconPlay.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The dialog's player starts with the progress bar shown and the play icon hidden; no
        // thumbnail view is passed.
        ExoplayerActivity.Set_Player(activity, exoVideoView, data.getVideo(), progressBar, iconPlay, true, null);
        alertDialog.show();

        alertDialog.show();
        // Dismissing the dialog in any way stops ExoPlayer playback, so audio does not carry on
        // after the dialog closes.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ExoplayerActivity.isVideoPlaying()) {
                    ExoplayerActivity.stopPlayer();
                }
            }
        });

    }

    /**
     * Returns the visible height in the window of the list-item at @param playPosition.
     * If the item is cut off at the top, its offset is added to the @videoSurfaceDefaultHeight.
     *
     * @param playPosition
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        // The adapter position is turned into a child index by subtracting the first visible
        // position, so the first visible row is child 0.
        int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerviewSamuday.getLayoutManager())).findFirstVisibleItemPosition();
        Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + at);

        // If no child is attached at that index, the row counts as having no visible height.
        View child = binding.recyclerviewSamuday.getChildAt(at);
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];
        child.getLocationInWindow(location);

        // With a 1080 by 2340 display, a row whose top is at y = -300 scores 780, and a row whose
        // top is at y = 1500 scores 840.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    @Override
    public void playVideo() {
        // The adapter's request goes through the mid-list path, with target logging turned on.
        playVideo(false, true);
    }

    /**
     * Passes a YouTubePlayerListener whose callbacks all do nothing to removeYouTubePlayerListener
     * on the given view.
     */
    private void removeYoutubePlayerListener(YouTubePlayerView youTubePlayerView) {
        youTubePlayerView.removeYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {

            }

            @Override
            public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {

            }

            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {

            }

            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {

            }

            @Override
            public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction) {

            }

            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {

            }

            @Override
            public void onApiChange(YouTubePlayer youTubePlayer) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player of the last prepared YouTube holder is released, and audio is released and
        // cleared, because the static fields would otherwise keep them past this fragment.
        if (youtubeLinkViewHolder != null && youtubeLinkViewHolder.youTubePlayerView != null) {
            youtubeLinkViewHolder.youTubePlayerView.release();
        }

        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null) {
            audioViewHolder.mediaPlayer.release();
            audioViewHolder.mediaPlayer = null;
        }

        // Clearing the static holders keeps a later instance from pausing views that belonged to
        // this one.
        youtubeLinkViewHolder = null;
        videoFeedViewHolder = null;
        audioViewHolder = null;

    }

    /**
     * Pauses every kind of media this fragment may have started: the YouTube player, the local
     * video view, audio and ExoPlayer.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mYouTubePlayer != null) {
            isPausePlayer = true;
            mYouTubePlayer.pause();
        }

        if (videoFeedViewHolder != null && videoFeedViewHolder.binding.localVideoView.isPlaying()) {
            videoFeedViewHolder.binding.localVideoView.pause();
            // The video holder is only forgotten when its local video was playing, so a later
            // pausePlayer skips it.
            videoFeedViewHolder = null;
        }
        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null) {
            audioViewHolder.mediaPlayer.pause();
            audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        }

        // ExoPlayer is stopped rather than paused, so playback does not pick up again on resume.
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Only YouTube playback resumes: the fragment's own player is tried first, then the one on
        // the last prepared holder.
        if (isPausePlayer) {
            if (mYouTubePlayer != null) {
                mYouTubePlayer.play();
            } else if (youtubeLinkViewHolder != null && youtubeLinkViewHolder.mYouTubePlayer != null) {
                youtubeLinkViewHolder.mYouTubePlayer.play();
            }
        }
    }

    /**
     * Public pause used from outside the fragment. YouTube and local video are paused, but audio
     * is released and cleared rather than paused.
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

        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null) {
            // After release, the holder's mediaPlayer is set to null, so the lifecycle checks here
            // skip it.
            audioViewHolder.mediaPlayer.release();
            audioViewHolder.mediaPlayer = null;
            audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        }
    }


}
