/*
 * Shows one user's profile: the header details, tabs for that user's posts and local news, and a
 * paged, refreshable list of the user's community feed. onCreate runs initViews, then parseData,
 * then getCommunityUserPosts, whose reply chains into getFarmerFeedByCategory; each reply may set
 * a 0/1 flag (communityPost, localPost), and the second calls setTab so the ViewPagerAdapter reads
 * both flags for tab count, titles and fragments. onResume reloads the header through
 * getUserDetails and setUpData. Row callbacks arrive in onClick and onItemClick and index
 * tempPostList, which must stay in the same order as the adapter rows. When scrolling stops,
 * playVideo picks the most visible row and resets or pauses the media in it.
 */
package com.welrora.gramin.fragment.samuday.userprofile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.EditProfileActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityUserProfileV3ScrollingBinding;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.activity.PostCommunityByUserActivity;
import com.welrora.gramin.fragment.samuday.adapter.SamudayByCityAdapter;
import com.welrora.gramin.fragment.samuday.userprofile.activity.SettingsActivity;
import com.welrora.gramin.fragment.samuday.userprofile.activity.UserFollowersListActivity;
import com.welrora.gramin.fragment.samuday.userprofile.fragments.CommunityUserPostFragment;
import com.welrora.gramin.fragment.samuday.userprofile.fragments.UserLocalNewsFragment;
import com.welrora.gramin.interfaces.PlayVideoInterface;
import com.welrora.gramin.interfaces.samudayFeedClickInterface;
import com.welrora.gramin.models.LocalNewPost;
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
 * Passes itself to its adapter as the feed click handler and as the play-video callback, and to
 * the swipe layout as its refresh listener (see initViews).
 */
public class UserProfileV3ScrollingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        samudayFeedClickInterface, PlayVideoInterface {
    private static final String TAG = "UserProfileV2";

    /**
     * Request code for the edit screen opened from onClick "feed_edit"; onActivityResult reloads
     * the list from page 0 when this code comes back with RESULT_OK.
     */
    public static final int FEED_ADD_REQ_CODE = 1000;
    /**
     * Static, but cleared in onDestroy. It holds the last audio row chosen in
     * playVideo, and onPause and playVideo use it to pause that player.
     */
    public static SamudayByCityAdapter.AudioViewHolder audioViewHolder;
    /**
     * Set to this in initViews and used as the Context for toasts, intents, dialogs and the
     * adapter, so request callbacks rely on initViews having run first.
     */
    Activity activity;
    GraminPref graminPref;
    /**
     * Progress dialog built in initViews; getUserDetails shows it and both of its callbacks
     * dismiss it.
     */
    Dialog dialog;
    /**
     * Becomes 1 when getCommunityUserPosts gets a non-empty feed for this user; setTab and
     * ViewPagerAdapter read it together with localPost.
     */
    public int communityPost = 0;
    /**
     * Becomes 1 when getFarmerFeedByCategory gets status "1" with a non-empty list; read with
     * communityPost to pick tabs.
     */
    public int localPost = 0;
    /**
     * Last details from getUserDetails, null until the first reply with status "1"; onClickMessage
     * does nothing while it is null.
     */
    UserDetailsByIdModel.DataBean userDetailsBean = null;
    /**
     * Profile owner's id from the "userId" extra; compared with MyPref.getUserID() to tell the
     * signed-in user's own profile from someone else's.
     */
    String userId;
    ActivityUserProfileV3ScrollingBinding binding;
    /**
     * Rows here must keep the order of tempPostList, since click positions from the adapter index
     * both.
     */
    SamudayByCityAdapter adapater;
    /*Pagination*/
    private int PAGE = 0;
    /**
     * Returned to the scroll listener through isLoading(); loadMoreItems sets it to true before a
     * request, and a status "1" reply sets it to whether that page came back empty.
     */
    private boolean isLoading = false;
    /**
     * Returned to the scroll listener through isLastPage(); the shown code only sets it back to
     * false on reload.
     */
    private boolean isLastPage = false;
    private boolean isDataAvailable = false;
    /**
     * Passed to PaginationScrollListener, and also the minimum number of loaded posts before
     * loadMoreItems asks for another page.
     */
    private int PAGE_SIZE = 5;
    LinearLayoutManager linearLayoutManager;
    /**
     * Screen width in pixels, read in initViews; getVisibleVideoSurfaceHeight adds it to a row's
     * negative top to get the visible part of a row that starts above the window.
     */
    private int videoSurfaceDefaultHeight = 0;
    /**
     * Screen height in pixels; getVisibleVideoSurfaceHeight subtracts a row's top from it for rows
     * that start inside the window.
     */
    private int screenDefaultHeight = 0;
    /**
     * Holds the row chosen by the last playVideo call, or -1 when none is held; a later call with
     * the same target returns early.
     */
    private int playPosition = -1; // USE TO PLAY NEXT VIDEO
    /**
     * Every post loaded into the list, in adapter order; onItemClick, callEditCountByType,
     * playVideo and deleteUserPostAPI index it by row position.
     */
    private List<SamudayFeedByCityModel.DataBean> tempPostList;
    /**
     * Set in playYouTubeVideo's onReady; onPause pauses it, and onResume plays it again when
     * isPausePlayer is set.
     */
    public YouTubePlayer mYouTubePlayer;
    /**
     * Player view created by playYouTubeVideo; playVideo2 and onDestroy release it.
     */
    public YouTubePlayerView youTubePlayerView;
    private YouTubePlayerView mYouTubePlayerView;
    /**
     * Set to true by onPause only when a YouTube player exists; onResume then calls play on that
     * player.
     */
    private boolean isPausePlayer;

