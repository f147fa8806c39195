/*
 * Feeds a vertical RecyclerView of community posts held in one mixed list, picking a row layout
 * for each slot: a null slot becomes a horizontal strip of suggested videos, a String slot becomes
 * a blank row, and a post bean is sorted by its id and feed_type into loader, audio, text/image,
 * video, YouTube, link preview, text-only or document rows. onBindViewHolder sends each row to a
 * loadDataFor helper that sets up playback, previews, downloads and taps, and any action the host
 * must handle goes out through samudayFeedClickInterface with a position and an action string. The
 * host must call setSetRecyclerView before addItems. Feed pages arrive through addLoading,
 * addItems and removeLading. The suggested strip pages on its own with PAGE, PAGE_SIZE and
 * tempSuggestedList, which clearSuggestedData resets.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrora.gramin.R;
import com.welrora.gramin.SuggestedFeed.SuggestedFeedVideoListAPI;
import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.activity.OpenSuggestedVideoFeedActivity;
import com.welrora.gramin.activity.PostSuggestedVideoByUserActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.CustomSamudayArticleByCityBinding;
import com.welrora.gramin.databinding.CustomSamudayAudioLayoutBinding;
import com.welrora.gramin.databinding.CustomSamudayLinkLayoutBinding;
import com.welrora.gramin.databinding.CustomSamudayOnlyTextBinding;
import com.welrora.gramin.databinding.CustomSamudayPdfLayoutBinding;
import com.welrora.gramin.databinding.CustomSamudayVideoByCityBinding;
import com.welrora.gramin.databinding.CustomSmudayPreviewLinkLayoutBinding;
import com.welrora.gramin.databinding.LayotSuggestionListBinding;
import com.welrora.gramin.databinding.LayoutLoadBlankBinding;
import com.welrora.gramin.fragment.samuday.SamudayFragment;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV3ScrollingActivity;
import com.welrora.gramin.fragment.tab_post_icon.PostIconFragment;
import com.welrora.gramin.interfaces.PlayVideoInterface;
import com.welrora.gramin.interfaces.samudayFeedClickInterface;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.SamudayPostLikeDislike;
import com.welrora.gramin.models.SaveSuggestedList;
import com.welrora.gramin.models.SuggestedVIdeoFeed;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.KeyboardUtils;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PaginationScrollListener;
import com.welrora.gramin.utils.ShareFilesUtils;
import com.welrora.gramin.utils.StoragePermissionUtil;
import com.welrora.gramin.utils.TextReadMore;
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SamudayByCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; VIEW_TYPE_CUSTOM_AD shares the blank layout with VIEW_TYPE_BLANK when a
     * holder is created.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_DOCUMENT = 1;
    private static final int VIEW_TYPE_TEXT_IMAGE_DATA = 2;
    private static final int VIEW_TYPE_VIDEO_DATA = 3;
    private static final int VIEW_TYPE_SUGGESTED_DATA = 4;
    private static final int VIEW_TYPE_BLANK = 5;
    private static final int VIEW_TYPE_PREVIEW_LINK = 6;
    private static final int VIEW_TYPE_YOUTUBE_LINK = 7;
    private static final int VIEW_TYPE_AUDIO = 8;
    private static final int VIEW_TYPE_ONLY_TEXT = 9;
    private static final int VIEW_TYPE_CUSTOM_AD = 10;
    int position = 0;

    private boolean isLoaderVisible = false;
    private Activity context;
    /**
     * Backing list for every row. An entry is null (the suggested strip), a String (a blank row)
     * or a SamudayFeedByCityModel.DataBean, and getItemViewType tells these apart in exactly that
     * order, so an entry of any other type fails its cast there.
     */
    private List<Object> smudayDataList = new ArrayList<>();
    /**
     * Suggested-video items fetched so far across all pages. onBindViewHolder only starts a fetch
     * while this is empty, and the see-more button hands it to SaveSuggestedList.
     */
    private List<SuggestedVIdeoFeed.DataBean> tempSuggestedList = new ArrayList<>();
    private PlayVideoInterface playVideoInterface;
    private samudayFeedClickInterface samudayFeedClickInterface;
    private boolean isFirstTime = true;
    private GraminPref graminPref;
    /**
     * One progress dialog built in the constructor and shared by the share downloads, the
     * multi-image shares and the report request, each of which shows it and later dismisses it.
     */
    private Dialog dialog;
    public RecyclerView recyclerView;
    private Lifecycle lifecycle;
    /**
     * Horizontal layout manager made once and used both by the suggested strip's inner
     * RecyclerView and by its PaginationScrollListener, so both read the same scroll position.
     */
    private LinearLayoutManager linearLayoutManager;
    private SuggestedVideoListAdapter suggestedVideoListAdapterl;
    /**
     * Paging state for the suggested strip: PAGE is the page index last requested, PAGE_SIZE is
     * the item count of the last page returned (10 or more allows another request), and isLoading
     * and isLastPage are handed to PaginationScrollListener through its overrides.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int PAGE_SIZE = 0;
    private int PAGE = 0;
    private GraminAppConstants graminAppConstants;
    private ImageView[] dots;
    private HashMap<String, String> hashMap = new HashMap<>();
    StoragePermissionUtil storagePermissionUtil;
    HashMap<Integer, String> operations = new HashMap<>();

    /**
     * Stores the host RecyclerView; addItems dereferences it without a check, so this must be
     * called before the first addItems.
     */
    public void setSetRecyclerView(RecyclerView recyclerview) {
        this.recyclerView = recyclerview;
    }

    /**
     * Builds the activity-bound helpers once: the preference store, the storage-permission helper,
     * the shared progress dialog and the horizontal layout manager for the suggested strip. The
     * lifecycle is kept so every YouTube player view can be registered with it.
     */
    public SamudayByCityAdapter(Activity context, samudayFeedClickInterface samudayFeedClickInterface, Lifecycle lifecycle, PlayVideoInterface playVideoInterface) {
        this.context = context;
        this.samudayFeedClickInterface = samudayFeedClickInterface;
        this.lifecycle = lifecycle;
        this.playVideoInterface = playVideoInterface;
        graminPref = new GraminPref(context);
        storagePermissionUtil = new StoragePermissionUtil(context);
        graminAppConstants = new GraminAppConstants(context);
        dialog = GraminAppConstants.showProgress(context);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Custom-ad and blank slots fall through to the same blank layout and holder.
            case VIEW_TYPE_CUSTOM_AD:
            case VIEW_TYPE_BLANK:
                View blankLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_blank, parent, false);
                return new BlankFeedViewHolder(blankLoading);

            case VIEW_TYPE_SUGGESTED_DATA:
                View suggestedData = LayoutInflater.from(parent.getContext()).inflate(R.layout.layot_suggestion_list, parent, false);
                return new SuggestedFeedViewHolder(suggestedData);

            case VIEW_TYPE_AUDIO: {
                return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_audio_layout, parent, false));
            }

            case VIEW_TYPE_TEXT_IMAGE_DATA: {
                View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_article_by_city, parent, false);
                return new ArticleFeedViewHolder(imageView);
            }
            case VIEW_TYPE_LOADING:
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_layout, parent, false);
                return new CustomLoadingViewHolder(loadingView);

            case VIEW_TYPE_DOCUMENT:
                View documentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_pdf_layout, parent, false);
                return new DocumentViewHolder(documentView);
            case VIEW_TYPE_ONLY_TEXT:
                View onlyTextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_only_text, parent, false);
                return new OnlyTextViewHolder(onlyTextView);

            case VIEW_TYPE_VIDEO_DATA: {
                View videoDataView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_video_by_city, parent, false);
                return new VideoFeedViewHolder(videoDataView);
            }
            case VIEW_TYPE_PREVIEW_LINK: {
                View previewLinkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_smuday_preview_link_layout, parent, false);
                return new PreviewViewHolder(previewLinkView);
            }
            case VIEW_TYPE_YOUTUBE_LINK:
                View youtubeLinkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_link_layout, parent, false);
                // The layout's own player view is registered with the lifecycle once, when the
                // holder is created, not on each bind, so the YouTube library can follow the host
                // lifecycle for as long as the holder lives.
                YouTubePlayerView youTubePlayerView = youtubeLinkView.findViewById(R.id.video_view);
                lifecycle.addObserver(youTubePlayerView);
                YoutubeLinkViewHolder youtubeLinkViewHolder = new YoutubeLinkViewHolder(youtubeLinkView);
                return youtubeLinkViewHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A bind that arrives while the list is empty returns before getItemViewType would index
        // into it.
        if (smudayDataList.size() == 0)
            return;
        // The type is recomputed from the item instead of read from the holder, and each case
        // checks the holder class before casting. Text-only, blank, custom-ad and loading rows
        // have no case here and keep their inflated layout unchanged.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_SUGGESTED_DATA: {
                if (holder instanceof SuggestedFeedViewHolder) {
                    SuggestedFeedViewHolder suggestedFeedViewHolder = (SuggestedFeedViewHolder) holder;
                    // The strip gets the shared layout manager on every bind but only requests
                    // data while nothing has been fetched, so scrolling the strip's row off and
                    // back on neither refetches nor resets PAGE.
                    suggestedFeedViewHolder.binding.recyclerSuggestedList.setLayoutManager(linearLayoutManager);
                    if (tempSuggestedList.size() == 0) {
                        setSuggestedData(suggestedFeedViewHolder);
                    }
                }
            }
            break;
            case VIEW_TYPE_DOCUMENT: {
                if (holder instanceof DocumentViewHolder) {
                    SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
                    DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
                    loadDataForDocument(position, documentViewHolder, dataBean);
                }
            }
            break;
            case VIEW_TYPE_VIDEO_DATA: {
                loadDataForVideo(position, holder, VIEW_TYPE_VIDEO_DATA);
            }
            break;
            case VIEW_TYPE_TEXT_IMAGE_DATA: {
                loadDataForImage(position, holder, VIEW_TYPE_TEXT_IMAGE_DATA);
            }
            break;
            case VIEW_TYPE_PREVIEW_LINK:
                loadOtherLinkPreviewData(position, holder);
                break;

            case VIEW_TYPE_AUDIO: {
                if (holder instanceof AudioViewHolder) {
                    AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
                    SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
                    loadDataForAudio(position, audioViewHolder, dataBean);
                }
            }
            break;
            case VIEW_TYPE_YOUTUBE_LINK: {
                if (holder instanceof YoutubeLinkViewHolder) {
                    YoutubeLinkViewHolder youtubeLinkViewHolder = (YoutubeLinkViewHolder) holder;
                    SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
                    loadDataForYouTubeLink(position, youtubeLinkViewHolder, dataBean);

                }
            }
        }
    }

    /**
     * Fills a non-YouTube link row in two stages. It first blanks the title and url and shows the
     * placeholder, then asks LinkUtil for a preview of the link kept in the bean's image field.
     * When LinkUtil returns no image file, or fails, setLinkPreview crawls the page with
     * TextCrawler and fills the row from that instead.
     */
    private void loadOtherLinkPreviewData(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof PreviewViewHolder) {
            PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
            SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
            previewViewHolder.binding.title.setText("");
            // The holder is tagged with the bean it now shows; the asynchronous callback compares
            // this tag by identity to find out whether the row was rebound meanwhile.
            previewViewHolder.itemView.setTag(dataBean);
            previewViewHolder.binding.url.setText("");
            Picasso.get().load(R.drawable.ic_placeholder_v3).into(previewViewHolder.binding.linkPreviewThumbnail);
            RequestOptions cacheOptions1 = new RequestOptions();
            cacheOptions1.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
            GetLinkPreviewListener linkPreviewListener = new GetLinkPreviewListener() {
                @Override
                public void onSuccess(LinkPreview linkPreview) {
                    // The preview arrives off the UI thread, so the views are updated inside
                    // runOnUiThread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the holder was recycled for another post while the preview
                            // loaded, the tag no longer matches and this result is dropped.
                            if (previewViewHolder.itemView.getTag() != dataBean) {
                                return;
                            }
                            if (linkPreview.getImageFile() != null) {
                                Picasso.get().load(linkPreview.getImageFile()).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(previewViewHolder.binding.linkPreviewThumbnail);
                                previewViewHolder.binding.description.setText(linkPreview.getDescription());
                                String URL = linkPreview.getLink();
                                try {
                                    // Only the host name is shown, so a long article link shows
                                    // just its domain; a link that can't be parsed as a URL is
                                    // shown whole.
                                    URL aURL = new URL(URL);
                                    previewViewHolder.binding.url.setText(aURL.getHost());
                                } catch (MalformedURLException e) {
                                    previewViewHolder.binding.url.setText(linkPreview.getLink());
                                    e.printStackTrace();
                                }
                                previewViewHolder.binding.title.setText(linkPreview.getTitle());
                                previewViewHolder.binding.layoutLinkPreview.setVisibility(View.VISIBLE);
                            } else {
                                setLinkPreview(previewViewHolder, dataBean.getImage().toString());
                            }
                        }
                    });
                }

                @Override
                public void onFailed(Exception e) {
                    // On failure an info icon is shown next to the card and the TextCrawler
                    // fallback runs.
                    previewViewHolder.binding.ivInfoLink.setVisibility(View.VISIBLE);
                    setLinkPreview(previewViewHolder, dataBean.getImage().toString());
                }
            };
            LinkUtil.getInstance().getLinkPreview(context, dataBean.getImage().toString(), linkPreviewListener);

            // Tapping the title opens a non-YouTube link in OpenLinkActivity with the URL as the
            // url extra; a YouTube link, or an empty link, goes to the host through onItemClick
            // with the position captured at bind time.
            previewViewHolder.binding.layoutNameProfile.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!dataBean.getImage().toString().isEmpty()) {
                        if (PostIconFragment.isYoutubeUrl(dataBean.getImage().toString())) {
                            samudayFeedClickInterface.onItemClick(position);
                        } else {
                            Intent intent = new Intent(context, OpenLinkActivity.class);
                            intent.putExtra("url", dataBean.getImage().toString());
                            context.startActivity(intent);
                        }

                    } else {
                        samudayFeedClickInterface.onItemClick(position);
                    }
                }
            });
            // Tapping the card only opens a non-empty, non-YouTube link; any other link makes the
            // tap do nothing.
            previewViewHolder.binding.layoutLinkPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!dataBean.getImage().toString().isEmpty() && !PostIconFragment.isYoutubeUrl(dataBean.getImage().toString())) {
                        Intent intent = new Intent(context, OpenLinkActivity.class);
                        intent.putExtra("url", dataBean.getImage().toString());
                        context.startActivity(intent);
                    }


                }
            });
        }
    }

    /**
     * Fallback preview built by TextCrawler. When onPos reports with its flag set, the row is left
     * as it is. Otherwise the first crawled image (if any), the description, the canonical url and
     * the title are filled in and the card is shown.
     */
    private void setLinkPreview(PreviewViewHolder previewViewHolder, String linkUrl) {
        RequestOptions cacheOptions = new RequestOptions();
        cacheOptions.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
        new TextCrawler().makePreview(new LinkPreviewCallback() {
            @Override
            public void onPre() {

            }

            @Override
            public void onPos(SourceContent sourceContent, boolean b) {
                // Nothing is drawn once the activity is finishing.
                if (!context.isFinishing()) {
                    if (b) {
                    } else {
                        if (sourceContent.getImages() != null && sourceContent.getImages().size() > 0) {
                            // The later diskCacheStrategy(ALL) overrides the DATA strategy taken
                            // from cacheOptions, while its skipMemoryCache setting still applies;
                            // dontTransform loads the image without resizing transformations.
                            Glide.with(context)
                                    .load(sourceContent.getImages().get(0))
                                    .apply(cacheOptions)
                                    .placeholder(R.drawable.ic_placeholder_v3)
                                    .error(R.drawable.ic_placeholder_v3)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .dontTransform()
                                    .into(previewViewHolder.binding.linkPreviewThumbnail);
                        }
                        previewViewHolder.binding.description.setText(sourceContent.getDescription());
                        previewViewHolder.binding.url.setText(sourceContent.getCannonicalUrl());
                        previewViewHolder.binding.title.setText(sourceContent.getTitle());
                        previewViewHolder.binding.layoutLinkPreview.setVisibility(View.VISIBLE);
                    }
                }

            }
        }, linkUrl);
    }

    /**
     * Binds the shared header and footer of a post: the description with read-more, the like,
     * share and comment counts, the date, poster name, avatar, designation, verified badge and
     * like icon. It then sets up the menu, comment, like, share, whatsappLayout and profile taps.
     * The poster is always read from user_details index 0, so that list must hold at least one
     * entry.
     */
    private void setData(final TextView tvTitle, final TextView tvLikeCount, final TextView tvShare_count, final TextView tvCommentCount, final TextView tvDate, final TextView tvUserName, final TextView tvDesignation, final ImageView imgLike, final ImageView isVerifieUser, final CircleImageView circleImageView, final ImageView imageView, final LinearLayout commentLayout, final LinearLayout likeLayout, final LinearLayout shareLayout, final RelativeLayout userLayout, final LinearLayout whatsappLayout, final LinearLayout layoutShare, final TextView tvShareCount, final int position, final SamudayFeedByCityModel.DataBean dataBean) {
        // The text is set inside post so that the TextView has been laid out when getLineCount
        // runs, since it reads 0 before layout. A description longer than two lines is cut to two
        // with a read-more link, so a five-line description shows two lines.
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(dataBean.getDescription());
                int lineCount = tvTitle.getLineCount();
                Log.d("==line count", String.valueOf(lineCount));
                if (lineCount > 2)
                    TextReadMore.makeTextViewResizable(dataBean, tvTitle, 2, "...Read More", true);
            }
        });
        tvLikeCount.setText(dataBean.getLike_count());
        tvShare_count.setText(dataBean.getWhatsapp_count());
        tvCommentCount.setText(dataBean.getComment_count());
        tvDate.setText(GraminAppConstants.changeDateFormat(dataBean.getCreated_date()));
        tvShareCount.setText(dataBean.getShare_count());
        List<SamudayFeedByCityModel.DataBean.UserDetailsBean> userDetailsBeans = dataBean.getUser_details();
        // The avatar falls back to ic_user both while loading and on error; an empty designation
        // hides its line so it takes no space.
        tvUserName.setText(userDetailsBeans.get(0).getName());
        Picasso.get().load(userDetailsBeans.get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(circleImageView);
        if (dataBean.getUser_details().get(0).getDesignation().isEmpty()) {
            tvDesignation.setVisibility(View.GONE);
        } else {
            tvDesignation.setText(dataBean.getUser_details().get(0).getDesignation());
            tvDesignation.setVisibility(View.VISIBLE);
        }
        // The like icon comes from a local preference keyed by the post id, so a post with id 42
        // reads Samuday_42_IS_LIKE; the server's like state is not consulted here.
        boolean isCliked = graminPref.getBoolean("Samuday_" + dataBean.getId() + "_IS_LIKE");
        if (isCliked) {
            imgLike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
        } else {
            imgLike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
        }

        // Only the exact string 1 marks the poster as verified; any other value hides the badge.
        if (dataBean.getUser_details().get(0).getIs_verified().equals("1")) {
            isVerifieUser.setVisibility(View.VISIBLE);
        } else {
            isVerifieUser.setVisibility(View.GONE);
        }

        // The three-dot icon opens a popup whose items depend on whether the signed-in user wrote
        // the post.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUpMenu(position, dataBean, imageView, dataBean.getId());

            }
        });

        // Commenting needs a signed-in user; a signed-out user gets the
        // GraminAppConstants.openDialog dialog instead of the host callback.
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPref.isUserExist()) {
                    samudayFeedClickInterface.onClick(position, "FEED_COMMENT", dataBean);
                } else {
                    GraminAppConstants.openDialog(context);

                }

            }
        });

        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPref.isUserExist()) {
                    // The icon and count views are each passed twice because callLikeDislikeApi
                    // takes two of each. The action is always like, and the server's reply decides
                    // whether the icon ends up filled or outlined.
                    callLikeDislikeApi(dataBean, imgLike, imgLike, tvLikeCount, tvLikeCount, "like", position);
                } else {
                    GraminAppConstants.openDialog(context);

                }
            }
        });

        // Nothing happens until askForStoragePermission returns true. A String image holds one URL
        // handled by feed_type: 1 or 4 downloads the file, 3 downloads the video URL, 5 shares the
        // link and 6 shares the description, while other feed types do nothing. Any other shape of
        // image is a list of images that are all saved and sent in one intent.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storagePermissionUtil.askForStoragePermission()) {
                    if (dataBean.getImage() instanceof String) {
                        if (dataBean.getFeed_type().compareTo("1") == 0 || dataBean.getFeed_type().compareTo("4") == 0) {
                            dialog.show();
                            String path = dataBean.getImage().toString();
                            String filename = URLUtil.guessFileName(path, null, null);
                            // The share count is reported to the host as soon as the download
                            // starts, not when downLoadFinish fires; that callback only closes the
                            // progress dialog.
                            ShareFilesUtils.downLoadFiles(context, path, filename, "*/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("3") == 0) {
                            dialog.show();
                            String path = dataBean.getVideo();
                            String filename = URLUtil.guessFileName(path, null, null);
                            ShareFilesUtils.downLoadFiles(context, path, filename, "Video/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("5") == 0) {
                            String youtubeLink = dataBean.getImage().toString();
                            ShareFilesUtils.shareYoutubeLink(context, youtubeLink);
                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("6") == 0) {
                            ShareFilesUtils.shareOnlyText(context, dataBean.getDescription());
                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                        }
                    } else {
                        // The image field arrives as a loosely typed object, so it is written back
                        // to JSON with Gson and read again as a typed list of ImageBean.
                        dialog.show();
                        String json = new Gson().toJson(dataBean.getImage());
                        Type listType = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
                        }.getType();
                        final List<SamudayFeedByCityModel.DataBean.ImageBean> dataBeans = new Gson().fromJson(json, listType);
                        final ArrayList<Uri> bmpUri = new ArrayList<>();
                        // The loop only starts the bitmap loads; they finish asynchronously and in
                        // any order, each in its own onResourceReady.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            final SamudayFeedByCityModel.DataBean.ImageBean imageBean = dataBeans.get(i);
                            final int finalI = i;
                            Glide.with(context).asBitmap().load(imageBean.getImage()).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        String filename = URLUtil.guessFileName(imageBean.getImage(), null, null);
                                        // Each bitmap is saved as PNG in an app folder under
                                        // Downloads, named from its URL, so an image URL ending
                                        // photo.jpg is saved as photo.jpg. PNG is lossless, so the
                                        // quality value 90 has no effect.
                                        String PATH = "/storage/emulated/0/" +
                                                Environment.DIRECTORY_DOWNLOADS + File.separator + "Gramin" + File.separator;
                                        File file = new File(PATH);
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }
                                        File shareFile = new File(file, "/" + filename);
                                        FileOutputStream out = new FileOutputStream(shareFile);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                                        out.close();
                                        Uri bmpUri1 = null;
                                        // From API 24 a file URI handed to another app throws
                                        // FileUriExposedException, so a FileProvider content URI
                                        // is used there; its authority string must match the
                                        // provider declared in the manifest.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            bmpUri1 = FileProvider.getUriForFile(context, "com.app.gramin.community" + ".provider", shareFile);
                                        } else {
                                            bmpUri1 = Uri.fromFile(shareFile);
                                        }
                                        bmpUri.add(bmpUri1);
                                        // The share intent is sent once every image has been
                                        // written, from whichever load finishes last, since the
                                        // loads finish in their own order.
                                        if (bmpUri.size() == dataBeans.size()) {
                                            // With three images, for example, the intent goes out
                                            // from the third save to complete, whichever index
                                            // that is.
                                            dialog.dismiss();
                                            String str = "<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>";
                                            str += "<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>";
                                            // The promotional HTML is converted with Html.fromHtml
                                            // and sent as plain text through toString, so the
                                            // receiving app gets the text without the tags.
                                            Spanned result = Html.fromHtml(str);
                                            // setAction replaces the ACTION_SEND given to the
                                            // constructor with ACTION_SEND_MULTIPLE; EXTRA_STREAM
                                            // carries every saved URI, and the flag grants the
                                            // receiver read access to them.
                                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            shareIntent.setType("image/*");
                                            shareIntent.putExtra(Intent.EXTRA_TEXT, result.toString());
                                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, bmpUri);
                                            context.startActivity(shareIntent);

                                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                                        }
                                    } catch (IOException e) {
                                        // A failed write closes the progress dialog and shows the
                                        // generic error toast; any other load still running can
                                        // fire again.
                                        e.printStackTrace();
                                        dialog.dismiss();
                                        ToastUtils.showToast(context, context.getResources().getString(R.string.error_msg));
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                        }
                    }

                }
            }

        });

        // Follows the same branches as the share button, but reports whatsapp_count and calls the
        // shareYoutubeLinkToWhatsapp and shareOnlyTextToWhatsapp helpers for links and text.
        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storagePermissionUtil.askForStoragePermission()) {
                    if (dataBean.getImage() instanceof String) {
                        if (dataBean.getFeed_type().compareTo("1") == 0 || dataBean.getFeed_type().compareTo("4") == 0) {
                            dialog.show();
                            String path = dataBean.getImage().toString();
                            String filename = URLUtil.guessFileName(path, null, null);
                            ShareFilesUtils.downLoadFiles(context, path, filename, "*/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("3") == 0) {
                            dialog.show();
                            String path = dataBean.getVideo();
                            String filename = URLUtil.guessFileName(path, null, null);
                            ShareFilesUtils.downLoadFiles(context, path, filename, "Video/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("5") == 0) {
                            String youtubeLink = dataBean.getImage().toString();
                            ShareFilesUtils.shareYoutubeLinkToWhatsapp(context, youtubeLink);
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("6") == 0) {
                            ShareFilesUtils.shareOnlyTextToWhatsapp(context, dataBean.getDescription());
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        }
                    } else {
                        dialog.show();
                        String json = new Gson().toJson(dataBean.getImage());
                        Type listType = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
                        }.getType();
                        final List<SamudayFeedByCityModel.DataBean.ImageBean> dataBeans = new Gson().fromJson(json, listType);
                        final ArrayList<Uri> bmpUri = new ArrayList<>();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            final SamudayFeedByCityModel.DataBean.ImageBean imageBean = dataBeans.get(i);
                            final int finalI = i;
                            Glide.with(context).asBitmap().load(imageBean.getImage()).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        String filename = URLUtil.guessFileName(imageBean.getImage(), null, null);
                                        String PATH = "/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + File.separator + "Gramin" + File.separator;
                                        File file = new File(PATH);
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }

                                        File shareFile = new File(file, "/" + filename);
                                        FileOutputStream out = new FileOutputStream(shareFile);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                                        out.close();
                                        Uri bmpUri1 = null;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            bmpUri1 = FileProvider.getUriForFile(context, "com.app.gramin.community" + ".provider", shareFile);
                                        } else {
                                            bmpUri1 = Uri.fromFile(shareFile);
                                        }
                                        bmpUri.add(bmpUri1);
                                        // Here the intent is sent when the save for the last index
                                        // finishes, so with three images it goes out when index 2
                                        // is written, and setPackage limits delivery to that one
                                        // package.
                                        if (finalI == dataBeans.size() - 1) {
                                            dialog.dismiss();
                                            String str = "<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>";
                                            str += "<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>";
                                            Spanned result = Html.fromHtml(str);
                                            Intent shareIntent = new Intent();
                                            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            shareIntent.setType("image/*");
                                            shareIntent.putExtra(Intent.EXTRA_TEXT, result.toString());
                                            shareIntent.setPackage("com.whatsapp");
                                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, bmpUri);
                                            context.startActivity(shareIntent);
                                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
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
                    }

                }
            }
        });


        // A profile tap does nothing inside UserProfileV3ScrollingActivity itself; elsewhere a
        // signed-out user gets the sign-in dialog instead.
        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof UserProfileV3ScrollingActivity) {
                    return;
                }

                if (!MyPref.isUserExist()) {
                    GraminAppConstants.openDialog(context);
                } else {
                    String uId = MyPref.getUserID();
                    // Opening one's own profile from here does nothing
                    if (uId.compareTo(dataBean.getUser_id()) != 0) {
                        // The check compares the post's user_id, while the extra passed to the
                        // profile screen is user_details index 0's user_id.
                        Intent intent = new Intent(context, UserProfileV3ScrollingActivity.class);
                        intent.putExtra("userId", dataBean.getUser_details().get(0).getUser_id());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Writes the bitmap currently shown in an ImageView as share_image_<millis>.png in the public
     * Downloads folder and returns a file URI to it. It returns null when the drawable is not a
     * BitmapDrawable, such as a vector placeholder, or when the write throws.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {
        Uri bmpUri = null;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = bmpDrawable.getBitmap();
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bmpUri;
    }

    /**
     * Shows a document post in a WebView through an embedded online viewer and offers a download.
     * The name shown is the last path segment of the URL, so a link ending report.pdf shows
     * report.pdf.
     */
    private void loadDataForDocument(int position, DocumentViewHolder documentViewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        String filename = new File(dataBean.getImage().toString()).getName();
        documentViewHolder.binding.tvFileName.setText(filename);
        // JavaScript and DOM storage let the viewer page run. Wide viewport with overview mode
        // fits the page to the row width, and pinch zoom works with the on-screen zoom buttons
        // hidden.
        documentViewHolder.binding.webviewDocument.getSettings().setJavaScriptEnabled(true);
        documentViewHolder.binding.webviewDocument.getSettings().setBuiltInZoomControls(true);
        documentViewHolder.binding.webviewDocument.getSettings().setDisplayZoomControls(false);
        documentViewHolder.binding.webviewDocument.getSettings().setLoadWithOverviewMode(true);
        documentViewHolder.binding.webviewDocument.getSettings().setUseWideViewPort(true);
        documentViewHolder.binding.webviewDocument.getSettings().setDomStorageEnabled(true);
        documentViewHolder.binding.webviewDocument.setWebChromeClient(new WebChromeClient());
        // The file URL is encoded with Uri.encode before being added as the viewer's url
        // parameter, so characters such as & or ? in it do not split the viewer's own query; only
        // the log line shows the raw URL.
        String s = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
        Log.d("===File URl", s + dataBean.getImage().toString());
        documentViewHolder.binding.webviewDocument.loadUrl(s + Uri.encode(dataBean.getImage().toString()));

        // Download queues a system DownloadManager request that saves to Downloads/Gramin/<name>
        // and shows a notification that stays after completion; the second
        // setNotificationVisibility call replaces the first. Metered and roaming networks are both
        // allowed.
        documentViewHolder.binding.layoutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/Gramin/" + filename);
                Log.d("Environment", "Environment extraData=" + file.getPath());
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(dataBean.getImage().toString())).setTitle(filename)// Title of the Download Notification
                        .setDescription("Downloading...")// Description of the Download Notification
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)// Visibility of the download Notification
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationUri(Uri.fromFile(file))// Uri of the destination file
                        .setAllowedOverMetered(true)// Set if download is allowed on Mobile network
                        .setAllowedOverRoaming(true);// Set if download is allowed on roaming network
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }
        });

        // A tap anywhere else in the row sends the position captured at bind time to the host.
        documentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                samudayFeedClickInterface.onItemClick(position);
            }
        });

    }

    /**
     * Fetches the page PAGE of suggested videos and fills the strip. The inner adapter is built on
     * the first response and reused afterwards. Page 0 empties the old items first. PAGE_SIZE
     * records the page length for the paging check, and an empty page hides both the list and
     * see-more. The scroll listener added below fetches further pages.
     */
    private void setSuggestedData(SuggestedFeedViewHolder suggestedFeedViewHolder) {
        SuggestedFeedVideoListAPI.getInstance().getSuggestedVideoList(context, PAGE, 0, new SuggestedFeedVideoListAPI.responseCallback() {
            @Override
            public void onResponseSuccess(SuggestedVIdeoFeed suggestedVIdeoFeed) {
                if (suggestedVideoListAdapterl == null) {
                    suggestedVideoListAdapterl = new SuggestedVideoListAdapter(context, suggestedVIdeoFeed.getData());
                    suggestedFeedViewHolder.binding.recyclerSuggestedList.setAdapter(suggestedVideoListAdapterl);
                }
                if (PAGE == 0) {
                    tempSuggestedList.clear();
                    suggestedVideoListAdapterl.clearData();
                    suggestedVideoListAdapterl.notifyDataSetChanged();
                }
                // PAGE_SIZE keeps the page's item count for loadMoreItems; a first page of 7
                // items, for example, means no second page is ever requested.
                PAGE_SIZE = suggestedVIdeoFeed.getData().size();
                tempSuggestedList.addAll(suggestedVIdeoFeed.getData());
                suggestedVideoListAdapterl.addItems(suggestedVIdeoFeed.getData());
                if (suggestedVIdeoFeed.getData().size() == 0) {
                    suggestedFeedViewHolder.binding.recyclerSuggestedList.setVisibility(View.GONE);
                    suggestedFeedViewHolder.binding.llSeemore.setVisibility(View.GONE);
                } else {
                    suggestedFeedViewHolder.binding.recyclerSuggestedList.setVisibility(View.VISIBLE);
                    suggestedFeedViewHolder.binding.llSeemore.setVisibility(View.VISIBLE);
                }

                // See-more opens OpenSuggestedVideoFeedActivity with video_detail 0 and hands
                // every item fetched so far to SaveSuggestedList.
                suggestedFeedViewHolder.binding.llSeemore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, OpenSuggestedVideoFeedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("video_detail", "0"));
                        SaveSuggestedList.getInstance().saveSuggestedList(tempSuggestedList);
                    }
                });
                suggestedFeedViewHolder.binding.llCreatePost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posting a suggested video needs a signed-in user. The request code 1000
                        // comes back to the host activity's onActivityResult, because
                        // startActivityForResult is called on that activity.
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, PostSuggestedVideoByUserActivity.class);
                            intent.putExtra("isfrom", "community");
                            context.startActivityForResult(intent, 1000);
                        } else {
                            GraminAppConstants.openDialog(context);

                        }
                    }
                });
            }
        });

        // The listener gets the shared layout manager and 10, and reads isLoading and isLastPage
        // through the overrides below.
        suggestedFeedViewHolder.binding.recyclerSuggestedList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, 10) {
            @Override
            protected void loadMoreItems() {
                // Another page is only requested when the last one held at least 10 items. With
                // pages of 10, 10 and 4, the fourth request is never made. The loader item is
                // added and PAGE incremented before the call goes out.
                if (PAGE_SIZE >= 10) {
                    isLoading = true;
                    suggestedVideoListAdapterl.addLoading();
                    PAGE += 1;
                    SuggestedFeedVideoListAPI.getInstance().getSuggestedVideoList(context, PAGE, 0, new SuggestedFeedVideoListAPI.responseCallback() {
                        @Override
                        public void onResponseSuccess(SuggestedVIdeoFeed suggestedVIdeoFeed) {

                            PAGE_SIZE = suggestedVIdeoFeed.getData().size();
                            // PAGE was just incremented, so this branch normally runs: it removes
                            // the loader, appends the page and clears isLoading. PAGE is only 0
                            // here when clearSuggestedData reset it while the request was in
                            // flight, and the strip is then emptied.
                            if (PAGE != 0) {
                                suggestedVideoListAdapterl.removeLading();
                                tempSuggestedList.addAll(suggestedVIdeoFeed.getData());
                                suggestedVideoListAdapterl.addItems(suggestedVIdeoFeed.getData());
                                isLoading = false;
                            } else {
                                PAGE_SIZE = 0;
                                tempSuggestedList.clear();
                                suggestedVideoListAdapterl.clearData();
                                suggestedVideoListAdapterl.notifyDataSetChanged();
                            }
                        }
                    });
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

            }
        });
    }

    /**
     * Every bind stops the row's video and resets it to thumbnail plus play icon; playback starts
     * only from the play icon.
     */
    private void loadDataForVideo(int position, RecyclerView.ViewHolder holder, int type) {
        if (holder instanceof VideoFeedViewHolder) {
            VideoFeedViewHolder viewHolder = (VideoFeedViewHolder) holder;
            viewHolder.binding.videoLayout.setVisibility(View.VISIBLE);
            SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
            Log.d("==123", "video=Title=" + dataBean.getDescription());

            // Stopping here keeps a recycled holder from carrying on the previous post's stream,
            // and the thumbnail and play icon cover the VideoView again.
            viewHolder.binding.localVideoView.stopPlayback();
            viewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
            viewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataBean.getImage()).placeholder(R.drawable.ic_placeholder_v3).into(viewHolder.binding.videoThumbnail);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    samudayFeedClickInterface.onItemClick(position);
                }
            });

            // This listener only pauses when the activity is finishing; playLocalVideo replaces it
            // with its own listener when playback starts.
            viewHolder.binding.localVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (context.isFinishing()) {
                        viewHolder.binding.localVideoView.pause();
                        viewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Full-screen first pauses inline playback and shows the play icon, then passes the
            // video URL to GraminAppConstants.setVideoFullView.
            viewHolder.binding.icFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.binding.localVideoView.isPlaying()) {
                        viewHolder.binding.localVideoView.pause();
                        viewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                    }
                    graminAppConstants.setVideoFullView(view, dataBean.getVideo());
                }
            });

            viewHolder.binding.iconPlayLocalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play only starts when nothing is playing in this row, so repeated taps do
                    // not restart the stream.
                    if (!viewHolder.binding.localVideoView.isPlaying()) {
                        playLocalVideo(viewHolder, dataBean);
                    }
                }
            });

        }
    }

    /**
     * A recycled holder may still own a player from its last post, so that player is released and
     * cleared, and the play icon and seek bar are reset. The new player is created on the first
     * tap of the play control, from the URL kept in the image field, and stays with the holder
     * until the next bind.
     */
    private void loadDataForAudio(int position, AudioViewHolder audioViewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        if (audioViewHolder.mediaPlayer != null) {
            audioViewHolder.mediaPlayer.release();
            audioViewHolder.mediaPlayer = null;
        }
        audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        audioViewHolder.binding.seekBar.setProgress(0);
        audioViewHolder.binding.layoutPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioViewHolder.mediaPlayer == null) {
                    // MediaPlayer.create returns null when the source can't be prepared; the tap
                    // then ends with an error toast, and the next tap tries to create the player
                    // again.
                    audioViewHolder.mediaPlayer = MediaPlayer.create(context, Uri.parse(dataBean.getImage().toString()));
                    if (audioViewHolder.mediaPlayer == null) {
                        ToastUtils.showToast(context, context.getResources().getString(R.string.error_msg));
                        return;
                    }
                    // Restart the audio when it ends
                    audioViewHolder.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    // The seek bar counts whole seconds: a clip of 95500 ms gets a max of 95, and
                    // dragging to 30 seeks to 30000 ms. Only drags by the user (fromUser true)
                    // seek.
                    audioViewHolder.binding.seekBar.setMax(audioViewHolder.mediaPlayer.getDuration() / 1000);
                    audioViewHolder.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                            if (audioViewHolder.mediaPlayer != null) {
                                if (b) {
                                    audioViewHolder.mediaPlayer.seekTo(i * 1000);
                                }
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                }
                // One control toggles play and pause; the icon shows play while paused and pause
                // while playing.
                if (audioViewHolder.mediaPlayer.isPlaying()) {
                    audioViewHolder.mediaPlayer.pause();
                    audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                } else {
                    audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_pause);
                    audioViewHolder.mediaPlayer.start();
                }

            }
        });
        audioViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                samudayFeedClickInterface.onItemClick(position);
            }
        });
    }


    /**
     * Each bind resets the row to the thumbnail and play icon; a player is only created when the
     * play icon is tapped.
     */
    private void loadDataForYouTubeLink(int position, YoutubeLinkViewHolder viewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        setPlayVideoInterface(viewHolder, dataBean);

        viewHolder.binding.iconPlayLocalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playYouTubeLinkVideo(viewHolder, dataBean);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                samudayFeedClickInterface.onItemClick(position);
            }
        });

    }


    /**
     * Binds just the row tap, which sends the position captured at bind time to the host.
     */
    private void loadDataForImage(int position, RecyclerView.ViewHolder holder, int viewType) {
        if (holder instanceof ArticleFeedViewHolder) {
            ArticleFeedViewHolder viewHolder = (ArticleFeedViewHolder) holder;
            SamudayFeedByCityModel.DataBean bean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    samudayFeedClickInterface.onItemClick(position);
                }
            });
        }
    }

    /**
     * Rebuilds a row of dot indicators, one ImageView per page, with the dot at index discount
     * drawn selected. For size 4 and discount 1 the dots are unselected, selected, unselected,
     * unselected. Each dot has 5 px side margins, and the views are kept in the dots field.
     */
    private void drawPageSelectionIndicators(LinearLayout mContentView, int discount, int size) {
        if (mContentView != null) {
            mContentView.removeAllViews();
        }
        dots = new ImageView[size];
        for (int i = 0; i < size; i++) {
            dots[i] = new ImageView(context);
            if (i == discount) {
                dots[i].setImageDrawable(context.getResources().getDrawable(R.drawable.dot_selected_blue));
            } else {
                dots[i].setImageDrawable(context.getResources().getDrawable(R.drawable.dot_unselected_blue));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);

            mContentView.addView(dots[i], params);
        }

    }


    /**
     * Clears any pending Glide load on the thumbnail first, so a recycled row can't receive an
     * older post's image, then shows the thumbnail and play icon.
     */
    private void setPlayVideoInterface(YoutubeLinkViewHolder viewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        Glide.with(context).clear(viewHolder.binding.videoThumbnail);
        viewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
        viewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
        // The thumbnail path is built from the video id pulled out of the link; when image is not
        // a String, the id part is left empty.
        String imageUrl = "http://img.youtube.com/vi/" + (dataBean.getImage() instanceof String
                ? GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()) : "") + "/0.jpg";
        String url = imageUrl;
        Glide.with(context).load(url).error(R.drawable.ic_placeholder_v3)
                .placeholder(R.drawable.ic_placeholder_v3).into(viewHolder.binding.videoThumbnail);

    }

    /**
     * Hides the play icon and shows progress until the player is ready. playYouTubeVideo then
     * replaces the youTubePlayerView set here with a newly created view.
     */
    private void playYouTubeLinkVideo(YoutubeLinkViewHolder viewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        viewHolder.binding.iconPlayLocalView.setVisibility(View.GONE);
        viewHolder.youTubePlayerView = viewHolder.binding.videoView;
        viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
        playYouTubeVideo(GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()), viewHolder);
    }

    /**
     * Switches the row from thumbnail to VideoView and streams the video URL, with progress shown
     * until the media is prepared. Calling start before preparation finishes is allowed, because
     * VideoView records it and begins once ready.
     */
    private void playLocalVideo(VideoFeedViewHolder holder, SamudayFeedByCityModel.DataBean dataBean) {
        holder.binding.iconPlayLocalView.setVisibility(View.GONE);
        holder.binding.videoThumbnail.setVisibility(View.GONE);
        holder.binding.progressBar.setVisibility(View.VISIBLE);
        holder.binding.localVideoView.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(context);
        Uri uri = Uri.parse(dataBean.getVideo());
        holder.binding.localVideoView.setVideoURI(uri);
        holder.binding.localVideoView.requestFocus();
        holder.binding.localVideoView.start();
        holder.binding.localVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Pause the video the fragment currently tracks as playing
                if (SamudayFragment.videoFeedViewHolder != null)
                    if (SamudayFragment.videoFeedViewHolder.binding.localVideoView.isPlaying()) {
                        // SamudayFragment.videoFeedViewHolder is static state owned by the
                        // fragment; this code only reads it, pausing that holder's video if it is
                        // still playing.
                        SamudayFragment.videoFeedViewHolder.binding.localVideoView.pause();
                        SamudayFragment.videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                    }

                // The MediaController is anchored but then detached with setMediaController(null),
                // so control is left to the play icon and the tap toggle below.
                mediaController.setAnchorView(holder.binding.localVideoView);
                holder.binding.progressBar.setVisibility(View.GONE);
                holder.binding.localVideoView.setMediaController(null);
            }
        });
        // On completion playback starts again, so the video loops until paused.
        holder.binding.localVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                holder.binding.localVideoView.start();
            }
        });
        // A tap on the video toggles pause and play, and the play icon shows only while paused.
        holder.binding.localVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.binding.localVideoView.isPlaying()) {
                    holder.binding.localVideoView.pause();
                    holder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.localVideoView.start();
                    holder.binding.iconPlayLocalView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Counts every slot, including the null suggested slot, String blank slots and a trailing
     * Loader bean.
     */
    @Override
    public int getItemCount() {
        return smudayDataList.size();
    }

    /**
     * Checked in order: null gives the suggested strip and a String a blank row. For a bean, id
     * Loader gives the loading row before feed_type is read, so a loader bean needs no feed_type.
     * Then feed_type 4 is audio, 0 text/image, 3 video, 5 YouTube or link preview, 6 text only,
     * and any other value, such as 1 or 2, a document.
     */
    @Override
    public int getItemViewType(int position) {
        if (smudayDataList.get(position) == null) {
            return VIEW_TYPE_SUGGESTED_DATA;
        } else if (smudayDataList.get(position) instanceof String) {
            return VIEW_TYPE_BLANK;
        }
        SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
        if (dataBean.getId().equalsIgnoreCase("Loader")) {
            return VIEW_TYPE_LOADING;
        } else if (dataBean.getFeed_type().equals("4")) {
            return VIEW_TYPE_AUDIO;
        } else if (dataBean.getFeed_type().equals("0")) {
            return VIEW_TYPE_TEXT_IMAGE_DATA;
        } else if (dataBean.getFeed_type().compareTo("3") == 0) {
            return VIEW_TYPE_VIDEO_DATA;
        } else if (dataBean.getFeed_type().equals("5")) {
            // Whether a link post is a YouTube row is decided by GraminAppConstants.isYoutubeUrl,
            // while the title tap in loadOtherLinkPreviewData checks with
            // PostIconFragment.isYoutubeUrl.
            if (GraminAppConstants.isYoutubeUrl(dataBean.getImage().toString())) {
                return VIEW_TYPE_YOUTUBE_LINK;
            } else {
                return VIEW_TYPE_PREVIEW_LINK;
            }
        } else if (dataBean.getFeed_type().equals("6")) {
            return VIEW_TYPE_ONLY_TEXT;
        } else {
            return VIEW_TYPE_DOCUMENT;
        }
    }

    /**
     * Appends a page and does not notify the adapter itself. Each call raises the view cache to
     * the full list size, so with 40 items up to 40 off-screen holders are kept and can be
     * reattached without a rebind.
     */
    public void addItems(List<SamudayFeedByCityModel.DataBean> addItems) {
        smudayDataList.addAll(addItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(smudayDataList.size());
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

    }

    /**
     * Adds a bean with id Loader, which getItemViewType maps to the loading row. The insert notice
     * is posted through a Handler, so it runs after the current call returns rather than inside
     * it.
     */
    public void addLoading() {
        isLoaderVisible = true;
        SamudayFeedByCityModel.DataBean dataBean = new SamudayFeedByCityModel.DataBean();
        dataBean.setId("Loader");
        smudayDataList.add(dataBean);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(smudayDataList.size() - 1);
            }
        });
    }

    /**
     * Removes the last item only when it is the Loader bean, so a call with no loader at the end
     * changes nothing, and an empty list is skipped. getItem casts the last entry, which must
     * therefore be a DataBean or null, not a String.
     */
    public void removeLading() {
        isLoaderVisible = false;
        int position = smudayDataList.size() - 1;
        if (smudayDataList.size() == 0) {
        } else {
            SamudayFeedByCityModel.DataBean item = getItem(position);
            if (item.getId().equalsIgnoreCase("Loader")) {
                smudayDataList.remove(position);
                notifyItemRemoved(position);
            }
        }

    }

    /**
     * Empties the feed and hashMap and redraws every row; suggested paging is reset separately by
     * clearSuggestedData.
     */
    public void clearData() {
        smudayDataList.clear();
        hashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Resets suggested paging to page 0 and empties tempSuggestedList, so the next bind of the
     * strip fetches the first page again; the inner adapter, if built, is emptied but kept.
     */
    public void clearSuggestedData() {
        tempSuggestedList.clear();
        PAGE = 0;
        isLoading = false;
        isLastPage = false;
        if (suggestedVideoListAdapterl != null) {
            suggestedVideoListAdapterl.clearData();
            suggestedVideoListAdapterl.notifyDataSetChanged();
        }
    }

    /**
     * Casts without checking, so a String slot throws ClassCastException and a null slot returns
     * null.
     */
    public SamudayFeedByCityModel.DataBean getItem(int position) {
        return (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    private void callLikeDislikeApi(SamudayFeedByCityModel.DataBean dataBean, ImageView imgLike, ImageView imageView, TextView tvLikeCount, TextView tvLikeCount1, String action, int position) {
        // The token map goes first and the feed-id map second, the same order
        // callReportSamudayFeedApi uses for its headers and params.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyPref.getToken());

        final HashMap<String, String> map = new HashMap<>();
        map.put("samuday_feed_id", dataBean.getId());

        APICaller.postRequestWithHeader("post_samuday_like_and_dislike.php", params, map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String data = response.body().string();
                        Log.d("Constraints", "onResponse: " + data);
                        SamudayPostLikeDislike samudayPostLikeDislike = new Gson().fromJson(data, SamudayPostLikeDislike.class);
                        tvLikeCount.setText(samudayPostLikeDislike.getData().getLike_count());
                        // The reply decides the state: the message Successfully Disliked sets the
                        // outline icon and any other success message the filled icon. The like and
                        // dislike action branches differ only in logging, and the count is always
                        // replaced by the server's like_count.
                        if (samudayPostLikeDislike.getMsg().compareTo("Successfully Disliked") == 0) {
                            if (action.compareTo("like") == 0) {
                                ToastUtils.showToast(context, samudayPostLikeDislike.getMsg());
                                imgLike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                            } else {
                                Log.d("===123", "dislike success");
                                ToastUtils.showToast(context, samudayPostLikeDislike.getMsg());
                                imgLike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                            }
                        } else {
                            if (action.compareTo("like") == 0) {
                                ToastUtils.showToast(context, samudayPostLikeDislike.getMsg());
                                imgLike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
                            } else {
                                Log.d("===123", "like success for dislike");
                                ToastUtils.showToast(context, samudayPostLikeDislike.getMsg());
                                imgLike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
                            }
                        }
                    } else {
                        // A non-success status or empty body, a parse error, or a network failure
                        // in onFailure all end in the same generic error toast.
                        ToastUtils.showToast(context, context.getResources().getString(R.string.error_msg));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, context.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("SamudayFragmentAdapter", "onFailure: " + t.getMessage());
                ToastUtils.showToast(context, context.getResources().getString(R.string.error_msg));
            }
        });

    }

    /**
     * Chooses the menu by ownership: the signed-in user's own posts get samuday_feed_menu_user,
     * other posts samuday_feed_menu. Delete and edit go to the host as feed_delete and feed_edit
     * with the position and bean. Report needs a signed-in user and opens the reason dialog.
     * Returning true marks the click handled, and any other item returns false.
     */
    private void showPopUpMenu(final int position, final SamudayFeedByCityModel.DataBean dataBean, ImageView imageView, final String feedId) {

        final PopupMenu popupMenu = new PopupMenu(context, imageView);
        String userId = MyPref.getUserID();
        String dataId = dataBean.getUser_details().get(0).getUser_id();
        if (userId.compareTo(dataId) == 0) {
            popupMenu.getMenuInflater().inflate(R.menu.samuday_feed_menu_user, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(R.menu.samuday_feed_menu, popupMenu.getMenu());
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete: {
                        samudayFeedClickInterface.onClick(position, "feed_delete", dataBean);
                    }
                    return true;
                    case R.id.edit: {
                        samudayFeedClickInterface.onClick(position, "feed_edit", dataBean);
                    }
                    return true;
                    case R.id.report: {
                        if (MyPref.isUserExist()) {
                            showDialogAddReportContent(feedId);
                        } else {
                            GraminAppConstants.openDialog(context);

                        }
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }

    /**
     * First of two report dialogs: it collects a free-text reason. An empty reason only shows the
     * enter_reason toast, while a non-empty one goes on to the confirmation dialog; the keyboard
     * is hidden in every case.
     */
    private void showDialogAddReportContent(String feedId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View layout = LayoutInflater.from(context).inflate(R.layout.custom_report_content, null, false);
        builder.setView(layout);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        final EditText editText = layout.findViewById(R.id.et_report_reason);

        builder.setPositiveButton(context.getResources().getString(R.string.ha), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (editText.getText().toString().isEmpty()) {
                    ToastUtils.showToast(context, context.getResources().getString(R.string.enter_reason));
                    KeyboardUtils.hideSoftKeyboard(context, layout);
                } else {
                    KeyboardUtils.hideSoftKeyboard(context, layout);
                    showAlertDialog(editText.getText().toString(), feedId);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.na), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeyboardUtils.hideSoftKeyboard(context, layout);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Second step of reporting: the API call runs only after the report button is pressed, and na
     * just closes the dialog.
     */
    private void showAlertDialog(final String reason, String feedId) {
        Log.d("===feedid", feedId);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(context.getResources().getString(R.string.reposrt_text));
        builder.setPositiveButton(context.getResources().getString(R.string.report), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callReportSamudayFeedApi(reason, feedId);
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.na), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Posts the feed id and reason with the token header while the shared progress dialog is
     * shown; the dialog is dismissed in both onResponse and onFailure. On success the server's msg
     * field is shown as a toast, and a failure is only logged.
     */
    private void callReportSamudayFeedApi(String reason, String feedId) {
        dialog.show();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("samuday_feed_id", feedId);
        params.put("reason", reason);

        APICaller.postRequestWithHeader("post_samuday_feed_report_by_user.php", headers, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String data = response.body().string();
                        Log.d("ReportFeedRes", "onResponse: " + data);
                        JSONObject jsonObject = new JSONObject(data);
                        String result = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                Log.d("ReportFeedRes", "onResponse: " + t.getMessage());
            }
        });
    }

    /**
     * Builds a new YouTubePlayerView for each play. It is sized to full width by size_160_sdp,
     * registered with the lifecycle and added to videoContainer. When it is ready it pauses the
     * player the fragment tracks, hides the thumbnail and progress, and loads the video id from 0
     * seconds.
     */
    private void playYouTubeVideo(String youtubeLink, YoutubeLinkViewHolder youtubeLinkViewHolder) {
        System.out.println("===videoid" + youtubeLink);

        // A null id becomes an empty string so that loadVideo later gets a non-null argument.
        if (youtubeLink == null) youtubeLink = "";
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.size_160_sdp));
        // Earlier player views added to the container, other than the layout's own videoView, are
        // unregistered, released and removed, so repeated taps do not stack players. The loop
        // walks down from the last child so each removeView leaves the indexes still to visit
        // unchanged.
        for (int i = youtubeLinkViewHolder.binding.videoContainer.getChildCount() - 1; i >= 0; i--) {
            View child = youtubeLinkViewHolder.binding.videoContainer.getChildAt(i);
            if (child instanceof YouTubePlayerView && child != youtubeLinkViewHolder.binding.videoView) {
                lifecycle.removeObserver((YouTubePlayerView) child);
                ((YouTubePlayerView) child).release();
                youtubeLinkViewHolder.binding.videoContainer.removeView(child);
            }
        }
        youtubeLinkViewHolder.youTubePlayerView = new YouTubePlayerView(context);
        lifecycle.addObserver(youtubeLinkViewHolder.youTubePlayerView);
        youtubeLinkViewHolder.youTubePlayerView.setLayoutParams(params);
        youtubeLinkViewHolder.binding.videoContainer.setVisibility(View.VISIBLE);
        youtubeLinkViewHolder.binding.videoContainer.addView(youtubeLinkViewHolder.youTubePlayerView);
        // youtubeLink was reassigned above, so it is not effectively final; the anonymous listener
        // can only capture this local copy.
        String videoId = youtubeLink;
        youtubeLinkViewHolder.youTubePlayerView.addYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onReady(@NonNull final YouTubePlayer mYouTubePlayer) {
                // Pause the player the fragment currently tracks as playing
                if (SamudayFragment.youtubeLinkViewHolder != null) {
                    if (SamudayFragment.youtubeLinkViewHolder.mYouTubePlayer != null) {
                        SamudayFragment.youtubeLinkViewHolder.mYouTubePlayer.pause();
                    }
                }
                youtubeLinkViewHolder.binding.videoThumbnail.setVisibility(View.GONE);
                youtubeLinkViewHolder.binding.progressBar.setVisibility(View.GONE);
                // The ready player is stored on the holder so that later code can pause it through
                // mYouTubePlayer.
                youtubeLinkViewHolder.mYouTubePlayer = mYouTubePlayer;
                youtubeLinkViewHolder.mYouTubePlayer.loadVideo(videoId, 0.0f);
                youtubeLinkViewHolder.mYouTubePlayer.play();
            }

            // The remaining callbacks only log and do not change the row.
            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                Log.d("Constraints", "onStateChange: " + state.name());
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
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                Log.d("Constraints", "onCurrentSecond: ");
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                Log.d("Constraints", "onVideoDuration: ");
            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float loadedFraction) {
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
    }


    /**
     * Holder for the loading row; it binds no views.
     */
    public static class CustomLoadingViewHolder extends RecyclerView.ViewHolder {

        public CustomLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Every binding holder below binds its inflated root with DataBindingUtil once, at
     * construction, so binds reuse the same binding object.
     */
    public static class OnlyTextViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayOnlyTextBinding binding;

        public OnlyTextViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class VideoFeedViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayVideoByCityBinding binding;

        public VideoFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * mediaPlayer belongs to the holder, not to a post; loadDataForAudio releases it on each
     * rebind and creates it again on the first play tap.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayAudioLayoutBinding binding;
        public MediaPlayer mediaPlayer;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * mYouTubePlayer is set once the player is ready, and youTubePlayerView points to the player
     * view created by the latest play tap, not only to the layout's videoView.
     */
    public static class YoutubeLinkViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayLinkLayoutBinding binding;
        public YouTubePlayer mYouTubePlayer;
        public YouTubePlayerView youTubePlayerView;

        public YoutubeLinkViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayPdfLayoutBinding binding;

        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        public CustomSmudayPreviewLinkLayoutBinding binding;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class BlankFeedViewHolder extends RecyclerView.ViewHolder {
        public LayoutLoadBlankBinding binding;

        public BlankFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class SuggestedFeedViewHolder extends RecyclerView.ViewHolder {
        public LayotSuggestionListBinding binding;

        public SuggestedFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class ArticleFeedViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayArticleByCityBinding binding;

        public ArticleFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
