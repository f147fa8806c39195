/*
 * Shows one local news post in full. The post comes either as a complete object in the launching
 * intent, or as an id (from a notification bundle or a deep link) that is then fetched from the
 * server. setFeedDetails fills the title, description and author line, then picks one media layout
 * from the post's news type: text only, an image or video slider, a downloadable document, an
 * embedded YouTube player, or a link preview card. A progress dialog is shown before each load and
 * dismissed when the details are rendered or the request fails.
 */
package com.welrora.gramin.fragment.kheti;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityLocalNewsDetailsScreenBinding;
import com.welrora.gramin.models.LocalNewPost;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.Loader;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.mega4tech.linkpreview.GetLinkPreviewListener;
import com.mega4tech.linkpreview.LinkPreview;
import com.mega4tech.linkpreview.LinkUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;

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

public class LocalNewsDetailsScreenActivity extends AppCompatActivity {
    private static final String TAG = "LocalNewsDetailsScreen";
    Activity activity;
    ActivityLocalNewsDetailsScreenBinding binding;
    /**
     * The post being displayed. Every view-filling method reads it, so it must be set before
     * setFeedDetails or any loader below runs.
     */
    LocalNewPost.DataBean dataBean;
    public YouTubePlayer mYouTubePlayer;
    Dialog dialog;
    /**
     * post_id is filled only by checkDeepLinkData and stays null when there is no usable deep
     * link.
     */
    String post_id,post_type;
    private YouTubePlayerView mYouTubePlayerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is bound because it only reads the intent; getBundleData later
        // depends on post_id having been set here.
        checkDeepLinkData();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_local_news_details_screen);
        activity = this;
        // The dialog must exist before getBundleData runs, since each loading branch there shows
        // it.
        dialog = GraminAppConstants.showProgress(this);
        setListeners();
        getBundleData();
    }
    private void checkDeepLinkData() {
        // The link needs at least three path segments; the id sits in the third (index 2). A
        // shorter or absent link leaves post_id null.
        if (getIntent().getData() != null && getIntent().getData().getPathSegments().size() > 2) {
            Uri uri = getIntent().getData();
            String path = uri.getPathSegments().get(2);
            try {
                Log.e("===Local News Prefix", path);
                // the post id in the link is Base64-encoded three times
                for (int k = 0; k < 3; k++) {
                    byte[] data = Base64.decode(path, Base64.DEFAULT);
                    String text = new String(data, "UTF-8");
                    path =text;
                }
                Log.e("===Prefix decoded", path);
                post_id = path;
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed segment makes Base64.decode throw IllegalArgumentException, so
                // post_id is never assigned and getBundleData can only fall back to an intent
                // bundle or the error toast.
                e.printStackTrace();
            }
        }
    }
    private void setListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();;
            }
        });
    }
    private void getBundleData() {
        // Sources are tried in order: a full post object, then a notification carrying an id, then
        // the deep-link id. The first one present wins, so a bundle overrides a deep link.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        if(bundle != null){
            // The post is already complete here, so it is rendered straight away with no network
            // call.
            dataBean = (LocalNewPost.DataBean) bundle.getSerializable("FEED_DATA");
            dialog.show();
            setFeedDetails();
        }else if(getIntent().getBundleExtra("BUNDLE_NOTIFICATION")!=null){
            bundle = getIntent().getBundleExtra("BUNDLE_NOTIFICATION");
            String _postId = bundle.getString("postid");
            String _postType = bundle.getString("posttype");
            dialog.show();
            getLocalNewsByPostID(_postId);
        }else if(!TextUtils.isEmpty(post_id)){
            dialog.show();
            getLocalNewsByPostID(post_id);
        }else{
            // No source supplied a post, so nothing loads and only the generic error is shown.
            Loader.hide(activity);
            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
        }
    }
    /**
     * Sends the id as a form field with the stored token as a header. Status "1" with at least one
     * item renders the first item. Other outcomes dismiss the dialog: another status or empty data
     * shows the server's message, while an HTTP error, empty body, parse or rendering exception,
     * or network failure shows the generic error.
     */
    private void getLocalNewsByPostID(String postId) {
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, String> form = new HashMap<>();
        form.put("id", postId);
        APICaller.postRequestWithHeader("get_local_news_details_by_post_id.php", header, form, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String str_response = response.body().string();
                            Log.d(TAG, "onResponse: " + str_response);
                            LocalNewPost localNewPost = new Gson().fromJson(str_response, LocalNewPost.class);
                            // compareTo(...) == 0 tests string equality. If status is "1" and two
                            // posts come back, only the first is shown.
                            if (localNewPost.getStatus().compareTo("1") == 0 && localNewPost.getData().size()>0) {
                                dataBean = localNewPost.getData().get(0);
                                setFeedDetails();
                            }else{
                                Toast.makeText(activity, localNewPost.getMsg(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        } else {
                            dialog.dismiss();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    } else {
                        dialog.dismiss();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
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
     * Reads the first entry of user_details and calls isEmpty on the description, so both must be
     * present in the post.
     */
    private void setFeedDetails() {
        // The title is hidden first and shown again further down, after the author line is built.
        // The description is shown only when it is not empty.
        binding.tvDescription.setVisibility(View.GONE);
        binding.tvFeedTitle.setVisibility(View.GONE);

        binding.tvFeedTitle.setText(dataBean.getTitle());
        if(!dataBean.getDescription().isEmpty()) {
            binding.tvDescription.setText(dataBean.getDescription());
            binding.tvDescription.setVisibility(View.VISIBLE);
        }else {
            binding.tvDescription.setVisibility(View.GONE);
        }
        // The verified badge appears only when is_verified is exactly "1"; any other value hides
        // it.
        if(dataBean.getUser_details().get(0).getIs_verified().equals("1")){
            binding.isVerifiedUser1.setVisibility(View.VISIBLE);
        }else{
            binding.isVerifiedUser1.setVisibility(View.GONE);
        }
        // Builds the author line, e.g. name "Ram" gives "News By: Ram / " followed by the creation
        // date as formatted by changeDateFormatDynamicView.
        binding.tvUsername1.setText("News By: "+dataBean.getUser_details().get(0).getName()
                +" / "+ GraminAppConstants.changeDateFormatDynamicView(dataBean.getCreated_date()));
        binding.layoutUserProfile.setVisibility(View.VISIBLE);
        binding.tvFeedTitle.setVisibility(View.VISIBLE);
        binding.layoutText.setVisibility(View.VISIBLE);

  // Each branch hides every media container it does not use, so at most one is visible. A news
  // type outside "0" to "4" changes none of them and leaves the layout's own visibility.
  if(dataBean.getNews_type().compareTo("0")==0){
      // only text
      binding.videoSlider.setVisibility(View.GONE);
      binding.layoutOtherLink.setVisibility(View.GONE);
      binding.mainAudioView.setVisibility(View.GONE);
      binding.layoutYoutube.setVisibility(View.GONE);
        }else if(dataBean.getNews_type().compareTo("2")==0){ // Video
      loadVideoViewData("video");
      binding.videoSlider.setVisibility(View.VISIBLE);
      binding.layoutOtherLink.setVisibility(View.GONE);
      binding.mainAudioView.setVisibility(View.GONE);
      binding.layoutYoutube.setVisibility(View.GONE);
        }else if(dataBean.getNews_type().compareTo("1")==0){ // Image
      loadVideoViewData("image");
      binding.videoSlider.setVisibility(View.VISIBLE);
      binding.mainAudioView.setVisibility(View.GONE);
      binding.layoutOtherLink.setVisibility(View.GONE);
      binding.layoutYoutube.setVisibility(View.GONE);
        }else if(dataBean.getNews_type().compareTo("3")==0){ // Document
      binding.layoutYoutube.setVisibility(View.GONE);
      binding.layoutOtherLink.setVisibility(View.GONE);
      binding.videoSlider.setVisibility(View.GONE);
      binding.mainAudioView.setVisibility(View.VISIBLE);
      loadDocumentView();
        }else if(dataBean.getNews_type().compareTo("4")==0){ //Other Links & youtube

          // For type "4", getImage holds a single URL. A YouTube URL gets the embedded player; any
          // other URL gets a preview card.
          if(GraminAppConstants.isYoutubeUrl(dataBean.getImage().toString())){
              binding.layoutYoutube.setVisibility(View.VISIBLE);
              binding.layoutOtherLink.setVisibility(View.GONE);
              binding.videoSlider.setVisibility(View.GONE);
              binding.mainAudioView.setVisibility(View.GONE);
              playYouTubeVideo();
          }else{
              binding.layoutYoutube.setVisibility(View.GONE);
              binding.mainAudioView.setVisibility(View.GONE);
              binding.layoutOtherLink.setVisibility(View.VISIBLE);
              binding.videoSlider.setVisibility(View.GONE);
              loadOtherLinkView();
          }
        }
  // Dismissed last, so the dialog covers the whole render on both the intent-bundle path and the
  // network path.
  dialog.dismiss();
    }

    private void loadDocumentView() {
       // For documents, getImage holds the file URL. File.getName keeps the text after the last
       // slash, e.g. ".../files/report.pdf" gives "report.pdf", which is used both as the label
       // and as the saved filename.
       File file= new File(dataBean.getImage().toString());
       final String filename = file.getName();
       binding.tvFileName.setText(filename);
        binding.layoutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file goes into a Gramin folder under the public Downloads directory.
                // DownloadManager runs the transfer in the background and shows a notification
                // that stays after it completes.
                File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                        +"/Gramin/");
                File newFilename = new File(direct,filename);
                Log.d("Environment", "Environment extraData="+newFilename.getPath());
                DownloadManager.Request request = new DownloadManager
                        .Request(Uri.parse(dataBean.getImage().toString()))
                        .setTitle(filename)
                        .setDescription("Downloading...")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationUri(Uri.fromFile(newFilename))
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true);
                DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });
    }

    /**
     * Creates the player view in code, full width and size_250_sdp tall, and adds it to
     * videoContainer. It is registered as an observer of this activity's lifecycle so the library
     * can follow the activity's state. Playback starts only when onReady fires; every other
     * callback only logs.
     */
    private void playYouTubeVideo() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.size_250_sdp));
        mYouTubePlayerView = new YouTubePlayerView(activity);
        getLifecycle().addObserver(mYouTubePlayerView);
        mYouTubePlayerView.setLayoutParams(params);
        binding.videoContainer.addView(mYouTubePlayerView);
        mYouTubePlayerView.addYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                mYouTubePlayer = youTubePlayer;
                // Extracts the video id from the stored URL and starts playback at second 0.
                mYouTubePlayer.loadVideo(GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()), 0);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
                Log.d(TAG, "onStateChange: "+playerState.name());
            }
            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
                Log.d(TAG, "onPlaybackQualityChange: ");
            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {
                Log.d(TAG, "onPlaybackRateChange: ");
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {
                Log.d(TAG, "onError: "+playerError.name());
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {
                Log.d(TAG, "onCurrentSecond: ");
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {
                Log.d(TAG, "onVideoDuration: ");
            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {
                Log.d(TAG, "onVideoLoadedFraction: ");
            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {
                Log.d(TAG, "onVideoId: "+s);
            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                Log.d(TAG, "onApiChange: ");
            }
        });
    }

    /**
     * Tries LinkUtil's preview first. Views are updated through runOnUiThread because the result
     * can arrive off the main thread. A result with no image file, or a failure, falls back to
     * setLinkPreview.
     */
    private void loadOtherLinkView() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        requestOptions.skipMemoryCache(true);

        LinkUtil
                .getInstance()
                .getLinkPreview(
                        activity,
                        dataBean.getImage().toString(),
                        new GetLinkPreviewListener() {
                            @Override
                            public void onSuccess(LinkPreview link) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(link.getImageFile()!=null) {

                                            Picasso.get().load(link.getImageFile())
                                                    .placeholder(R.drawable.ic_placeholder_v3)
                                                    .error(R.drawable.ic_placeholder_v2)
                                                    .into(binding.videoThumbnail);

                                            binding.description.setText(link.getDescription());

                                            String _url = link.getLink();
                                            try {
                                                // The card shows only the host part of the link,
                                                // without scheme or path. A link that cannot be
                                                // parsed as a URL is shown in full instead.
                                                URL url = new URL(_url);
                                                String urlHost = url.getHost();
                                                binding.url.setText(urlHost);
                                            } catch (MalformedURLException e) {
                                                binding.url.setText(link.getLink());
                                                e.printStackTrace();
                                            }
                                            binding.title.setText(link.getTitle());
                                        }else {
                                            setLinkPreview(dataBean.getImage().toString());
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onFailed(Exception e) {
                                setLinkPreview(dataBean.getImage().toString());

                            }

                        });
    }
    /**
     * Fills the same card views (thumbnail, description, URL, title) from TextCrawler's scrape of
     * the page. Only the first scraped image is used as the thumbnail, and a null result leaves
     * the card unchanged.
     */
    private void setLinkPreview(String url) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);

        new TextCrawler().makePreview(new LinkPreviewCallback() {
            @Override
            public void onPre() {
            }

            @Override
            public void onPos(SourceContent sourceContent, boolean b) {

                if (sourceContent != null) {
                    if (sourceContent.getImages().size() > 0) {
                        // The diskCacheStrategy(ALL) call comes after apply(requestOptions), so it
                        // overrides the DATA strategy set in those options.
                        Glide.with(activity)
                                .load(sourceContent.getImages().get(0))
                                .apply(requestOptions)
                                .placeholder(R.drawable.ic_placeholder_v3)
                                .error(R.drawable.ic_placeholder_v3)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontTransform()
                                .into(binding.videoThumbnail);
                    }
                    binding.description.setText(sourceContent.getDescription());
                    binding.url.setText(sourceContent.getCannonicalUrl());
                    binding.title.setText(sourceContent.getTitle());

                }
            }
        }, url);

    }

    /**
     * getImage holds a plain URL for documents and links but a list for image and video posts. So
     * it is serialized with Gson and parsed back as a list of ImageBean. The list feeds a slider
     * adapter, and viewtype ("image" or "video") tells the adapter how to show each item.
     */
    private void loadVideoViewData(String viewtype) {
        binding.videoSlider.setVisibility(View.VISIBLE);

        Gson gson = new Gson();
        String selected_item_json = gson.toJson(dataBean.getImage());
        Type listType = new TypeToken<List<LocalNewPost.DataBean.ImageBean>>() {
        }.getType();

        // we created a List type to deserialize json to list.
        List<LocalNewPost.DataBean.ImageBean> input_list = new Gson().fromJson(
                selected_item_json, listType);

        SliderView sliderView = binding.videoSlider;
        // Asks parent views not to intercept touches, so horizontal swipes reach the slider
        // instead of a scrolling parent.
        sliderView.requestDisallowInterceptTouchEvent(true);
        Log.d("====image bean list", String.valueOf(input_list.size()));

        LocalNewsVideoSliderAdapter adapter = new LocalNewsVideoSliderAdapter(activity,viewtype);
        // The adapter gets its items before it is attached, so the slider's first layout already
        // has all pages.
        adapter.renewItems(input_list);
        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.DROP);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);

        sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int page) {
            }
        });
    }
}
