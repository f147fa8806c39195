/*
 * Shows a full-screen, vertical pager of suggested videos and, for a video that has a web link,
 * lets the user swipe left to a web panel and back. onCreate first reads a deep link post id, then
 * setUpNotificationBundle picks the source: a notification bundle, that deep link id (both fetched
 * from the server), or the list held in the SaveSuggestedList singleton. The adapter reports the
 * shown holder and item through currentViewHolder. One second after a page scroll, the activity
 * uses that item to load its web page and install a gesture detector. The detector's swipes go to
 * swipe, which toggles between the pager and the web frame.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.adapter.SuggestedSlidePagerAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityOpenSuggestedVideoFeedBinding;
import com.welrora.gramin.models.SaveSuggestedList;
import com.welrora.gramin.models.SuggestedVIdeoFeed;
import com.welrora.gramin.utils.Loader;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.OnSwipeListener;
import com.welrora.gramin.utils.ToastUtils;
import com.welrora.gramin.utils.ZoomOutPageTransformer;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the touch listener for the pager and the adapter's callback, and passes itself to the
 * adapter as two of its constructor arguments.
 */
public class OpenSuggestedVideoFeedActivity extends AppCompatActivity implements View.OnTouchListener, SuggestedSlidePagerAdapter.swipeRightCallBack {
    private ActivityOpenSuggestedVideoFeedBinding binding;
    private GestureDetectorCompat detectorCompat;
    private SuggestedSlidePagerAdapter suggestedSlidePagerAdapter;
    private MediaController mediaController;
    private Activity activity;
    private static final String TAG = "OpenSuggestedVideoFeed";
    private OnSwipeListener onSwipeListener;
    /**
     * Set only by currentViewHolder from the adapter; read by the delayed page-scroll runnable, so
     * it stays null until the adapter has reported a page.
     */
    private SuggestedSlidePagerAdapter.MyFeedViewHolder myFeedViewHolder;
    private SuggestedVIdeoFeed.DataBean dataBean;
    String postId, postType;
    boolean isActivityFromNotification = false;

