/*
 * Shows one user's profile header and a paged list of that user's posts, with per-post actions and
 * video handling. onCreate binds the layout, initViews builds the list, adapter and scroll
 * listener, and parseData picks the user id: the intent's "userId" extra, or the signed-in user
 * when that extra is absent. With that id, getUserDetails fills the header and getUsersPosts loads
 * page 0. tempPostList holds the same posts in the same order as the adapter, so adapter positions
 * index it for clicks, count updates, deletes and video targeting. PAGE, isLoading and isLastPage
 * are shared by the scroll listener and the response callbacks; refresh and a successful edit
 * reset them to page 0.
 */
package com.welrora.gramin.activity.samuday;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.MariServiceActivity;
import com.welrora.gramin.activity.PostLocalNewsFeedByUserActivity;
import com.welrora.gramin.activity.auth.EditProfileActivity;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityUserDetailsBinding;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapter;
import com.welrora.gramin.interfaces.PlayVideoInterface;
import com.welrora.gramin.interfaces.samudayFeedClickInterface;
import com.welrora.gramin.models.SamudayEditCountModel;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.UserDetailsByIdModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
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
 * Acts as its own pull-to-refresh listener, feed click callback and play-video callback, so the
 * adapter built in initViews is handed this activity for both callback roles.
 */
public class UserDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, samudayFeedClickInterface, PlayVideoInterface {
    ActivityUserDetailsBinding binding;
    Activity activity;
    GraminPref graminPref;
    /**
     * Progress dialog shown by getUserDetails and dismissed in both of its callbacks; the post
     * list requests do not use it.
     */
    Dialog dialog;

    LinearLayoutManager linearLayoutManager;
    SamudayByCityAdapter adapater;


    /**
     * Opens the profile editor. Its public (View) signature matches the form that a layout click
     * attribute calls.
     */
    public void onClickEdit(View view) {
        Intent intent = new Intent(this, EditProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Holds the posts in the same order as the adapter's rows, so both must be cleared, filled and
     * shortened together or positions stop matching.
     */
    private List<SamudayFeedByCityModel.DataBean> tempPostList;
    /**
     * Zero-based index of the last page asked for. loadMoreItems raises it before the request, and
     * onFailure lowers it again for a later page.
     */
    private int PAGE = 0;
    /**
     * True while a later page is being fetched. It also stays true after a page comes back empty,
     * so the scroll listener stops asking until a refresh resets it.
     */
    private boolean isLoading = false;
    /**
     * Read by the scroll listener through isLastPage() and reset together with the other paging
     * state.
     */
    private boolean isLastPage = false;
    private boolean isDataAvailable = false;
    /**
     * Passed to the scroll listener and also used as a threshold: more pages are requested only
     * once at least this many posts are held.
     */
    private int PAGE_SIZE = 5;


    /**
     * First profile record from the server. It stays null until the profile loads, so
     * onClickMessage does nothing before then.
     */
    UserDetailsByIdModel.DataBean userDetailsBean = null;
    /**
     * The id of the profile being shown. Both fetches send it, so it must be set before they run.
     */
    String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before parseData, because parseData changes views in binding and its
        // button listener uses the activity field. parseData must run before the two fetches,
        // because they send userId.
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_details);
        initViews();
        parseData();
        getUserDetails(userId);
        // The first request always asks for page 0, which also makes the response handler clear
        // the adapter.
        getUsersPosts(PAGE);
    }

