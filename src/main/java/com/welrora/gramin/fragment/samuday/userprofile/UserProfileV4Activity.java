/*
 * Shows one user's profile and lets the viewer act on it. The user id comes from the third path
 * segment of the launch link, Base64-decoded three times, or from a non-empty "userId" extra,
 * which takes priority. getUserDetails posts that id with the session token, then setUserDetails
 * fills the header and builds two pagers: one for content sections that have posts and one for
 * followers and following. Section buttons and follower tabs all go through onClick, which uses
 * pageOf to turn a section index into a page index. Blocking uses two dialogs and one of two
 * endpoints, and returning from screens started with request code 401, 301 or 501 fetches and
 * rebuilds everything again.
 */
package com.welrora.gramin.fragment.samuday.userprofile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.EditProfileActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.adapter.SuggestedSlidePagerAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityUserProfileV4Binding;
import com.welrora.gramin.fragment.samuday.userprofile.activity.BlockUnblockUserListActivity;
import com.welrora.gramin.fragment.samuday.userprofile.activity.SettingsActivity;
import com.welrora.gramin.fragment.samuday.userprofile.fragments.CommunityUserPostFragment;
import com.welrora.gramin.fragment.samuday.userprofile.fragments.FollowerFollowingUserFragment;
import com.welrora.gramin.fragment.samuday.userprofile.fragments.UserLocalNewsFragment;
import com.welrora.gramin.fragment.samuday.userprofile.fragments.UserShortVideoFragment;
import com.welrora.gramin.interfaces.ApiResponseListener;
import com.welrora.gramin.models.UserDetailsByIdModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ShareWithDeepLink;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileV4Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Data binding for the profile layout, set in onCreate. Every view access in this class goes
     * through it, so it must be set before iniIds or any request callback runs.
     */
    ActivityUserProfileV4Binding binding;

    /**
     * Ui
     */
    Dialog dialog;

    /**
     * Variables
     */
    private static final String TAG = "UserProfileV4Activity";
    private Activity activity;
    /**
     * Share view built from the user details after each successful fetch. It stays null until the
     * first fetch succeeds and is handed as is to shareProfileView.
     */
    private View llshareProfileView;
    /**
     * Id of the profile shown. It is used in every request and compared with the signed-in user's
     * id to switch between the own-profile and other-user layouts.
     */
    private String userId;
    boolean isRefresh = false;
    /**
     * Counts parsed from server strings in setUserDetails. They decide which content sections and
     * follower tabs get pages, and onClick reads the follower counts to map taps to tabs.
     */
    private int communityPostCount, communityPostShortVideoCount, localNewsApprovedPostCount, localNewsRejectedPostCount, localNewsShortVideoCount, userFollowersCount, userFollowingCount;

    /**
     * Null until the first successful fetch. onClickMessage does nothing while it is null, and the
     * blocking-list button only becomes visible after a bind that has already set it.
     */
    private UserDetailsByIdModel.DataBean userDetailsBean;
    private UserShortVideoFragment userShortVideoFragment;
    /**
     * Rebuilt on every bind. The reference is kept so onClick can pause this fragment's players
     * before switching sections.
     */
    private UserLocalNewsFragment userLocalNewsFragment;

    /**
     * Created once and reused across rebinds, while the content pager gets a new adapter each
     * time. Its fragment list is swapped on each bind.
     */
    private ViewPagerAdapter2 followersPagerAdapter;

    /**
     * Sets every count to zero and every object field to null before any fetch.
     */
    public UserProfileV4Activity() {
        communityPostCount = 0;
        communityPostShortVideoCount = 0;
        localNewsApprovedPostCount = 0;
        localNewsRejectedPostCount = 0;
        localNewsShortVideoCount = 0;
        userFollowersCount = 0;
        userFollowingCount = 0;
        userDetailsBean = null;
        userShortVideoFragment = null;
        userLocalNewsFragment = null;
        followersPagerAdapter = null;
    }

    /**
     * Returns true only when the view is non-null, reports itself as shown, and its on-screen
     * rectangle overlaps a rectangle the size of the full display. For example, a visible
     * rectangle (0, 1900, 1080, 2000) on a 1080×1920 display overlaps in the strip from y 1900 to
     * 1920, so the result is true.
     */
    public static boolean isVisible(View myView) {
        if (null == myView) {
            return false;
        }
        if (!myView.isShown()) {
            return false;
        }
        Rect actualPosition = new Rect();
        myView.getGlobalVisibleRect(actualPosition);
        // The display size comes from system display metrics, so the check uses the full physical
        // display rather than this window's bounds.
        Rect screen = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        // intersect returns false when the two rectangles do not overlap. It also overwrites
        // actualPosition with the overlap, which is harmless here because the rectangle is local.
        return actualPosition.intersect(screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. This works because it only reads the intent and sets userId
        // and touches no views. parseData later may replace the id with the "userId" extra.
        checkDeepLinkData();
        super.onCreate(savedInstanceState);
        // Must precede iniIds and parseData, because both read views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile_v4);
        activity = this;
        // Created before parseData starts the request, so the callbacks always have a dialog to
        // dismiss.
        dialog = GraminAppConstants.showProgress(this);
        iniIds();
        parseData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen on every resume when MyPref reports no signed-in user.
        if (!MyPref.isUserExist()) {
            finish();
        }
    }

    private void checkDeepLinkData() {
        if (this.getIntent().getData() != null) {
            // The link path needs at least three segments; get(2) throws otherwise, inside
            // onCreate.
            String prefix = this.getIntent().getData().getPathSegments().get(2);
            Log.e("===Community Prefix", prefix); // Encoded three times
            byte[] dataDecode;
            // Each pass feeds the UTF-8 text of the previous decode into the next one, and the
            // text after the third pass is the user id. Input that is not valid Base64 makes
            // decode throw.
            for (int i = 0; i < 3; i++) {
                dataDecode = android.util.Base64.decode(prefix, android.util.Base64.DEFAULT);
                prefix = new String(dataDecode, StandardCharsets.UTF_8);
            }
            Log.e("===Prefix decoded", prefix);
            this.userId = prefix;
        }
    }


    public void onClickSetting(View view) {
        // Passes the account status of the loaded details to the settings screen, so it reads
        // userDetailsBean.
        startActivity(new Intent(this, SettingsActivity.class).putExtra("account_status", userDetailsBean.getAccount_activate_or_deactivate()));
    }

    public void onClickMessage(View view) {
        if (userDetailsBean != null) {
            // Sends the whole details bean, serialized under "CHAT_USER_INFO" inside a bundle
            // stored under "BUNDLE".
            Intent messageIntent = new Intent(activity, MessageActivity.class);
            Bundle sendbundle = new Bundle();
            sendbundle.putSerializable("CHAT_USER_INFO", userDetailsBean);
            messageIntent.putExtra("BUNDLE", sendbundle);
            startActivity(messageIntent);
        }

    }

    /**
     * Routes taps on the section buttons, follower tabs, block, back and blocking-list buttons to
     * onClick. The product/service button is hidden here and nothing in this class shows it again.
     */
    private void iniIds() {
        binding.llCommunity.setOnClickListener(this);
        binding.llLocalNews.setOnClickListener(this);
        binding.llShortVideo.setOnClickListener(this);
        binding.llProductService.setOnClickListener(this);

        binding.layoutLlFollowers.setOnClickListener(this);
        binding.layoutLlFolowings.setOnClickListener(this);

        binding.btnBlock.setOnClickListener(this);
        binding.back2.setOnClickListener(this);
        binding.btnBlockingUser.setOnClickListener(this);

        binding.llProductService.setVisibility(View.GONE);
    }


    private void parseData() {
        binding.viewpagerProfile.setPagingEnabled(false);
        // A non-empty extra overrides any id taken from the link. With neither present, userId
        // stays null and the request is sent with that null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId")))
            userId = getIntent().getStringExtra("userId");
        getUserDetails(userId);
    }


    public void onClickShareProfile(View view) {
        // Uses the share view from the last successful fetch, which is null before the first one.
        ShareWithDeepLink.shareProfileView(llshareProfileView, activity, userId);
    }

    public void onClickFollow(View view) {
        // After a successful follow request, the details are fetched again so the button text and
        // counts reflect the server.
        APIOnClickFollowUser.onClickFollow(view, activity, userId, null,
                binding.btnFollow, new ApiResponseListener() {
                    @Override
                    public void onSuccess() {
                        getUserDetails(userId);
                    }
                });
    }

    public void onClickEdit(View view) {
        // Request code 401 makes onActivityResult fetch the details again when the edit screen
        // returns.
        startActivityForResult(new Intent(this, EditProfileActivity.class), 401);
        isRefresh = false;
    }

    /**
     * Positions 0 to 3 map to community, local news, short video and product/service. The chosen
     * button turns blue with a white icon and text, and the other three revert to gray with black
     * tinting. The pager goes to the page that holds the section.
     */
    private void selectPosition(int position) {
        // Moves the pager before restyling. For example, with community hidden and the other two
        // sections shown, position 2 maps to page 1.
        binding.viewpagerProfile.setCurrentItem(pageOf(position), true);

        if (position == 0) {
            binding.llCommunity.setBackgroundResource(R.drawable.bg_button_blue_link_color_solid);
            binding.ivCommunity.setColorFilter(Color.argb(255, 255, 255, 255));
            binding.tvCommunity.setTextColor(getResources().getColor(R.color.white));

            binding.llLocalNews.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivLocalNews.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvLocalNews.setTextColor(getResources().getColor(R.color.black));

            binding.llShortVideo.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivShortVideo.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvShortVideo.setTextColor(getResources().getColor(R.color.black));

            binding.llProductService.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivProductService.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvProductService.setTextColor(getResources().getColor(R.color.black));
        }
        if (position == 1) {
            binding.llLocalNews.setBackgroundResource(R.drawable.bg_button_blue_link_color_solid);
            binding.ivLocalNews.setColorFilter(Color.argb(255, 255, 255, 255));
            binding.tvLocalNews.setTextColor(getResources().getColor(R.color.white));

            binding.llCommunity.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivCommunity.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvCommunity.setTextColor(getResources().getColor(R.color.black));

            binding.llShortVideo.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivShortVideo.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvShortVideo.setTextColor(getResources().getColor(R.color.black));

            binding.llProductService.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivProductService.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvProductService.setTextColor(getResources().getColor(R.color.black));
        }
        if (position == 2) {
            binding.llShortVideo.setBackgroundResource(R.drawable.bg_button_blue_link_color_solid);
            binding.ivShortVideo.setColorFilter(Color.argb(255, 255, 255, 255));
            binding.tvShortVideo.setTextColor(getResources().getColor(R.color.white));

            binding.llLocalNews.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivLocalNews.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvLocalNews.setTextColor(getResources().getColor(R.color.black));

            binding.llCommunity.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivCommunity.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvCommunity.setTextColor(getResources().getColor(R.color.black));

            binding.llProductService.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivProductService.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvProductService.setTextColor(getResources().getColor(R.color.black));
        }
        if (position == 3) {
            binding.llProductService.setBackgroundResource(R.drawable.bg_button_blue_link_color_solid);
            binding.ivProductService.setColorFilter(Color.argb(255, 255, 255, 255));
            binding.tvProductService.setTextColor(getResources().getColor(R.color.white));

            binding.llLocalNews.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivLocalNews.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvLocalNews.setTextColor(getResources().getColor(R.color.black));

            binding.llCommunity.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivCommunity.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvCommunity.setTextColor(getResources().getColor(R.color.black));

            binding.llShortVideo.setBackgroundResource(R.drawable.bg_button_gray_solid);
            binding.ivShortVideo.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            binding.tvShortVideo.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Only sections with content have a page, so a section's page is the number of shown section
     * buttons before it.
     */
    private int pageOf(int section) {
        // Only the three sections that can own a page are listed, in the same order setUserDetails
        // adds their fragments. For section 3 the loop counts all three, giving one past the last
        // page, and ViewPager clamps such an index to the last page.
        View[] sections = {binding.llCommunity, binding.llLocalNews, binding.llShortVideo};
        int page = 0;
        for (int i = 0; i < section && i < sections.length; i++) {
            // Visibility is set by setUserDetails from the counts. For example, with community
            // GONE and local news VISIBLE, pageOf(2) is 1 and pageOf(1) is 0.
            if (sections[i].getVisibility() == View.VISIBLE) page++;
        }
        return page;
    }

    @Override
    public void onClick(View view) {
        // Every tap, including back and the follower tabs, first pauses the shared slide-pager
        // player and, once built, the local news players.
        SuggestedSlidePagerAdapter.pausePlayer();
        if (userLocalNewsFragment != null) {
            userLocalNewsFragment.pauseAllLocalNewsPlayer();
        }

        if (view == binding.llCommunity) {
            // Tapping the section already on screen does nothing, so its styling is not redone.
            if (binding.viewpagerProfile.getCurrentItem() != pageOf(0)) {
                selectPosition(0);
            }
        }
        if (view == binding.llLocalNews) {
            if (binding.viewpagerProfile.getCurrentItem() != pageOf(1)) {
                selectPosition(1);
            }
        }
        if (view == binding.llShortVideo) {
            if (binding.viewpagerProfile.getCurrentItem() != pageOf(2)) {
                selectPosition(2);
            }
        }
        if (view == binding.llProductService) {
            if (binding.viewpagerProfile.getCurrentItem() != pageOf(3)) {
                selectPosition(3);
            }
        }
        if (view == binding.layoutLlFollowers) {
            // A tab reacts only when its list has a page. That page is always index 0 for
            // followers, because followers are added first.
            if (userFollowersCount > 0) {
                binding.viewPagerFollowersLayout.setCurrentItem(0);
                binding.viewFollowingLine.setVisibility(View.GONE);
                binding.viewFollowrsLine.setVisibility(View.VISIBLE);
            }
        }
        if (view == binding.layoutLlFolowings) {
            if (userFollowingCount > 0) {
                // The following page is index 1 when a followers page comes before it and index 0
                // when it is the only page, which matches the order of fragmentList1.
                binding.viewPagerFollowersLayout.setCurrentItem(userFollowersCount > 0 ? 1 : 0);
                binding.viewFollowingLine.setVisibility(View.VISIBLE);
                binding.viewFollowrsLine.setVisibility(View.GONE);
            }
        }
        if (view == binding.btnBlock) {
            openBlockOptionsDialog();
        }
        if (view == binding.back2) {
            onBackPressed();
        }
        if (view == binding.btnBlockingUser) {
            // The button is only visible on the signed-in user's own profile after a bind, so
            // userDetailsBean is set here. Request code 301 triggers a fetch again on return.
            startActivityForResult(new Intent(this, BlockUnblockUserListActivity.class).putExtra("userid", userDetailsBean.getUser_id()), 301);
        }
    }

    private void openBlockOptionsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // Tapping an item closes the list. Index 2, the cancel entry, starts nothing.
        alertDialog.setItems(new String[]{getString(R.string.block_account_option), getString(R.string.block_message_option), getString(R.string.cancel)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The type strings act as tags that the confirmation dialog compares to choose
                    // the request.
                    openBlockUserConfirmationDialog("block user", activity.getResources().getString(R.string.msg_block_user));
                } else if (which == 1) {
                    openBlockUserConfirmationDialog("block message", activity.getResources().getString(R.string.msg_block_msg));
                }
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    private void openBlockUserConfirmationDialog(final String type, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(message);
        builder.setTitle(activity.getResources().getString(R.string.app_name));
        builder.setPositiveButton(activity.getResources().getString(R.string.ha), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the exact tag "block user" calls the account request; any other tag calls
                // the message request.
                if (type.compareTo("block user") == 0) {
                    callBlockUnblockUserApi();
                } else callBlockUnblockMessageApi();

            }
        });
        // The negative button has an empty handler, so it only closes the dialog.
        builder.setNegativeButton(activity.getResources().getString(R.string.na), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void callBlockUnblockUserApi() {

        HashMap<String, String> headers = new HashMap<>();
        // Both block requests send the session token as a header and the shown profile's id as
        // "block_user_id".
        headers.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("block_user_id", String.valueOf(userId));

        APICaller.postRequestWithHeader("post_user_block_or_unblock.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx reply or an empty body shows nothing at all. No details fetch
                    // follows either outcome.
                    if (response.isSuccessful() && response.body() != null) {
                        String apiRes = response.body().string();
                        Log.d("===followers list", apiRes);
                        JSONObject jsonObject = new JSONObject(apiRes);
                        // Both status branches show the server's "msg", so the user sees the
                        // server's text whether or not status is "1".
                        if (jsonObject.getString("status").compareTo("1") == 0) {
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Unreadable JSON or a missing "status" or "msg" key ends here with the
                    // generic error toast.
                    e.printStackTrace();
                    ToastUtils.showToast(UserProfileV4Activity.this.getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(UserProfileV4Activity.this.getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });

    }

    private void callBlockUnblockMessageApi() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("block_user_id", String.valueOf(userId));

        // Same flow as the account block, sent to the message-block endpoint.
        APICaller.postRequestWithHeader("post_user_message_block_or_unblock.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String apiRes = response.body().string();
                        // Logs the raw reply before it is parsed.
                        Log.d("===block msg list", apiRes);
                        JSONObject jsonObject = new JSONObject(apiRes);
                        if (jsonObject.getString("status").compareTo("1") == 0) {
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(UserProfileV4Activity.this.getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(UserProfileV4Activity.this.getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Only the first element of "data" is used, and only when "status" is "1". Any other status,
     * a non-2xx reply or a parse error dismisses the progress dialog and shows the generic error.
     * A transport failure dismisses the progress dialog and shows the generic error.
     */
    private void getUserDetails(String userID) {
        HashMap<String, String> headers = new HashMap<>();
        // The request carries the session token from MyPref as a header.
        headers.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userID);
        APICaller.postRequestWithHeader("get_user_details_by_id.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String apiRes = response.body().string();
                        UserDetailsByIdModel responseModel = new Gson().fromJson(apiRes, UserDetailsByIdModel.class);
                        // A null status throws here and is caught below, taking the same error
                        // path as any other non-"1" status.
                        if (responseModel.getStatus().equals("1")) {
                            // An empty "data" list makes get(0) throw, which is caught below and
                            // shown as the generic error.
                            UserDetailsByIdModel.DataBean model = (UserDetailsByIdModel.DataBean) responseModel.getData().get(0);
                            // The bean is stored before binding so the click handlers can use it.
                            // If setUserDetails throws, the bean stays set but the share view is
                            // not rebuilt.
                            userDetailsBean = model;
                            setUserDetails(userDetailsBean);
                            // The success path does not dismiss the dialog here, because
                            // setUserDetails dismisses it at its end.
                            llshareProfileView = ShareWithDeepLink.loadProfileShareView(userDetailsBean, activity);
                        } else {
                            dialog.dismiss();
                            ToastUtils.showToast(UserProfileV4Activity.this.getApplicationContext(), getResources().getString(R.string.error_msg));
                        }
                    } else {
                        dialog.dismiss();
                        ToastUtils.showToast(UserProfileV4Activity.this.getApplicationContext(), getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    ToastUtils.showToast(UserProfileV4Activity.this.getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showToast(UserProfileV4Activity.this.getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Each of the three codes fetches and rebuilds the profile whatever the result code, so a
        // cancelled edit also causes a fetch.
        if (requestCode == 501) {
            getUserDetails(userId);
        }
        if (requestCode == 401) {
            getUserDetails(userId);
        }
        if (requestCode == 301) {
            getUserDetails(userId);
        }

    }


    private void setUserDetails(UserDetailsByIdModel.DataBean bean) {
        // The follower and following counts are shown with fixed English labels appended.
        binding.tvTotalFolowers.setText(bean.getPost_count().getFollower_count() + " Followers");
        binding.tvTotalFollowings.setText(bean.getPost_count().getFolllowing_count() + " Following");

        if (bean.getIs_followed().compareTo("1") == 0) {
            binding.btnFollow.setText("Following");
        }

        // Treats the page as the viewer's own when userId matches the stored user id. In that case
        // follow and block are hidden and the blocking list and settings are shown. A null userId
        // throws here, which getUserDetails catches.
        if (userId.compareTo(MyPref.getUserID()) == 0) {
            binding.layotBlockFolow.setVisibility(View.GONE);
            binding.btnBlockingUser.setVisibility(View.VISIBLE);
            binding.icSetting.setVisibility(View.VISIBLE);
        } else {
            binding.icSetting.setVisibility(View.GONE);
            binding.layotBlockFolow.setVisibility(View.VISIBLE);
            binding.btnBlockingUser.setVisibility(View.GONE);
        }

        binding.tvEmail.setText(bean.getEmail());
        binding.tvUsername.setText(bean.getName());
        Glide.with(this)
                .load(bean.getImage()).placeholder(R.drawable.ic_user)
                .into(binding.ivUser);
        // Each optional field becomes visible only when its value is non-empty, and its text is
        // set at the same time.
        if (!TextUtils.isEmpty(bean.getNative_place())) {
            binding.layoutNativePlace.setVisibility(View.VISIBLE);
            binding.tvNativePlace.setText(bean.getNative_place());
        }

        if (!TextUtils.isEmpty(bean.getTaluka_name())) {
            binding.layoutTaluko.setVisibility(View.VISIBLE);
            binding.tvTaluka.setText(bean.getTaluka_name());
        }

        if (!TextUtils.isEmpty(bean.getNative_place())) {
            binding.layoutNativePlace.setVisibility(View.VISIBLE);
            binding.tvNativePlace.setText(bean.getNative_place());
        }

        if (!TextUtils.isEmpty(bean.getState())) {
            binding.layoutState.setVisibility(View.VISIBLE);
            binding.tvState.setText(bean.getState());
        }
        if (!TextUtils.isEmpty(bean.getCity_name())) {
            binding.layoutCity.setVisibility(View.VISIBLE);
            binding.tvCity.setText(bean.getCity_name());
        }
        if (!TextUtils.isEmpty(bean.getAddress())) {
            binding.layoutVillage.setVisibility(View.VISIBLE);
            binding.tvVilage.setText(bean.getAddress());
        }
        if (!TextUtils.isEmpty(bean.getDesignation())) {
            binding.layoutDesignation.setVisibility(View.VISIBLE);
            binding.tvDesignation.setText(bean.getDesignation());
        }


        // The edit option follows the same own-profile test as the block and follow buttons above.
        binding.llProfileOption.setVisibility(View.VISIBLE);
        if (userId.compareTo(MyPref.getUserID()) == 0) {
            binding.layoutEdit.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEdit.setVisibility(View.GONE);
        }
        binding.btnShareProfile.setVisibility(View.VISIBLE);
        binding.layoutProfile.setVisibility(View.VISIBLE);
        binding.tvUsername.setVisibility(View.VISIBLE);
        binding.tvEmail.setVisibility(View.VISIBLE);
        binding.tvTotalFolowers.setVisibility(View.VISIBLE);
        binding.textFollowers.setVisibility(View.VISIBLE);
        binding.view1.setVisibility(View.VISIBLE);
        binding.view2.setVisibility(View.VISIBLE);


        // Every count arrives as a string and goes through Integer.parseInt. A non-numeric or
        // missing value throws before the pagers are built, and getUserDetails catches it,
        // dismisses the progress dialog and shows the generic error.
        communityPostCount = Integer.parseInt(bean.getPost_count().getCommunity_post_count());
        communityPostShortVideoCount = Integer.parseInt(bean.getPost_count().getCommunity_short_video_count());
        localNewsApprovedPostCount = Integer.parseInt(bean.getPost_count().getLocal_news_approved_post_count());
        localNewsRejectedPostCount = Integer.parseInt(bean.getPost_count().getLocal_news_rejected_post_count());
        localNewsShortVideoCount = Integer.parseInt(bean.getPost_count().getLocal_news_short_video_count());
        userFollowersCount = Integer.parseInt(bean.getPost_count().getFollower_count());
        userFollowingCount = Integer.parseInt(bean.getPost_count().getFolllowing_count());


        // Each bind gets a fresh adapter for the content pager, and setAdapter below replaces the
        // old one.
        ViewPagerAdapter2 viewPagerAdapter = new ViewPagerAdapter2(getSupportFragmentManager());

        // All three section fragments are built on every bind. Only those added to fragmentList
        // get pages, and each receives userId plus its own counts as arguments.
        CommunityUserPostFragment fragment = new CommunityUserPostFragment();

        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        fragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        userLocalNewsFragment = new UserLocalNewsFragment();
        bundle2.putString("userid", userId);
        bundle2.putInt("approved_post_count", localNewsApprovedPostCount);
        bundle2.putInt("rejecetd_post_count", localNewsRejectedPostCount);
        userLocalNewsFragment.setArguments(bundle2);

        Bundle bundle1 = new Bundle();
        userShortVideoFragment = new UserShortVideoFragment();
        bundle1.putString("userid", userId);
        bundle1.putInt("l_short_video_count", localNewsShortVideoCount);
        bundle1.putInt("c_sort_video_count", communityPostShortVideoCount);
        userShortVideoFragment.setArguments(bundle1);

        List<Fragment> fragmentList = new ArrayList<>();

        // The add order of community, local news, then short video fixes the page order that
        // pageOf counts on.
        if (communityPostCount > 0) {
            fragmentList.add(fragment);
            binding.llCommunity.setVisibility(View.VISIBLE);
        } else {
            binding.llCommunity.setVisibility(View.GONE);
        }

        // Local news gets a page when either its approved or rejected count is positive, and short
        // video when either video count is positive.
        if (localNewsApprovedPostCount > 0 || localNewsRejectedPostCount > 0) {
            binding.llLocalNews.setVisibility(View.VISIBLE);
            fragmentList.add(userLocalNewsFragment);
        } else {
            binding.llLocalNews.setVisibility(View.GONE);
        }

        if (localNewsShortVideoCount > 0 || communityPostShortVideoCount > 0) {
            binding.llShortVideo.setVisibility(View.VISIBLE);
            fragmentList.add(userShortVideoFragment);
        } else {
            binding.llShortVideo.setVisibility(View.GONE);
        }

        // When all five counts are zero, fragmentList is empty and the whole section area is
        // hidden.
        if (communityPostCount == 0 && localNewsApprovedPostCount == 0 && localNewsRejectedPostCount == 0 && localNewsShortVideoCount == 0 && communityPostShortVideoCount == 0) {
            binding.layoutBottomPosts.setVisibility(View.GONE);
        } else {
            binding.layoutBottomPosts.setVisibility(View.VISIBLE);
        }


        // addFragList replaces the adapter's list instead of appending to it.
        viewPagerAdapter.addFragList(fragmentList);
        binding.viewpagerProfile.setAdapter(viewPagerAdapter);
        // Keeps every page alive off screen. With no pages the value is 0, which ViewPager raises
        // to its minimum of 1.
        binding.viewpagerProfile.setOffscreenPageLimit(fragmentList.size());

        // init followers pager adapter
        if (followersPagerAdapter == null) {
            followersPagerAdapter = new ViewPagerAdapter2(getSupportFragmentManager());
        }
        // Both follower fragments are built each time. Only the cases below decide which of them
        // get pages.
        FollowerFollowingUserFragment followerFragment = new FollowerFollowingUserFragment();
        Bundle followersBundle = new Bundle();
        followersBundle.putString("userid", userId);
        followersBundle.putString("type", "followers");
        followerFragment.setArguments(followersBundle);

        FollowerFollowingUserFragment followingUserFragment = new FollowerFollowingUserFragment();
        Bundle followingBundle = new Bundle();
        followingBundle.putString("userid", userId);
        followingBundle.putString("type", "following");
        followingUserFragment.setArguments(followingBundle);

        List<Fragment> fragmentList1 = new ArrayList<>();

        // The four conditions are mutually exclusive, so exactly one runs. For example, 3
        // followers and 0 following gives one followers page with the followers underline hidden.
        if (userFollowersCount > 0 && userFollowingCount > 0) {
            binding.viewFollowingLine.setVisibility(View.GONE);
            binding.viewFollowrsLine.setVisibility(View.VISIBLE);
            fragmentList1.add(followerFragment);
            fragmentList1.add(followingUserFragment);
        }// both followers and following
        if (userFollowersCount > 0 && userFollowingCount == 0) {
            binding.viewFollowrsLine.setVisibility(View.GONE);
            fragmentList1.add(followerFragment);
        }// only followers
        if (userFollowersCount == 0 && userFollowingCount > 0) {
            binding.viewFollowrsLine.setVisibility(View.GONE);
            fragmentList1.add(followingUserFragment);
        }// only followings
        // With both counts zero the list stays empty and the whole followers area is hidden.
        if (userFollowersCount == 0 && userFollowingCount == 0) {
            binding.parentFollowersLayout.setVisibility(View.GONE);
        } else {
            binding.parentFollowersLayout.setVisibility(View.VISIBLE);
        }

        followersPagerAdapter.addFragList(fragmentList1);
        // Setting the reused adapter again makes the pager read the new list and count.
        binding.viewPagerFollowersLayout.setAdapter(followersPagerAdapter);
        // Every bind starts on the first tab, which is followers when that page exists.
        binding.viewPagerFollowersLayout.setCurrentItem(0);
        binding.viewPagerFollowersLayout.setOffscreenPageLimit(fragmentList1.size());
        // The listener is replaced on every bind. The underline follows the page index: page 0 marks
        // followers, any other page marks following.
        binding.viewPagerFollowersLayout.clearOnPageChangeListeners();
        binding.viewPagerFollowersLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    binding.viewFollowingLine.setVisibility(View.GONE);
                    binding.viewFollowrsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.viewFollowingLine.setVisibility(View.VISIBLE);
                    binding.viewFollowrsLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The progress dialog shown in onCreate is dismissed here after a full, successful bind.
        dialog.dismiss();

    }

    /**
     * Pager adapter over a swappable fragment list. Both pagers on this screen use it.
     */
    public class ViewPagerAdapter2 extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter2(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager and are always below getCount, so get does not go out
            // of range.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter finds existing fragments by item id. Using each instance's
            // identity hash gives new fragments from a rebind new ids, so the old fragments stored
            // under position-based ids are not reused for them.
            return System.identityHashCode(mFragmentList.get(position));
        }

        public void addFragList(List<Fragment> fragList) {
            // Keeps the caller's list itself, not a copy. No change notification is sent, so the
            // pager learns the new count when setAdapter is called after this.
            mFragmentList = fragList;
        }

        public void addFrag(Fragment fragment) {
            // Appends to whatever list is current, including one handed in through addFragList.
            mFragmentList.add(fragment);
        }
    }
}
