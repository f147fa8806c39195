/*
 * Shows one community feed post in full and lets the user like, comment on, share and play it. The
 * post comes from one of three sources: a serialized bean in the "BUNDLE" extra, a server fetch by
 * id from the "BUNDLE_NOTIFICATION" extra, or a fetch by the type and id carried in a deep link's
 * path. Once dataBean is set, setFeedDetails builds the Comments/Likes tabs, fills the text and
 * counters, and shows the one media area that matches the feed type: document download, looping
 * audio, image/video pager, hosted video, YouTube video or link preview. The like, comment and
 * share actions all read dataBean, so they only work after it is set. Playback started here or in
 * the comment list is paused or released in onPause, onStop and onBackPressed.
 */
package com.welrora.gramin.fragment.samuday.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welrora.gramin.R;
import com.welrora.gramin.RichLinkData.RichLinkView;
import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.activity.samuday.ExoplayerActivity;
import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityComunityFeedDetailsV2Binding;
import com.welrora.gramin.fragment.samuday.CommentsFragment;
import com.welrora.gramin.fragment.samuday.LikeFragment;
import com.welrora.gramin.fragment.samuday.adapter.CommentAdapter;
import com.welrora.gramin.fragment.samuday.adapter.CommunityImageAdapterNew;
import com.welrora.gramin.fragment.tab_post_icon.PostIconFragment;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.SamudayPostLikeDislike;
import com.welrora.gramin.models.SuggestedViewCount;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.Loader;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ShareUtils;
import com.welrora.gramin.utils.ShareWithDeepLink;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the back arrow, which initTabs registers; the action
 * buttons get their own anonymous listeners in setListener.
 */