    /**
     * Posts the page number and user id, with the token in a header. A status "1" reply appends
     * its posts to both tempPostList and the adapter. Page 0 replaces what the adapter showed
     * before.
     */
    private void getUsersPosts(int page) {

        HashMap<String, String> header_params = new HashMap<>();
        header_params.put("token", MyPref.getToken());

        HashMap<String, String> post_params = new HashMap<>();
        // The page goes to the server as a decimal string, for example "2" for the third page.
        post_params.put("page", String.valueOf(page));
        post_params.put("user_id", userId);

        APICaller.postRequestWithHeader("get_samuday_feed_by_user.php", header_params,
                post_params, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String responseString = response.body().string();

                                // Gson maps the whole reply onto the feed model. Malformed text
                                // throws and lands in the catch below.
                                SamudayFeedByCityModel postItemList = new Gson().fromJson(responseString, SamudayFeedByCityModel.class);

                                // For a later page, the loading row that loadMoreItems added is
                                // taken away before the new rows arrive.
                                if (PAGE != 0 && PAGE != 0) {
                                    adapater.removeLading();
                                }


                                if (postItemList.getStatus().equals("1")) {

                                    // Only the adapter is cleared here. Callers that reset to page
                                    // 0 (onRefresh, onActivityResult) clear tempPostList
                                    // themselves, and in onCreate the list is still new.
                                    if (PAGE == 0)
                                        adapater.clearData();


                                    // Both lists get the same items in the same order, which keeps
                                    // tempPostList.get(pos) pointing at the row at pos.
                                    tempPostList.addAll(postItemList.getData());
                                    adapater.addItems(postItemList.getData());
                                    adapater.notifyDataSetChanged();
                                    // An empty page ends paging: with 0 items isLoading becomes
                                    // true and stays true, so the listener never calls
                                    // loadMoreItems again until a reset.
                                    if (postItemList.getData().size() != 0) {
                                        isLoading = false;
                                    } else {
                                        isLoading = true;
                                    }
                                } else if (adapater == null) {
                                    adapater.clearData();
                                    adapater.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse or handling errors are printed and shown to the user as the
                            // generic error text.
                            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed later page takes its loading row away and is asked for again
                        // on the next scroll.
                        if (PAGE != 0) {
                            adapater.removeLading();
                            PAGE = PAGE - 1;
                        }
                        isLoading = false;
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                    }
                });
    }


    private void initViews() {
        // Kept as the Context for intents, toasts, preferences and dialogs used throughout the
        // class.
        activity = this;
        tempPostList = new ArrayList<>();
        graminPref = new GraminPref(activity);
        // Only created here; getUserDetails shows it.
        dialog = GraminAppConstants.showProgress(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.userPostRecyclerview.setHasFixedSize(true);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // Every row gets the feed divider drawable as its vertical separator.
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.rec_feed_divider_line));
        binding.userPostRecyclerview.addItemDecoration(dividerDecoration);

        linearLayoutManager = new LinearLayoutManager(activity);
        binding.userPostRecyclerview.setLayoutManager(linearLayoutManager);

        // The adapter gets the lifecycle and this activity twice, once as the click callback and
        // once as the play-video callback.
        adapater = new SamudayByCityAdapter(activity, this, getLifecycle(), this);
        binding.userPostRecyclerview.setAdapter(adapater);
        ((SimpleItemAnimator) binding.userPostRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Gives the adapter a reference to the list it is attached to.
        adapater.setSetRecyclerView(binding.userPostRecyclerview);

        // The screen size in pixels feeds getVisibleVideoSurfaceHeight. Width is kept as the video
        // surface height and height as the screen bound; for example, a 1080x2340 screen stores
        // 1080 and 2340.
        WindowManager windowManager = (WindowManager) Objects.requireNonNull(getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        videoSurfaceDefaultHeight = point.x;
        screenDefaultHeight = point.y;

        // The listener is built with the layout manager and PAGE_SIZE, and it reads paging state
        // only through the isLoading and isLastPage overrides below.
        binding.userPostRecyclerview.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {

                // With fewer than PAGE_SIZE posts held, no next page is asked for. For example, if
                // page 0 returned 3 posts, scrolling never requests page 1.
                if (tempPostList.size() >= PAGE_SIZE) {
                    // isLoading is set first so repeated scroll events cannot request the same
                    // page twice. PAGE is raised before the call so the callbacks see the page
                    // that is in flight.
                    isLoading = true;
                    adapater.addLoading();
                    PAGE = PAGE + 1;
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
                Log.d("UserDetailsActivity", "scrollPosition: ");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    linearLayoutManager.findFirstVisibleItemPosition();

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
     * Request code for opening the post editor; onActivityResult reloads the list only for this
     * code.
     */
    public static final int FEED_ADD_REQ_CODE = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the editor reloads. It applies the same reset as onRefresh and
        // fetches page 0 again; the profile header is left as it is.
        if (resultCode == RESULT_OK && requestCode == FEED_ADD_REQ_CODE) {
            Log.d("TAG", "onActivityResult: SUCCESS");
            adapater.clearData();
            tempPostList.clear();
            PAGE = 0;
            isLoading = false;
            isDataAvailable = false;
            isLastPage = false;
            getUsersPosts(PAGE);
        }
    }

    /**
     * Both buttons are first set for viewing another user: follow row shown, service button
     * hidden. With no "userId" extra, the signed-in user's id is used and the two visibilities are
     * swapped.
     */
    private void parseData() {
        userId = getIntent().getStringExtra("userId");
        binding.layoutFollow.setVisibility(View.VISIBLE);
        binding.btnMyService.setVisibility(View.GONE);
        if (userId == null) {
            userId = MyPref.getUserID();
            binding.layoutFollow.setVisibility(View.GONE);
            binding.btnMyService.setVisibility(View.VISIBLE);
            // Only one's own profile gets a working service button.
            binding.btnMyService.setOnClickListener(v -> startActivity(new Intent(activity, MariServiceActivity.class)));
        }
    }

    /**
     * A null bean changes nothing. An email, designation or city that is null or empty keeps its
     * row hidden.
     */
    private void setUpData(UserDetailsByIdModel.DataBean dataBean) {
        if (dataBean != null) {
            // The button text changes only when the flag equals "1"; otherwise it keeps whatever
            // text the layout gives it.
            if (dataBean.getIs_followed().compareTo("1") == 0) {
                binding.btnFollow.setText("Following");
            }

            // The name row needs only a non-null name, so an empty name still shows it, unlike
            // email, designation and city, which also hide when empty.
            if (dataBean.getName() != null) {
                binding.layoutName.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(dataBean.getEmail())) {
                binding.layoutEmail.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(dataBean.getDesignation())) {
                binding.layoutDesignation.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(dataBean.getCity_name())) {
                binding.layoutCity.setVisibility(View.VISIBLE);
            }

            // The followers row is shown for any loaded profile.
            binding.layoutFollowers.setVisibility(View.VISIBLE);

            // The image is fetched only when a URL is present. The default profile drawable shows
            // while it loads and if it fails, and the image view is made visible either way.
            if (!TextUtils.isEmpty(dataBean.getImage()))
                Picasso.get()
                        .load(dataBean.getImage())
                        .placeholder(R.drawable.profile_image)
                        .error(R.drawable.profile_image)
                        .into(binding.imgProfile);
            binding.imgProfile.setVisibility(View.VISIBLE);

            binding.tvUsername.setText(dataBean.getName());
            binding.tvCity.setText(dataBean.getCity_name());
            binding.tvEmail.setText(dataBean.getEmail());
            binding.tvDesignation.setText(dataBean.getDesignation());

            // The back button is wired only here, so it does nothing until a profile has loaded.
            binding.back2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the progress dialog and asks for the profile by id. On status "1" the first record is
     * stored and drawn into the header.
     */
    private void getUserDetails(String user_id) {
        dialog.show();
        HashMap<String, String> header_params = new HashMap<>();
        header_params.put("token", MyPref.getToken());

        HashMap<String, String> post_params = new HashMap<>();
        post_params.put("user_id", user_id);

        APICaller.postRequestWithHeader("get_user_details_by_id.php", header_params,
                post_params, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Dismissed before parsing so that no outcome, parse error included,
                        // leaves the dialog on screen.
                        dialog.dismiss();
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String responseString = response.body().string();

                                UserDetailsByIdModel userGeneralProfileModel = new Gson().fromJson(responseString, UserDetailsByIdModel.class);

                                if (userGeneralProfileModel.getStatus().equals("1")) {
                                    // Only the first record is used. An empty data list throws,
                                    // and the catch below handles it.
                                    UserDetailsByIdModel.DataBean data = userGeneralProfileModel.getData().get(0);
                                    // Stored so onClickMessage can pass the full record to the
                                    // chat screen.
                                    userDetailsBean = data;
                                    setUpData(data);
                                }


                            }
                        } catch (Exception e) {
                            // Errors here are only printed; no toast is shown.
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once instead of waiting for the reply.
        binding.swipeRefresh.setRefreshing(false);
        // Clears both lists and every paging flag, then fetches page 0. The profile header is not
        // reloaded.
        adapater.clearData();
        tempPostList.clear();
        PAGE = 0;
        isLoading = false;
        isDataAvailable = false;
        isLastPage = false;
        getUsersPosts(PAGE);
    }

    @Override
    public void onItemClick(int pos) {
        // Looks up the post by position in tempPostList and sends it serialized under "FEED_DATA"
        // inside a bundle stored as the "BUNDLE" extra.
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_DATA", tempPostList.get(pos));
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int pos, SamudayFeedByCityModel.DataBean feedsDetailDataBean) {

        // Same screen and keys as the position-only overload, but uses the post object the caller
        // passes in.
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_DATA", feedsDetailDataBean);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(int position, String action, SamudayFeedByCityModel.DataBean feedItem) {
        // Dispatches on the action string from the adapter; actions not listed are ignored.
        switch (action) {
            case "FEED_COMMENT":
                Intent intent = new Intent(activity, SamudayFeedCommentActivity.class);
                intent.putExtra("FEED_ID", feedItem.getId());
                startActivity(intent);
                break;
            case "like_count":
            // Like and dislike pass their action through as the count type, while the whatsapp and
            // share cases send the same literal strings.
            case "dislike_count":
                callEditCountByType(action, position, feedItem);
                break;
            case "whatsapp_count":
                callEditCountByType("whatsapp_count", position, feedItem);
                break;
            case "share_count":
                callEditCountByType("share_count", position, feedItem);
                break;
            case "feed_delete":
                // Deletion goes through a confirmation dialog first.
                deletePostConfirmationDialog(position, feedItem);
                break;
            case "feed_edit":
                Intent intent2 = new Intent(activity, PostLocalNewsFeedByUserActivity.class);
                intent2.putExtra("databean", feedItem);
                // Opened for result so that a successful edit reloads the list in
                // onActivityResult.
                startActivityForResult(intent2, FEED_ADD_REQ_CODE);

        }
    }


    /**
     * Sends the post id and count type. On status "1" it replaces all five counts on the post with
     * the server's values and redraws that one row. Any other reply or failure shows a toast and
     * leaves the counts unchanged.
     */
    private void callEditCountByType(String countType, int position, SamudayFeedByCityModel.DataBean modelBean) {

        HashMap<String, String> header_params = new HashMap<>();
        header_params.put("token", MyPref.getToken());

        HashMap<String, String> post_params = new HashMap<>();

        post_params.put("id", modelBean.getId());
        post_params.put("type", countType);

        APICaller.postRequestWithHeader("samuday_edit_count_by_type.php", header_params,
                post_params, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String responseString = response.body().string();
                                Log.d("TAG", "onResponse: " + responseString);

                                SamudayEditCountModel samudayEditCountModel = new Gson().fromJson(responseString, SamudayEditCountModel.class);

                                if (samudayEditCountModel.getStatus().equals("1")) {

                                    // The server's numbers replace every count, not only the one
                                    // that was tapped, so the row shows exactly what the server
                                    // reports.
                                    modelBean.setLike_count(samudayEditCountModel.getData().getLikeCount());
                                    modelBean.setDislike_count(samudayEditCountModel.getData().getDislikeCount());
                                    modelBean.setWhatsapp_count(samudayEditCountModel.getData().getWhatsappCount());
                                    modelBean.setShare_count(samudayEditCountModel.getData().getShareCount());
                                    modelBean.setComment_count(samudayEditCountModel.getData().getCommentCount());
                                    // The post is written back at the clicked position and only
                                    // that row is redrawn; disabled change animations in initViews
                                    // keep this from cross-fading.
                                    tempPostList.set(position, modelBean);
                                    adapater.notifyItemChanged(position);
                                } else {
                                    // A non-"1" status shows the server's own msg text.
                                    ToastUtils.showToast(activity, samudayEditCountModel.getMsg());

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
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                });
    }

    public void onClickMessage(View view) {
        // Does nothing until the profile has loaded, because the chat screen is given the full
        // profile record under "CHAT_USER_INFO".
        if (userDetailsBean != null) {
            Intent intent = new Intent(activity, MessageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CHAT_USER_INFO", userDetailsBean);
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
        }
    }

    public void onClickFollow(View view) {
    }


    //////video play code starts here//////

    public YouTubePlayerView youTubePlayerView;
    /**
     * Set in the player's onReady callback and used by onPause and onResume to pause and resume
     * playback.
     */
    public YouTubePlayer mYouTubePlayer;
    /**
     * True once onPause has paused a player; pausePlayer clears it. onResume plays only while it
     * is true.
     */
    private boolean isPausePlayer;
    private YouTubePlayerView mYouTubePlayerView;

    /**
     * Chooses one target row and releases any current player unless that row holds a video whose
     * feed type is "2". From a scroll that ended at the bottom, the target is the last post;
     * otherwise it is the more visible of the first two visible rows.
     */
    public void playVideo(boolean callFromScrolled, boolean fromSurfaceReady) {

        int targetPos;

        if (!callFromScrolled) {

            int firstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.userPostRecyclerview.getLayoutManager())).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.userPostRecyclerview.getLayoutManager())).findLastVisibleItemPosition();


            // Only two adjacent rows are compared. For example, with rows 3 to 6 visible, the last
            // one considered becomes 4.
            if (lastVisibleItemPosition - firstVisibleItemPosition > 1) {
                lastVisibleItemPosition = firstVisibleItemPosition + 1;
            }

            // A position of -1 means nothing is laid out, so there is no row to act on.
            if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) return;

            if (firstVisibleItemPosition == lastVisibleItemPosition) {
                targetPos = firstVisibleItemPosition;
            } else {

                int firstItemVisibility = getVisibleVideoSurfaceHeight(firstVisibleItemPosition);
                int lastItemVisibility = getVisibleVideoSurfaceHeight(lastVisibleItemPosition);

                // A tie goes to the lower row. For example, if both show 300 px, the last visible
                // position wins.
                if (firstItemVisibility > lastItemVisibility) {
                    targetPos = firstVisibleItemPosition;
                } else {
                    targetPos = lastVisibleItemPosition;
                }
            }

            Log.d("RecyclerviewTargetPos", "playVideo: " + targetPos);
        } else {
            // At the bottom the last post is taken without measuring. With an empty list this
            // gives -1, which matches the starting playPosition and returns.
            targetPos = tempPostList.size() - 1;
        }


        // The same target as last time means nothing changes.
        if (targetPos == playPosition) return;


        // videos may be present one after another and in that case
        // the above if statement will not fire.

        playPosition = targetPos;

        if (fromSurfaceReady) {
            Log.d("UserDetails", "playVideo: " + targetPos);
        }


        // A row that has no bound holder yields null, which fails instanceof, so a row that is not
        // laid out is treated as not a video.
        if (!(binding.userPostRecyclerview.findViewHolderForLayoutPosition(targetPos) instanceof SamudayByCityAdapter.VideoFeedViewHolder)) {
            // the item at this position is not a video, so stop the current one
            if (youTubePlayerView != null) {
                youTubePlayerView.release();
                youTubePlayerView.removeAllViews();

                youTubePlayerView = null;
                removeYoutubePlayerListener();
            }
            return;
        }

        // The row's data comes from tempPostList at the same position.
        SamudayFeedByCityModel.DataBean dataBean = tempPostList.get(targetPos);

        SamudayByCityAdapter.VideoFeedViewHolder vh = (SamudayByCityAdapter.VideoFeedViewHolder) binding.userPostRecyclerview.findViewHolderForLayoutPosition(targetPos);
        if (vh == null) {
            // Resetting to -1 lets the next call try this position again instead of stopping at
            // the equality check.
            playPosition = -1;
            return;
        }

        Log.d("TAG", "Now you are ready to play video (: ");
        // Feed type "2" only reveals the thumbnail. Any other type releases the player view and
        // drops the reference.
        if (dataBean.getFeed_type().equals("2")) {
            vh.binding.videoThumbnail.setVisibility(View.VISIBLE);
        } else {
            if (youTubePlayerView != null) {
                youTubePlayerView.release();
                youTubePlayerView.removeAllViews();

                youTubePlayerView = null;
                removeYoutubePlayerListener();
            }
        }

    }


    /**
     * Filled in initViews with the screen width and height; both stay 0 until then.
     */
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;
    /**
     * Position of the row last chosen by playVideo; -1 means none has been chosen yet.
     */
    private int playPosition = -1;

    /**
     * Returns how many pixels of a row are on screen, measured from the row's top edge in window
     * coordinates. The adapter position is first turned into a child index by subtracting the
     * first visible position; a missing child gives 0.
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {

        int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(binding.userPostRecyclerview.getLayoutManager())).findFirstVisibleItemPosition();
        Log.d("TAG", "getVisibleVideoSurfaceHeight: at: " + at);

        View child = binding.userPostRecyclerview.getChildAt(at);
        if (child == null) return 0;

        int[] location = new int[2];
        child.getLocationInWindow(location);

        // When the top is above the window, the surface height is shortened by the part cut off.
        // For example, y = -400 with 1080 gives 680. Otherwise y = 1800 on a 2340 screen gives
        // 540.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    /**
     * Callback from the adapter. It runs the visibility-based choice; fromSurfaceReady only adds a
     * log line.
     */
    @Override
    public void playVideo() {
        playVideo(false, true);
    }

    private void removeYoutubePlayerListener() {
        mYouTubePlayerView.removeYouTubePlayerListener(new YouTubePlayerListener() {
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
     * Builds a player view that fills the parent's width and is size_160_sdp tall. A null id
     * becomes an empty string. Its listener acts only in onReady; the other callbacks just log.
     */
    private void playYouTubeVideo(String videoId, SamudayByCityAdapter.VideoFeedViewHolder viewHolder) {

        System.out.println("===videoid" + videoId);
        if (videoId == null) {
            videoId = "";
        }

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.size_160_sdp));
        youTubePlayerView = new YouTubePlayerView(activity);
        youTubePlayerView.setLayoutParams(param);

        // The anonymous listener can capture only an effectively final local, and videoId may have
        // been reassigned above, so a final copy is made.
        String finalVideoId = videoId;
        youTubePlayerView.addYouTubePlayerListener(
                new YouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                        // While GraminAppConstants.IS_FIRST_TAB is false, a ready player neither
                        // hides the thumbnail nor starts.
                        if (GraminAppConstants.IS_FIRST_TAB) {
                            viewHolder.binding.videoThumbnail.setVisibility(View.GONE);
                            viewHolder.binding.progressBar.setVisibility(View.GONE);
                            mYouTubePlayer = youTubePlayer;
                            // The video is loaded from second 0 and played at once. The player is
                            // also stored for onPause and onResume.
                            mYouTubePlayer.loadVideo(finalVideoId, 0);
                            mYouTubePlayer.play();
                        }
                    }

                    @Override
                    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
                        Log.d("TAG", "onStateChange: " + playerState.name().toString());
                    }

                    @Override
                    public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
                        Log.d("TAG", "onPlaybackQualityChange: ");
                    }

                    @Override
                    public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {
                        Log.d("TAG", "onPlaybackRateChange: ");
                    }

                    @Override
                    public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {
                        Log.d("TAG", "onError: " + playerError.name().toString());
                    }

                    @Override
                    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {
                        Log.d("TAG", "onCurrentSecond: ");
                    }

                    @Override
                    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {
                        Log.d("TAG", "onVideoDuration: ");
                    }

                    @Override
                    public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {
                        Log.d("TAG", "onVideoLoadedFraction: ");
                    }

                    @Override
                    public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {
                        Log.d("TAG", "onVideoId: " + s);
                    }

                    @Override
                    public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                        Log.d("TAG", "onApiChange: ");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player view when one exists.
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers that a player was paused here so onResume can restart that same player.
        if (mYouTubePlayer != null) {
            isPausePlayer = true;
            mYouTubePlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPausePlayer is set only when mYouTubePlayer was non-null, so the player exists
        // whenever this branch runs.
        if (isPausePlayer) {
            mYouTubePlayer.play();
        }
    }

    public void pausePlayer() {
        // Releases the view and clears the flag, so a later onResume does not try to restart
        // playback.
        if (youTubePlayerView != null) {
            isPausePlayer = false;
            youTubePlayerView.release();
        }
    }

    /**
     * Runs after the user confirms. On status "1" the post is removed locally and the server's
     * msg is shown. Otherwise that msg is toasted and the local list is unchanged.
     */
    private void deleteUserPostAPI(int position, SamudayFeedByCityModel.DataBean feedItem) {
        HashMap<String, String> header_params = new HashMap<>();
        header_params.put("token", MyPref.getToken());

        HashMap<String, String> post_params = new HashMap<>();

        post_params.put("id", feedItem.getId());

        APICaller.postRequestWithHeader("delete_samuday_feed_by_user.php", header_params,
                post_params, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String responseString = response.body().string();
                                Log.d("TAG", "onResponse: " + responseString);

                                // The reply is read as plain JSON. A missing "status" or "msg" key
                                // throws, and the catch shows the generic error.
                                JSONObject jsonObject = new JSONObject(responseString);

                                if (jsonObject.getString("status").compareTo("1") == 0) {
                                    // The post is removed from tempPostList and the adapter is
                                    // rebuilt from the whole list, so later rows shift together.
                                    // For example, deleting position 2 of 5 leaves 4 posts, and
                                    // the post that was at 3 is now at 2 in both lists.
                                    tempPostList.remove(position);
                                    adapater.clearData();
                                    adapater.addItems(tempPostList);
                                    adapater.notifyDataSetChanged();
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
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                });
    }

    /**
     * Asks before deleting: the positive button sends the delete, the negative button leaves the
     * post as it was.
     */
    private void deletePostConfirmationDialog(int position, SamudayFeedByCityModel.DataBean feedItem) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        // The message and title come from string resources, and the button labels below do too.
        builder1.setMessage(activity.getResources().getString(R.string.delete_text));
        builder1.setTitle(activity.getResources().getString(R.string.app_name));

        builder1.setPositiveButton(
                activity.getResources().getString(R.string.ha),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteUserPostAPI(position, feedItem);
                    }
                });

        // The negative listener is empty because an AlertDialog closes itself when either button
        // is pressed.
        builder1.setNegativeButton(
                activity.getResources().getString(R.string.na),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder1.create();
        // Shown at once. The delete request is sent only from the positive button.
        alert11.show();
    }

}