    /**
     * Every branch of setUpNotificationBundle overwrites this before the pager is built, so -1 is
     * never used as a page index.
     */
    int currntPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate; it only reads the intent, and it must finish before
        // setUpNotificationBundle reads postId and postType.
        checkDeepLinkData();
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);

        // Window features must be requested before setContentView, otherwise Android throws, so
        // this precedes the data binding call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(OpenSuggestedVideoFeedActivity.this,
                R.layout.activity_open_suggested_video_feed);
        activity = OpenSuggestedVideoFeedActivity.this;
        // Called after binding is assigned, because every branch ends in setFeedViewPager2, which
        // uses binding.
        setUpNotificationBundle();
    }

    private void checkDeepLinkData() {

        // A deep link always opens a video post. A link with fewer than four path segments, or
        // an id that is not valid Base64, leaves postId unset.
        if (this.getIntent().getData() != null) {
            postType = "video";
            try {
                // The post id in the deep link is Base64 encoded three times
                String feedId = this.getIntent().getData().getPathSegments().get(3);
                Log.e("===Local News Prefix", feedId);
                // Each pass decodes the output of the previous one, so exactly three rounds are
                // undone.
                for (int i = 0; i < 3; i++) {
                    byte[] data = Base64.decode(feedId, Base64.DEFAULT);
                    feedId = new String(data, StandardCharsets.UTF_8);
                }
                Log.e("===Prefix decoded", feedId);
                this.postId = feedId;
            } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    private void setUpNotificationBundle() {
        // Get values which is pass from notification
        if (getIntent().getBundleExtra("BUNDLE_NOTIFICATION") != null) {

            Bundle bundle = getIntent().getBundleExtra("BUNDLE_NOTIFICATION");
            // The notification supplies its own id and type; this local postType shadows the field
            // set by the deep link.
            String post_id = bundle.getString("postid");
            String postType = bundle.getString("posttype");
            // Bundle.getInt returns 0 when the key is absent, so a bundle without it opens the
            // first video.
            currntPos = bundle.getInt("video_detail");
            isActivityFromNotification = true;
            getSamudayFeedByPostId(post_id, postType);

        } else if (!TextUtils.isEmpty(postId)) {
            // A fetched single-post response is shown from its first item.
            currntPos = 0;
            getSamudayFeedByPostId(postId, postType);
        } else {
            // This path expects the start index and a list already saved in SaveSuggestedList;
            // without them (a link that gave no post id) it starts at 0.
            currntPos = getIntent().getIntExtra("video_detail", 0);
            setFeedViewPager2(false, SaveSuggestedList.getInstance().getSuggestedList());

        }

    }

    /*
        Fetch the video feed by post id when opened from a notification or a deep link
    */
    private void getSamudayFeedByPostId(String postId, String postType) {
        HashMap<String, String> headers = new HashMap<>();
        // The server request carries the stored user token as a header named token.
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("post_type", postType);

        APICaller.postRequestWithHeader("get_samuday_feed_or_video_detail_by_id.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An unsuccessful response, an empty body or a status other than "1" leaves
                    // the pager without an adapter and shows no message; only a network failure
                    // reaches the toast in onFailure. Parse errors, including a null status, are
                    // caught below.
                    if (response.isSuccessful() && response.body() != null) {
                        String ss = response.body().string();
                        Log.d(TAG, "onResponse: " + ss);
                        SuggestedVIdeoFeed suggestedVIdeoFeed = new Gson().fromJson(ss, SuggestedVIdeoFeed.class);
                        if (suggestedVIdeoFeed.getStatus().equals("1")) {
                            setFeedViewPager2(true, suggestedVIdeoFeed.getData());
                            // Called directly so the focused-page playback check in onResume runs
                            // against the newly filled pager.
                            onResume();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /*
       Set Data On View Pager
    */
    private void setFeedViewPager2(boolean isFromPopularVideoFeed, List<SuggestedVIdeoFeed.DataBean> data) {
        // The adapter later calls currentViewHolder on this activity for the page on screen.
        suggestedSlidePagerAdapter = new SuggestedSlidePagerAdapter(activity, data, this, this);
        binding.viewPagerFeed.setAdapter(suggestedSlidePagerAdapter);
        binding.viewPagerFeed.setAnimation(null);

        // Get the index where the user clicks on feed
        binding.viewPagerFeed.setCurrentItem(currntPos, false);
        binding.viewPagerFeed.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPagerFeed.setPageTransformer(new ZoomOutPageTransformer());
        binding.viewPagerFeed.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Any scroll drops the current detector, so swipes tied to the previous page stop
                // working until the delayed runnable installs a new one.
                detectorCompat = null;

                // When user swipe from one video to another video hit this callback
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Check Web Url In Current Video So ther Handling
                        if (!dataBean.getContent().isEmpty()) {
                            binding.webViewSamuday.loadUrl(dataBean.getContent());
                            binding.webViewSamuday.getSettings().setJavaScriptEnabled(true);
                            binding.webViewSamuday.setWebViewClient(new WebViewClient());
                            // The pager itself is the root that receives the touch listener.
                            scrollSwiping(binding.viewPagerFeed, myFeedViewHolder, data);

                        }

                    }
                }, 1000);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        isActivityPause = true;
    }

    private boolean isActivityPause = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Only the pager's focused child is searched; with nothing focused, no video is started.
        View currentView = binding.viewPagerFeed.getFocusedChild();

        if (currentView != null) {
            VideoView video_view = currentView.findViewById(R.id.video_view);
            ImageView ic_play_pause = currentView.findViewById(R.id.ic_play_pause);
            if (!video_view.isPlaying()) {
                video_view.start();
                ic_play_pause.setVisibility(View.GONE);
            }
        }


    }

    /*
       Handle Swipe of video item and open any samuday web url
    */
    public void scrollSwiping(View root, SuggestedSlidePagerAdapter.MyFeedViewHolder holder, List<SuggestedVIdeoFeed.DataBean> data) {
        // swipe returns true for left and right, so only other directions fall through to the base
        // class handler.
        onSwipeListener = new OnSwipeListener() {


            @Override
            public boolean onSwipe(Direction direction) {
                if (swipe(direction, holder, data)) {
                    return true;
                } else {
                    return super.onSwipe(direction);
                }
            }


        };
        // A non-null detector is what turns on forwarding in onTouch and dispatchTouchEvent.
        detectorCompat = new GestureDetectorCompat(OpenSuggestedVideoFeedActivity.this, onSwipeListener);
        root.setOnTouchListener(this);
    }

    boolean swipe(OnSwipeListener.Direction direction, SuggestedSlidePagerAdapter.MyFeedViewHolder holder, List<SuggestedVIdeoFeed.DataBean> data) {

        // Reads the item at the pager's current position from the list given to scrollSwiping, not
        // the stored dataBean.
        SuggestedVIdeoFeed.DataBean datumSwipe = data.get(binding.viewPagerFeed.getCurrentItem());

        // A left swipe opens the web panel only when the item has content and the panel is hidden.
        // It pauses the video, shows the play icon, swaps the pager for the web frame and leaves
        // fullscreen. It returns true even when nothing changed, so the gesture is consumed.
        if (direction == null || direction == OnSwipeListener.Direction.left) {
            if (!datumSwipe.getContent().isEmpty()) {

                if (binding.frameSamudayWeb.getVisibility() == View.GONE) {
                    if (holder.binding.videoView.isPlaying()) {
                        holder.binding.videoView.pause();
                        holder.binding.icPlayPause.setVisibility(View.VISIBLE);
                    }

                    binding.viewPagerFeed.setVisibility(View.GONE);
                    binding.frameSamudayWeb.setVisibility(View.VISIBLE);
                    binding.frameSamudayWeb.startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_anim));

                    // Set on each opening, replacing any earlier listener; it repeats the
                    // right-swipe close path, so both exits behave the same.
                    binding.back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.viewPagerFeed.getVisibility() == View.GONE) {

                                binding.frameSamudayWeb.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_anim));
                                binding.frameSamudayWeb.setVisibility(View.GONE);
                                // The pager reappears and the video restarts 1000 ms after the
                                // frame is hidden, and fullscreen is restored at the same moment.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (!holder.binding.videoView.isPlaying()) {
                                            holder.binding.videoView.start();
                                            holder.binding.icPlayPause.setVisibility(View.GONE);
                                        }

                                        binding.viewPagerFeed.setVisibility(View.VISIBLE);

                                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                        getWindow().setAttributes(attrs);
                                    }
                                }, 1000);

                            }
                        }
                    });
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // AND with the complement clears only the fullscreen bit and keeps every other
                    // window flag, so the status bar shows while the web page is open.
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                }
            }
            return true;

        } else if (direction == null || direction == OnSwipeListener.Direction.right) {
            // Acts only while the web panel is open (pager gone), but still returns true,
            // consuming the swipe. Up and down swipes return false.
            if (binding.viewPagerFeed.getVisibility() == View.GONE) {
                binding.frameSamudayWeb.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_anim));
                binding.frameSamudayWeb.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (!holder.binding.videoView.isPlaying()) {
                            holder.binding.videoView.start();
                            holder.binding.icPlayPause.setVisibility(View.GONE);
                        }

                        binding.viewPagerFeed.setVisibility(View.VISIBLE);

                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        getWindow().setAttributes(attrs);
                    }
                }, 1000);



            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result as the touch-handled flag; with no detector the touch is
        // left to the view.
        if (detectorCompat != null)
            return detectorCompat.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch the activity dispatches also reaches the detector, including touches on the
        // web frame, which the pager's listener never sees. The detector's result is ignored, so
        // normal dispatch to child views still runs.
        if (detectorCompat != null)
            detectorCompat.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void currentViewHolder(SuggestedSlidePagerAdapter.MyFeedViewHolder myFeedViewHolder, SuggestedVIdeoFeed.DataBean dataBean) {
        // Stores the holder and item the adapter reports for the current page; the delayed
        // page-scroll runnable reads both and passes the holder to scrollSwiping.
        this.myFeedViewHolder = myFeedViewHolder;
        this.dataBean = dataBean;
    }

    // Hides the loader once the video plays
    @Override
    public void isVideoPlay() {
        Loader.hide(activity);
    }
}