    /**
     * Order matters: initViews creates the adapter, list, dialog and activity reference that the
     * callbacks use, and parseData must set userId before getCommunityUserPosts sends it. The
     * progress bar stays up until a feed reply hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile_v3_scrolling);

        initViews();
        parseData();
        getCommunityUserPosts(0);
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for local news for the profile owner at the stored location with cat_id "0". The reply
     * is used only to set localPost, and then it builds the tabs. setTab runs only from
     * onResponse, so a failed request leaves the tabs unbuilt.
     */
    private void getFarmerFeedByCategory(int page) {
        HashMap<String, String> headers = new HashMap<>();
        // The token header is added only when a user is signed in; the other requests here always
        // send it.
        if (MyPref.isUserExist()) {
            headers.put("token", MyPref.getToken());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cat_id", "0");
        params.put("longitude", MyPref.getLongitude());
        params.put("latitude", MyPref.getLatitude());
        params.put("page", String.valueOf(page));
        // String.valueOf turns a null userId into the text "null" instead of a null value.
        params.put("user_id", String.valueOf(userId));

        APICaller.postRequestWithHeader("get_my_local_news.php", headers, params, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.isSuccessful() && (response.body() != null)) {
                        String body = response.body().string();
                        Log.d(TAG, "onResponse: " + body);
                        LocalNewPost farmerFeedResponse = new Gson().fromJson(body, LocalNewPost.class);
                        // localPost changes only on status "1" with at least one item; otherwise
                        // it keeps its value. A null status throws and lands in the catch block.
                        if (farmerFeedResponse.getStatus().equals("1") && farmerFeedResponse.getData() != null
                                && farmerFeedResponse.getData().size() > 0) {
                            localPost = 1;
                        }
                        Log.d("===local post",String.valueOf(localPost));
                        Log.d("===community post",String.valueOf(communityPost));
                        // Runs after every successful parse, even when no local news came back, so
                        // the tabs then depend on communityPost alone.
                        setTab();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new adapter on each call, so getCount and the titles read the current flags. The
     * offscreen limit is 2 with both flags set and 1 with only one set; with both at 0 the limit
     * is left unchanged while the adapter still reports two tabs. setupWithViewPager runs last so
     * the tab strip takes its titles from this adapter.
     */
    private void setTab() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewpagerProfile.setAdapter(viewPagerAdapter);

        if (communityPost == 1 && localPost == 1) {
            binding.viewpagerProfile.setOffscreenPageLimit(2);
        } else if (communityPost == 1 && localPost == 0) {
            binding.viewpagerProfile.setOffscreenPageLimit(1);
        } else if (communityPost == 0 && localPost == 1) {
            binding.viewpagerProfile.setOffscreenPageLimit(1);
        }

        binding.tabProfile.setupWithViewPager(binding.viewpagerProfile);
    }

    /**
     * Fetches the user's community feed only to decide whether that tab has content; the posts are
     * not put into the list here. It then chains to getFarmerFeedByCategory, so the tabs are built
     * after both flags are known.
     */
    private void getCommunityUserPosts(int page) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("user_id", userId);
        params.put("latitude", MyPref.getLatitude());
        params.put("longitude", MyPref.getLongitude());


        APICaller.postRequestWithHeader("get_samuday_feed_by_user.php", headers, params, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.isSuccessful() && (response.body() != null)) {

                        // Hides the progress bar shown by onCreate once the first successful reply
                        // arrives.
                        if (binding.progress.getVisibility() == View.VISIBLE) {
                            binding.progress.setVisibility(View.GONE);
                        }

                        String body = response.body().string();
                        SamudayFeedByCityModel samudayFeedByCityResponse = new Gson().fromJson(body, SamudayFeedByCityModel.class);
                        if (samudayFeedByCityResponse.getData() != null && samudayFeedByCityResponse.getData().size() > 0) {
                            communityPost = 1;
                        }
                        // Called after communityPost is set, so the later setTab sees it. If this
                        // reply fails or throws, local news is never requested and no tabs appear.
                        getFarmerFeedByCategory(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });

    }

    public void onClickEdit(View view) {
        Intent intent = new Intent(UserProfileV3ScrollingActivity.this, EditProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Loads one page of the user's posts into the RecyclerView, appending to both tempPostList and
     * the adapter so the two stay aligned by position.
     */
    private void getUsersPosts(int page) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("user_id", userId);
        params.put("latitude", MyPref.getLatitude());
        params.put("longitude", MyPref.getLongitude());


        APICaller.postRequestWithHeader("get_samuday_feed_by_user.php", headers, params, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.isSuccessful() && (response.body() != null)) {

                        if (binding.progress.getVisibility() == View.VISIBLE) {
                            binding.progress.setVisibility(View.GONE);
                        }

                        String body = response.body().string();
                        SamudayFeedByCityModel samudayFeedByCityResponse = new Gson().fromJson(body, SamudayFeedByCityModel.class);
                        // For pages after the first, removes the loading row that loadMoreItems
                        // added before the request.
                        if (PAGE != 0 && PAGE != 0) adapater.removeLading();

                        if (samudayFeedByCityResponse.getStatus().equals("1")) {
                            // Page 0 empties the adapter before adding. tempPostList is not
                            // cleared here, because the callers that ask for page 0 (onRefresh and
                            // onActivityResult) clear it first.
                            if (PAGE == 0) {
                                adapater.clearData();
                            }
                            // The same items go into both lists in the same order, which keeps row
                            // positions valid for tempPostList lookups.
                            tempPostList.addAll(samudayFeedByCityResponse.getData());
                            adapater.addItems(samudayFeedByCityResponse.getData());
                            adapater.notifyDataSetChanged();

                            // set has more item list / all data loaded or not
                            isLoading = samudayFeedByCityResponse.getData().size() == 0;
                        } else { // status 0

                            if (adapater == null) {
                                adapater.clearData();
                                adapater.notifyDataSetChanged();
                            }

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });

    }

    /**
     * Wires the list and its helpers. It must run before any request, because the callbacks use
     * activity, tempPostList, dialog and adapater.
     */
    private void initViews() {
        activity = this;
        tempPostList = new ArrayList<>();
        graminPref = new GraminPref(activity);
        dialog = GraminAppConstants.showProgress(this);
        binding.swipeRefresh.setOnRefreshListener(this);

        binding.userPostRecyclerview.setHasFixedSize(true);
        // Each row is separated by the rec_feed_divider_line drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rec_feed_divider_line));
        binding.userPostRecyclerview.addItemDecoration(dividerItemDecoration);

        linearLayoutManager = new LinearLayoutManager(activity);
        binding.userPostRecyclerview.setLayoutManager(linearLayoutManager);
        // Gets this activity both as its click interface and as its play-video interface, plus the
        // activity lifecycle.
        adapater = new SamudayByCityAdapter(activity, this, getLifecycle(), this);
        binding.userPostRecyclerview.setAdapter(adapater);
        ((SimpleItemAnimator) binding.userPostRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Gives the adapter the RecyclerView it is attached to.
        adapater.setSetRecyclerView(binding.userPostRecyclerview);

        // Reads the display size once. On a 1080x2160 screen, videoSurfaceDefaultHeight becomes
        // 1080 (the width) and screenDefaultHeight becomes 2160.
        Display display = ((WindowManager) Objects.requireNonNull(getSystemService(WINDOW_SERVICE))).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        videoSurfaceDefaultHeight = size.x;
        screenDefaultHeight = size.y;

        // The listener reads isLoading and isLastPage from here and calls loadMoreItems; it also
        // gives scroll-state changes to scrollPosition.
        binding.userPostRecyclerview.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {
                // Asks for more only when at least PAGE_SIZE posts are loaded. With 3 posts (under
                // 5), the list is taken as complete and no further page is requested.
                if (tempPostList.size() >= PAGE_SIZE) {
                    // isLoading is set before the request so further scroll events do not start a
                    // second one. PAGE is raised before the call, so after page 0 the request asks
                    // for page 1.
                    isLoading = true;
                    adapater.addLoading();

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
                Log.d("UserDetailsActivity", "scrollPosition: ");
                // Acts only when scrolling stops. If the list cannot scroll further down
                // (direction 1), the last item is targeted; otherwise playVideo picks the most
                // visible row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int targetPosition = linearLayoutManager.findFirstVisibleItemPosition();

                    /*  at the end of the list, play the last item */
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
     * Code 501 comes from the followers-list link set up in setUpData, and any result for it
     * reloads the header details. An edit that returns RESULT_OK resets paging and reloads page 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 501) {
            getUserDetails(userId);
        }

        if (resultCode == RESULT_OK && requestCode == FEED_ADD_REQ_CODE) {
            Log.d("TAG", "onActivityResult: SUCCESS");
            // Both lists are emptied and the paging flags reset before page 0 is requested,
            // matching what onRefresh does.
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
     * Reads the id from the "userId" extra; it is null when the extra is absent, and later
     * compareTo calls use it.
     */
    private void parseData() {
        userId = getIntent().getStringExtra("userId");
    }

    /**
     * Fills the header from the details. A null bean skips the field updates, but the Edit Profile
     * and Followers links and the own-profile or other-profile layout are still set. Email,
     * designation and city must be non-null because isEmpty is called on them.
     */
    private void setUpData(UserDetailsByIdModel.DataBean userDetailDataBean) {

        if (userDetailDataBean != null) {
            // The text changes only when is_followed is "1"; any other value leaves whatever text
            // the button already shows.
            if (userDetailDataBean.getIs_followed().compareTo("1") == 0) {
                binding.btnFollow.setText("Following");
            }
            if (userDetailDataBean.getName() != null) {

                binding.layoutName.setVisibility(View.VISIBLE);
            }
            if (!userDetailDataBean.getEmail().isEmpty()) {

                binding.layoutEmail.setVisibility(View.VISIBLE);
            }
            if (!userDetailDataBean.getDesignation().isEmpty()) {

                binding.layoutDesignation.setVisibility(View.VISIBLE);
            }
            if (!userDetailDataBean.getCity_name().isEmpty()) {

                binding.layoutCity.setVisibility(View.VISIBLE);
            }
            binding.layoutFollowers.setVisibility(View.VISIBLE);

            binding.layoutProfile.setVisibility(View.VISIBLE);
            // Picasso shows profile_image while loading and also when the load fails.
            if (!TextUtils.isEmpty(userDetailDataBean.getImage())) {
                Picasso.get().load(userDetailDataBean.getImage()).placeholder(R.drawable.profile_image).error(R.drawable.profile_image).into(binding.imgProfile);

                // The image URL is stored under "USER_IMAGE" only when the profile belongs to the
                // signed-in user.
                if (MyPref.getUserID().compareTo(userId) == 0) {
                    graminPref.putString("USER_IMAGE", userDetailDataBean.getImage());
                }

            }
            binding.imgProfile.setVisibility(View.VISIBLE);

            binding.tvUsername.setText(userDetailDataBean.getName());
            binding.tvCity.setText(userDetailDataBean.getCity_name());
            binding.tvEmail.setText(userDetailDataBean.getEmail());
            binding.tvDesignation.setText(userDetailDataBean.getDesignation());

            binding.back2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // The span covers the whole of "Edit Profile" (characters 0 to 12), so tapping anywhere on
        // the text opens EditProfileActivity.
        SpannableString styledString
                = new SpannableString("Edit Profile");
        styledString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(UserProfileV3ScrollingActivity.this, EditProfileActivity.class));
            }
        }, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvEditProfile.setText(styledString);
        binding.tvEditProfile.setLinkTextColor(Color.RED);
        binding.tvEditProfile.setMovementMethod(LinkMovementMethod.getInstance());

        // The span covers all 11 characters of "Followers (". Tapping it opens the followers list
        // with request code 501, so onActivityResult reloads the details when the user returns.
        SpannableString styledString1
                = new SpannableString("Followers (");
        styledString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(UserProfileV3ScrollingActivity.this, UserFollowersListActivity.class);
                intent.putExtra("userid", userDetailDataBean.getUser_id());
                intent.putExtra("from", "follow");
                startActivityForResult(intent, 501);
            }
        }, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTitleFollowers.setText(styledString1);
        binding.tvTitleFollowers.setLinkTextColor(Color.RED);
        binding.tvTitleFollowers.setMovementMethod(LinkMovementMethod.getInstance());


        // On the user's own profile, the edit and settings controls show and follow is hidden; on
        // another user's profile it is the other way round.
        if (userId.compareTo(MyPref.getUserID()) == 0) {
            binding.btnEditProfile.setVisibility(View.VISIBLE);
            binding.icSetting.setVisibility(View.VISIBLE);

            binding.layoutEdit.setVisibility(View.GONE);

            binding.layoutFollow.setVisibility(View.GONE);
            binding.layoutEditProfile.setVisibility(View.VISIBLE);
        } else {
            binding.layoutFollow.setVisibility(View.VISIBLE);
            binding.btnEditProfile.setVisibility(View.GONE);
            binding.layoutEdit.setVisibility(View.GONE);
            binding.icSetting.setVisibility(View.GONE);
            binding.layoutEditProfile.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the dialog and asks for the user's details. On status "1" it takes the first entry,
     * stores it in userDetailsBean and passes it to setUpData. onResume calls it on every resume,
     * and onActivityResult calls it after code 501.
     */
    private void getUserDetails(String userid) {
        dialog.show();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userid);

        APICaller.postRequestWithHeader("get_user_details_by_id.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Dismissed before parsing, so the dialog closes even when parsing throws.
                dialog.dismiss();
                try {
                    if (response.isSuccessful() && (response.body() != null)) {
                        String body = response.body().string();
                        UserDetailsByIdModel userDetailsResponse = new Gson().fromJson(body, UserDetailsByIdModel.class);
                        if (userDetailsResponse.getStatus().equals("1")) {

                            // Only the first entry is used. An empty list throws into the catch
                            // block, which keeps the previously loaded details.
                            UserDetailsByIdModel.DataBean duserDetailsBean = userDetailsResponse.getData().get(0);
                            userDetailsBean = duserDetailsBean;
                            setUpData(duserDetailsBean);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Hides the swipe spinner at once and shows the progress bar, which the getUsersPosts reply
     * hides. Both lists and the paging state are reset before page 0 is requested.
     */
    @Override
    public void onRefresh() {
        binding.swipeRefresh.setRefreshing(false);
        binding.progress.setVisibility(View.VISIBLE);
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
        Intent i = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_DATA", tempPostList.get(pos));
        i.putExtra("BUNDLE", bundle);
        startActivity(i);
    }

    @Override
    public void onItemClick(int pos, SamudayFeedByCityModel.DataBean dataBean) {
        Intent i = new Intent(activity, ComunityFeedDetailsV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_DATA", dataBean);
        i.putExtra("BUNDLE", bundle);
        startActivity(i);
    }

    @Override
    public void onClick(int pos, String from, SamudayFeedByCityModel.DataBean dataBean) {

        switch (from) {
            case "FEED_COMMENT":
                Intent i = new Intent(activity, SamudayFeedCommentActivity.class);
                i.putExtra("FEED_ID", dataBean.getId());
                startActivity(i);
                break;

            case "feed_edit":
                Intent intent = new Intent(activity, PostCommunityByUserActivity.class);
                intent.putExtra("databean", dataBean);
                // Opened for a result, so a successful edit reloads the list through
                // onActivityResult.
                startActivityForResult(intent, FEED_ADD_REQ_CODE);
                break;

            case "feed_delete":
                deletePostConfirmationDialog(pos, dataBean);
                break;

            case "like_count":
            case "dislike_count":
                callEditCountByType(from, pos, dataBean);
                break;

            case "whatsapp_count":
                callEditCountByType("whatsapp_count", pos, dataBean);
                break;

            case "share_count":
                callEditCountByType("share_count", pos, dataBean);
                break;
        }

    }

    /**
     * Sends the post id and the count type. On status "1" it copies all five counts from the reply
     * into the bean, stores the bean at pos, and notifyItemChanged redraws just that row. Any
     * other status shows the server's msg.
     */
    private void callEditCountByType(String type, int pos, SamudayFeedByCityModel.DataBean dataBean) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", dataBean.getId());
        params.put("type", type);


        APICaller.postRequestWithHeader("samuday_edit_count_by_type.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && (response.body() != null)) {
                        String body = response.body().string();
                        Log.d("TAG", "onResponse: " + body);

                        SamudayEditCountModel userDetailsResponse = new Gson().fromJson(body, SamudayEditCountModel.class);
                        if (userDetailsResponse.getStatus().equals("1")) {

                            dataBean.setLike_count(userDetailsResponse.getData().getLikeCount());
                            dataBean.setDislike_count(userDetailsResponse.getData().getDislikeCount());
                            dataBean.setWhatsapp_count(userDetailsResponse.getData().getWhatsappCount());
                            dataBean.setShare_count(userDetailsResponse.getData().getShareCount());
                            dataBean.setComment_count(userDetailsResponse.getData().getCommentCount());

                            // A pos outside tempPostList throws here, which the catch block turns
                            // into the error toast.
                            tempPostList.set(pos, dataBean);
                            adapater.notifyItemChanged(pos);
                        } else {
                            ToastUtils.showToast(activity, userDetailsResponse.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                } catch (Exception EDIT_COUNT) {
                    EDIT_COUNT.printStackTrace();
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

    public void onClickFollow(View view) {
    }

    /**
     * Opens the chat with the loaded details under "CHAT_USER_INFO"; it does nothing until
     * getUserDetails has succeeded.
     */
    public void onClickMessage(View view) {

        if (userDetailsBean != null) {
            Intent intent = new Intent(activity, MessageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CHAT_USER_INFO", userDetailsBean);
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
        }
    }

    /**
     * Picks a target row the same way as playVideo2, then puts it in an idle state according to
     * its holder type. For YouTube rows it shows the thumbnail and frees the player; for local
     * video rows it shows the thumbnail and pauses; for audio rows it pauses. Any remembered audio
     * row is paused at the end.
     */
    public void playVideo(boolean isEndOfList, boolean log) {

        int targetPosition;
        if (!isEndOfList) {
            int startPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.userPostRecyclerview.getLayoutManager())).findFirstVisibleItemPosition();
            int endPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.userPostRecyclerview.getLayoutManager())).findLastVisibleItemPosition();

            // if there is more than 2 list-items on the screen, set the difference to be 1
            if (endPosition - startPosition > 1) {
                // When rows 3 to 6 are visible, endPosition becomes 4, so only rows 3 and 4 are
                // compared.
                endPosition = startPosition + 1;
            }

            // something is wrong. return.
            if (startPosition < 0 || endPosition < 0) {
                return;
            }

            // if there is more than 1 list-item on the screen
            if (startPosition != endPosition) {
                // The row showing more pixels wins, and ties go to the later row. With 500 px
                // visible at start and 400 px at end, the start row is chosen.
                int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);
                targetPosition = startPositionVideoHeight > endPositionVideoHeight ? startPosition : endPosition;
            } else {
                targetPosition = startPosition;
            }
            Log.d("RecyclerviewTargetPos", "playVideo: " + targetPosition);
        } else {
            // to play video in the last item of the list.
            targetPosition = tempPostList.size() - 1;
        }

        // videos are already playing, return.
        if (targetPosition == playPosition) {
            // At the end of an empty list the target is -1; while playPosition is also -1, the
            // call stops here without touching any row.
            return;
        }

        // set the position of the list-item that is to be played
        playPosition = targetPosition;

        if (log) Log.d("UserProfileV2", "playVideo: " + targetPosition);

        // The holder is found by layout position. A target with no holder gives null, which
        // matches none of the instanceof branches, so only the final audio pause runs.
        if (binding.userPostRecyclerview.findViewHolderForLayoutPosition(targetPosition) instanceof
                SamudayByCityAdapter.YoutubeLinkViewHolder) {

            SamudayFeedByCityModel.DataBean dataBean = tempPostList.get(targetPosition);
            // playPosition equals targetPosition at this point, so this is the same holder as the
            // one checked above.
            SamudayByCityAdapter.YoutubeLinkViewHolder youtubeViewHolder = (SamudayByCityAdapter.YoutubeLinkViewHolder)
                    binding.userPostRecyclerview.findViewHolderForLayoutPosition(playPosition);

            if (youtubeViewHolder == null || dataBean == null) {
                // Resetting to -1 lets the next call try the same row again instead of returning
                // early.
                playPosition = -1;
                return;
            }

            Log.d("UserProfileV2", "Now you are ready to play video (: " );
            // Only feed_type "5" rows are handled. The thumbnail is shown, and when the image text
            // is non-empty, the play icon is shown and any player view in the holder is torn down.
            if (dataBean.getFeed_type().equals("5")) {

                youtubeViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataBean.getImage().toString())) {
                    youtubeViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                    if (youtubeViewHolder.youTubePlayerView != null) {
                        // Releases the holder's player, clears its child views and drops the
                        // reference, so the holder no longer points at a released view.
                        youtubeViewHolder.youTubePlayerView.release();
                        youtubeViewHolder.youTubePlayerView.removeAllViews();
                        removeYoutubePlayerListener(youtubeViewHolder.youTubePlayerView);
                        youtubeViewHolder.youTubePlayerView = null;
                    }

                }
            }
        } else if (binding.userPostRecyclerview.findViewHolderForLayoutPosition(targetPosition) instanceof
                SamudayByCityAdapter.VideoFeedViewHolder) {

            SamudayFeedByCityModel.DataBean dataBean = tempPostList.get(targetPosition);
            SamudayByCityAdapter.VideoFeedViewHolder videoViewHolder = (SamudayByCityAdapter.VideoFeedViewHolder)
                    binding.userPostRecyclerview.findViewHolderForLayoutPosition(playPosition);

            if (videoViewHolder == null || dataBean == null) {
                playPosition = -1;
                return;
            }

            Log.d("UserProfileV2", "Now you are ready to play video (: " );
            /*set visible and GONE imageView and video*/
            videoViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
            videoViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
            videoViewHolder.binding.progressBar.setVisibility(View.GONE);
            videoViewHolder.binding.localVideoView.setVisibility(View.GONE);

            // A local video that is still playing is paused, so the targeted row ends up showing
            // only its thumbnail and play icon.
            if (videoViewHolder.binding.localVideoView.isPlaying()) {
                videoViewHolder.binding.localVideoView.pause();
            }
        } else if (binding.userPostRecyclerview.findViewHolderForLayoutPosition(targetPosition) instanceof
                SamudayByCityAdapter.AudioViewHolder) {
        /*AUDIO*/
            SamudayFeedByCityModel.DataBean dataBean = tempPostList.get(targetPosition);
            // Stored in the static field, so onPause and later playVideo calls can pause this
            // row's player.
            audioViewHolder = (SamudayByCityAdapter.AudioViewHolder)
                    binding.userPostRecyclerview.findViewHolderForLayoutPosition(playPosition);


            if (audioViewHolder == null || dataBean == null) {
                playPosition = -1;
                return;
            }

            Log.d("UserProfileV2", "Now you are ready to play Audio (: " );
            if (audioViewHolder.mediaPlayer != null && audioViewHolder.mediaPlayer.isPlaying()) {
                audioViewHolder.mediaPlayer.pause();
                audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
            }
        }

        // Runs after every branch, so the remembered audio row is paused even when a different
        // kind of row is targeted.
        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null && audioViewHolder.mediaPlayer.isPlaying()) {
            audioViewHolder.mediaPlayer.pause();
            audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        }
    }

    /**
     * Uses the same target selection as playVideo. For video rows with feed_type "2", it shows the
     * thumbnail. For other video rows and for any other row type, it releases and clears the
     * activity-level youTubePlayerView.
     */
    public void playVideo2(boolean isEndOfList, boolean log) {

        int targetPosition;
        if (!isEndOfList) {
            int startPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.userPostRecyclerview.getLayoutManager())).findFirstVisibleItemPosition();
            int endPosition = ((LinearLayoutManager) Objects.requireNonNull(binding.userPostRecyclerview.getLayoutManager())).findLastVisibleItemPosition();

            // if there is more than 2 list-items on the screen, set the difference to be 1
            if (endPosition - startPosition > 1) {
                endPosition = startPosition + 1;
            }

            // something is wrong. return.
            if (startPosition < 0 || endPosition < 0) {
                return;
            }

            // if there is more than 1 list-item on the screen
            if (startPosition != endPosition) {
                int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);
                targetPosition = startPositionVideoHeight > endPositionVideoHeight ? startPosition : endPosition;
            } else {
                targetPosition = startPosition;
            }
            Log.d("RecyclerviewTargetPos", "playVideo: " + targetPosition);
        } else {
            // to play video in the last item of the list.
            targetPosition = tempPostList.size() - 1;
        }

        // videos are already playing, return.
        if (targetPosition == playPosition) {
            return;
        }
        // set the position of the list-item that is to be played
        playPosition = targetPosition;

        if (log) Log.d("UserDetails", "playVideo: " + targetPosition);

        if (binding.userPostRecyclerview.findViewHolderForLayoutPosition(targetPosition) instanceof
                SamudayByCityAdapter.VideoFeedViewHolder) {

            SamudayFeedByCityModel.DataBean dataBean = tempPostList.get(targetPosition);

            SamudayByCityAdapter.VideoFeedViewHolder videoHolder = (SamudayByCityAdapter.VideoFeedViewHolder) binding.userPostRecyclerview.findViewHolderForLayoutPosition(playPosition);


            if (videoHolder == null) {
                playPosition = -1;
                return;
            }

            Log.d("TAG", "Now you are ready to play video (: ");

            if (dataBean.getFeed_type().equals("2")) {
                videoHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
            } else {
                /*Youtube Video Url*/
                if (youTubePlayerView != null) {
                    youTubePlayerView.release();
                    youTubePlayerView.removeAllViews();
                    youTubePlayerView = null;
                }
            }
        } else {
            if (youTubePlayerView != null) {
                youTubePlayerView.release();
                youTubePlayerView.removeAllViews();
                youTubePlayerView = null;
            }

        }


    }

    /**
     * Converts an adapter position into a child index by subtracting the first visible position,
     * then measures the child's top in window coordinates. A top of -300 with a 1080 px width
     * gives 780; a top of 1500 on a 2160 px screen gives 660. It returns 0 when there is no child
     * at that index.
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(binding.userPostRecyclerview.getLayoutManager())).findFirstVisibleItemPosition();
        Log.d("TAG", "getVisibleVideoSurfaceHeight: at: " + at);

        View child = binding.userPostRecyclerview.getChildAt(at);
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];
        child.getLocationInWindow(location);

        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    /**
     * Called by the adapter through PlayVideoInterface; it runs the visibility-based selection
     * with logging turned on.
     */
    @Override
    public void playVideo() {
        playVideo(false, true);
    }

    private void removeYoutubePlayerListener(YouTubePlayerView youTubeView) {
        youTubeView.removeYouTubePlayerListener(new YouTubePlayerListener() {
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
     * Builds a player view with full width and a size_160_sdp height, and stores it in
     * youTubePlayerView. When the player is ready, and only while GraminAppConstants.IS_FIRST_TAB
     * is true, it hides the row's thumbnail and progress bar, keeps the player in mYouTubePlayer,
     * and loads and plays the id from 0 seconds. The other callbacks only log.
     */
    private void playYouTubeVideo(String youTubeVideoID, SamudayByCityAdapter.VideoFeedViewHolder viewHolder) {
        System.out.println("===videoid" + youTubeVideoID);
        // A null id is replaced before the copy below, so the listener always gets a non-null
        // string.
        if (youTubeVideoID == null) {
            youTubeVideoID = "";
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.size_160_sdp));
        youTubePlayerView = new YouTubePlayerView(activity);
        youTubePlayerView.setLayoutParams(layoutParams);

        // The parameter is reassigned above, so it is no longer effectively final; the anonymous
        // listener needs a final copy to capture it.
        final String finalYouTubeVideoID = youTubeVideoID;
        youTubePlayerView.addYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Without this flag the player is never stored or started, and the thumbnail stays
                // visible.
                if (GraminAppConstants.IS_FIRST_TAB) {
                    viewHolder.binding.videoThumbnail.setVisibility(View.GONE);
                    viewHolder.binding.progressBar.setVisibility(View.GONE);
                    mYouTubePlayer = youTubePlayer;
                    mYouTubePlayer.loadVideo(finalYouTubeVideoID, 0f);
                    mYouTubePlayer.play();
                }
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {
                Log.d("TAG", "onStateChange: " + playerState.name());
            }

            @Override
            public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {
                Log.d("TAG", "onPlaybackQualityChange: ");
            }

            @Override
            public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {
                Log.d("TAG", "onPlaybackRateChange: ");
            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
                Log.d("TAG", "onError: " + playerError.name());
            }

            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float v) {
                Log.d("TAG", "onCurrentSecond: ");
            }

            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float v) {
                Log.d("TAG", "onVideoDuration: ");
            }

            @Override
            public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float v) {

                Log.d("TAG", "onVideoLoadedFraction: ");
            }

            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String s) {
                Log.d("TAG", "onVideoId: " + s);
            }

            @Override
            public void onApiChange(YouTubePlayer youTubePlayer) {

                Log.d("TAG", "onApiChange: ");
            }
        });
    }


    /**
     * Releases the player view if one was made. It also clears the static audio holder so it does
     * not keep this activity's row after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        audioViewHolder = null;
    }

    /**
     * Pauses YouTube playback and records that it did, so onResume can resume it. Any playing
     * audio row is paused and its icon set back to play.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mYouTubePlayer != null) {
            isPausePlayer = true;
            mYouTubePlayer.pause();
        }
        if (audioViewHolder != null && audioViewHolder.mediaPlayer != null && audioViewHolder.mediaPlayer.isPlaying()) {
            audioViewHolder.mediaPlayer.pause();
            audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        }
    }

    /**
     * Reloads the header on every resume, including the first one after onCreate. The details
     * request is queued before the sign-in check, and the activity finishes when no user exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserDetails(userId);
        if (!MyPref.isUserExist()) {
            finish();
        }
        if (isPausePlayer) {
            mYouTubePlayer.play();
        }
    }

    /**
     * Runs after the user confirms. On a status "1" reply the post is removed locally and the
     * server's msg is shown.
     */
    private void deleteUserPostAPI(int pos, SamudayFeedByCityModel.DataBean dataBean) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", dataBean.getId());

        APICaller.postRequestWithHeader("delete_samuday_feed_by_user.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && (response.body() != null)) {

                        String body = response.body().string();
                        Log.d("TAG", "onResponse: " + body);
                        JSONObject jsonObject = new JSONObject(body);
                        // getString throws when "status" or "msg" is missing, which ends in the
                        // catch block and shows the error toast.
                        if (jsonObject.getString("status").compareTo("1") == 0) {
                            // The adapter is rebuilt from tempPostList after the removal, so both
                            // lists keep matching positions. Deleting position 2 of 5 moves the
                            // old rows 3 and 4 to positions 2 and 3.
                            tempPostList.remove(pos);
                            adapater.clearData();
                            adapater.addItems(tempPostList);
                            adapater.notifyDataSetChanged();
                            ToastUtils.showToast(activity, jsonObject.getString("msg"));
                        } else {
                            ToastUtils.showToast(activity, jsonObject.getString("msg"));
                        }

                    }
                } catch (Exception EDIT_COUNT) {
                    EDIT_COUNT.printStackTrace();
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
     * Asks before deleting: the positive button sends the delete, the negative button changes
     * nothing.
     */
    private void deletePostConfirmationDialog(int pos, SamudayFeedByCityModel.DataBean dataBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.delete_text));
        builder.setTitle(activity.getResources().getString(R.string.app_name));
        builder.setPositiveButton(activity.getResources().getString(R.string.ha), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Uses the position captured when the dialog opened.
                deleteUserPostAPI(pos, dataBean);
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.na), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        android.app.AlertDialog alertDialog = builder.show();
    }

    /**
     * Passes the loaded account_activate_or_deactivate value to the settings screen as
     * "account_status", so the details must be loaded before this runs.
     */
    public void onClickSetting(View view) {
        Intent intent = new Intent(UserProfileV3ScrollingActivity.this, SettingsActivity.class);
        intent.putExtra("account_status", userDetailsBean.getAccount_activate_or_deactivate());
        startActivity(intent);
    }

    /**
     * Reads communityPost, localPost and userId each time it is called, so a fresh instance from
     * setTab reflects the current flags. When both flags are 0 it still shows two tabs with the
     * tabBoth titles.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {


        /**
         * Titles for the signed-in user's own profile; tabBothUser holds the same tabs when
         * viewing another user.
         */
        final String[] tabBoth = {"Your Post", "Local News"};
        final String[] tabBothUser = {"User Post", "Local News"};
        final String[] tabCommunity = {"Your Post"};
        final String[] tabLocal = {"Local News"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // This determines the fragment for each tab
        @Override
        public Fragment getItem(int position) {

            // Position 0 gives CommunityUserPostFragment unless the only tab is local news; other
            // cases give UserLocalNewsFragment. Both receive the profile owner's id as "userid".
            Bundle b = new Bundle();
            b.putString("userid", userId);
            // Worked cases: flags (1,1) give community at 0 and local at 1; (0,1) gives local at
            // 0; (1,0) gives community at 0; (0,0) gives community at 0 and local at 1.
            if (position == 0 && (communityPost == 1 || localPost == 0)) {
                CommunityUserPostFragment fragment = new CommunityUserPostFragment();
                fragment.setArguments(b);
                return fragment;
            } else {

                UserLocalNewsFragment fragment = new UserLocalNewsFragment();
                fragment.setArguments(b);
                return fragment;
            }

        }

        // This determines the title for each tab
        @Override
        public CharSequence getPageTitle(int position) {

            // With both flags set, the own profile gets "Your Post" and another user's profile
            // gets "User Post". With only community, other users get the literal "User Post".
            // Local-only shows "Local News" to everyone.
            if (communityPost == 1 && localPost == 1) {
                Log.d("=====both", "yes");
                if (MyPref.getUserID().compareTo(userId) == 0) {
                    return tabBoth[position];
                } else {
                    return tabBothUser[position];
                }
            } else if (localPost == 0 && communityPost == 1) {
                Log.d("=====comm", "yes");
                if (MyPref.getUserID().compareTo(userId) == 0) {
                    return tabCommunity[position];
                } else {
                    return "User Post";
                }
            } else if (communityPost == 0 && localPost == 1) {
                Log.d("=====local", "yes");
                return tabLocal[position];
            } else {
                return tabBoth[position];
            }


        }

        @Override
        public int getCount() {
            // Two tabs when both flags match (both 1 or both 0), one tab when exactly one is set;
            // this agrees with the offscreen limits chosen in setTab.
            if (communityPost == 1 && localPost == 1) {
                return 2;
            } else if (communityPost == 1 && localPost == 0) {
                return 1;
            } else if (communityPost == 0 && localPost == 1) {
                return 1;
            } else {
                return 2;
            }
        }

        // Returns the position as the id of each tab.
        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter looks for an existing fragment by this id before calling
            // getItem, so a rebuilt adapter may reuse the fragment it already holds for the same
            // position.
            return position;
        }
    }

}
