/*
 * Shows one feed post in detail. The post either arrives as a serialized object in the "BUNDLE"
 * extra or is fetched from the server by post id and type from "BUNDLE_NOTIFICATION", and both
 * paths end in setFeedDetails, which fills the bound layout. The feed_type string picks the media
 * view: a Glide image, a VideoView stream or an embedded YouTube player. Like, dislike and comment
 * need a logged-in user and otherwise open a dialog. A gesture detector sees every touch, and a
 * right swipe slides the web frame out and brings the main scroll back.
 */
package com.welrora.gramin.activity.samuday;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityFeedDetailBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.SamudayPostLikeDislike;
import com.welrora.gramin.models.UserAllPost;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.Loader;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.OnSwipeListener;
import com.welrora.gramin.utils.ShareUtils;
import com.welrora.gramin.utils.ToastUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extending YouTubeBaseActivity is what lets binding.videoView be initialized as a YouTube player.
 * The activity is also the click listener for the back button and the touch listener for the swipe
 * target.
 */
public class FeedDetailActivity extends YouTubeBaseActivity implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "FeedDetailActivity";
    private ActivityFeedDetailBinding binding;
    private Activity activity;
    /**
     * The post on screen, set either from the intent or from the server response. The click
     * handlers read it without a null check, so they rely on it having been set first.
     */
    private SamudayFeedByCityModel.DataBean dataBean;
    private UserAllPost.DataBean userdataBean;
    /**
     * Supplies SELECTED_LANGUAGE_CODE both for the fixed user-name label and for the share calls.
     */
    private GraminPref graminPref;

    /*
    * onswipe function
    * */
    private GestureDetectorCompat detectorCompat;
    /**
     * Built in scrollSwiping. Its detector is fed from both onTouch and dispatchTouchEvent, so it
     * must exist before the first touch arrives.
     */
    private OnSwipeListener onSwipeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language preference is applied before the layout is inflated.
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_detail);
        // The loader is shown here and hidden later by whichever path finishes loading or fails.
        Loader.show(FeedDetailActivity.this);
        // init must run before getBundleData, because setFeedDetails and the error paths use the
        // activity and graminPref fields that init assigns.
        init();
        getBundleData();

    }


    /*
     * onswipe function
     * */
    public void scrollSwiping(View view) {
        // Delegates to swipe(). When swipe returns false, the superclass's default onSwipe
        // handling decides.
        onSwipeListener = new OnSwipeListener() {
            @Override
            public boolean onSwipe(Direction direction) {
                if (swipe(direction))
                    return true;
                return super.onSwipe(direction);
            }
        };
        detectorCompat = new GestureDetectorCompat(this, onSwipeListener);
        // Only this view gets the touch listener, but dispatchTouchEvent also feeds the detector
        // for the whole window.
        view.setOnTouchListener(this);
    }

    /**
     * Worked cases: null or left returns true and does nothing; any direction other than right
     * returns false; right always returns true but only changes the screen when mainScroll is
     * GONE.
     */
    boolean swipe(OnSwipeListener.Direction direction) {
        // a missing direction or a left swipe is consumed without action
        if (direction == null || direction == OnSwipeListener.Direction.left) {
            return true;
        }
        if (direction != OnSwipeListener.Direction.right) {
            return false;
        }
        // mainScroll is GONE only while the web frame is showing. The frame starts its fly-out
        // animation and is hidden at once, and the Handler brings mainScroll back 1000 ms later on
        // the thread that handled the swipe.
        if (binding.mainScroll.getVisibility() == View.GONE) {
            Animation animFlyOut = AnimationUtils.loadAnimation(FeedDetailActivity.this, R.anim.right_anim);
            binding.frameSamudayWeb.startAnimation(animFlyOut);
            binding.frameSamudayWeb.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.mainScroll.setVisibility(View.VISIBLE);
                }
            }, 1000);
        }
        return true;
    }
    /*
     * onswipe function
     * */

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns the detector's verdict, so a touch recognized as a gesture is consumed by the
        // touch listener on mainFeed.
        return detectorCompat.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch in the window passes through the detector before normal dispatch. Its result
        // is ignored, so child views still receive the event and swipes are noticed anywhere on
        // screen.
        detectorCompat.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    private void init() {
        activity = this;
        graminPref = new GraminPref(this);
        binding.back.setOnClickListener(this);
        binding.feedImage.setOnClickListener(this);
        // Swipe detection is attached to the main feed container.
        scrollSwiping(binding.mainFeed);
    }

    private void getBundleData() {
        // Priority: a "BUNDLE" extra with a serialized post wins, then a "BUNDLE_NOTIFICATION"
        // extra triggers a server fetch, and with neither the loader is hidden and an error toast
        // is shown.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        if (bundle != null) {
            dataBean = (SamudayFeedByCityModel.DataBean) bundle.getSerializable("FEED_DATA");
            setFeedDetails();
        } else {
            if (getIntent().getBundleExtra("BUNDLE_NOTIFICATION") != null) {
                Bundle bundle1 = getIntent().getBundleExtra("BUNDLE_NOTIFICATION");
                // The fetch is asynchronous, so the loader stays visible until the callback hides
                // it.
                getSamudayFeedByPostId(bundle1.getString("postid"), bundle1.getString("posttype"));
            } else {
                Loader.hide(activity);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        }

    }

    private void setFeedDetails() {
        Loader.hide(activity);
        binding.parent.setVisibility(View.VISIBLE);
        // The user details are read once here. Later lines take element 0, so at least one entry
        // is expected.
        List<SamudayFeedByCityModel.DataBean.UserDetailsBean> userDetailsBeans = dataBean.getUser_details();
        // Feed type "0" is an image, "3" a hosted video and "5" a YouTube link. Any other value,
        // "4" included, leaves the media views as the layout set them and fills only the text
        // fields below.
        if (dataBean.getFeed_type().equals("0")) { // for image
            binding.videoView.setVisibility(View.GONE);
            binding.feedImage.setVisibility(View.VISIBLE);
            binding.localVideoView.setVisibility(View.GONE);
            binding.productCard.setVisibility(View.VISIBLE);

            //convert List to String
            Gson gson = new Gson();
            // Round-tripping through JSON turns whatever getImage returns into a typed
            // List<ImageBean>. Only the first image is shown, so an empty list would throw at
            // get(0).
            String jsonImageList = gson.toJson(dataBean.getImage());
            //convert String to ArrayList
            Type type = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
            }.getType();
            List<SamudayFeedByCityModel.DataBean.ImageBean> imageList = new Gson().fromJson(jsonImageList, type);
            Glide.with(activity).asBitmap().load(imageList.get(0).getImage()).centerCrop().placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(binding.feedImage);
        } else if (dataBean.getFeed_type().equals("3")) { // for video
            binding.videoView.setVisibility(View.GONE);
            binding.feedImage.setVisibility(View.GONE);
            binding.productCard.setVisibility(View.GONE);
            binding.localVideoView.setVisibility(View.VISIBLE);
            // The controller is attached only in onPrepared, once the video is ready, and the
            // progress bar is hidden at that moment.
            MediaController mediaController = new MediaController(this);
            Uri vidUri = Uri.parse(dataBean.getVideo());
            binding.localVideoView.setVideoURI(vidUri);
            binding.localVideoView.requestFocus();
            // start() is called before preparation finishes; VideoView holds the request and
            // begins playback once the media is prepared.
            binding.localVideoView.start();
            binding.localVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaController.setAnchorView(binding.localVideoView);
                    binding.localVideoView.setMediaController(mediaController);
                    binding.progressBar.setVisibility(View.GONE);
                }
            });

        } else if (dataBean.getFeed_type().equals("5")) { // for youtube
            // For YouTube posts the link comes from getImage().toString(). If it fails the URL
            // check, no media view is changed.
            if (GraminAppConstants.isYoutubeUrl(dataBean.getImage().toString())) {   // validate ytt url...
                binding.videoView.setVisibility(View.VISIBLE);
                binding.localVideoView.setVisibility(View.GONE);
                binding.feedImage.setVisibility(View.GONE);
                binding.productCard.setVisibility(View.GONE);
                // The API key is read from a string resource, and the result arrives later through
                // this listener.
                binding.videoView.initialize(getResources().getString(R.string.google_youtube_video_api), new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                        // A fresh player loads and plays the video id taken from the link. A
                        // restored player keeps its existing state and is left untouched.
                        if (!wasRestored) {
                            if (dataBean.getImage().toString() != null) {
                                youTubePlayer.loadVideo(GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()));
                            }
                            youTubePlayer.setShowFullscreenButton(true);
                            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                            youTubePlayer.play();
                        }
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                        // A failure is only logged; the user sees no message.
                        Log.d(TAG, "onInitializationFailure: " + youTubeInitializationResult.isUserRecoverableError() + youTubeInitializationResult.name());
                    }
                });
            }
        } else if (dataBean.getFeed_type().equals("4")) {
        }
        binding.txtUserName2.setText(userDetailsBeans.get(0).getName());

        binding.txtTitle.setText(dataBean.getDescription());
        // The city name comes from the cached location list. The first entry whose id equals the
        // poster's city_id wins, and with no match txtCity keeps its layout text.
        for (CityListModel.Data data : MyPref.getLocationList()) {
            if(data.getId().compareTo(dataBean.getUser_details().get(0).getCity_id())==0){
                binding.txtCity.setText(data.getName());
                break;
            }
        }
        // Language code "mr" gets the escaped label and every other code gets the literal one.
        if(graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo("mr")==0){
            binding.txtUserName.setText("\u0917\u094d\u0930\u093e\u092e\u0940\u0928");
        }else{
            binding.txtUserName.setText("ગ્રામીણ");
        }
        // The raw created date is reformatted by GraminAppConstants before display.
        binding.txtDate.setText(GraminAppConstants.changeDateFormat(dataBean.getCreated_date()));
        binding.txtDescription.setText(dataBean.getDescription());
        Log.d("====title", String.valueOf(dataBean.getDescription()));
        Log.d("====desc", String.valueOf(dataBean.getDescription()));
        binding.tvLikeCount.setText(dataBean.getLike_count());
        binding.tvDislikeCount.setText(dataBean.getDislike_count());
        binding.tvCommentsCount.setText(dataBean.getComment_count());
        binding.tvWhatsappCount.setText(dataBean.getWhatsapp_count());
        binding.tvShareCount.setText(dataBean.getShare_count());

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other id falls through without effect.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Sends the token header plus the post id and type as parameters. Status "1" shows the first
     * element of data through setFeedDetails, and any other status is shown as a toast of the raw
     * status string.
     */
    private void getSamudayFeedByPostId(String post_id, String post_type){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", post_id);
        params.put("post_type", post_type);
        APICaller.postRequestWithHeader("get_samuday_feed_or_video_detail_by_id.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The body can be read only once, so it is kept in a local string for both
                        // logging and parsing.
                        String response1 = response.body().string();
                        Log.d(TAG, "onResponse: " + response1);
                        SamudayFeedByCityModel samudayFeedByCityModel = new Gson().fromJson(response1, SamudayFeedByCityModel.class);
                        if (samudayFeedByCityModel.getStatus().equals("1")) {
                            dataBean = samudayFeedByCityModel.getData().get(0);
                            setFeedDetails();
                        }else{
                            Loader.hide(activity);
                            ToastUtils.showToast(activity, samudayFeedByCityModel.getStatus());
                        }
                    } else {
                        Loader.hide(activity);
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    // A parse or read error hides the loader but shows no toast, so the screen
                    // stays empty.
                    Loader.hide(activity);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loader.hide(activity);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));

            }
        });
    }

    public void onClickLike(View v) {
        // Anyone not logged in gets a dialog instead of the request; dislike and comment follow
        // the same rule.
        if (MyPref.isUserExist()) {
            callLikeDislikeApi(dataBean, binding.imgLinkFeed, binding.tvLikeCount, "like", 0);
        } else {
            GraminAppConstants.openDialog(activity);
        }

    }

    public void onClickDislike(View v) {
        if (MyPref.isUserExist()) {
            callLikeDislikeApi(dataBean, binding.imgDislike, binding.tvDislikeCount, "dislike", 0);
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }

    public void onClickComment(View v) {
        if (MyPref.isUserExist()) {
            Intent intent = new Intent(activity, SamudayFeedCommentActivity.class);
            // The comment screen gets only the feed id.
            intent.putExtra("FEED_ID", dataBean.getId());
            startActivity(intent);
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }

    public void onClickWhatsapp(View v) {
        // The main1 view is passed to the share helper together with the language code, index 0
        // and false.
        ShareUtils.shareToWhatsappwithViewAndLink(FeedDetailActivity.this
                , dataBean
                , graminPref.getString("SELECTED_LANGUAGE_CODE")
                , binding.main1
                , 0
                , false);

    }

    public void onClickShare(View v) {
        // Same arguments as the other share handler, but it goes through the dynamic-view share
        // helper.
        ShareUtils.shareWithDynamicView(activity
                , dataBean
                , graminPref.getString("SELECTED_LANGUAGE_CODE")
                , binding.main1
                , 0
                , false);
    }

    /**
     * call likedislike api for getting model
     */
    private void callLikeDislikeApi(SamudayFeedByCityModel.DataBean dataBean, final ImageView imageLike, final TextView tvLike, final String type, final int index) {
        // Only the feed id is sent, and like and dislike use the same endpoint. The type argument
        // only decides which icon and count are updated from the reply.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("samuday_feed_id", dataBean.getId());

        APICaller.postRequestWithHeader("post_samuday_like_and_dislike.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseString = response.body().string();
                        Log.d(TAG, "onResponse: " + responseString);
                        SamudayPostLikeDislike samudayPostLikeDislike = new Gson().fromJson(responseString, SamudayPostLikeDislike.class);
                        // The result is read from the reply text. An exact "Successfully Disliked"
                        // sets a like button to ic_like and a dislike button to ic_dislike_fill.
                        // Any other message sets ic_like_fill or ic_dislike. In every case the
                        // tapped counter shows the server's like_count or dislike_count.
                        if (samudayPostLikeDislike.getMsg().compareTo("Successfully Disliked") == 0) {
                            if (type.compareTo("like") == 0) {
                                ToastUtils.showToast(activity, samudayPostLikeDislike.getMsg());
                                imageLike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like));
                                tvLike.setText(samudayPostLikeDislike.getData().getLike_count());
                            } else {
                                ToastUtils.showToast(activity, samudayPostLikeDislike.getMsg());
                                imageLike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_dislike_fill));
                                tvLike.setText(samudayPostLikeDislike.getData().getDislike_count());
                            }
                        } else {
                            if (type.compareTo("like") == 0) {
                                ToastUtils.showToast(activity, samudayPostLikeDislike.getMsg());
                                imageLike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like_fill));
                                tvLike.setText(samudayPostLikeDislike.getData().getLike_count());
                            } else {
                                ToastUtils.showToast(activity, samudayPostLikeDislike.getMsg());
                                imageLike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_dislike));
                                tvLike.setText(samudayPostLikeDislike.getData().getDislike_count());
                            }
                        }
                    } else {
                        // Unlike the post fetch, this request never touches the loader, so errors
                        // only show a toast.
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                Log.d("SamudayFragmentAdapter", "onFailure: " + e.getMessage());
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
    }

    private void openDocumentFile() {

    }
}