public class ComunityFeedDetailsV2Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound in onCreate before any other method touches a view, so every later method can
     * dereference it freely.
     */
    ActivityComunityFeedDetailsV2Binding binding;
    Activity activity;
    /**
     * Rebuilt from scratch on every call to drawPageSelectionIndicators, so it always holds
     * exactly one ImageView per pager page.
     */
    private ImageView[] dots;
    /**
     * Null until getBundleData deserializes it or getSamudayFeedByPostId receives it; the tab
     * adapter, the action handlers and every media branch read it, so none of them should run
     * before it is set.
     */
    private SamudayFeedByCityModel.DataBean dataBean;

    /**
     * Used only for feed type "4". onStop releases it and sets it to null, and the play tap
     * creates it again, so a null here means either not prepared yet or released.
     */
    MediaPlayer mediaPlayer = null;
    /**
     * Created only in the audio branch of setFeedDetails, which is why onStop checks it for null
     * before removing the seek-bar updater.
     */
    Handler mHandler = null;
    /**
     * The seek-bar updater for audio posts; it reposts itself through mHandler, so removing it
     * from the handler is the only way to stop it.
     */
    Runnable runnable;
    GraminPref graminPref;
    /**
     * Progress dialog created once in onCreate, shown by getSamudayFeedByPostId and dismissed
     * either at the end of setFeedDetails or on a failed fetch.
     */
    Dialog dialog;
    /**
     * Holds the most recent player reported ready by playYouTubeVideo; a newer player pauses the
     * previous one before taking its place here.
     */
    public YouTubePlayer mYouTubePlayer;
    public YouTubePlayerView youTubePlayerView;
    /**
     * Filled only by checkDeepLinkData. postId starts empty so getBundleData can test it with
     * TextUtils.isEmpty; postType stays null when there is no link data.
     */
    String postId="",postType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads only the intent, so it can run before the layout is inflated; it has to run before
        // getBundleData, whose last fallback is the postId it sets.
        checkDeepLinkData();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comunity_feed_details_v2);
        activity = this;
        graminPref = new GraminPref(this);
        // Created before getBundleData because the fetch path calls dialog.show() on it at once.
        dialog = GraminAppConstants.showProgress(activity);
        // Listeners are attached before any data exists; they read dataBean only when tapped.
        setListener();
        getBundleData();
    }

    /**
     * For a deep link, path segment 2 is the post type and segment 3 is the encoded id. A link
     * with fewer than four path segments makes get throw here.
     */
    private void checkDeepLinkData() {
        if (getIntent().getData() != null) {
            postType = getIntent().getData().getPathSegments().get(2);
            String encodedId = getIntent().getData().getPathSegments().get(3);

            try {
                Log.e("===Community Prefix", encodedId);
                // the post id in the link is Base64-encoded three times
                for (int j = 0; j < 3; j++) {
                    // Each round decodes the previous round's text, and the text left after the
                    // third round becomes postId.
                    byte[] data = Base64.decode(encodedId, Base64.DEFAULT);
                    encodedId = new String(data, "UTF-8");
                }

                Log.e("===Prefix decoded", encodedId);
                postId=encodedId;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each of the three action buttons delegates to a public handler of the same purpose, so those
     * handlers remain the single place that holds each action's logic.
     */
    private void setListener() {
        binding.layoutActionButtons.linCommnentsPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickComment(v);
            }
        });
        binding.layoutActionButtons.linLikesPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLike(v);
            }
        });
        binding.layoutActionButtons.linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShare(v);
            }
        });

    }

    /**
     * Passes the current dataBean to the deep-link share helper; unlike like and comment, no
     * sign-in check is done first.
     */
    public void onClickShare(View view) {
        ShareWithDeepLink.shareLinkCommunity(activity, dataBean);
    }

    /**
     * Signed-in users send the toggle request; anyone else gets the dialog from
     * GraminAppConstants.openDialog and nothing is sent.
     */
    public void onClickLike(View view) {
        if (MyPref.isUserExist()) {
            callLikeDislikeApi(dataBean, binding.layoutActionButtons.imgLinkFeed, binding.layoutActionButtons.tvLikeCount, "like", 0);
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }

    /**
     * Sends exactly the same request as onClickLike, type "like" included, so the response updates
     * the like icon and like count.
     */
    public void onClickDislike(View view) {
        if (MyPref.isUserExist()) {
            callLikeDislikeApi(dataBean, binding.layoutActionButtons.imgLinkFeed, binding.layoutActionButtons.tvLikeCount, "like", 0);
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }

    /**
     * Shares the post through ShareUtils with the language code saved under SELECTED_LANGUAGE_CODE
     * and the mainFeed view, at index 0 and with false as the final flag.
     */
    public void onClickWhatsapp(View view) {
        ShareUtils.shareToWhatsappwithViewAndLink(this, dataBean, graminPref.getString("SELECTED_LANGUAGE_CODE"), binding.mainFeed, 0, false);
    }

    /**
     * One endpoint toggles the reaction; only the feed id is sent. The server's message decides
     * the new state and type only picks which icon and count to update. For example, with type
     * "like", the message "Successfully Disliked" shows the outline like icon with the returned
     * like_count, while any other message shows the filled icon.
     */
    private void callLikeDislikeApi(SamudayFeedByCityModel.DataBean dataBean, ImageView imgLinkFeed, TextView tvLinkLikeCout, String type, int index) {

        HashMap<String, String> headerMap = new HashMap<>();
        // Every call in this class sends the stored token as the "token" header alongside the form
        // parameters.
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("samuday_feed_id", dataBean.getId());

        APICaller.postRequestWithHeader("post_samuday_like_and_dislike.php", headerMap, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx response or an empty body goes straight to the generic error toast
                    // without parsing anything.
                    if (response.isSuccessful() && response.body() != null) {
                        String mRes = response.body().string();
                        Log.d("Constraints", "onResponse: " + mRes);
                        Gson gson = new Gson();
                        SamudayPostLikeDislike samudayPostLikeDislike = gson.fromJson(mRes, SamudayPostLikeDislike.class);
                        // This is an exact string match, so any message other than "Successfully
                        // Disliked" is handled as the post now being liked.
                        if (samudayPostLikeDislike.getMsg().compareTo("Successfully Disliked") == 0) {
                            if (type.compareTo("like") == 0) {
                                ToastUtils.showToast(activity, samudayPostLikeDislike.getMsg());
                                imgLinkFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like));
                                tvLinkLikeCout.setText(samudayPostLikeDislike.getData().getLike_count());
                            } else {
                                ToastUtils.showToast(activity, samudayPostLikeDislike.getMsg());
                                imgLinkFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_dislike_fill));
                                tvLinkLikeCout.setText(samudayPostLikeDislike.getData().getDislike_count());
                            }
                        } else {
                            if (type.compareTo("like") == 0) {
                                ToastUtils.showToast(activity, samudayPostLikeDislike.getMsg());
                                imgLinkFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like_fill));
                                tvLinkLikeCout.setText(samudayPostLikeDislike.getData().getLike_count());
                            } else {
                                ToastUtils.showToast(activity, samudayPostLikeDislike.getMsg());
                                imgLinkFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_dislike));
                                tvLinkLikeCout.setText(samudayPostLikeDislike.getData().getDislike_count());
                            }
                        }
                    } else {
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or transport failure: the message is logged and the same generic error
                // toast is shown, and the UI is left unchanged.
                Log.d("SamudayFragmentAdapter", "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
    }


    /**
     * Opens the full comment screen with the post id as FEED_ID; users who are not signed in get
     * the sign-in dialog instead.
     */
    public void onClickComment(View view) {
        if (MyPref.isUserExist()) {
            Intent i = new Intent(activity, SamudayFeedCommentActivity.class);
            i.putExtra("FEED_ID", dataBean.getId());
            startActivity(i);
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }

    /**
     * Called from setFeedDetails, so the tabs are created only once dataBean is known; getItem
     * copies dataBean into each fragment's arguments.
     */
    private void initTabs() {
        binding.back.setOnClickListener(this);

        ViewPagerAdapter viewpagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewpagerComments.setAdapter(viewpagerAdapter);
        // With two pages and a limit of 2, both the Comments and Likes fragments stay alive while
        // the user swipes between them.
        binding.viewpagerComments.setOffscreenPageLimit(2);
        // The true flag keeps the tab titles in step with the adapter, which supplies them through
        // getPageTitle.
        binding.tabCommunity.setupWithViewPager(binding.viewpagerComments, true);
        binding.viewpagerComments.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the Likes tab. Moving there pauses any comment audio still playing,
                // which CommentAdapter tracks in a static holder, and resets that row's icon to
                // play.
                if (position == 1) {
                    if (CommentAdapter.currentAudioViewHolder != null) {
                        if (CommentAdapter.currentAudioViewHolder.mediaPlayer != null) {
                            if (CommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                                CommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                                CommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);

                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Tries the sources in a fixed order: a passed bean first, then a notification's
     * postid/posttype, then the deep-link id. Only the first path skips the network. If none
     * applies, the loader is hidden and an error toast is shown, and dialog is never shown on that
     * path.
     */
    private void getBundleData() {
        Bundle b = getIntent().getBundleExtra("BUNDLE");
        if (b != null) {
            // The bean arrives as a Serializable and is rendered directly, so the counts shown are
            // whatever the sender had.
            dataBean = (SamudayFeedByCityModel.DataBean) b.getSerializable("FEED_DATA");
            setFeedDetails();
        } else {
            Bundle bundleNotification = getIntent().getBundleExtra("BUNDLE_NOTIFICATION");
            if (bundleNotification != null) {
                getSamudayFeedByPostId(bundleNotification.getString("postid"), bundleNotification.getString("posttype"));
            } else {
                if(!TextUtils.isEmpty(postId)) {
                    getSamudayFeedByPostId(postId,postType);
                } else {
                    Loader.hide(activity);
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }
        }
    }

    /**
     * Shows the progress dialog, then posts the id and type. On status "1" the first element of
     * the returned list becomes dataBean and setFeedDetails renders it and dismisses the dialog.
     * Every other outcome dismisses the dialog here.
     */
    private void getSamudayFeedByPostId(String postid, String posttype) {
        dialog.show();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", postid);
        params.put("post_type", posttype);

        APICaller.postRequestWithHeader("get_samuday_feed_or_video_detail_by_id.php", headerMap, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String mRes = response.body().string();
                        Log.d("Constraints", "onResponse: " + mRes);
                        Gson gson = new Gson();
                        SamudayFeedByCityModel samudayFeedByCityModel = gson.fromJson(mRes, SamudayFeedByCityModel.class);
                        // An empty data list makes get(0) throw; the catch below then dismisses
                        // the dialog without a toast.
                        if (samudayFeedByCityModel.getStatus().equals("1")) {
                            dataBean = samudayFeedByCityModel.getData().get(0);
                            setFeedDetails();

                        } else {
                            // For a non-"1" status the server's own msg is shown to the user, not
                            // the generic error string.
                            dialog.dismiss();
                            Loader.hide(activity);
                            ToastUtils.showToast(activity, samudayFeedByCityModel.getMsg());
                        }
                    } else {
                        dialog.dismiss();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    // Covers body-reading and JSON errors, plus a null status, list or element;
                    // the dialog and loader are hidden and nothing is shown to the user.
                    dialog.dismiss();
                    Loader.hide(activity);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Renders dataBean into the layout. View-count widgets start hidden and are shown again only
     * by the YouTube branch, the hosted-video branch and the image-pager branch when a page has a
     * video. Exactly one media branch runs; a feed type matching none of them leaves the layout's
     * default visibility.
     */
    private void setFeedDetails() {
        initTabs();
        Loader.hide(activity);
        binding.layoutActionButtons.linViewCountPost.setVisibility(View.GONE);
        binding.layoutActionButtons.tvViewCount.setVisibility(View.GONE);
        // Type "5" has two meanings: a non-YouTube link gets a preview card here, while a YouTube
        // link falls through to the final else-if branch further down.
        if (dataBean.getFeed_type().compareTo("5") == 0) {
            if (!GraminAppConstants.isYoutubeUrl(dataBean.getImage().toString())) {
                binding.linkPreview.setVisibility(View.VISIBLE);
                String linkPreview = (String) dataBean.getImage().toString();
                loadLinkPreview(linkPreview);
            }
        }

        binding.parent.setVisibility(View.VISIBLE);
        dataBean.getUser_details();
        // Newlines become <br/> because HTML rendering collapses them. From API 24 the flag-taking
        // overload is used; older devices only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.txtDescription.setText(Html.fromHtml(((String) dataBean.getDescription()).replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.txtDescription.setText(Html.fromHtml(((String) dataBean.getDescription()).replace("\n", "<br/>")));

        }

        binding.layoutActionButtons.tvLikeCount.setText(dataBean.getLike_count());
        binding.layoutActionButtons.tvCommentsCount.setText(dataBean.getComment_count());
        binding.layoutActionButtons.tvWhatsappCount.setText(dataBean.getWhatsapp_count());
        binding.layoutActionButtons.tvShareCount.setText(dataBean.getShare_count());
        // "1" shows the filled like icon and any other value the outline one; a null flag leaves
        // whatever icon the layout defines.
        if (dataBean.getIs_like_post() != null) {
            if (dataBean.getIs_like_post().compareTo("1") == 0) {
                binding.layoutActionButtons.imgLinkFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like_fill));
            } else {
                binding.layoutActionButtons.imgLinkFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like));
            }
        }

        // Type "6" hides every media area, leaving the description and, if set, the link preview.
        if (dataBean.getFeed_type().equals("6")) {
            binding.imageSlider.setVisibility(View.GONE);
            binding.layoutImg.setVisibility(View.GONE);
            binding.postVideo.setVisibility(View.GONE);
            binding.pdfLayout.setVisibility(View.GONE);
            binding.layoutAudio.setVisibility(View.GONE);
            binding.youtubeLinkLayout.setVisibility(View.GONE);

        } else if (dataBean.getFeed_type().equals("1")) {
            binding.imageSlider.setVisibility(View.GONE);
            binding.layoutImg.setVisibility(View.GONE);
            binding.postVideo.setVisibility(View.GONE);
            binding.pdfLayout.setVisibility(View.VISIBLE);
            binding.layoutAudio.setVisibility(View.GONE);
            binding.youtubeLinkLayout.setVisibility(View.GONE);
            binding.layoutImg.setVisibility(View.GONE);
            File f = new File(dataBean.getImage().toString());
            String filename = f.getName();
            binding.tvFileName.setText(filename);

            // The tap hands the download to the system DownloadManager, targeting a subfolder of
            // the public Downloads directory named after the file. The second
            // setNotificationVisibility call replaces the first, so the notification also stays
            // after completion.
            binding.layoutDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File direct = new File(Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                            + "/Gramin/" + filename);

                    Log.d("Environment","Environment extraData="+direct.getPath());
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(dataBean.getImage().toString()))
                            .setTitle(filename)
                            .setDescription("Downloading...")
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationUri(Uri.fromFile(direct))
                            .setAllowedOverMetered(true)
                            .setAllowedOverRoaming(true);

                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(request);
                }
            });

        } else if (dataBean.getFeed_type().equals("4")) {
            binding.pdfLayout.setVisibility(View.GONE);
            binding.postVideo.setVisibility(View.GONE);
            binding.imageSlider.setVisibility(View.GONE);
            binding.layoutImg.setVisibility(View.GONE);
            binding.layoutAudio.setVisibility(View.VISIBLE);
            binding.youtubeLinkLayout.setVisibility(View.GONE);
            mHandler = new Handler();

            // MediaPlayer.create prepares synchronously and returns null when the source cannot be
            // prepared; the null checks below and in the play tap rely on that.
            mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(dataBean.getImage().toString()));

            // updates the seek bar every second while audio plays
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null) {
                        Log.d("==1", "yes");
                        int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                        binding.seekBar.setProgress(mCurrentPosition);

                        mHandler.postDelayed(runnable, 1000);
                    }
                }
            };

            binding.layoutPlayAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // onStop released the player, or it could not be prepared: a tap prepares it
                    // again, and does nothing while the source still cannot be prepared.
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(dataBean.getImage().toString()));
                        if (mediaPlayer == null) {
                            return;
                        }
                        // Matches the completion listener set below, so a recreated player loops
                        // the same way.
                        mediaPlayer.setOnCompletionListener(mp -> mp.start());
                    }
                    // One button toggles: pausing stops the seek-bar updates, and starting resumes
                    // them after one second.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                        mHandler.removeCallbacks(runnable);

                    } else {
                        binding.ivPlay.setImageResource(R.drawable.ic_action_pause);
                        mediaPlayer.start();
                        mHandler.postDelayed(runnable, 1000);
                    }
                }

            });

            // create gives null for a source it cannot prepare.
            if (mediaPlayer != null) {
                // Restarting on completion makes the audio loop. The max is set in seconds, so a
                // 185,000 ms track gives a max of 185.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();
                    }
                });
                binding.seekBar.setMax(mediaPlayer.getDuration() / 1000);
            }

            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek. The updater's own setProgress calls also arrive here,
                    // and seeking on those would make playback jump every second.
                    if (mediaPlayer != null && fromUser) {
                        // Converts the seek bar's seconds back to milliseconds, so progress 30
                        // seeks to 30,000 ms.
                        mediaPlayer.seekTo(progress * 1000);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


        } else if (dataBean.getFeed_type().equals("0")) {
            binding.imageSlider.setVisibility(View.GONE);
            binding.postVideo.setVisibility(View.GONE);
            binding.pdfLayout.setVisibility(View.GONE);
            binding.layoutAudio.setVisibility(View.GONE);
            binding.youtubeLinkLayout.setVisibility(View.GONE);
            binding.layoutImg.setVisibility(View.VISIBLE);

            // For this type the image field is a list rather than a link. It is turned back into
            // JSON and read with a TypeToken, which keeps the element type so the result is a
            // typed ImageBean list.
            Gson gson = new Gson();
            String json = gson.toJson(dataBean.getImage());
            Type listType = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
            }.getType();
            List<SamudayFeedByCityModel.DataBean.ImageBean> imagelist = gson.fromJson(json, listType);


            // The last entry with a non-null video field sets the initial view-count visibility,
            // and entries with a null video field leave it as it was. For example, [video "a.mp4",
            // video ""] ends hidden.
            for (int i = 0; i < imagelist.size(); i++) {
                if (imagelist.get(i).getVideo()!=null) {
                    if (!imagelist.get(i).getVideo().isEmpty()) {
                        binding.layoutActionButtons.linViewCountPost.setVisibility(View.VISIBLE);
                        binding.layoutActionButtons.tvViewCount.setVisibility(View.VISIBLE);
                        binding.layoutActionButtons.tvViewCount.setText(imagelist.get(i).getView());

                    } else {
                        binding.layoutActionButtons.linViewCountPost.setVisibility(View.GONE);
                        binding.layoutActionButtons.tvViewCount.setVisibility(View.GONE);
                    }
                }
            }


            // The adapter calls back when a video starts; the view is counted for whichever page
            // is showing at that moment, using that ImageBean's id.
            CommunityImageAdapterNew adapter = new CommunityImageAdapterNew(this, imagelist, new CommunityImageAdapterNew.videoViewListener() {
                @Override
                public void videowatch() {

                    int currentPostion = binding.viewpager.getCurrentItem();
                    callViewCountViewpagerApi(imagelist.get(currentPostion),binding.layoutActionButtons.tvViewCount);
                }
            });
            binding.viewpager.setAdapter(adapter);

            // One page needs no dots. Any other size, zero included, shows the dots row, and an
            // empty list simply draws no dots.
            if (imagelist.size() == 1) {
                binding.sliderDots.setVisibility(View.GONE);

            } else {
                binding.sliderDots.setVisibility(View.VISIBLE);
                drawPageSelectionIndicators(binding.sliderDots, 0, imagelist.size());

                binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The count shown is the one stored in that page's ImageBean, which
                        // callViewCountViewpagerApi updates after a counted view.
                        if (!TextUtils.isEmpty(imagelist.get(position).getVideo())) {
                            binding.layoutActionButtons.linViewCountPost.setVisibility(View.VISIBLE);
                            binding.layoutActionButtons.tvViewCount.setVisibility(View.VISIBLE);
                            binding.layoutActionButtons.tvViewCount.setText(imagelist.get(position).getView());

                        } else {
                            binding.layoutActionButtons.linViewCountPost.setVisibility(View.GONE);
                            binding.layoutActionButtons.tvViewCount.setVisibility(View.GONE);
                        }
                        // Stops any ExoPlayer playback so a video doesn't keep playing on a page
                        // that is no longer shown.
                        if (ExoplayerActivity.isVideoPlaying()) {
                            ExoplayerActivity.stopPlayer();
                        }

                        drawPageSelectionIndicators(binding.sliderDots, position, imagelist.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

            }
        } else if (dataBean.getFeed_type().equals("3")) {

            binding.postVideo.setVisibility(View.GONE);
            binding.postVideoExoplayer.setVisibility(View.GONE);
            binding.iconPlayLocalView.setVisibility(View.VISIBLE);
            binding.imageSlider.setVisibility(View.GONE);
            binding.pdfLayout.setVisibility(View.GONE);
            binding.layoutAudio.setVisibility(View.GONE);
            binding.youtubeLinkLayout.setVisibility(View.GONE);
            binding.videoImgThumbnail.setVisibility(View.VISIBLE);
            binding.videoThumbnail.setVisibility(View.GONE);
            binding.layoutActionButtons.linViewCountPost.setVisibility(View.VISIBLE);
            binding.layoutActionButtons.tvViewCount.setText(dataBean.getView());
            // The load is skipped once the activity is finishing, because Glide refuses requests
            // tied to an activity that is going away.
            if (!activity.isFinishing()) {
                Glide.with(activity).load(dataBean.getImage()).placeholder(R.drawable.ic_placeholder_v3).into(binding.videoImgThumbnail);
            }

            // The screen size in pixels is the reference for fitting the video area below.
            Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int mScreenWidth = size.x, mScreenHeight = size.y;

            // scale the video area to the video's aspect ratio, defaulting to square
            int hh = (Integer.parseInt(dataBean.getHeight()) == 0) ? 426 : Integer.parseInt(dataBean.getHeight());
            // A width or height of 0 becomes 426, so a missing side gives ratio 1; a non-numeric
            // value throws from parseInt here, outside the try below.
            int ww = (Integer.parseInt(dataBean.getWidth()) == 0) ? 426 : Integer.parseInt(dataBean.getWidth());
            float originalRatio = (float) ww / hh;
            float currentRatio = (float) mScreenWidth / mScreenHeight;
            try {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Wider than the screen: fit the width. On a 1080x2160 screen (ratio 0.5), a
                // 1920x1080 video (ratio 1.78) gets 1080x607, and a 720x1280 video (ratio 0.5625)
                // gets 1080x1920.
                if (originalRatio > currentRatio) {
                    layoutParams.width = mScreenWidth;
                    layoutParams.height = (int) (mScreenWidth / originalRatio);
                } else {
                    // Otherwise fill the height and keep the width at least the screen width, so a
                    // 426x852 video (ratio 0.5) gets 1080x2160.
                    layoutParams.width = (int) (originalRatio * mScreenHeight);
                    if (layoutParams.width < mScreenWidth) {
                        layoutParams.width = mScreenWidth;
                    }
                    layoutParams.height = mScreenHeight;
                }
                // Player and thumbnail share the same params, so the thumbnail holds exactly the
                // space the player will take when it appears.
                binding.postVideoExoplayer.setLayoutParams(layoutParams);
                binding.videoImgThumbnail.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.iconPlayLocalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playLocalVideo(dataBean);

                }
            });

        } else if (dataBean.getFeed_type().equals("5") && GraminAppConstants.isYoutubeUrl(dataBean.getImage().toString())) {
            binding.layoutImg.setVisibility(View.GONE);
            binding.pdfLayout.setVisibility(View.GONE);
            binding.postVideo.setVisibility(View.GONE);
            binding.imageSlider.setVisibility(View.GONE);
            binding.youtubeLinkLayout.setVisibility(View.VISIBLE);
            binding.videoThumbnail.setVisibility(View.VISIBLE);
            binding.iconPlayLocalView.setVisibility(View.VISIBLE);
            binding.layoutActionButtons.linViewCountPost.setVisibility(View.VISIBLE);
            binding.layoutActionButtons.tvViewCount.setVisibility(View.VISIBLE);
            binding.layoutActionButtons.tvViewCount.setText(dataBean.getView());
            String thumbnail = "http://img.youtube.com/vi/" + (dataBean.getImage() instanceof String ? GraminAppConstants.getYoutubeVideoId(((String) dataBean.getImage().toString())) : "") + "/0.jpg";
            if (!activity.isFinishing()) {
                Glide.with(activity)
                        .load(thumbnail)
                        .error(R.drawable.ic_placeholder_v3)
                        .placeholder(R.drawable.ic_placeholder_v3)
                        .into(binding.videoThumbnail);
            }

            // This branch reuses the same play icon as the hosted-video branch, but the tap starts
            // the YouTube player instead.
            binding.iconPlayLocalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playYouTubeLinkVideo(dataBean);
                }
            });
        }
        // Runs for every feed type, including the bundle path where the dialog was never shown.
        dialog.dismiss();

    }

    /**
     * Tries RichLinkView's metadata first and falls back to TextCrawler in setLinkPreview when
     * there is no image or the fetch fails. The RichLinkView is never added to the layout; it is
     * used only to fetch metadata, and the results are copied into this screen's own views.
     */
    private void loadLinkPreview(String setLink) {
        final RichLinkView richLinkView = new RichLinkView(activity);
        richLinkView.setLink(setLink, new ViewListener() {
            @Override
            public void onSuccess(boolean met) {
                // The success callback is moved onto the UI thread before any view is touched.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MetaData metaData = richLinkView.getMetaData();
                        if (metaData.getImageurl() != null && !metaData.getImageurl().isEmpty()) {
                            Picasso.get().load((metaData.getImageurl()))
                                    .placeholder(R.drawable.ic_placeholder_v3)
                                    .error(R.drawable.ic_placeholder_v3)
                                    .into(binding.linkPreviewThumbnail);
                            binding.description.setText(metaData.getDescription());
                            String url = metaData.getUrl();
                            // A protocol-relative URL gets an https: prefix so java.net.URL can
                            // parse it; only the host is then shown.
                            if (url.startsWith("//"))
                                url = "https:" + url;
                            try {
                                URL url1 = new URL(url);
                                String host = url1.getHost();
                                binding.url.setText(host);
                            } catch (MalformedURLException e) {
                                binding.url.setText(metaData.getUrl());
                                e.printStackTrace();
                            }

                            binding.title.setText(metaData.getTitle());
                            binding.layoutLinkPreview.setVisibility(View.VISIBLE);
                        } else {
                            setLinkPreview(setLink);
                        }

                    }
                });
            }

            @Override
            public void onError(Exception e) {
                binding.ivInfoLink.setVisibility(View.VISIBLE);
                setLinkPreview(setLink);
            }
        });
        // The library's own click handling is turned off, and taps are handled by
        // layoutLinkPreview just below.
        richLinkView.setDefaultClickListener(false);
        binding.layoutLinkPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens in OpenLinkActivity only when it is non-empty and not a YouTube
                // URL.
                if (!dataBean.getImage().toString().isEmpty() && !PostIconFragment.isYoutubeUrl(dataBean.getImage().toString())) {

                    Intent intent = new Intent(activity, OpenLinkActivity.class);
                    intent.putExtra("url", dataBean.getImage().toString());
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Fallback preview: TextCrawler fetches the page and the first image it finds becomes the
     * thumbnail, next to the description, canonical URL and title.
     */
    private void setLinkPreview(String setLink) {
        RequestOptions myOptions = new RequestOptions();
        myOptions.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
        TextCrawler textCrawler = new TextCrawler();
        textCrawler.makePreview(new LinkPreviewCallback() {
            @Override
            public void onPos(SourceContent sourceContent, boolean b) {
                // Nothing is drawn once the activity is finishing, and nothing is drawn when the
                // callback's boolean is true.
                if (!activity.isFinishing()) {
                    if (b) {
                        return;
                    }
                    if (sourceContent.getImages() != null && sourceContent.getImages().size() > 0) {
                        if (!activity.isFinishing())
                            Glide.with(ComunityFeedDetailsV2Activity.this.activity)
                                    .load(sourceContent.getImages().get(0)).apply(myOptions)
                                    .placeholder(R.drawable.ic_placeholder_v3)
                                    .error(R.drawable.ic_placeholder_v3).diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform().into(binding.linkPreviewThumbnail);
                    }
                    binding.description.setText(sourceContent.getDescription());
                    binding.url.setText(sourceContent.getCannonicalUrl());
                    binding.title.setText(sourceContent.getTitle());
                    binding.layoutLinkPreview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPre() {

            }
        }, setLink);
    }

    private void refreshVideoView(List<SamudayFeedByCityModel.DataBean.ImageBean> imagelist, int position) {
        for (int i = 0; i < imagelist.size(); i++) {
            hideVideoViewControll(imagelist, binding.viewpager, i);
        }
        hideVideoViewControll(imagelist, binding.viewpager, position);
    }

    /**
     * Counts a view for one pager item. On status "1" the returned count is shown and written back
     * into that ImageBean, so onPageSelected shows the new number when the user returns to the
     * page. Failures are silent.
     */
    public void callViewCountViewpagerApi(SamudayFeedByCityModel.DataBean.ImageBean dataBean, TextView tvViewCout) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", dataBean.getId());

        APICaller.postRequestWithHeader("post_samuday_feed_video_view_by_id.php", headerMap, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String mRes = response.body().string();

                        Log.d("Constraints", "onResponse: " + mRes);
                        Gson gson = new Gson();
                        SuggestedViewCount suggestedViewCount = gson.fromJson(mRes, SuggestedViewCount.class);
                        if (suggestedViewCount.getStatus().equals("1")) {
                            // parseInt normalises the server's text, so "007" is shown as 7;
                            // non-numeric text throws and ends in the catch below.
                            int viewCount = Integer.parseInt(suggestedViewCount.getData().getView());
                            tvViewCout.setVisibility(View.VISIBLE);
                            tvViewCout.setText("" + viewCount);
                            dataBean.setView(String.valueOf(viewCount));
                        }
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
     * Looks up the page's views by id inside v. An entry with a video gets the play and
     * full-screen icons over the still image; any other entry shows only the image.
     */
    private void hideVideoViewControll(List<SamudayFeedByCityModel.DataBean.ImageBean> imagelist, View v, int currentPage) {
        VideoView video = v.findViewById(R.id.video);
        ImageView image = v.findViewById(R.id.image);
        ImageView icPlay = v.findViewById(R.id.ic_play);
        ProgressBar icLoader = v.findViewById(R.id.ic_loader);
        ImageView fullScreen = v.findViewById(R.id.ic_full_screen);

        if (v != null) {
            if (currentPage >= 0 && imagelist.size() < currentPage) {
                if (!imagelist.get(currentPage).getVideo().isEmpty()) {
                    icPlay.setVisibility(View.VISIBLE);
                    fullScreen.setVisibility(View.VISIBLE);
                    video.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    icLoader.setVisibility(View.GONE);
                } else {
                    video.setVisibility(View.GONE);
                    fullScreen.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    icLoader.setVisibility(View.GONE);
                    icPlay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Clears the row and adds one dot per page, with only mCurrentPage filled. For 3 pages with
     * current page 1 the dots read unselected, selected, unselected. The margins are raw pixels.
     */
    private void drawPageSelectionIndicators(LinearLayout mContentView, int mCurrentPage, int numberOfPages) {
        if (mContentView != null) {
            mContentView.removeAllViews();
        }
        dots = new ImageView[numberOfPages];
        for (int i = 0; i < numberOfPages; i++) {
            dots[i] = new ImageView(getApplicationContext());
            if (i == mCurrentPage) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected_blue));
            } else {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected_blue));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 0, 5, 0);

            mContentView.addView(dots[i], layoutParams);
        }
    }

    /**
     * Pauses any comment audio, counts a view for the post, swaps the play icon for the progress
     * bar, then hands the player view, video URL, progress bar, play icon and thumbnail to
     * ExoplayerActivity.Set_Player.
     */
    private void playLocalVideo(SamudayFeedByCityModel.DataBean dataBean) {
        if (CommentAdapter.currentAudioViewHolder != null) {
            if (CommentAdapter.currentAudioViewHolder.mediaPlayer != null) {
                if (CommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                    CommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                    CommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);

                }
            }
        }
        callViewCountApi(dataBean, binding.layoutActionButtons.tvViewCount);
        binding.iconPlayLocalView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.postVideoExoplayer.setVisibility(View.VISIBLE);
        binding.postVideo.setVisibility(View.GONE);

        ExoplayerActivity.Set_Player(activity, binding.postVideoExoplayer, dataBean.getVideo(), binding.progressBar, binding.iconPlayLocalView, true, binding.videoImgThumbnail);

    }

    /**
     * The view count is sent on the same tap that starts the player. The youTubePlayerView set
     * here is replaced by a new view in playYouTubeVideo.
     */
    private void playYouTubeLinkVideo(SamudayFeedByCityModel.DataBean dataBean) {
        binding.iconPlayLocalView.setVisibility(View.GONE);
        youTubePlayerView = binding.videoView;
        binding.progressBar.setVisibility(View.VISIBLE);

        callViewCountApi(dataBean, binding.layoutActionButtons.tvViewCount);

        playYouTubeVideo(GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()));
    }

    /**
     * Each call creates a new player view, 160sdp tall, and adds it to videoContainer. When the
     * player is ready, the previous player is paused, the thumbnail and progress bar are hidden,
     * and the video loads from second 0 and plays. The full-screen button pauses the inline player
     * and reopens the video in a dialog at the last reported second.
     */
    private void playYouTubeVideo(String videoid) {
        System.out.println("===videoid" + videoid);
        if (videoid == null) {
            videoid = "";
        }
        // A one-element array lets the listener below record the playback position even though
        // lambdas and anonymous classes can only capture effectively final locals.
        final float[] pauseDuration = {0};
        String finalVideoid = videoid;
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int)getResources().getDimension(R.dimen.size_160_sdp));
        youTubePlayerView= new YouTubePlayerView(getApplicationContext());
        youTubePlayerView.setLayoutParams(params);
        binding.videoContainer.setVisibility(View.VISIBLE);
        binding.videoContainer.addView(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                if(mYouTubePlayer != null){
                    mYouTubePlayer.pause();
                }
                binding.videoThumbnail.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                mYouTubePlayer= youTubePlayer;
                mYouTubePlayer.loadVideo(finalVideoid, 0);
                mYouTubePlayer.play();

            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
                Log.d("Constraints", "onStateChange: "+playerState.name());
            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
                Log.d("Constraints", "onPlaybackQualityChange: ");
            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {
                Log.d("Constraints", "onPlaybackRateChange: ");
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {
                Log.d("Constraints", "onError: " + playerError.name());
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {
                // Updated on every position report; this is the second the full-screen dialog
                // resumes from.
                pauseDuration[0] = v;
                Log.d("Constraints", "onCurrentSecond: ");
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {
                Log.d("Constraints", "onVideoDuration: ");

            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {
                Log.d("Constraints", "onVideoLoadedFraction: ");

            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {
                Log.d("Constraints", "onVideoId: " + s);

            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                Log.d("Constraints", "onApiChange: ");

            }
        });

        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {

                ComponentActivity activity1 = (ComponentActivity) activity;
                // Registers the inline view with the activity lifecycle so it follows the
                // activity's lifecycle events once full screen is requested.
                activity1.getLifecycle().addObserver(youTubePlayerView);
                 mYouTubePlayer.pause();
                setYoutubeVideoFullView(pauseDuration[0], finalVideoid,youTubePlayerView);
            }


            @Override
            public void onYouTubePlayerExitFullScreen() {

            }
        });


    }

    /**
     * Measures the window's visible frame and sets it as the minimum size of the inflated player
     * layout, so the dialog covers the screen. The panel resumes the same video at pauseDuration.
     * Its own full-screen toggle switches orientation, and dismissing the dialog restores portrait
     * and leaves full screen in both players.
     */
    private void setYoutubeVideoFullView(float pauseDuration, String videoid, YouTubePlayerView youTubePlayerView) {
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialog);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(youTubePlayerView.getContext()).inflate(R.layout.custom_player_ui, viewGroup, false);
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 1f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 1f));
        YouTubePlayerView panel = (YouTubePlayerView) dialogView.findViewById(R.id.panel);

        panel.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // resume from where the inline player stopped
                YouTubePlayerUtils.loadOrCueVideo(
                        youTubePlayer,
                        ((ComponentActivity) activity).getLifecycle(),
                        videoid,
                        pauseDuration
                );

            }
        });
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        panel.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                panel.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                panel.exitFullScreen();
            }
        });
        alertDialog.show();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                panel.exitFullScreen();
                youTubePlayerView.exitFullScreen();
            }
        });
    }

    /**
     * Only the back arrow is registered with this listener; it goes through onBackPressed so the
     * audio and video cleanup there runs as well.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            onBackPressed();
        }
    }

    /**
     * Supplies the two tabs, each a new fragment given dataBean under the "databean" key; the
     * order here must match tabs, and position 1 is the Likes tab that initTabs checks.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        // tab titles
        private final String[] tabs = new String[]{
                "Comments",
                "Likes"
        };
        /**
         * getPageTitle indexes tabs by position, so this count must equal the array's length.
         */
        private static final int TOTAL_TABS = 2;

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            Bundle b = new Bundle();
            b.putSerializable("databean", dataBean);

            Fragment fragment = null;
            if (i == 0) {
                fragment = new CommentsFragment();
                fragment.setArguments(b);
            } else if (i == 1) {
                fragment = new LikeFragment();
                fragment.setArguments(b);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TOTAL_TABS;
        }
    }

    /**
     * Only the audio-post player is released here. It is set to null so the play tap can create a
     * new one, and the updater is removed so it doesn't keep reposting against a released player.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }


    }

    /**
     * Counts a view for the whole post. It shows the returned count but, unlike the pager version,
     * doesn't write it back into dataBean; failures are silent.
     */
    public void callViewCountApi(SamudayFeedByCityModel.DataBean dataBean, TextView tvViewCout) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("samuday_feed_id", dataBean.getId());

        APICaller.postRequestWithHeader("post_samuday_feed_view_by_id.php", headerMap, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String mRes = response.body().string();
                        Log.d("Constraints", "onResponse: " + mRes);
                        Gson gson = new Gson();
                        SuggestedViewCount suggestedViewCount = gson.fromJson(mRes, SuggestedViewCount.class);
                        if (suggestedViewCount.getStatus().equals("1")) {
                            int viewCount = Integer.parseInt(suggestedViewCount.getData().getView());
                            tvViewCout.setVisibility(View.VISIBLE);
                            tvViewCout.setText("" + viewCount);

                        }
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
     * Back navigation pauses any comment audio and stops ExoPlayer playback, as onPause does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (CommentAdapter.currentAudioViewHolder != null) {
            if (CommentAdapter.currentAudioViewHolder.mediaPlayer != null) {
                if (CommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                    CommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                    CommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);

                }
            }
        }
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }
    }

    /**
     * Leaving the screen pauses comment audio and stops ExoPlayer; the audio-post player is
     * handled in onStop instead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (CommentAdapter.currentAudioViewHolder != null) {
            if (CommentAdapter.currentAudioViewHolder.mediaPlayer != null) {
                if (CommentAdapter.currentAudioViewHolder.mediaPlayer.isPlaying()) {
                    CommentAdapter.currentAudioViewHolder.mediaPlayer.pause();
                    CommentAdapter.currentAudioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);

                }
            }
        }
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }
    }
}
