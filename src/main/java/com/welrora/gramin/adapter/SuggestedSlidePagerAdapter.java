/*
 * Turns a list of suggested short-video items into video pages. Each bound holder shows the
 * poster's details and the like, view and share counts, and handles like, share and profile taps.
 * Playback starts when a holder's view attaches to the window and pauses when it detaches. The
 * most recently set-up VideoView is kept in a static field so pausePlayer can stop it from
 * outside. Likes and counts go through token-carrying POST requests whose responses rewrite the
 * shown numbers. A separate path downloads a video into a Downloads subfolder through
 * DownloadManager and, on the completion broadcast, offers the file to other apps.
 */
package com.welrora.gramin.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.samuday.UserDetailsActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.LayoutSuggestedVideoSwipeBinding;
import com.welrora.gramin.models.SamudayPostLikeDislike;
import com.welrora.gramin.models.SuggestedVIdeoFeed;
import com.welrora.gramin.models.SuggestedViewCount;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.Loader;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.OnSwipeListener;
import com.welrora.gramin.utils.ShareWithDeepLink;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestedSlidePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list object, so addVideo appends
     * to the caller's own list.
     */
    private List<SuggestedVIdeoFeed.DataBean> suggestedVideoList = new ArrayList<>();
    /**
     * Only activity is used below, for resources, dialogs, loaders, intents and system services;
     * videoFeedBinding is just stored.
     */
    private Activity activity, videoFeedBinding;
    /**
     * Told which holder became current on each attach and when a video is prepared; every call is
     * guarded by a null check.
     */
    private swipeRightCallBack swipeRightCallBack;
    /**
     * Static, so it is shared by every adapter instance; pausePlayer uses it to pause the last
     * video without needing an adapter reference.
     */
    private static VideoView tempShortVideoView;
    private OnSwipeListener onSwipeListener;
    private GestureDetectorCompat detectorCompat;
    private GraminPref graminPref;
    /**
     * Set by shareVideoDownload and unregistered by the receiver itself after the first completion
     * broadcast it handles.
     */
    private BroadcastReceiver onComplete;
    /**
     * Refilled on each checkIfFileExist call with the folder's current entries; it is cleared
     * first, so older listings never mix in.
     */
    private List<File> downloadedList = new ArrayList<>();
    /**
     * Created by startProgressBar; hideProgressbar dereferences it, so that method must only run
     * after a dialog has been started.
     */
    private ProgressDialog progressDialog;

    public SuggestedSlidePagerAdapter(Activity activity, List<SuggestedVIdeoFeed.DataBean> suggestedVideoList, Activity videoFeedBinding, swipeRightCallBack swipeRightCallBack) {
        this.activity = activity;
        this.videoFeedBinding = videoFeedBinding;
        this.swipeRightCallBack = swipeRightCallBack;
        this.suggestedVideoList = suggestedVideoList;
        graminPref = new GraminPref(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself; the data binding is made in the holder.
        return new MyFeedViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_suggested_video_swipe, viewGroup, false));
    }

    /**
     * Evaluated once, when the adapter is constructed: a Gramin folder under the public Downloads
     * directory, ending with a separator.
     */
    String mBaseFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + Environment.DIRECTORY_DOWNLOADS
            + File.separator + "Gramin" + File.separator;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates MyFeedViewHolder.
        MyFeedViewHolder viewHolder = (MyFeedViewHolder) holder;
        final SuggestedVIdeoFeed.DataBean videoFeed = suggestedVideoList.get(i);

        // isLike is a string flag: exactly "1" shows the liked icon, and any other value, such as
        // "0", shows the unliked one. It must be non-null, since equals is called on it.
        if (videoFeed.getIsLike().equals("1")) {
            viewHolder.binding.imgLikeFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_like));
        } else {
            viewHolder.binding.imgLikeFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_unlike));
        }
        viewHolder.binding.tvTitle.setText(videoFeed.getTitle());
        Log.d("title===", videoFeed.getTitle());
        // Concatenating with an empty string turns each count into a String, so setText shows it
        // as text whatever type the getter returns.
        viewHolder.binding.tvLikeCount.setText("" + videoFeed.getLikeCount());
        viewHolder.binding.tvViewCount.setText("" + videoFeed.getViewCount());
        viewHolder.binding.tvShareCount.setText("" + videoFeed.getShareCount());

        // Only the first user-details entry is used. With an empty list, the name, image,
        // designation, created date and verified badge are not set and keep their previous state.
        if (videoFeed.getUserDetails().size() != 0) {
            viewHolder.binding.tvUsername.setText(videoFeed.getUserDetails().get(0).getName());
            Picasso.get().load(videoFeed.getUserDetails().get(0).getImage())
                    .placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(viewHolder.binding.ivUserImage);
            // An empty designation hides its view; otherwise it is filled and shown again, because
            // a reused holder may have hidden it earlier.
            if (videoFeed.getUserDetails().get(0).getDesignation().isEmpty())
                viewHolder.binding.tvDesignation.setVisibility(View.GONE);
            else {
                viewHolder.binding.tvDesignation.setText(videoFeed.getUserDetails().get(0).getDesignation());
                viewHolder.binding.tvDesignation.setVisibility(View.VISIBLE);
            }

            viewHolder.binding.createdDate.setText(GraminAppConstants.changeDateFormat(videoFeed.getCreatedDate()));
            if (videoFeed.getUserDetails().get(0).getIsVerified().equals("1"))
                viewHolder.binding.isVerifiedUser.setVisibility(View.VISIBLE);
            else viewHolder.binding.isVerifiedUser.setVisibility(View.GONE);
        }
        // A profile opens only outside UserDetailsActivity, for a logged-in user whose id differs
        // from the post's userId, and only when user details exist. A guest gets the
        // GraminAppConstants dialog instead.
        viewHolder.binding.layoutNameProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof UserDetailsActivity) {
                    return;
                } else {
                    if (MyPref.isUserExist()) {
                        if (MyPref.getUserID().compareTo(videoFeed.getUserId()) != 0 && videoFeed.getUserDetails().size() != 0) {
                            Intent intent = new Intent(activity, UserDetailsActivity.class);
                            // The extra comes from the user-details entry, not from the feed
                            // item's own userId field.
                            intent.putExtra("userId", videoFeed.getUserDetails().get(0).getUserId());
                            activity.startActivity(intent);
                        }
                    } else {
                        GraminAppConstants.openDialog(activity);
                    }
                }
            }
        });

        // The icon and the cached isLike flip at once. The request sends the new status, "0" to
        // unlike or "1" to like, and the like count changes only when the response arrives.
        viewHolder.binding.linLikeFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyPref.isUserExist()) {
                    if (videoFeed.getIsLike().equals("1")) {
                        callLikeDislikeApi(suggestedVideoList.get(holder.getAdapterPosition()), viewHolder.binding.imgLikeFeed, viewHolder.binding.tvLikeCount, "0");
                        viewHolder.binding.imgLikeFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_unlike));
                        videoFeed.setIsLike("0");
                    } else {
                        callLikeDislikeApi(suggestedVideoList.get(holder.getAdapterPosition()), viewHolder.binding.imgLikeFeed, viewHolder.binding.tvLikeCount, "1");
                        viewHolder.binding.imgLikeFeed.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_like));
                        videoFeed.setIsLike("1");
                    }
                } else {
                    GraminAppConstants.openDialog(activity);
                }

            }
        });

        // Playback is paused and the play button is shown before the share URL goes to
        // ShareWithDeepLink. For a logged-in user the share is then counted with type share_count,
        // which refreshes the shown share count.
        viewHolder.binding.linShareFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.binding.videoView.isPlaying()) {
                    viewHolder.binding.videoView.pause();
                    viewHolder.binding.icPlayPause.setVisibility(View.VISIBLE);
                }
                final SuggestedVIdeoFeed.DataBean obj = suggestedVideoList.get(i);
                ShareWithDeepLink.shareLinkShortVideoID(activity, obj.getShare_url());
                if (MyPref.isUserExist())
                    callViewAndShareCountApi(obj, viewHolder.binding.tvShareCount, viewHolder.binding.tvViewCount, "share_count");
            }
        });

    }

    /**
     * Appends to the backing list and rebinds every item; since view types equal positions, each
     * new item gets its own view type.
     */
    public void addVideo(List<SuggestedVIdeoFeed.DataBean> arrayList) {
        suggestedVideoList.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Clears the reference after pausing, so a second call does nothing until setVideoView
     * registers another video.
     */
    public static void pausePlayer() {
        if (tempShortVideoView != null) {
            tempShortVideoView.pause();
            tempShortVideoView = null;
        }
    }

    /**
     * Returning the position makes every item its own view type, so RecyclerView only reuses a
     * holder for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Playback and the current-holder callback are tied to attachment rather than binding. Each
     * time a page comes on screen, its video URI is set again and started.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        MyFeedViewHolder viewHolder = (MyFeedViewHolder) holder;
        SuggestedVIdeoFeed.DataBean dataBean = suggestedVideoList.get(holder.getAdapterPosition());
        setVideoView(viewHolder, dataBean);
        if (swipeRightCallBack != null) {
            this.swipeRightCallBack.currentViewHolder(viewHolder, dataBean);
        }
    }

    /**
     * Only pauses; the next attach sets the URI and starts it again.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        MyFeedViewHolder viewHolder = (MyFeedViewHolder) holder;
        if (viewHolder.binding.videoView.isPlaying()) {
            viewHolder.binding.videoView.pause();
        }
    }

    @Override
    public int getItemCount() {
        return suggestedVideoList.size();
    }

    /**
     * The call order is: set the URI, take focus, put the surface above the window, then start.
     * VideoView treats start before preparation as a target state and begins playback once the
     * media is prepared.
     */
    private void setVideoView(final MyFeedViewHolder holder, final SuggestedVIdeoFeed.DataBean dataBean) {
        holder.binding.videoView.setMediaController(holder.mediaController);
        holder.mediaController = new MediaController(activity);
        holder.binding.videoView.setVideoURI(Uri.parse(dataBean.getVideo()));
        holder.binding.videoView.requestFocus();
        holder.binding.videoView.setZOrderOnTop(true);
        holder.binding.videoView.setZOrderMediaOverlay(true);
        holder.binding.videoView.start();
        // The loader shown here is hidden from callViewAndShareCountApi for a logged-in user,
        // otherwise directly in onPrepared, and also when the video fails.
        Loader.show(activity);
        // Once prepared, the controller is taken off the view and the holder's controller is
        // anchored to it. The listener is told a video is playing, and a logged-in user's view is
        // counted.
        holder.binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d("videosize====", "width:" + mp.getVideoWidth() + "  height:" + mp.getVideoHeight());
                holder.binding.videoView.setMediaController(null);
                holder.mediaController.setAnchorView(holder.binding.videoView);
                if (swipeRightCallBack != null) {
                    swipeRightCallBack.isVideoPlay();
                }
                if (MyPref.isUserExist())
                    callViewAndShareCountApi(dataBean, holder.binding.tvShareCount, holder.binding.tvViewCount, "view_count");
                else
                    Loader.hide(activity);
            }
        });
        // Returning false after hiding the loader leaves the error to VideoView's default
        // handling.
        holder.binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Loader.hide(activity);
                return false;
            }
        });
        // Restarting on completion loops the video for as long as it stays attached.
        holder.binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                holder.binding.videoView.start();
            }
        });
        // A tap on the video pauses it and reveals the play button; tapping that button resumes
        // playback and hides it, so the two views toggle each other.
        holder.binding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.binding.videoView.isPlaying()) {
                    holder.binding.videoView.pause();
                    holder.binding.icPlayPause.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.binding.icPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.binding.videoView.isPlaying()) {
                    holder.binding.videoView.start();
                    holder.binding.icPlayPause.setVisibility(View.GONE);
                }
            }
        });
        // Assigned last, so pausePlayer always targets the page most recently attached.
        tempShortVideoView = holder.binding.videoView;
    }


    /**
     * Sends the feed id and the wanted status with the stored token. On success it parses the body
     * as SamudayPostLikeDislike and shows its like_count. imgLike is not touched here, because the
     * caller already set the icon.
     */
    private void callLikeDislikeApi(SuggestedVIdeoFeed.DataBean feedsBean, final ImageView imgLike, final TextView likeCount, String status) {

        //header data and params
        HashMap<String, String> apiHeader = new HashMap<>();
        apiHeader.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("samuday_video_feed_id", feedsBean.getId());
        params.put("status", status);

        //retrofit request code
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // An OkHttp body can be read only once, so the text is held in res for
                        // both the log and Gson. Any failure, including a parse error, ends in the
                        // generic error toast.
                        String res = response.body().string();
                        Log.d("Constraints", "onResponse: " + res);
                        SamudayPostLikeDislike samudayPostLikeDislike = new Gson().fromJson(res, SamudayPostLikeDislike.class);

                        likeCount.setText("" + samudayPostLikeDislike.getData().getLike_count());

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
                Log.d("SamudayFragmentAdapter", "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        };

        APICaller.postRequestWithHeader("samuday_video_feed_like_and_dislike.php", apiHeader, params, callback);
    }

    /**
     * One endpoint records either a view or a share, chosen by countType. Only the matching
     * TextView is updated from the response; any type other than view_count is treated as a share.
     */
    private void callViewAndShareCountApi(SuggestedVIdeoFeed.DataBean videoFeed, final TextView shareCount, final TextView viewCount, final String countType) {

        //header data and params
        HashMap<String, String> apiHeader = new HashMap<>();
        apiHeader.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", videoFeed.getId());
        params.put("type", countType);
        // The loader is hidden as soon as the request is built, not when the response comes back.
        Loader.hide(activity);
        //retrofit request code
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String res = response.body().string();
                        Log.d("Constraints", "onResponse: " + res);
                        SuggestedViewCount suggestedViewCount = new Gson().fromJson(res, SuggestedViewCount.class);

                        if (countType.equals("view_count")) {
                            viewCount.setText("" + suggestedViewCount.getData().getView_count());
                        } else {
                            shareCount.setText("" + suggestedViewCount.getData().getShareCount());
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
                Log.d("SamudayFragmentAdapter", "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        };

        APICaller.postRequestWithHeader("samuday_video_edit_count_by_type.php", apiHeader, params, callback);
    }

    /**
     * The binding comes from DataBindingUtil on the inflated item view. mediaController belongs to
     * this holder and is assigned in setVideoView.
     */
    public class MyFeedViewHolder extends RecyclerView.ViewHolder {
        public LayoutSuggestedVideoSwipeBinding binding;
        private MediaController mediaController;

        public MyFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);

        }
    }

    /**
     * currentViewHolder runs on every attach with the holder and its item; isVideoPlay runs each
     * time a holder's video is prepared.
     */
    public interface swipeRightCallBack {
        void currentViewHolder(MyFeedViewHolder mainEntity, SuggestedVIdeoFeed.DataBean model);

        void isVideoPlay();
    }

    /**
     * Shows the progress dialog and makes sure the folder exists. It then enqueues a download that
     * saves the item's video as fileName there, over mobile or Wi-Fi but not while roaming, listed
     * in the system downloads UI.
     */
    private void shareVideoDownload(final String fileName, final SuggestedVIdeoFeed.DataBean dataBean) {
        this.startProgressBar();
        // mkdir creates only the last folder level, so the Downloads directory itself must already
        // exist.
        if (!new File(mBaseFolderPath).exists()) {
            new File(mBaseFolderPath).mkdir();
        }

        // This local copy shadows the field and has no trailing separator, which is why a slash is
        // added before fileName below.
        final String mBaseFolderPath = new File(this.mBaseFolderPath).getAbsolutePath();


        Uri uri = Uri.parse(dataBean.getVideo());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationUri(Uri.parse("file://" + mBaseFolderPath + "/" + fileName));
        DownloadManager downloadManager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

        // shares the file once the download has finished, then stops listening
        onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                hideProgressbar();

                Toast.makeText(ctxt, "Download complete", Toast.LENGTH_LONG).show();
                shareVideo(fileName, dataBean);

                ctxt.unregisterReceiver(onComplete);
            }
        };

        // Registered on the activity after enqueueing; it stays registered until its first
        // completion broadcast runs.
        this.activity.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


    }

    /**
     * Creates a new dialog on every call and replaces the field; taps outside the dialog do not
     * dismiss it.
     */
    public void startProgressBar() {
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Start Downloading......");
        progressDialog.show();
    }

    /**
     * Cancels only a dialog that is still showing, so calling it twice does nothing the second
     * time.
     */
    public void hideProgressbar() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Renders a small HTML snippet of the title plus a fixed promotional line, flattens it to
     * plain text, and shares the downloaded file as video/mp4 through a chooser.
     */
    private void shareVideo(String fileName, SuggestedVIdeoFeed.DataBean dataBean) {

            String message = "<small><p>" + dataBean.getTitle() + "</p></small>";
            String LinkMessage = "*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>";
            Spanned spanned = Html.fromHtml(message+LinkMessage);

            // The field path ends with a separator; File joins parent and name correctly either
            // way.
            File videoFileToShare = new File(mBaseFolderPath, fileName);

            // From Android N on, a FileProvider content URI is used, because file URIs handed to
            // other apps are refused there; older versions get a plain file URI.
            Uri uriToImage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, "com.app.gramin.community.provider", videoFileToShare)
                    : Uri.fromFile(videoFileToShare);
            ShareCompat.IntentBuilder.from(activity)
                    .setStream(uriToImage)
                    .setType("video/mp4")
                    .setText(spanned.toString())
                    .setChooserTitle("Share Video...")
                    .startChooser();

    }

    /**
     * Creates the folder if needed, lists its entries and reports whether any has exactly
     * fileName. A null listing, for example from an unreadable folder, gives false. Only the name
     * is compared, not size or completeness.
     */
    public boolean checkIfFileExist(String fileName) {

        if (!new File(mBaseFolderPath).exists()) {
            new File(mBaseFolderPath).mkdir();
        }
        final String mBaseFolderPath = new File(this.mBaseFolderPath).getAbsolutePath();

        File directory = new File(mBaseFolderPath);
        File[] files = directory.listFiles();
        downloadedList.clear();
        if (files != null) {
            for (File file : files) {
                downloadedList.add(file);
            }
        }
        for (int i = 0; i < downloadedList.size(); i++) {
            if (downloadedList.get(i).getName().equals(fileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * From API 23 on, it returns true only when both read and write storage are granted. Otherwise
     * it requests write only, with request code 1, and returns false at once; the user's answer
     * arrives later through the activity's permission callback.
     */
    public boolean isStoragePermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }
}
