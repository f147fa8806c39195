/*
 * Feeds a ViewPager2 with one full-screen page per entry of a mixed list. String entries become
 * native ad pages, and LocalNewPost.DataBean entries become text, image or video slider, document,
 * YouTube, short video or blank pages according to their news_type. getItemViewType picks the page
 * type and onCreateViewHolder inflates the matching data-binding layout. Each load method first
 * fills the shared header, counters and buttons through setupCommonData, then adds its own media,
 * and likes, comments, edits, deletes and share counts go back through FarmerFeedClickInterface.
 * Players are kept in instance and static fields so the static pauseLocalNewsVideoPlayer can stop
 * the short video and release the inline YouTube player, and onViewAttachedToWindow builds a fresh
 * YouTube player each time such a page is attached.
 */
package com.welrora.gramin.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomArticelFeedByFarmerCategoryBinding;
import com.welrora.gramin.databinding.CustomLocalNewsDocumentLayoutBinding;
import com.welrora.gramin.databinding.CustomLocalNewsLinkLayoutBinding;
import com.welrora.gramin.databinding.CustomLocalNewsOnlyTextLayoutBinding;
import com.welrora.gramin.databinding.CustomLocalNewsVideoLayoutBinding;
import com.welrora.gramin.databinding.CustomLocalNewsYoutubeLinkLayoutBinding;
import com.welrora.gramin.databinding.CustomShortLocalNewsVideoLayoutBinding;
import com.welrora.gramin.databinding.LayoutLoadBlankBinding;
import com.welrora.gramin.fragment.kheti.LocalNewsVideoSliderAdapter;
import com.welrora.gramin.fragment.kheti.singlton.GadmobLocalNewsSinglton;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.interfaces.FarmerFeedClickInterface;
import com.welrora.gramin.models.LocalNewPost;
import com.welrora.gramin.models.SuggestedVIdeoFeed;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ShareFilesUtils;
import com.welrora.gramin.utils.ShareWithDeepLink;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.youtube.player.YouTubePlayerFragment;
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LocalNewsSlidePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FeedSlidePagerAdapter";

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. They only need
     * to differ from one another, so YOUTUBE_LINK being 7 and BLANK being 8 out of declaration
     * order has no effect.
     */
    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_IMAGE = 1;
    private static final int VIEW_TYPE_VIDEO = 2;
    private static final int VIEW_TYPE_DOCUMENT = 3;
    private static final int VIEW_TYPE_LINK = 4;
    private static final int VIEW_TYPE_SHORT_VIDEO = 5;
    /**
     * Used for every String entry in feedList; the string itself is never read when the ad page is
     * bound.
     */
    private static final int VIEW_TYPE_ADMOB_AD = 6;
    private static final int VIEW_TYPE_BLANK = 8;
    private static final int VIEW_TYPE_YOUTUBE_LINK = 7;


    private GraminPref graminPref;

    /**
     * Mixed list of ad marker strings and DataBean posts. The constructors keep the reference as
     * passed, not a copy, so deleteiItem and addAllItem change the caller's list as well.
     */
    private List<Object> feedList;

    /**
     * Must be an Activity because the adapter calls runOnUiThread, getWindow, findViewById and
     * setRequestedOrientation on it. The full-screen YouTube path also casts it to
     * ComponentActivity for its Lifecycle.
     */
    private Activity context;
    private FarmerFeedClickInterface clickInterface;
    /**
     * Progress dialog shown while share files are prepared, and dismissed when a download callback
     * fires or the image countdown reaches zero.
     */
    private Dialog dialog;
    /**
     * When true, each inline YouTube player is paused as soon as it reports ready.
     */
    private boolean isCallFromProfile;

    /**
     * Stores the collaborators and builds the preference wrapper and progress dialog once per
     * adapter, so every page reuses them.
     */
    public LocalNewsSlidePagerAdapter(Activity context, List<Object> feedList, FarmerFeedClickInterface clickInterface, ViewPager2 viewPager2, boolean isCallFromProfile) {
        this.context = context;
        this.feedList = feedList;
        this.clickInterface = clickInterface;
        this.viewPager2 = viewPager2;
        this.isCallFromProfile = isCallFromProfile;

        graminPref = new GraminPref(context);
        dialog = GraminAppConstants.showProgress(context);


    }

    /**
     * Same as the five-argument constructor, except that isCallFromProfile keeps its default
     * false, so YouTube pages start playing when ready.
     */
    public LocalNewsSlidePagerAdapter(Activity context, List<Object> feedList, FarmerFeedClickInterface clickInterface, ViewPager2 viewPager2) {
        this.context = context;
        this.feedList = feedList;
        this.clickInterface = clickInterface;
        this.viewPager2 = viewPager2;

        graminPref = new GraminPref(context);
        dialog = GraminAppConstants.showProgress(context);


    }

    // Counts the non-whitespace characters of the text.
    public static long wordcount(String s) {
        // Example: "a b\tc" gives 3, because the space and the tab are skipped.
        long count = 0;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                count++;
            }
        }

        return count;
    }

    /**
     * Counts every character, whitespace included, so the result equals s.length(); for example,
     * "a b" gives 3.
     */
    public static long wordcountWihtoutSpace(String s) {
        long count = 0;
        char ch[] = new char[s.length()];
        for (int i = 0; i < s.length(); i++) {
            ch[i] = s.charAt(i);
            count++;


        }


        return count;
    }

    /**
     * Copies characters up to and including the 100th non-whitespace one. Whitespace is copied but
     * not counted, so the result can be longer than 100 characters. For example, twenty-five
     * 5-letter words with single spaces stop after the 20th word, giving 100 letters plus 19
     * spaces, which is 119 characters. Shorter input comes back whole.
     */
    public static String get100Word(String word) {
        long count = 0;
        char cho = ' ';
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < word.length(); i++) {
            cho = word.charAt(i);
            builder.append(cho);
            if (!Character.isWhitespace(cho)) count++;
            if (count == 100) {
                break;
            }

        }
        return builder.toString();
    }

    /**
     * Copies the first 100 characters with whitespace counted, so the result has at most 100
     * characters; shorter input comes back unchanged.
     */
    public static String get100WordWithSpace(String word) {
        long count = 0;
        char cho = ' ';
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < word.length(); i++) {
            cho = word.charAt(i);
            builder.append(cho);
            count++;
            if (count == 100) {
                break;
            }

        }
        return builder.toString();
    }
    /**
     * Read by each inline YouTube player in onReady; when false, the player calls
     * pauseLocalNewsVideoPlayer immediately. In this class, only pauseLocalNewsVideoPlayer writes
     * it.
     */
    public static boolean isFragmentVisible = true;
    /**
     * Video view of the short-video page bound most recently. It is static so the static pause
     * method can reach it without an adapter instance.
     */
    private static VideoView shortVideoView;

    /**
     * Player view created by the latest playYouTubeVideo call, held statically so
     * pauseLocalNewsVideoPlayer can release it.
     */
    private static YouTubePlayerView tempYoutubePlayerView;

    /**
     * playYouTubeVideo stores its listener as the view's tag, so the tag is how this method finds
     * the listener to detach. The instanceof check skips views whose tag is null or holds
     * something else.
     */
    public static void removeYoutubePlayerLis(YouTubePlayerView mYouTubePlayerView) {

        Object registeredListener = mYouTubePlayerView.getTag();
        if (registeredListener instanceof YouTubePlayerListener) {
            mYouTubePlayerView.removeYouTubePlayerListener((YouTubePlayerListener) registeredListener);
        }
        mYouTubePlayerView.removeYouTubePlayerListener(new YouTubePlayerListener() {


            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                Log.d("====onReady", "tes");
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
     * Stops inline playback from outside the adapter. It pauses the short video, fully releases
     * the YouTube view, and clears both static references, so a second call only sets the flag
     * again. While the flag stays false, each YouTube player that becomes ready afterwards runs
     * this method again.
     */
    public static void pauseLocalNewsVideoPlayer() {
        isFragmentVisible = false;
        if (shortVideoView != null) {

            shortVideoView.pause();
            shortVideoView = null;
        }

        if (tempYoutubePlayerView != null) {
            tempYoutubePlayerView.release();
            tempYoutubePlayerView.removeAllViews();
            removeYoutubePlayerLis(tempYoutubePlayerView);
            tempYoutubePlayerView = null;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Image and video posts share the video layout and VideoViewHolder; loadVideoViewData
        // tells them apart by the type string. The blank page inflates from the parent's context,
        // the others from the activity.
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                View textView = LayoutInflater.from(context).inflate(R.layout.custom_local_news_only_text_layout, parent, false);
                return new TextViewHolder(textView);
            case VIEW_TYPE_IMAGE:
                View videoView = LayoutInflater.from(context).inflate(R.layout.custom_local_news_video_layout, parent, false);
                return new VideoViewHolder(videoView);
            case VIEW_TYPE_VIDEO:
                View videoView1 = LayoutInflater.from(context).inflate(R.layout.custom_local_news_video_layout, parent, false);
                return new VideoViewHolder(videoView1);
            case VIEW_TYPE_DOCUMENT:
                View documentView = LayoutInflater.from(context).inflate(R.layout.custom_local_news_document_layout, parent, false);
                return new DocumentViewHolder(documentView);
            case VIEW_TYPE_LINK:
                View linkView = LayoutInflater.from(context).inflate(R.layout.custom_local_news_link_layout, parent, false);
                return new LinkViewHolder(linkView);
            case VIEW_TYPE_SHORT_VIDEO:
                View shortVideoView = LayoutInflater.from(context).inflate(R.layout.custom_short_local_news_video_layout, parent, false);
                return new ShortVideoViewHolder(shortVideoView);
            case VIEW_TYPE_ADMOB_AD:
                View unifiedNativeLayoutView = LayoutInflater.from(context).inflate(R.layout.ad_unified_full_screen,
                        parent, false);
                return new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);
            case VIEW_TYPE_YOUTUBE_LINK:
                View linkviewYoutube = LayoutInflater.from(context).inflate(R.layout.custom_local_news_youtube_link_layout, parent, false);
                return new YouTubeLinkViewHolder(linkviewYoutube);
            case VIEW_TYPE_BLANK:
                return new BlankFeedViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_load_blank, parent, false));
            // getItemViewType only returns one of the cases above, so this adapter does not reach
            // this branch itself.
            default:
                return null;

        }

    }

    /**
     * Removes by index from the shared list, so an index outside 0..size-1 throws.
     * notifyDataSetChanged rebinds every page, which re-runs the load methods and builds new
     * YouTube players for bound YouTube pages.
     */
    public void deleteiItem(int pos) {
        feedList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the shared list, then does the same full refresh as deleteiItem.
     */
    public void addAllItem(List<Object> t) {

        feedList.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Every DataBean cast below is backed by getItemViewType, which gives these types only to
        // DataBean entries. The ad case never reads its String entry.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TEXT:
                Log.d("====Type", "text");
                loadTextData((TextViewHolder) holder, (LocalNewPost.DataBean) feedList.get(position), position, "text");

                // Tags the page with "View" plus its position, for example "View3" for position 3.
                // Ad pages are the only ones left untagged.
                holder.itemView.setTag("View" + position);
                break;
            case VIEW_TYPE_IMAGE:
                Log.d("====Type","Image");
                loadVideoViewData((VideoViewHolder) holder, (LocalNewPost.DataBean) feedList.get(position), position, "image");
                holder.itemView.setTag("View" + position);

                break;
            case VIEW_TYPE_VIDEO:
                Log.d("====Type","Video");
                loadVideoViewData((VideoViewHolder) holder, (LocalNewPost.DataBean) feedList.get(position), position, "video");
                holder.itemView.setTag("View" + position);

                break;
            case VIEW_TYPE_DOCUMENT:
                loadDocumentViewData((DocumentViewHolder) holder, (LocalNewPost.DataBean) feedList.get(position), position);
                Log.d("====Type","Document");
                holder.itemView.setTag("View" + position);

                break;
            case VIEW_TYPE_LINK:
                loadLinkViewData((LinkViewHolder) holder, (LocalNewPost.DataBean) feedList.get(position), position);

                Log.d("====Type","Other Link");
                holder.itemView.setTag("View" + position);
                break;
            case VIEW_TYPE_SHORT_VIDEO:
                Log.d("====Type","ShortVideo");
                ShortVideoViewHolder shortVideoViewHolder = (ShortVideoViewHolder) holder;
                // Inside UserProfileV4Activity the short-video page is not bound at all, so its
                // views keep whatever the layout or an earlier bind left in them.
                if (!(context instanceof UserProfileV4Activity)) {
                    loadShortVideoViewData(shortVideoViewHolder, (LocalNewPost.DataBean) feedList.get(position), position);
                }


                holder.itemView.setTag("View" + position);


                break;
            case VIEW_TYPE_ADMOB_AD:
                UnifiedNativeAdViewHolder unifiedNativeAdViewHolder = (UnifiedNativeAdViewHolder) holder;
                // A new GadmobLocalNewsSinglton is made on every bind and given the holder to
                // fill.
                new GadmobLocalNewsSinglton(context).loadAdmobAdView(unifiedNativeAdViewHolder);
                Log.d("====Type","Ad");
                break;

            case VIEW_TYPE_YOUTUBE_LINK:
                loadYoutubeLinkViewData((YouTubeLinkViewHolder) holder, (LocalNewPost.DataBean) feedList.get(position), position);

                holder.itemView.setTag("View" + position);

                Log.d("====Type","You Tube Link");
                break;
        }
    }

    private void loadDocumentViewData(DocumentViewHolder mainHolder, LocalNewPost.DataBean dataBean, int pos) {
        setupCommonData(mainHolder.binding.txtAppname, mainHolder.binding.tvFeedTitle, mainHolder.binding.tvLikeCount, mainHolder.binding.tvWhatsappCount, mainHolder.binding.icoption, mainHolder.binding.tvDescription, mainHolder.binding.imgLikeFeed, mainHolder.binding.linCommentsFeed, mainHolder.binding.linShareFeedWhatsapp, mainHolder.binding.tvCommentsCount, mainHolder.binding.layoutUserProfile, mainHolder.binding.tvUsername1, mainHolder.binding.isVerifiedUser1, dataBean, pos);
        // For a short-video or image list post, getImage would not be a path; here it is treated
        // as a single file URL string. Its last path segment becomes the name, for example
        // "a/b/report.pdf" gives "report.pdf".
        String filename = new File(dataBean.getImage().toString()).getName();
        mainHolder.binding.tvFileName.setText(filename);
        mainHolder.binding.layoutDownload.setOnClickListener(view -> {
            // Target is a Gramin folder inside the public Downloads directory, under the same file
            // name that is shown on the page.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/Gramin/" + filename);
            Log.d("Environment", "Environment extraData=" + file.getPath());
            DownloadManager.Request request = null;

            // The second setNotificationVisibility call replaces the first, so the notification
            // stays visible after the download completes. The download is allowed on metered and
            // roaming networks.
            request = new DownloadManager.Request(Uri.parse(dataBean.getImage().toString()))
                    .setTitle(filename)
                    .setDescription("Downloading...")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(file))
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);
            // The id returned by enqueue is not kept, so the system notification is the only
            // progress feedback.
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        });
    }

    private void loadLinkViewData(LinkViewHolder dataHolder, LocalNewPost.DataBean dataBean, int pos) {
        setupCommonData(dataHolder.binding.txtAppname, dataHolder.binding.tvFeedTitle, dataHolder.binding.tvLikeCount, dataHolder.binding.tvWhatsappCount, dataHolder.binding.icoption, dataHolder.binding.tvDescription, dataHolder.binding.imgLikeFeed, dataHolder.binding.linCommentsFeed, dataHolder.binding.linShareFeedWhatsapp, dataHolder.binding.tvCommentsCount, dataHolder.binding.layoutUserProfile, dataHolder.binding.tvUsername1, dataHolder.binding.isVerifiedUser1, dataBean, pos);
        // Clears text and thumbnail before the asynchronous preview starts, so a recycled page
        // does not show the previous post's link while it loads.
        dataHolder.binding.url.setText("");
        dataHolder.binding.title.setText("");
        Picasso.get().load(R.drawable.ic_placeholder_v3).placeholder(R.drawable.ic_placeholder_v3)
                .error(R.drawable.ic_placeholder_v3).into(dataHolder.binding.videoThumbnail);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        options.skipMemoryCache(true);
        // The preview result arrives through a callback. The success path switches to the UI
        // thread before touching any view.
        LinkUtil.getInstance().getLinkPreview(context, dataBean.getImage().toString(), new GetLinkPreviewListener() {
            @Override
            public void onSuccess(final LinkPreview linkPreview) {
                context.runOnUiThread(() -> {
                    // A preview without an image file counts as incomplete, and the TextCrawler
                    // fallback is tried instead.
                    if (linkPreview.getImageFile() != null) {
                        Picasso.get().load(linkPreview.getImageFile()).placeholder(R.drawable.ic_placeholder_v3)
                                .error(R.drawable.ic_placeholder_v2).into(dataHolder.binding.videoThumbnail);
                        dataHolder.binding.description.setText(linkPreview.getDescription());
                        String line = linkPreview.getLink();

                        URL url = null;

                        try {
                            // Only the host part of the link is shown. When the link does not
                            // parse as a URL, the catch shows the whole link text instead.
                            url = new URL(line);
                            String domainName = url.getHost();

                            dataHolder.binding.url.setText(domainName);
                        } catch (MalformedURLException e) {
                            dataHolder.binding.url.setText(linkPreview.getLink());
                            e.printStackTrace();
                        }


                        dataHolder.binding.title.setText(linkPreview.getTitle());

                        dataHolder.binding.layoutLinkPreview.setVisibility(View.VISIBLE);
                    } else {
                        setLinkPreview(dataHolder, dataBean.getImage().toString());
                    }

                });

            }
            @Override
            public void onFailed(Exception e) {

                // On failure, the same TextCrawler fallback is used as for a preview without an
                // image.
                setLinkPreview(dataHolder, dataBean.getImage().toString());

            }

        });
    }

    /**
     * Fallback preview built with TextCrawler. It fills the same thumbnail, description, url and
     * title views as the primary LinkUtil path.
     */
    private void setLinkPreview(LinkViewHolder holder1, String url2) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        options.skipMemoryCache(true);
        TextCrawler textCrawler = new TextCrawler();
        textCrawler.makePreview(new LinkPreviewCallback() {

            @Override
            public void onPre() {
            }

            @Override
            public void onPos(final SourceContent sourceContent, boolean b) {
                // Skips the update once the activity is finishing or when the crawler produced no
                // content.
                if (!context.isFinishing() && sourceContent != null) {
                    // here you can use the sourceContent to construct the preview instead of parsing the html
                    if (sourceContent.getImages().size() > 0) {

                        // Only the first crawled image is shown. diskCacheStrategy(ALL), set after
                        // apply(options), replaces the DATA strategy taken from options.
                        Glide.with(context)
                                .load(sourceContent.getImages().get(0))
                                .apply(options).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontTransform()
                                .into(holder1.binding.videoThumbnail);
                    }
                    // The text fields are set even when no image was found, so the page still
                    // shows the crawled title, description and canonical URL.
                    holder1.binding.description.setText(sourceContent.getDescription());
                    holder1.binding.url.setText(sourceContent.getCannonicalUrl());
                    holder1.binding.title.setText(sourceContent.getTitle());
                }
            }
        }, url2);

    }

    private void loadYoutubeLinkViewData(YouTubeLinkViewHolder holder, LocalNewPost.DataBean dataBean, int pos) {

        setupCommonData(holder.binding.txtAppname, holder.binding.tvFeedTitle, holder.binding.tvLikeCount, holder.binding.tvWhatsappCount, holder.binding.icoption, holder.binding.tvDescription, holder.binding.imgLikeFeed, holder.binding.linCommentsFeed, holder.binding.linShareFeedWhatsapp, holder.binding.tvCommentsCount, holder.binding.layoutUserProfile, holder.binding.tvUsername1, holder.binding.isVerifiedUser1, dataBean, pos);
        playYouTubeVideo(holder, dataBean);
    }

    /**
     * Builds a new inline YouTube player for the page on every call, from bind and again from
     * attach, and registers listeners that start the video, track the playback position and open a
     * full-screen dialog.
     */
    private void playYouTubeVideo(YouTubeLinkViewHolder holder, LocalNewPost.DataBean dataBean) {

        // A one-element array so the anonymous listener can update the last reported playback
        // second and the full-screen listener can read it.
        final float[] youtubeVideoPauseSeconds = {0};
        // Full width, with the height taken from the size_250_sdp dimension in pixels.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.size_250_sdp)
        );
        holder.binding.youtubeFragment.setVisibility(View.VISIBLE);
        mYouTubePlayerView = new YouTubePlayerView(context);
        mYouTubePlayerView.setLayoutParams(param);

        // Clears the container first, so repeated calls for the same page leave one player view in
        // it, not a stack of them.
        holder.binding.videoContainer.removeAllViews();
        holder.binding.videoContainer.addView(mYouTubePlayerView);
        // With an empty URL the new view stays in the container, but no listener is added and
        // tempYoutubePlayerView is not updated.
        if(dataBean.getImage().toString().isEmpty()){
            Toast.makeText(context, "Invalid Video url", Toast.LENGTH_SHORT).show();
            return;
        }
        YouTubePlayerListener playerListener = new YouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // mYouTubePlayer is shared by all pages, so it holds whichever player reported
                // ready most recently.
                mYouTubePlayer = youTubePlayer;
                // Starts the extracted video id at second 0. The saved position is used only when
                // the full-screen dialog opens.
                mYouTubePlayer.loadVideo(GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()), 0);
                // Lets the player stop itself if the host went invisible before the player
                // finished loading.
                if (!isFragmentVisible) {
                    pauseLocalNewsVideoPlayer();
                }
                if (isCallFromProfile) {
                    mYouTubePlayer.pause();
                }
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
                Log.d(TAG, "onStateChange: " + playerState.name());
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
                Log.d(TAG, "onError: " + playerError.name());
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float seconds) {
                // Keeps the latest playback position so full screen can resume from it; for
                // example, at 42.5 seconds the dialog cues the video at 42.5.
                youtubeVideoPauseSeconds[0] = seconds;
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
                Log.d(TAG, "onVideoId: " + s);
            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                Log.d(TAG, "onApiChange: ");
            }
        };
        mYouTubePlayerView.addYouTubePlayerListener(playerListener);
        // Stored as the tag so removeYoutubePlayerLis can find and detach this exact listener
        // later.
        mYouTubePlayerView.setTag(playerListener);

        // The inline view does not expand. The full-screen button pauses it and hands the video to
        // a separate dialog player at the saved second.
        mYouTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                if (mYouTubePlayer != null) {
                    ((ComponentActivity) context).getLifecycle().addObserver(mYouTubePlayerView);
                    mYouTubePlayer.pause();
                    setYoutubeVideoFullView(youtubeVideoPauseSeconds[0], GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()), mYouTubePlayerView);
                }

            }

            @Override
            public void onYouTubePlayerExitFullScreen() {

            }
        });
        // Published for pauseLocalNewsVideoPlayer, which releases this view and clears the
        // reference.
        tempYoutubePlayerView = mYouTubePlayerView;

    }

    /**
     * Shows the video in a full-screen AlertDialog with its own player view from custom_player_ui.
     * That view rotates the activity to landscape for its own full-screen mode, and closing the
     * dialog returns the activity to portrait.
     */
    private void setYoutubeVideoFullView(float seconds, String videoId, YouTubePlayerView youTubePlayerView) {
        YouTubePlayerView playerView;

        Rect dialogBounds = new Rect();

        // The visible part of the window gives the size the dialog content is stretched to.
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(dialogBounds);
        AlertDialog.Builder androidDialogBuilder = new AlertDialog.Builder(context, R.style.FullScreenDialog);

        ViewGroup viewGroup = context.findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(youTubePlayerView.getContext()).inflate(R.layout.custom_player_ui, viewGroup, false);
        // The factor 1f keeps the full visible width and height; for example, a 1080 by 2200 frame
        // gives a minimum of 1080 by 2200 pixels.
        dialogView.setMinimumWidth((int) (dialogBounds.width() * 1f));
        dialogView.setMinimumHeight((int) (dialogBounds.height() * 1f));
        playerView = dialogView.findViewById(R.id.panel);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {

                // The library helper starts playback from the given second when the lifecycle is
                // resumed, and only cues the video otherwise.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, ((ComponentActivity) context).getLifecycle(), videoId, seconds);
            }
        });

        androidDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = androidDialogBuilder.create();

        // Entering the dialog player's own full screen forces landscape, and leaving it forces
        // portrait.
        playerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                playerView.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                playerView.exitFullScreen();
            }
        });


        alertDialog.show();

        // On close, portrait is restored and both the dialog player and the inline player leave
        // full-screen mode before the dialog is cancelled.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                playerView.exitFullScreen();

                youTubePlayerView.exitFullScreen();

                alertDialog.cancel();
            }
        });
    }

    /**
     * Converts density-independent pixels to pixels with the activity's display metrics and
     * truncates the result; for example, 10 dp at density 2.75 gives 27.5, which becomes 27.
     */
    public int DpToPx(Activity context, int dp) {

        Resources r = context.getResources();

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());

        return (int) px;

    }

    /**
     * Binds a short video from a SuggestedVIdeoFeed item. The post needs at least one user details
     * entry, because the first entry's name and verified flag are read.
     */
    private void loadShortVideoViewSuggestprofileData(ShortVideoViewHolder shortVideoHolder, SuggestedVIdeoFeed.DataBean dataBean, int pos) {

        shortVideoHolder.binding.tvTitle.setText(dataBean.getTitle());
        shortVideoHolder.binding.createdDate.setText(GraminAppConstants.changeDateFormat(dataBean.getCreatedDate()));
        shortVideoHolder.binding.tvUsername.setText(dataBean.getUserDetails().get(0).getName());

        // The user counts as verified only when the flag is exactly the string "1".
        if (dataBean.getUserDetails().get(0).getIsVerified().equals("1")) {
            shortVideoHolder.binding.isVerifiedUser.setVisibility(View.VISIBLE);
        } else {
            shortVideoHolder.binding.isVerifiedUser.setVisibility(View.GONE);
        }

        // The thumbnail is loaded from the video URL itself, with the placeholder shown until
        // Glide produces a frame.
        Glide.with(context).load(dataBean.getVideo()).placeholder(R.drawable.ic_placeholder_v3)
                .into(shortVideoHolder.binding.videoThumbnail);
        shortVideoHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
        shortVideoHolder.binding.icPlayPause.setVisibility(View.VISIBLE);
        // A tap while the video is playing does nothing here; otherwise playback starts with a
        // null post, which playLocalVideo does not need.
        shortVideoHolder.binding.icPlayPause.setOnClickListener(view -> {

            if (shortVideoHolder.binding.videoView.isPlaying()) {

            } else {

                playLocalVideo(shortVideoHolder, null, Uri.parse(dataBean.getVideo()));

            }
        });

        shortVideoHolder.binding.linShareFeed.setOnClickListener(view -> ShareWithDeepLink.shareLinkShortVideoID(context, dataBean.getShare_url()));
        // Overwrites the static handle, so pauseLocalNewsVideoPlayer reaches the page bound last.
        shortVideoView = shortVideoHolder.binding.videoView;
    }

    /**
     * Binds a short-video post. The post needs at least one user details entry and at least one
     * image entry; the first image entry supplies both the thumbnail and the video source.
     */
    private void loadShortVideoViewData(ShortVideoViewHolder shortVideoHolder, LocalNewPost.DataBean dataBean, int pos) {

        shortVideoHolder.binding.tvTitle.setText(dataBean.getTitle());
        shortVideoHolder.binding.createdDate.setText(GraminAppConstants.changeDateFormat(dataBean.getCreated_date()));
        shortVideoHolder.binding.tvUsername.setText(dataBean.getUser_details().get(0).getName());

        if (dataBean.getUser_details().get(0).getIs_verified().equals("1")) {
            shortVideoHolder.binding.isVerifiedUser.setVisibility(View.VISIBLE);
        } else {
            shortVideoHolder.binding.isVerifiedUser.setVisibility(View.GONE);
        }

        // getImage is declared as a general Object, so it is serialized back to JSON and parsed
        // into a typed ImageBean list before its fields can be read.
        String imageString = new Gson().toJson(dataBean.getImage());
        Type type = new TypeToken<List<LocalNewPost.DataBean.ImageBean>>() {
        }.getType();
        List<LocalNewPost.DataBean.ImageBean> imageBeanList = new Gson().fromJson(imageString, type);

        Glide.with(context).load(Uri.parse(imageBeanList.get(0).getImage().toString())).placeholder(R.drawable.ic_placeholder_v3)
                .into(shortVideoHolder.binding.videoThumbnail);
        shortVideoHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
        shortVideoHolder.binding.icPlayPause.setVisibility(View.VISIBLE);
        shortVideoHolder.binding.icPlayPause.setOnClickListener(view -> {

            if (shortVideoHolder.binding.videoView.isPlaying()) {

            } else {

                // The same first entry that gave the thumbnail gives the video URL.
                playLocalVideo(shortVideoHolder, dataBean, Uri.parse(imageBeanList.get(0).getVideo()));

            }
        });

        shortVideoHolder.binding.linShareFeed.setOnClickListener(view -> ShareWithDeepLink.shareLinkShortVideoID(context, dataBean.getShare_url()));
        // Same static handle as the suggested-video binder, so whichever short-video page was
        // bound last is the one that gets paused.
        shortVideoView = shortVideoHolder.binding.videoView;
    }

    /**
     * Swaps the cover for the video view, shows a spinner and starts streaming. VideoView holds a
     * start() made before preparation and begins playing once preparation finishes.
     */
    private void playLocalVideo(ShortVideoViewHolder shortVideoHolder, LocalNewPost.DataBean dataBean, Uri parse) {
        shortVideoHolder.binding.icPlayPause.setVisibility(View.GONE);
        shortVideoHolder.binding.videoThumbnail.setVisibility(View.GONE);
        shortVideoHolder.binding.progressBar.setVisibility(View.VISIBLE);
        shortVideoHolder.binding.videoView.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(context);

        shortVideoHolder.binding.videoView.setVideoURI(parse);
        shortVideoHolder.binding.videoView.requestFocus();
        shortVideoHolder.binding.videoView.start();

        // Hides the spinner once the media is prepared. The controller is anchored, but setting a
        // null controller leaves the view without on-screen controls.
        shortVideoHolder.binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaController.setAnchorView(shortVideoHolder.binding.videoView);
                shortVideoHolder.binding.progressBar.setVisibility(View.GONE);
                shortVideoHolder.binding.videoView.setMediaController(null);
            }
        });

        // Loop the video when it reaches the end.
        shortVideoHolder.binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                shortVideoHolder.binding.videoView.start();


            }
        });

        // Tapping the video toggles playback and shows the play icon only while paused.
        shortVideoHolder.binding.videoView.setOnClickListener(
                view -> {
                    if (shortVideoHolder.binding.videoView.isPlaying()) {
                        shortVideoHolder.binding.videoView.pause();
                        shortVideoHolder.binding.icPlayPause.setVisibility(View.VISIBLE);
                    } else {
                        shortVideoHolder.binding.videoView.start();
                        shortVideoHolder.binding.icPlayPause.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Text posts need only the shared fields from setupCommonData.
     */
    private void loadTextData(TextViewHolder mainHolder, LocalNewPost.DataBean dataBean, int pos, String type) {

        setupCommonData(mainHolder.binding.txtAppname, mainHolder.binding.tvFeedTitle, mainHolder.binding.tvLikeCount, mainHolder.binding.tvWhatsappCount, mainHolder.binding.icoption, mainHolder.binding.tvDescription, mainHolder.binding.imgLikeFeed, mainHolder.binding.linCommentsFeed, mainHolder.binding.linShareFeedWhatsapp, mainHolder.binding.tvCommentsCount, mainHolder.binding.layoutUserProfile, mainHolder.binding.tvUsername1, mainHolder.binding.isVerifiedUser1, dataBean, pos);

    }



    /**
     * Binds image and video posts into an auto image slider. The type string, "image" or "video",
     * is passed to the slider adapter so it can render each ImageBean.
     */
    private void loadVideoViewData(VideoViewHolder dataHolder, LocalNewPost.DataBean dataBean, int pos, String type) {
        setupCommonData(dataHolder.binding.txtAppname, dataHolder.binding.tvFeedTitle, dataHolder.binding.tvLikeCount, dataHolder.binding.tvWhatsappCount, dataHolder.binding.icoption, dataHolder.binding.tvDescription, dataHolder.binding.imgLikeFeed, dataHolder.binding.linCommentsFeed, dataHolder.binding.linShareFeedWhatsapp, dataHolder.binding.tvCommentsCount, dataHolder.binding.layoutUserProfile, dataHolder.binding.tvUsername1, dataHolder.binding.isVerifiedUser1, dataBean, pos);

        dataHolder.binding.videoSlider.setVisibility(View.VISIBLE);

        // Same JSON round trip as for short videos, which turns the untyped image field into a
        // typed ImageBean list.
        String imageString = new Gson().toJson(dataBean.getImage());
        Type type1 = new TypeToken<List<LocalNewPost.DataBean.ImageBean>>() {
        }.getType();
        List<LocalNewPost.DataBean.ImageBean> imageBeanList = new Gson().fromJson(imageString, type1);
        // Overwrites the shared sliderView, which onCLickShare reads for the current page, so it
        // refers to the slider bound last.
        sliderView = dataHolder.binding.videoSlider;
        // Asks the parent not to intercept touches at bind time.
        sliderView.requestDisallowInterceptTouchEvent(true);
        Log.d("====image bean list", String.valueOf(imageBeanList.size()));


        LocalNewsVideoSliderAdapter videoSliderAdapter = new LocalNewsVideoSliderAdapter(context, type);
        videoSliderAdapter.renewItems(imageBeanList);
        sliderView.setSliderAdapter(videoSliderAdapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.DROP);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Turning a slider page pauses the video that LocalNewsVideoSliderAdapter last stored
        // statically and shows its play icon again.
        sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int i) {
                if (LocalNewsVideoSliderAdapter.videoViewtemp != null) {
                    LocalNewsVideoSliderAdapter.videoViewtemp.pause();
                    LocalNewsVideoSliderAdapter.iconLocalPlayTemp.setVisibility(View.VISIBLE);
                }
            }

        });


    }




    ViewPager2 viewPager2;
    public SliderView sliderView;

    /**
     * Fills the views every post layout shares: title, counters, hidden app name and option icon,
     * author row, description, and the like, comment and share listeners. The position and post
     * are captured in the listeners and reported back through clickInterface.
     */
    private void setupCommonData(TextView txtAppname, TextView tvFeedTitle, TextView tvLikeCount, TextView tvWhatsappCount, ImageView icoption, TextView tvDescription, ImageView imgLikeFeed, LinearLayout linCommentsFeed, LinearLayout linShareFeedWhatsapp, TextView tvCommentsCount, RelativeLayout linLayoutUsername, TextView tvUsername1, ImageView ic_check_shortVideo, LocalNewPost.DataBean dataBean, int position) {

        // The counter values are passed straight to setText and shown as they come from the post.
        tvFeedTitle.setText(dataBean.getTitle());
        tvLikeCount.setText(dataBean.getLike_count());
        tvWhatsappCount.setText(dataBean.getWhatsapp_count());
        tvCommentsCount.setText(dataBean.getComment_count());

        // The app name is written in the script that matches the stored language code: one text
        // when the code is "mr", another for every other code. The view is then hidden on the next
        // line.
        if (graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo("mr") == 0) {
            txtAppname.setText("ग्रामीन");

        } else {
            txtAppname.setText("ગ્રામીણ");
        }

        txtAppname.setVisibility(View.GONE);
        icoption.setVisibility(View.GONE);
        // The option icon is hidden, yet its listener is still attached, so the popup opens only
        // if something shows the icon again.
        icoption.setOnClickListener(view1 -> showPopUpMenu(position, dataBean, icoption, dataBean.getId()));


        // A null or empty user details list hides the author row. Otherwise the first entry
        // supplies the name, shown after "News By ", and the verified badge.
        if (dataBean.getUser_details() == null || dataBean.getUser_details().size() == 0) {
            linLayoutUsername.setVisibility(View.GONE);
        } else {
            linLayoutUsername.setVisibility(View.VISIBLE);
            tvUsername1.setText("News By " + dataBean.getUser_details().get(0).getName());
            if (dataBean.getUser_details().get(0).getIs_verified().equals("1")) {
                ic_check_shortVideo.setVisibility(View.VISIBLE);
            } else {
                ic_check_shortVideo.setVisibility(View.GONE);
            }
        }
        tvDescription.setText(dataBean.getDescription());
        // TextUtils.isEmpty treats null like an empty string, so a missing description also hides
        // the view.
        if (!TextUtils.isEmpty(dataBean.getDescription())) {
            tvDescription.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
        }

        imgLikeFeed.setOnClickListener(view -> {
            if (MyPref.isUserExist()) {

                // The like only goes through once per device. The pref key is the one toggleLikeV2
                // writes, "Kheti_" plus the id plus "_IS_LIKE". Once that flag is true, further taps
                // do nothing here.
                if (!graminPref.getBoolean("Kheti_" + dataBean.getId() + "_IS_LIKE")) {
                    clickInterface.onFeedCountClick(position, "like_count", imgLikeFeed, null);
                }
            } else {
                GraminAppConstants.openDialog(context);

            }
        });
        // Comments are opened through clickInterface for signed-in users; anyone else gets
        // GraminAppConstants.openDialog instead.
        linCommentsFeed.setOnClickListener(view -> {
            if (MyPref.isUserExist()) {
                clickInterface.onFeedCountClick(position, "FEED_COMMENT", null, null);
            } else {
                GraminAppConstants.openDialog(context);
            }

        });

        // A String image field means the post has a single URL, while a list means image or video
        // entries. Each branch picks a share method by news_type, and a type not matched in its
        // branch shares nothing.
        linShareFeedWhatsapp.setOnClickListener(view -> {

            if (dataBean.getImage() instanceof String) {

                // Documents are downloaded with the progress dialog shown and handed to
                // ShareFilesUtils. The count is reported immediately, without waiting for the
                // download.
                if (dataBean.getNews_type().compareTo("3") == 0) {
                    dialog.show();
                    String filename = URLUtil.guessFileName(dataBean.getImage().toString(), null, null);
                    ShareFilesUtils.downLoadFiles(context, dataBean.getImage().toString(), filename, "*/*", new ShareFilesUtils.OnDownloadFinish() {
                        @Override
                        public void downLoadFinish() {
                            dialog.dismiss();
                        }
                    });
                    clickInterface.onFeedCountClick(position, "whatsapp_count", null, dataBean);
                } else if (dataBean.getNews_type().compareTo("4") == 0) {
                    ShareFilesUtils.shareYoutubeLinkToWhatsapp(context, dataBean.getImage().toString());
                    clickInterface.onFeedCountClick(position, "whatsapp_count", null, dataBean);
                } else if (dataBean.getNews_type().compareTo("0") == 0) {
                    ShareFilesUtils.shareOnlyTextToWhatsapp(context, dataBean.getTitle());
                    clickInterface.onFeedCountClick(position, "whatsapp_count", null, dataBean);
                }
            } else {
                // Every image of an image post is fetched as a bitmap and saved to a file, and one
                // multi-image share intent is sent after all of them have finished.
                if (dataBean.getNews_type().compareTo("1") == 0) {
                    dialog.show();


                    String imageString = new Gson().toJson(dataBean.getImage());
                    Type type = new TypeToken<List<LocalNewPost.DataBean.ImageBean>>() {
                    }.getType();
                    List<LocalNewPost.DataBean.ImageBean> imageBeanList = new Gson().fromJson(imageString, type);
                    ArrayList<Uri> imageUriArray = new ArrayList<Uri>();
                    // Countdown shared by all the image callbacks. Every success or failure
                    // decrements it, and the one that reaches zero finishes the share. For
                    // example, with three images where one fails, the count goes 3 to 2 to 1 to 0,
                    // and the intent carries the two URIs that were saved.
                    final int[] pendingImages = {imageBeanList.size()};
                    for (int i = 0; i < imageBeanList.size(); i++) {


                        LocalNewPost.DataBean.ImageBean bean = imageBeanList.get(i);
                        int finalI = i;


                        Glide.with(((Activity) context)).asBitmap().load(bean.getImage()).into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                try {
                                    // The file name is guessed from the image URL, so two entries
                                    // with the same guessed name write to the same file.
                                    String filename = URLUtil.guessFileName(bean.getImage(), null, null);

                                    // Fixed absolute path to a Gramin folder in the primary
                                    // storage Downloads directory. mkdir creates only this last
                                    // folder.
                                    String pathRecordingFilesServer = "/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + File.separator + "Gramin" + File.separator;
                                    File recordingFilesTempDirectory = new File(pathRecordingFilesServer);
                                    if (!recordingFilesTempDirectory.exists()) {
                                        recordingFilesTempDirectory.mkdir();
                                    }

                                    File f = new File(recordingFilesTempDirectory, "/" + filename);

                                    FileOutputStream ostream = new FileOutputStream(f);
                                    // Bitmap.compress ignores the quality value for PNG, which is
                                    // lossless, so the 90 has no effect.
                                    resource.compress(Bitmap.CompressFormat.PNG, 90, ostream);
                                    ostream.close();
                                    Uri uri;

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(context, "com.app.gramin.community.provider", f);
                                    } else {
                                        uri = Uri.fromFile(f);
                                    }

                                    imageUriArray.add(uri);
                                    // The share intent is built once every image has finished
                                    // loading. The progress dialog shown above is dismissed
                                    // here.
                                    if (--pendingImages[0] == 0) {
                                        dialog.dismiss();
                                        Spanned msg = Html.fromHtml("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>"+"<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                        // Grants the receiving app read access to the content URIs
                                        // in EXTRA_STREAM.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setType("image/*");
                                        intent.putExtra(Intent.EXTRA_TEXT,msg.toString());
                                        // The intent is addressed to the WhatsApp package directly
                                        // rather than to a chooser.
                                        intent.setPackage("com.whatsapp");
                                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray);
                                        context.startActivity(intent);

                                        // For images, the share count is reported only once the
                                        // intent has actually been sent.
                                        clickInterface.onFeedCountClick(position, "whatsapp_count", null, dataBean);
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A failed write still takes its place in the countdown, so
                                    // the dialog is dismissed even when the last image to finish
                                    // fails.
                                    if (--pendingImages[0] == 0) {
                                        dialog.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed load also counts down. If it is the last to finish,
                                // only the dialog is dismissed; the share goes out only when the
                                // final completion is a successful save.
                                if (--pendingImages[0] == 0) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                    }

                }

            }


        });
    }


    /**
     * Binds the article layout held by MyFeedViewHolder: title, four counters, like and dislike
     * icons, app name, and sign-in checks on the like, dislike and comment buttons.
     */
    private void setupFeedData(RecyclerView.ViewHolder mainHolder, MyFeedViewHolder holder, LocalNewPost.DataBean dataBean, int pos) {
        mainHolder.itemView.setTag("View" + pos);
        Log.d("===1 title", dataBean.getTitle());
        holder.tvFeedTitle.setText(dataBean.getTitle());

        holder.binding.tvLikeCount.setText(dataBean.getLike_count());
        holder.binding.tvDislikeCount.setText(dataBean.getDislike_count());
        holder.binding.tvWhatsappCount.setText(dataBean.getWhatsapp_count());
        holder.binding.tvShareCount.setText(dataBean.getShare_count());
        // Picks filled or outline like and dislike icons from the flags stored under "Kheti_" plus
        // the post id.
        toggleLike_DisLikeImage(dataBean.getId(), holder);

        if (graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo("mr") == 0) {
            holder.txtUserName.setText("ग्रामीन");

        } else {
            holder.txtUserName.setText("ગ્રામીણ");
        }

        setFeedCount(mainHolder, dataBean);


        holder.binding.linLikeFeed.setOnClickListener(view -> {
            if (MyPref.isUserExist()) {
                if (graminPref.getBoolean(dataBean.getId() + "_IS_LIKE")) {
                } else {
                }
            } else {
                GraminAppConstants.openDialog(context);

            }
        });

        holder.binding.linDislikeFeed.setOnClickListener(view -> {
            if (MyPref.isUserExist()) {
                if (graminPref.getBoolean(dataBean.getId() + "_IS_DISLIKE")) {
                } else {
                }
            } else {
                GraminAppConstants.openDialog(context);

            }
        });

        holder.binding.linCommentsFeed.setOnClickListener(view -> {
            if (MyPref.isUserExist()) {
            } else {
                GraminAppConstants.openDialog(context);
            }

        });

        holder.binding.linShareFeedWhatsapp.setOnClickListener(view -> {

        });

        holder.binding.linShareFeed.setOnClickListener(view -> {
        });
    }

    /**
     * Opens the option menu for a post. The poster gets local_feed_menu_user; other users and
     * signed-out users get local_feed_menu_user_share. The poster check reads the first user
     * details entry, so that list must not be empty for a signed-in user.
     */
    private void showPopUpMenu(int position, LocalNewPost.DataBean dataBean, ImageView imageView, String id) {
        PopupMenu popup = new PopupMenu(context, imageView);

        if (MyPref.isUserExist()) {
            // Ids are compared with compareTo == 0, which is plain string equality.
            if (MyPref.getUserID().compareTo(dataBean.getUser_details().get(0).getUser_id()) == 0) {
                popup.getMenuInflater().inflate(R.menu.local_feed_menu_user, popup.getMenu());
            } else {
                popup.getMenuInflater().inflate(R.menu.local_feed_menu_user_share, popup.getMenu());

            }
        } else {
            popup.getMenuInflater().inflate(R.menu.local_feed_menu_user_share, popup.getMenu());
        }
        // Edit and delete go back to clickInterface tagged "feed_edit" and "feed_delete". Share
        // builds a deep link here, and any other item is left unhandled.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.edit:
                    clickInterface.onEditClick(position, "feed_edit", dataBean);

                    return true;
                case R.id.delete:
                    clickInterface.onEditClick(position, "feed_delete", dataBean);

                    return true;
                case R.id.share:
                    onCLickShareV4(dataBean, position);
                    return true;
                default:
                    return false;
            }
        });
        popup.show();
    }


    /**
     * Shares a dynamic deep link for the post, built with the stored language code.
     */
    public void onCLickShareV4(LocalNewPost.DataBean dataBean, int pos) {
        String code = graminPref.getString("SELECTED_LANGUAGE_CODE");
        ShareWithDeepLink.shareLocalNewsWithDynamicViewDeepLink(context, dataBean, code);
    }



    /**
     * General share, with the same branches as the share button in setupCommonData but reporting
     * "share_count" and sending an intent with no target package. Lists that are not image posts
     * are treated as video, and the current slider page's video is downloaded.
     */
    private void onCLickShare(LocalNewPost.DataBean dataBean, int position) {
        if (dataBean.getImage() instanceof String) {

            if (dataBean.getNews_type().compareTo("3") == 0) {
                dialog.show();
                String filename = URLUtil.guessFileName(dataBean.getImage().toString(), null, null);
                ShareFilesUtils.downLoadFiles(context, dataBean.getImage().toString(), filename, "*/*", new ShareFilesUtils.OnDownloadFinish() {
                    @Override
                    public void downLoadFinish() {
                        dialog.dismiss();
                    }
                });
                clickInterface.onFeedCountClick(position, "share_count", null, dataBean);
            } else if (dataBean.getNews_type().compareTo("4") == 0) {
                ShareFilesUtils.shareYoutubeLink(context, dataBean.getImage().toString());
                clickInterface.onFeedCountClick(position, "share_count", null, dataBean);
            } else if (dataBean.getNews_type().compareTo("0") == 0) {
                ShareFilesUtils.shareOnlyText(context, dataBean.getTitle());
                clickInterface.onFeedCountClick(position, "share_count", null, dataBean);
            }
        } else {
            // Images are fetched and saved exactly as in the share button path, but without a
            // countdown.
            if (dataBean.getNews_type().compareTo("1") == 0) {
                dialog.show();
                String imageString = new Gson().toJson(dataBean.getImage());
                Type type = new TypeToken<List<LocalNewPost.DataBean.ImageBean>>() {
                }.getType();
                List<LocalNewPost.DataBean.ImageBean> imageBeanList = new Gson().fromJson(imageString, type);

                ArrayList<Uri> imageUriArray = new ArrayList<Uri>();
                for (int i = 0; i < imageBeanList.size(); i++) {


                    LocalNewPost.DataBean.ImageBean bean = imageBeanList.get(i);
                    int finalI = i;


                    Glide.with(context).asBitmap().load(bean.getImage()).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            try {
                                String filename = URLUtil.guessFileName(bean.getImage(), null, null);

                                String pathRecordingFilesServer = "/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + File.separator + "Gramin" + File.separator;
                                File recordingFilesTempDirectory = new File(pathRecordingFilesServer);
                                if (!recordingFilesTempDirectory.exists()) {
                                    recordingFilesTempDirectory.mkdir();
                                }

                                File f = new File(recordingFilesTempDirectory, "/" + filename);

                                FileOutputStream ostream = new FileOutputStream(f);
                                resource.compress(Bitmap.CompressFormat.PNG, 90, ostream);
                                ostream.close();
                                Uri uri;

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    uri = FileProvider.getUriForFile(context, "com.app.gramin.community.provider", f);
                                } else {
                                    uri = Uri.fromFile(f);
                                }

                                imageUriArray.add(uri);
                                // The intent goes out when the image at the last index is ready,
                                // carrying whatever URIs were collected by then; for example, with
                                // three images it fires when index 2 finishes. This variant has no
                                // onLoadFailed override, so a failed load does not dismiss the
                                // dialog.
                                if (finalI == imageBeanList.size() - 1) {
                                    dialog.dismiss();
                                    Spanned msg = Html.fromHtml("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>"+"<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");
                                    // setAction on the next line replaces ACTION_SEND, so the
                                    // intent that is sent is ACTION_SEND_MULTIPLE.
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_TEXT,msg.toString());
                                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray);
                                    context.startActivity(intent);

                                    clickInterface.onFeedCountClick(position, "share_count", null, dataBean);
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

                }
            } else {

                // Uses the page shown by the shared sliderView, or 0 when none has been bound, to
                // pick which entry's video to download and share.
                dialog.show();
                String imageString = new Gson().toJson(dataBean.getImage());
                Type type = new TypeToken<List<LocalNewPost.DataBean.ImageBean>>() {
                }.getType();
                List<LocalNewPost.DataBean.ImageBean> imageBeanList = new Gson().fromJson(imageString, type);
                int currentPos = 0;
                if (sliderView != null) {
                    currentPos = sliderView.getCurrentPagePosition();
                }
                String videoName = URLUtil.guessFileName(imageBeanList.get(currentPos).getVideo(), null, null);
                ShareFilesUtils.downLoadFiles(context, imageBeanList.get(currentPos).getVideo(), videoName, "Video/*", new ShareFilesUtils.OnDownloadFinish() {
                    @Override
                    public void downLoadFinish() {
                        dialog.dismiss();
                    }
                });
            }
        }

    }


    /**
     * Maps list entries to view types. String entries are ad pages. For posts, news_type "0" is
     * text, "1" image, "2" video, "3" document, "4" YouTube link and "5" short video. Any other
     * type, and any other kind of object, gets the blank page.
     */
    @Override
    public int getItemViewType(int position) {

        if (feedList.get(position) instanceof String) {
            return VIEW_TYPE_ADMOB_AD;
        } else if (feedList.get(position) instanceof LocalNewPost.DataBean) {
            // news_type is compared as a string, so for example "01" does not match "1" and falls
            // through to the blank page.
            String type = ((LocalNewPost.DataBean) feedList.get(position)).getNews_type();
            if (type.compareTo("0") == 0) {
                return VIEW_TYPE_TEXT;

            } else if (type.compareTo("1") == 0) {
                return VIEW_TYPE_IMAGE;

            } else if (type.compareTo("2") == 0) {
                return VIEW_TYPE_VIDEO;

            } else if (type.compareTo("3") == 0) {
                return VIEW_TYPE_DOCUMENT;

            } else if (type.compareTo("4") == 0) {
                return VIEW_TYPE_YOUTUBE_LINK;

            } else if (type.compareTo("5") == 0) {
                return VIEW_TYPE_SHORT_VIDEO;

            } else {
                return VIEW_TYPE_BLANK;
            }
        }
        return VIEW_TYPE_BLANK;
    }


    /**
     * Delegates to the RecyclerView default, so items have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public int getItemCount() {
        // One page per list entry, ads included.
        return feedList.size();

    }

    /**
     * Runs each time a page comes back on screen. It resets short-video covers and rebuilds the
     * YouTube player for YouTube pages.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof MyFeedViewHolder) {
            MyFeedViewHolder viewHolder = (MyFeedViewHolder) holder;

            LocalNewPost.DataBean dataBean = (LocalNewPost.DataBean) feedList.get(holder.getAdapterPosition());

        }


        // A short-video page coming back into view shows its cover and play icon again. The video
        // view itself is left as it was.
        if (holder instanceof ShortVideoViewHolder) {
            ShortVideoViewHolder shortVideoHolder = (ShortVideoViewHolder) holder;
            shortVideoHolder.binding.icPlayPause.setVisibility(View.VISIBLE);
            shortVideoHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
        }

        // Releases the player held in mYouTubePlayerView when it belongs to the YouTube page being
        // attached, then clears the reference. That page then gets its own fresh player below.
        if (holder instanceof YouTubeLinkViewHolder && mYouTubePlayerView != null
                && mYouTubePlayerView.getParent() == ((YouTubeLinkViewHolder) holder).binding.videoContainer) {
            mYouTubePlayerView.release();
            mYouTubePlayerView.removeAllViews();
            removeYoutubePlayerLis(mYouTubePlayerView);
            mYouTubePlayerView = null;
        }

        // After the release above, the page gets a new player loaded with the post's video, in
        // addition to the one created at bind time.
        if (holder instanceof YouTubeLinkViewHolder) {
            YouTubeLinkViewHolder shortVideoHolder = (YouTubeLinkViewHolder) holder;

            playYouTubeVideo(shortVideoHolder, (LocalNewPost.DataBean) feedList.get(holder.getAdapterPosition()));
        }

    }

    /**
     * The holder is cast to MyFeedViewHolder, so only that holder type may be passed in.
     */
    private void toggleLike_DisLikeImage(String feedId, RecyclerView.ViewHolder holder) {
        MyFeedViewHolder viewHolder = (MyFeedViewHolder) holder;
        if (graminPref.getBoolean("Kheti_" + feedId + "_IS_LIKE")) {
            viewHolder.binding.imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
        } else {
            viewHolder.binding.imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
        }

        if (graminPref.getBoolean("Kheti_" + feedId + "_IS_DISLIKE")) {
            viewHolder.binding.imgDislikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dislike_fill));
        } else {
            viewHolder.binding.imgDislikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dislike));
        }
    }

    /**
     * Writes the like, dislike, WhatsApp and share counts into a MyFeedViewHolder. Any other
     * holder type fails the cast.
     */
    private void setFeedCount(RecyclerView.ViewHolder holder, LocalNewPost.DataBean dataBean) {

        MyFeedViewHolder feedViewHolder = (MyFeedViewHolder) holder;
        feedViewHolder.binding.tvLikeCount.setText(dataBean.getLike_count());
        feedViewHolder.binding.tvDislikeCount.setText(dataBean.getDislike_count());
        feedViewHolder.binding.tvWhatsappCount.setText(dataBean.getWhatsapp_count());
        feedViewHolder.binding.tvShareCount.setText(dataBean.getShare_count());
    }



    /**
     * Holder for the article layout. Besides the binding, it also looks up views by id.
     */
    public class MyFeedViewHolder extends RecyclerView.ViewHolder {
        public CustomArticelFeedByFarmerCategoryBinding binding;
        public TextView tvFeedTitle;
        public TextView txtUserName;
        public TextView tvFeedCategory;
        TextView tvDescription;
        public LinearLayout layoutText;
        public YouTubePlayerFragment youTubePlayerFragment = null;

        public MyFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            tvFeedTitle = itemView.findViewById(R.id.tv_feed_title);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            txtUserName = itemView.findViewById(R.id.txt_user_name);
            layoutText = itemView.findViewById(R.id.layout_text);
            tvFeedCategory = itemView.findViewById(R.id.tv_feed_category);
            // The inner class writes the adapter's shared mYouTubePlayerView field, pointing it at
            // this layout's player view.
            mYouTubePlayerView = binding.videoView;

        }
    }

    /**
     * Player handed over by the last inline onReady. The full-screen listener pauses it.
     */
    public YouTubePlayer mYouTubePlayer;
    /**
     * The inline player view created most recently. It is released and cleared when the YouTube
     * page holding it is attached.
     */
    private YouTubePlayerView mYouTubePlayerView;

    /**
     * Static nested class because it needs nothing from the adapter; it only holds the blank
     * layout binding.
     */
    public static class BlankFeedViewHolder extends RecyclerView.ViewHolder {

        public LayoutLoadBlankBinding binding;

        public BlankFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holds the binding of the text-only post layout.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        CustomLocalNewsOnlyTextLayoutBinding binding;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Shared by image and video posts; holds the slider layout binding.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        CustomLocalNewsVideoLayoutBinding binding;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holds the document layout with its file name and download button.
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        CustomLocalNewsDocumentLayoutBinding binding;

        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
    /**
     * Holds the link preview layout with its thumbnail, url, title and description views.
     */
    public class LinkViewHolder extends RecyclerView.ViewHolder {
        CustomLocalNewsLinkLayoutBinding binding;

        public LinkViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
    /**
     * Holds the YouTube layout whose videoContainer receives the player views built by
     * playYouTubeVideo.
     */
    public class YouTubeLinkViewHolder extends RecyclerView.ViewHolder {
        public CustomLocalNewsYoutubeLinkLayoutBinding binding;

        public YouTubeLinkViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
    /**
     * Looks up the native ad views once, when the holder is created, so binding an ad only has to
     * fill them.
     */
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {


        MediaView mediaView;
        public UnifiedNativeAdView adView;
        UnifiedNativeAdViewHolder(View view) {
            super(view);
            // Root native ad view of the full-screen ad layout; the asset views below are looked
            // up inside it.
            adView = view.findViewById(R.id.ad_view);

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

        /**
         * Lets GadmobLocalNewsSinglton reach the registered ad view when it fills an ad.
         */
        public UnifiedNativeAdView getAdView() {
            return adView;
        }
    }
    /**
     * Holds the short-video layout: thumbnail, play icon, progress bar, VideoView and share
     * button.
     */
    public class ShortVideoViewHolder extends RecyclerView.ViewHolder {
        public CustomShortLocalNewsVideoLayoutBinding binding;

        public ShortVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
