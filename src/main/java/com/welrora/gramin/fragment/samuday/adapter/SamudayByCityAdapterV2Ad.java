/*
 * Fills a RecyclerView with a mixed community feed. Its list holds post beans, ad beans, null
 * markers for a suggested-video strip and String markers for a suggested-user strip; any other
 * object becomes a blank row. getItemViewType maps each entry to a row type, onCreateViewHolder
 * inflates that type's data-binding layout, and onBindViewHolder passes the entry to a per-type
 * loader. Most loaders call setDataV4 for the shared author header and action bar. Taps reach the
 * host through samudayFeedClickInterface, while like, view-count, report and suggestion requests
 * run asynchronously and write their results into the bound views and beans. setSetRecyclerView
 * must be called before addItems receives a list.
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrora.gramin.R;
import com.welrora.gramin.RichLinkData.RichLinkView;
import com.welrora.gramin.SuggestedFeed.SuggestedFeedUserAPI;
import com.welrora.gramin.SuggestedFeed.SuggestedFeedVideoListAPI;
import com.welrora.gramin.activity.OpenLinkActivity;
import com.welrora.gramin.activity.OpenSuggestedVideoFeedActivity;
import com.welrora.gramin.activity.PostSuggestedVideoByUserActivity;
import com.welrora.gramin.activity.samuday.ExoplayerActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.CustomFollowersUserLayoutBinding;
import com.welrora.gramin.databinding.CustomLayoutUserSuggestionListBinding;
import com.welrora.gramin.databinding.CustomSamudayArticleByCityBinding;
import com.welrora.gramin.databinding.CustomSamudayAudioLayoutBinding;
import com.welrora.gramin.databinding.CustomSamudayLinkLayoutBinding;
import com.welrora.gramin.databinding.CustomSamudayOnlyTextBinding;
import com.welrora.gramin.databinding.CustomSamudayPdfLayoutBinding;
import com.welrora.gramin.databinding.CustomSamudayVideoByCityBinding;
import com.welrora.gramin.databinding.CustomSearchLayoutBinding;
import com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding;
import com.welrora.gramin.databinding.CustomSmudayPreviewLinkLayoutBinding;
import com.welrora.gramin.databinding.LayotSuggestionListBinding;
import com.welrora.gramin.databinding.LayoutCustomAdBinding;
import com.welrora.gramin.databinding.LayoutLoadBlankBinding;
import com.welrora.gramin.fragment.samuday.SamudayFragmentV2Ad;
import com.welrora.gramin.fragment.samuday.SuggestedUsers;
import com.welrora.gramin.fragment.samuday.activity.AllSuggestedUserActivity;
import com.welrora.gramin.fragment.samuday.userprofile.APIOnClickFollowUser;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.fragment.tab_post_icon.PostIconFragment;
import com.welrora.gramin.interfaces.ApiResponseListener;
import com.welrora.gramin.interfaces.PlayVideoInterface;
import com.welrora.gramin.interfaces.samudayFeedClickInterface;
import com.welrora.gramin.models.CommunityAd;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.SamudayPostLikeDislike;
import com.welrora.gramin.models.SaveSuggestedList;
import com.welrora.gramin.models.SuggestedVIdeoFeed;
import com.welrora.gramin.models.SuggestedViewCount;
import com.welrora.gramin.utils.FullScreenHelper;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.KeyboardUtils;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PaginationScrollListener;
import com.welrora.gramin.utils.ReadMoreOption;
import com.welrora.gramin.utils.ShareFilesUtils;
import com.welrora.gramin.utils.ShareWithDeepLink;
import com.welrora.gramin.utils.StoragePermissionUtil;
import com.welrora.gramin.utils.TextReadMore;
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the base RecyclerView.ViewHolder as its holder type so each row kind can have its own
 * holder class. The binding code tells the holders apart with instanceof before casting, so a
 * holder of an unexpected class for a position is left untouched rather than cast.
 */
public class SamudayByCityAdapterV2Ad extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //View Type Variables
    private static final int VIEW_TYPE_CUSTOM_AD = 10;
    /**
     * Row type codes returned by getItemViewType and switched on in onCreateViewHolder. The values
     * only need to be distinct from each other. A new row kind needs a code here plus a case in
     * both methods, since the creation switch has no default branch.
     */
    private static final int VIEW_TYPE_BLANK = 5;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_DOCUMENT = 1;
    private static final int VIEW_TYPE_TEXT_IMAGE_DATA = 2;
    private static final int VIEW_TYPE_VIDEO_DATA = 3;
    private static final int VIEW_TYPE_SUGGESTED_DATA = 4;
    private static final int VIEW_TYPE_PREVIEW_LINK = 6;
    private static final int VIEW_TYPE_YOUTUBE_LINK = 7;
    private static final int VIEW_TYPE_AUDIO = 8;
    private static final int VIEW_TYPE_ONLY_TEXT = 9;
    private static final int VIEW_TYPE_SUGGESTED_USER = 11;


    /**
     * The list that addItems tunes (fixed size, view cache, drawing cache). It stays null until
     * setSetRecyclerView runs, and addItems dereferences it for every non-null list, so that
     * setter must be called first.
     */
    public RecyclerView recyclerView;
    /**
     * Dot views from the most recent drawPageSelectionIndicators call only. Every call replaces
     * the array, so it does not keep dots per row; the dots themselves live in each row's layout.
     */
    private ImageView[] dots;
    int position = 0;
    /**
     * Kept as an Activity rather than a plain Context, because the code calls runOnUiThread,
     * getWindow, findViewById, isFinishing, startActivityForResult and setRequestedOrientation on
     * it.
     */
    private Activity context;
    private samudayFeedClickInterface samudayFeedClickInterface;
    private PlayVideoInterface playVideoInterface;
    private GraminPref graminPref;
    /**
     * True between addLoading and the next removeLading. removeLading does nothing while it is
     * false, so a second removal call cannot take away a real post at the end of the list.
     */
    private boolean isLoaderVisible = false;
    /**
     * Backing list in display order: adapter position N is entry N here. The entries are not all
     * posts; getItemViewType decides each row kind from the entry's class, or from its being null.
     */
    private List<Object> smudayDataList = new ArrayList<>();
    /**
     * Suggested videos gathered across every fetched page. While it is empty, onBindViewHolder
     * fetches the strip again. It is handed to SaveSuggestedList when the strip's see-more link is
     * tapped.
     */
    private List<SuggestedVIdeoFeed.DataBean> tempSuggestedList = new ArrayList<>();
    /**
     * Nested adapter for the suggested-video strip. It is created on the first successful fetch
     * and reused for later pages; clearSuggestedData empties it but keeps the instance.
     */
    private SuggestedVideoListAdapter suggestedVideoListAdapterl;
    /**
     * Single progress dialog shared by file downloads, the multi-image shares and the report
     * request. Each path shows it before starting async work and dismisses it from a callback.
     */
    private Dialog dialog;
    /**
     * Horizontal manager shared by the suggested-video strip and its PaginationScrollListener, so
     * the listener reads positions from the same manager the strip lays out with. It is attached
     * only when the nested adapter is first created.
     */
    private LinearLayoutManager linearLayoutManager;
    private boolean isFirstTime = true;
    private FullScreenHelper fullScreenHelper;
    private GraminAppConstants graminAppConstants;
    /**
     * Paging state for the suggested-video strip, read by the scroll listener in setSuggestedData.
     * isLoading blocks overlapping requests, isLastPage is what the listener reports as the end,
     * PAGE is the page index sent to the API, and PAGE_SIZE is the size of the latest page, which
     * decides whether another load is tried.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int PAGE_SIZE=0;
    private int PAGE = 0;
    /**
     * Lifecycle that the layout's YouTube player views and the audio holders register with when
     * their holders are created; the audio observer releases its player on ON_DESTROY.
     */
    private Lifecycle lifecycle;
    StoragePermissionUtil storagePermissionUtil;
    /**
     * Emptied together with the feed list in clearData.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Display size in pixels, measured once in the constructor. loadDataForVideoV2 sizes every
     * video row against these two values, and nothing in this class updates them afterwards.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Records whether the last addItems call got null (1) or a list (0). onBindViewHolder skips
     * binding when the list is empty and this is 0.
     */
    private int view_type = 0;
    private String searchText = "";
    /**
     * Public handle to the pager adapter of the image row bound most recently. Each bind of an
     * image post whose image field is a list replaces it, so it does not follow any one row.
     */
    public CommunityImageAdapterNew communityImageAdapterNew = null;
    HashMap<Integer, String> operations;

    /**
     * Builds the shared helpers, the progress dialog and the strip's layout manager once, so every
     * row uses the same instances. The context must be a live Activity, since the dialog and the
     * helpers are made from it and later code calls Activity methods on it.
     */
    public SamudayByCityAdapterV2Ad(Activity context, samudayFeedClickInterface samudayFeedClickInterface, Lifecycle lifecycle, PlayVideoInterface playVideoInterface, int view_type) {
        this.context = context;
        this.view_type = view_type;
        this.samudayFeedClickInterface = samudayFeedClickInterface;
        this.lifecycle = lifecycle;
        this.playVideoInterface = playVideoInterface;
        graminPref = new GraminPref(context);
        storagePermissionUtil = new StoragePermissionUtil(context);
        fullScreenHelper = new FullScreenHelper(context);
        graminAppConstants = new GraminAppConstants(context);
        dialog = GraminAppConstants.showProgress(context);
        linearLayoutManager = new LinearLayoutManager((Context) context, RecyclerView.HORIZONTAL, false);
        operations = new HashMap<>();
        // getDefaultDisplay().getSize yields the app-usable display size in pixels, for example
        // 1080 by 2340 on a portrait phone. The two values are stored as screenWidth and
        // screenHeight for video sizing.
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }


    /**
     * Converts pixels to density-independent pixels by dividing by densityDpi / 160. On a 480 dpi
     * screen the divisor is 3, so 300 px becomes 100 dp; on a 160 dpi screen the divisor is 1 and
     * the value is unchanged.
     */
    public static float convertPixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }



    /**
     * Gives the adapter the RecyclerView it serves. addItems dereferences this field whenever it
     * gets a non-null list, so this must be called before the first page is added.
     */
    public void setSetRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {

            case VIEW_TYPE_LOADING:
                viewHolder = new CustomLoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_layout, parent, false));
                break;

            case VIEW_TYPE_DOCUMENT:
                View view_document = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_pdf_layout, parent, false);
                viewHolder = new DocumentViewHolder(view_document);
                break;
            case VIEW_TYPE_TEXT_IMAGE_DATA:
                View view_article_data = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_article_by_city, parent, false);
                viewHolder = new ArticleFeedViewHolder(view_article_data);
                break;

            case VIEW_TYPE_VIDEO_DATA:
                View view_video_data = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_video_by_city, parent, false);
                viewHolder = new VideoFeedViewHolder(view_video_data);
                break;

            case VIEW_TYPE_CUSTOM_AD:
                View view_custom_ad_data = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_ad, parent, false);
                viewHolder = new CustomAdFeedViewHolder(view_custom_ad_data);
                break;
            case VIEW_TYPE_BLANK:
                View viewfood_blank = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_blank, parent, false);
                viewHolder = new BlankFeedViewHolder(viewfood_blank);
                break;
            case VIEW_TYPE_SUGGESTED_DATA:
                View suggested_list = LayoutInflater.from(parent.getContext()).inflate(R.layout.layot_suggestion_list, parent, false);
                viewHolder = new SuggestedFeedViewHolder(suggested_list);
                break;
            case VIEW_TYPE_PREVIEW_LINK:
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_smuday_preview_link_layout, parent, false);
                viewHolder = new PreviewViewHolder(mView);
                break;

            case VIEW_TYPE_YOUTUBE_LINK:
                View mYotubeLink = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_link_layout, parent, false);
                YouTubePlayerView youTubePlayerView = mYotubeLink.findViewById(R.id.video_view);
                // The inflated layout's player view is registered with the supplied lifecycle, so
                // the player library receives the owner's lifecycle events for it. The inline
                // player built on tap is a separate view, handled by releaseInlinePlayer.
                lifecycle.addObserver(youTubePlayerView);
                viewHolder = new YoutubeLinkViewHolder(mYotubeLink);
                break;

            case VIEW_TYPE_AUDIO:
                View mAudio = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_audio_layout, parent, false);
                // The observer below captures this holder, so the lifecycle keeps a reference to
                // it until the owner is destroyed, even after the row scrolls away.
                AudioViewHolder audioHolder = new AudioViewHolder(mAudio);
                // The holder's player is released when the given lifecycle is destroyed.
                lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            releaseAudioPlayer(audioHolder);
                        }
                    }
                });
                viewHolder = audioHolder;
                break;

            case VIEW_TYPE_ONLY_TEXT:
                // Text-only and suggested-user rows need no setup at creation time; all their
                // wiring happens when they are bound.
                viewHolder = new OnlyTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_samuday_only_text, parent, false));
                break;

            case VIEW_TYPE_SUGGESTED_USER:
                viewHolder = new SuggestedUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_user_suggestion_list, parent, false));
                break;

        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With an empty list and the last addItems having received a list, there is nothing to
        // bind, so the call returns at once.
        if (smudayDataList.size() == 0 && view_type == 0) {
            return;
        }
        switch (getItemViewType(position)) {

            case VIEW_TYPE_DOCUMENT:
                if (holder instanceof DocumentViewHolder) {
                    // Document rows are what getItemViewType returns for any unmatched feed_type,
                    // so the entry here is always a post bean.
                    SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
                    loadDataForDocument(position, (DocumentViewHolder) holder, dataBean);

                }
                break;
            case VIEW_TYPE_VIDEO_DATA:
                loadDataForVideoV2(position, holder, 3);
                break;

            case VIEW_TYPE_TEXT_IMAGE_DATA:
                loadDataForImage(position, holder, 2);
                break;

            case VIEW_TYPE_SUGGESTED_DATA:
                if (holder instanceof SuggestedFeedViewHolder) {
                    SuggestedFeedViewHolder suggestedFeedViewHolder = (SuggestedFeedViewHolder) holder;
                    // The strip is fetched only while no suggested videos are held. Once a page
                    // has arrived, rebinding the row keeps the existing nested adapter instead of
                    // calling the API again. clearSuggestedData empties the list, so the next bind
                    // fetches from page 0.
                    if (tempSuggestedList.size() == 0) {
                        setSuggestedData(suggestedFeedViewHolder);
                    }

                }
                break;
            case VIEW_TYPE_ONLY_TEXT:
                loadDataForOnlyText(position, holder, 9);
                break;
            case VIEW_TYPE_PREVIEW_LINK:
                loadOtherLinkPreviewData(position, holder);
                break;
            case VIEW_TYPE_YOUTUBE_LINK:
                if (holder instanceof YoutubeLinkViewHolder) {
                    SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
                    loadDataForYouTubeLink(position, (YoutubeLinkViewHolder) holder, dataBean);

                }
                break;
            case VIEW_TYPE_AUDIO:
                if (holder instanceof AudioViewHolder) {
                    SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
                    loadDataForAudio(position, (AudioViewHolder) holder, dataBean);
                }
                break;

            case VIEW_TYPE_CUSTOM_AD:
                if (holder instanceof CustomAdFeedViewHolder) {
                    // Ad rows hold a CommunityAd.DataBean rather than a post bean, so the entry is
                    // cast to that type for the ad loader.
                    loadCustomAdData((CustomAdFeedViewHolder) holder, position, (CommunityAd.DataBean) smudayDataList.get(position));
                }
                break;

            case VIEW_TYPE_SUGGESTED_USER:
                if (holder instanceof SuggestedUserViewHolder) {
                    loadSuggestedUser(position, (SuggestedUserViewHolder) holder);
                }
                break;
        }
    }

    /**
     * Fills the suggested-user strip. Every bind installs a fresh horizontal layout manager and
     * requests the list, and the response replaces the strip's adapter with one built on the
     * returned users.
     */
    private void loadSuggestedUser(int position, SuggestedUserViewHolder suggestedUserViewHolder) {

        suggestedUserViewHolder.binding.recyclerUserList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Only a success callback is implemented here. On a failed request the strip keeps the
        // adapter it already had, or stays empty on a first bind.
        SuggestedFeedUserAPI.getInstance().getSuggestedUserList(context, 0, graminPref, new SuggestedFeedUserAPI.responseCallback() {
            @Override
            public void onResponseSuccess(SuggestedUsers suggestedUsers) {
                SuggestedUserAdapter suggestedUserAdapter = new SuggestedUserAdapter(context, suggestedUsers.getData(), suggestedUserViewHolder.binding.recyclerUserList, 0);
                suggestedUserViewHolder.binding.recyclerUserList.setAdapter(suggestedUserAdapter);
            }
        });

        // See-more opens the full suggested-user screen. No data goes with the intent, so that
        // screen loads its own list.
        suggestedUserViewHolder.binding.llSeemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllSuggestedUserActivity.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Configures an ad card: image and description from the bean, plus one action button whose
     * label and tap depend on ads_type. ads_type must be non-null, because equals is called on it
     * directly.
     */
    private void loadCustomAdData(CustomAdFeedViewHolder customAdFeedViewHolder, int position, CommunityAd.DataBean dataBean) {
        Glide.with(context).load(dataBean.getImage()).placeholder(R.drawable.ic_placeholder_v3).into(customAdFeedViewHolder.binding.ivAdImage);
        customAdFeedViewHolder.binding.tvTitle.setText(dataBean.getDescription());
        // Type "0" means the contact field holds a phone number. ACTION_DIAL with a tel: URI opens
        // the dialer with the number filled in but does not place the call, so no call permission
        // is needed.
        if (dataBean.getAds_type().equals("0")) {
            customAdFeedViewHolder.binding.btnActionBtn.setText("CALL");
            customAdFeedViewHolder.binding.btnActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + dataBean.getMobile_no_or_link()));
                    context.startActivity(intent);
                }
            });
        } else {
            customAdFeedViewHolder.binding.btnActionBtn.setText("Visit Site");
            customAdFeedViewHolder.binding.btnActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OpenLinkActivity.class);
                    intent.putExtra("url", "http://" + dataBean.getMobile_no_or_link());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds a non-YouTube link post. The shared header and action bar are filled first; the
     * preview card is then filled asynchronously from the page's metadata, falling back to
     * setLinkPreview when that metadata has no image or the fetch fails.
     */
    private void loadOtherLinkPreviewData(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof PreviewViewHolder) {
            PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
            SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
            TextView tvFollowUser = previewViewHolder.binding.layoutNameProfile.tvFollow;
            TextView title = previewViewHolder.binding.layoutNameProfile.tvTitle;
            TextView tvLikeCount = previewViewHolder.binding.layoutActionButtons.tvLikeCount;
            TextView tvWhatsappCount = previewViewHolder.binding.layoutActionButtons.tvWhatsappCount;
            TextView tvCommentsCount = previewViewHolder.binding.layoutActionButtons.tvCommentsCount;
            TextView tvCreateDate = previewViewHolder.binding.layoutNameProfile.createdDate;
            TextView tvUsername = previewViewHolder.binding.layoutNameProfile.tvUsername;
            TextView tvDesignation = previewViewHolder.binding.layoutNameProfile.tvDesignation;
            ImageView imgLikeFeed = previewViewHolder.binding.layoutActionButtons.imgLinkFeed;
            ImageView isVerifiedUser = previewViewHolder.binding.layoutNameProfile.isVerifiedUser;
            CircleImageView ivUserImage = previewViewHolder.binding.layoutNameProfile.ivUserImage;
            ImageView more = previewViewHolder.binding.layoutNameProfile.more;
            LinearLayout linCommnentsPost = previewViewHolder.binding.layoutActionButtons.linCommnentsPost;
            LinearLayout linLikesPost = previewViewHolder.binding.layoutActionButtons.linLikesPost;
            LinearLayout linWhatsappShare = previewViewHolder.binding.layoutActionButtons.linWhatsappShare;
            LinearLayout linShare = previewViewHolder.binding.layoutActionButtons.linShare;
            TextView tvShareCount = previewViewHolder.binding.layoutActionButtons.tvShareCount;
            LinearLayout linSharePost = previewViewHolder.binding.layoutActionButtons.linViewCountPost;
            // null goes in for the profile layout. setDataV4 wires the profile tap through
            // binding.userProfile of the profile binding passed just before it.
            setDataV4(tvFollowUser, title, tvLikeCount, tvWhatsappCount, tvCommentsCount, tvCreateDate, tvUsername, tvDesignation, imgLikeFeed, isVerifiedUser, ivUserImage, more,
                    linCommnentsPost, linLikesPost, linWhatsappShare, previewViewHolder.binding.layoutNameProfile, null, linShare, tvShareCount, position, dataBean,linSharePost);
            // The card's title, host text and thumbnail are reset before the async fetch starts,
            // so a recycled holder does not show the previous post's preview while the new one
            // loads.
            previewViewHolder.binding.title.setText("");
            previewViewHolder.binding.url.setText("");
            Picasso.get().load(R.drawable.ic_placeholder_v3).into(previewViewHolder.binding.linkPreviewThumbnail);
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
            // For link posts the image field carries the link itself. It is both the preview
            // source here and the target of the tap handlers below.
            String previewLink = dataBean.getImage().toString();
            RichLinkView richLinkView = new RichLinkView(context);
            richLinkView.setLink(previewLink, new ViewListener() {
                @Override
                public void onSuccess(boolean status) {
                    // The result is applied through runOnUiThread, because views may only be
                    // changed on the UI thread and the callback thread is not assumed to be that
                    // thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MetaData metaData = richLinkView.getMetaData();
                            // Whether the metadata has an image decides the path. With one, the
                            // card is filled from the metadata; without one, setLinkPreview crawls
                            // the page a second way.
                            if (metaData.getImageurl() != null && !metaData.getImageurl().isEmpty()) {
                                Picasso.get().load(metaData.getImageurl()).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3)
                                        .into(((PreviewViewHolder) holder).binding.linkPreviewThumbnail);
                                ((PreviewViewHolder) holder).binding.description.setText(metaData.getDescription());
                                String url = metaData.getUrl();
                                // An address that starts with two slashes and no scheme gets
                                // https: in front, because java.net.URL rejects a URL without a
                                // scheme. The card then shows only the host part of the parsed
                                // URL, not the full path.
                                if (url.startsWith("//")) {
                                    url = "https:" + url;
                                }
                                // The parse sits in a try so that an unparsable address is shown
                                // as raw text on the card instead of leaving the host line blank.
                                try {
                                    URL aURL = new URL(url);
                                    String domain = aURL.getHost();
                                    ((PreviewViewHolder) holder).binding.url.setText(domain);
                                } catch (MalformedURLException e) {
                                    ((PreviewViewHolder) holder).binding.url.setText(metaData.getUrl());
                                    e.printStackTrace();
                                }
                                ((PreviewViewHolder) holder).binding.title.setText(metaData.getTitle());
                                ((PreviewViewHolder) holder).binding.layoutLinkPreview.setVisibility(View.VISIBLE);

                            } else {
                                setLinkPreview((PreviewViewHolder) holder, previewLink);
                            }
                        }
                    });
                }

                @Override
                public void onError(Exception e) {

                    ((PreviewViewHolder) holder).binding.ivInfoLink.setVisibility(View.VISIBLE);
                    // On a fetch error the info icon is shown and the TextCrawler fallback is
                    // still tried, so the card can still fill in from the second source.
                    setLinkPreview((PreviewViewHolder) holder, previewLink);
                }
            });
            richLinkView.setDefaultClickListener(false);
            // Tapping the post text routes by link kind. A YouTube link, or an empty link, goes to
            // the host's item handler; any other link opens in OpenLinkActivity.
            previewViewHolder.binding.layoutNameProfile.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!dataBean.getImage().toString().isEmpty()) {
                        if (PostIconFragment.isYoutubeUrl(dataBean.getImage().toString())) {
                            samudayFeedClickInterface.onItemClick(position, dataBean);

                        } else {
                            Intent intent = new Intent(context, OpenLinkActivity.class);
                            intent.putExtra("url", dataBean.getImage().toString());
                            context.startActivity(intent);
                        }
                    } else {
                        samudayFeedClickInterface.onItemClick(position, dataBean);
                    }
                }
            });
            // The preview card itself opens only non-empty, non-YouTube links. For other links a
            // tap on the card does nothing here.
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

            // A tap anywhere else on the row goes to the host's item handler with this position
            // and bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    samudayFeedClickInterface.onItemClick(position, dataBean);
                }
            });
        }

    }

    /**
     * Second preview source: TextCrawler fetches the page and calls onPos with what it found. That
     * result fills the thumbnail, description, canonical URL and title, then reveals the card.
     */
    private void setLinkPreview(PreviewViewHolder previewViewHolder, String previewLink) {
        RequestOptions requestOptions = new RequestOptions();
        // These options cache only the source data on disk and bypass the memory cache. In the
        // load below they are applied first; the later diskCacheStrategy(ALL) replaces the disk
        // part, while skipMemoryCache stays in force.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
        TextCrawler textCrawler = new TextCrawler();
        textCrawler.makePreview(new LinkPreviewCallback() {
            @Override
            public void onPos(SourceContent sourceContent, boolean b) {
                // Nothing is touched once the activity is finishing, which also keeps Glide.with
                // from being handed an activity that is going away.
                if (!context.isFinishing()) {
                    // When the callback's flag is true the result is ignored, and the card keeps
                    // its current contents.
                    if (b) {
                        return;
                    }
                    // Only the first scraped image is used. With no images, the thumbnail keeps
                    // the placeholder set when the row was bound.
                    if (sourceContent.getImages() != null && sourceContent.getImages().size() > 0) {
                        Glide.with(context).load(sourceContent.getImages().get(0)).apply(requestOptions)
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

            @Override
            public void onPre() {

            }
        }, previewLink);
    }

    private void setVideoFullView(View view, SamudayFeedByCityModel.DataBean dataBean) {
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.FullScreenDialog);
        ViewGroup viewGroup = context.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.custom_full_screen_video, viewGroup, false);
        dialogView.setMinimumWidth((int) (rect.width() * 1f));
        dialogView.setMinimumHeight((int) (rect.height() * 1f));
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        VideoView local_video_view = dialogView.findViewById(R.id.video_view);
        ImageView iconplay = dialogView.findViewById(R.id.play_icon);
        ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(context);
        local_video_view.setVideoURI(Uri.parse(dataBean.getVideo()));
        local_video_view.requestFocus();
        local_video_view.start();
        local_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaController.setAnchorView(local_video_view);
                local_video_view.setMediaController(null);
                progressBar.setVisibility(View.GONE);
            }
        });
        local_video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                local_video_view.start();
            }
        });
        local_video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (local_video_view.isPlaying()) {
                    local_video_view.pause();
                    iconplay.setVisibility(View.VISIBLE);
                } else {
                    local_video_view.start();
                    iconplay.setVisibility(View.GONE);
                }

            }
        });
        alertDialog.show();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (local_video_view != null) {
                    local_video_view.pause();
                }
            }
        });
    }


    /**
     * Delegates the follow request to APIOnClickFollowUser. On success it hides whichever of the
     * text link and the button was supplied, so callers pass null for the one they do not have.
     */
    public void onClickFollow(View view, String followedUserId, TextView tvFollow, Button btnFollow) {
        APIOnClickFollowUser.onClickFollow(view, context, followedUserId, tvFollow, btnFollow, new ApiResponseListener() {
            @Override
            public void onSuccess() {

                if (tvFollow != null) {
                    tvFollow.setVisibility(View.GONE);
                }
                if (btnFollow != null) {
                    btnFollow.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Shows a small copy popup after a long-press on the post text. Touching its content copies
     * the description and closes it, and any dismissal restores the text's transparent background.
     */
    private void showCopyTextPopup(View view, String description, TextView title) {

        // Initialize a new instance of LayoutInflater service
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.copy_text_popup, null);

        // Initialize a new instance of popup window
        PopupWindow mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The window is focusable (the last constructor argument) and outside-touchable, so a tap
        // outside closes it without copying. The dismiss listener still clears the gray highlight
        // in that case.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(view);
        // The listener fires on the first touch event of any kind and consumes it. The popup is
        // dismissed first and the description copied right after, so the copy happens on press.
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();
                copyTextDescription(description, title);
                return true;
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                title.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }
        });
    }

    /**
     * Binds the parts that every post row shares: follow link, description with read-more,
     * counters, author details, like icon, and the taps for the menu, comments, like, share,
     * messaging share and profile. Every call sets new listeners capturing this position and bean,
     * so a rebind replaces the handlers from the previous post.
     */
    private void setDataV4(TextView tvFollowUser, TextView title, TextView tvLikeCount, TextView tvWhatsappCount, TextView tvCommentsCount,
                           TextView tvCreateDate, TextView tvUsername, TextView tvDesignation, ImageView imgLikeFeed, ImageView isVerifiedUser,
                           CircleImageView ivUserImage, ImageView more, LinearLayout linCommnentsPost, LinearLayout linLikesPost,
                           LinearLayout linWhatsappShare, CustomSmudayFeedUserProfileBinding binding, RelativeLayout userProfileLayout, LinearLayout linShare,
                           TextView tvShareCoount, int position, SamudayFeedByCityModel.DataBean dataBean, LinearLayout linViewCountPost) {
        // Follow visibility is decided only for a signed-in viewer and a post with author details.
        // It is hidden on the viewer's own post and when follow_stus is "1", and shown otherwise.
        // In all other cases the link keeps its current visibility, which on a recycled row is the
        // previous post's.
        if (MyPref.isUserExist()) {
            if (dataBean.getUser_details().size() != 0) {
                if (MyPref.getUserID().compareTo(dataBean.getUser_details().get(0).getUser_id()) != 0) {
                    if (dataBean.getUser_details().get(0).getFollow_stus().compareTo("1") != 0) {
                        tvFollowUser.setVisibility(View.VISIBLE);
                    } else {
                        tvFollowUser.setVisibility(View.GONE);
                    }
                } else {
                    tvFollowUser.setVisibility(View.GONE);
                }
            }
        }
        // The follow request uses the post's user_id, and only the text link is passed, so
        // onClickFollow hides just that link on success.
        tvFollowUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFollow(tvFollowUser.getRootView(), dataBean.getUser_id(), tvFollowUser, null);
            }
        });

        // An empty or null description hides the text view. Otherwise the text is built in a
        // runnable posted to the view, which runs after this bind has returned.
        if (!TextUtils.isEmpty(dataBean.getDescription())) {
            title.setVisibility(View.VISIBLE);
            title.post(new Runnable() {
                @Override
                public void run() {
                    Spanned spanned;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Newlines become <br/> because Html.fromHtml treats raw newlines as
                        // whitespace, so "Line one\nLine two" would otherwise render on one line.
                        // FROM_HTML_MODE_COMPACT is used from API 24, where the one-argument form
                        // is deprecated.
                        spanned = Html.fromHtml(dataBean.getDescription().replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT);
                    } else {
                        spanned = Html.fromHtml(dataBean.getDescription().replace("\n", "<br/>"));
                    }
                    // A ReadMoreOption is built fresh on each bind and applies the collapsed form
                    // to the spanned text, with blue Read More and Read Less labels, no underline
                    // and no expand animation.
                    new ReadMoreOption.Builder(context)
                            .textLength(2, 1)
                            .moreLabel("Read More")
                            .lessLabel("Read Less")
                            .moreLabelColor(Color.parseColor("#1b76d3"))
                            .lessLabelColor(Color.parseColor("#1b76d3"))
                            .labelUnderLine(false)
                            .expandAnimation(false)
                            .build()
                            .addReadMoreTo(context, title, spanned);
                    // The text view is tagged with its adapter position, which changes on every
                    // rebind of a recycled holder.
                    title.setTag(position);
                    // Long-press makes the text selectable, tints it gray and opens the copy popup
                    // anchored on the date view. The popup's dismiss listener later removes the
                    // tint.
                    title.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            title.setTextIsSelectable(true);
                            title.setBackgroundColor(context.getResources().getColor(R.color.gray_3));
                            showCopyTextPopup(tvCreateDate, dataBean.getDescription(), title);
                            return true;
                        }
                    });
                }
            });


        } else {
            title.setVisibility(View.GONE);
        }
        // Counters are shown exactly as the server strings arrive; no number formatting or parsing
        // happens here.
        tvLikeCount.setText(dataBean.getLike_count());
        tvWhatsappCount.setText(dataBean.getWhatsapp_count());
        tvCommentsCount.setText(dataBean.getComment_count());
        tvCreateDate.setText(GraminAppConstants.changeDateFormat(dataBean.getCreated_date()));
        tvShareCoount.setText(dataBean.getShare_count());
        List<SamudayFeedByCityModel.DataBean.UserDetailsBean> dataBeans1 = dataBean.getUser_details();
        // Author name, avatar, designation and verified badge are set only when author details
        // exist. With an empty list these views keep whatever the previous bind left.
        if (dataBean.getUser_details().size() != 0) {
            // Picasso shows the ic_user drawable while the avatar loads and also if the load
            // fails, so the circle never stays empty.
            tvUsername.setText(dataBeans1.get(0).getName());
            Picasso.get().load(dataBeans1.get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(ivUserImage);
        
            // getDesignation must be non-null, since isEmpty is called on it. An empty designation
            // hides the line rather than leaving a blank gap in the header.
            if (dataBean.getUser_details().get(0).getDesignation().isEmpty()) {
                tvDesignation.setVisibility(View.GONE);
            } else {
                tvDesignation.setText(dataBean.getUser_details().get(0).getDesignation());
                tvDesignation.setVisibility(View.VISIBLE);

            }
        
            if (dataBean.getUser_details().get(0).getIs_verified().equals("1")) {
                isVerifiedUser.setVisibility(View.VISIBLE);
            } else {
                isVerifiedUser.setVisibility(View.GONE);
            }
        }
        // The stored preference for this post sets the like icon first, then the server's
        // is_like_post flag sets it again, so the flag decides what is shown. Preference true with
        // flag "0" ends on the empty icon.
        if (graminPref.getBoolean("Samuday_" + dataBean.getId() + "_IS_LIKE")) {
            imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
        } else {
            imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
        }
        if (dataBean.getIs_like_post().compareTo("1") == 0) {
            imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
        } else {
            imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
        }

        // The menu reads the first author entry, so it opens only when author details exist;
        // otherwise the tap does nothing.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean.getUser_details().size() != 0) {
                    showPopUpMenu(position, dataBean, more, dataBean.getId());
                }

            }
        });

        // Comment taps need a signed-in user; a signed-out user gets the shared sign-in dialog
        // instead, and the host is not told.
        linCommnentsPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPref.isUserExist()) {
                    samudayFeedClickInterface.onClick(position, "FEED_COMMENT", dataBean);
                } else {
                    GraminAppConstants.openDialog(context);
                }
            }
        });

        // Optimistic like toggle: icon, counter and bean change at once, then callLikeDislikeApi
        // overwrites the counter with the server's count. like_count must be a decimal string,
        // because it is parsed before the sign-in check runs.
        linLikesPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int likeCounting = Integer.parseInt(dataBean.getLike_count());
                if (MyPref.isUserExist()) {
                    // Already liked: the count drops by one and the flag becomes "0", so a post at
                    // "5" shows "4" straight away.
                    if (dataBean.getIs_like_post().equals("1")) {
                        imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                        tvLikeCount.setText(String.valueOf(Math.abs(--likeCounting)));
                        dataBean.setIs_like_post("0");
                        dataBean.setLike_count(String.valueOf(Math.abs(likeCounting)));

                    } else {
                        // Not yet liked: the count rises by one and the flag becomes "1", so "5"
                        // shows "6" straight away.
                        imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
                        tvLikeCount.setText(String.valueOf(++likeCounting));
                        dataBean.setLike_count(String.valueOf(likeCounting));
                        dataBean.setIs_like_post("1");
                    }
                    // The same image and text view are passed for both the like and dislike slots,
                    // since this row has a single like control.
                    callLikeDislikeApi(dataBean, imgLikeFeed, imgLikeFeed, tvLikeCount, tvLikeCount, "like", position);
                } else {
                    GraminAppConstants.openDialog(context);
                }
            }
        });

        // The host is told about the share before the deep-link share sheet opens, so the count
        // does not depend on what the user then does in the sheet.
        linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                ShareWithDeepLink.shareLinkCommunity(context, dataBean);

            }
        });

        // Shares the post to the single app whose package is set on the intent, after the storage
        // permission check returns true. Posts whose image field is a String branch on feed_type;
        // any other image value is treated as a list of images that are saved one by one before
        // sharing.
        linWhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storagePermissionUtil.askForStoragePermission()) {
                    if (dataBean.getImage() instanceof String) {
                        // Types "1" and "4" download the file at the image field with a wildcard
                        // MIME type, and type "3" downloads the video URL with a video type. Each
                        // shows the progress dialog, which the download callback dismisses, and
                        // reports the share to the host at once. Types without a branch do
                        // nothing.
                        if (dataBean.getFeed_type().compareTo("1") == 0 || dataBean.getFeed_type().compareTo("4") == 0) {
                            dialog.show();
                            // guessFileName takes the name from the URL, so an address ending in
                            // photo.jpg saves as photo.jpg.
                            String fileName = URLUtil.guessFileName(dataBean.getImage().toString(), null, null);
                            ShareFilesUtils.downLoadFiles(context, dataBean.getImage().toString(), fileName, "*/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("3") == 0) {
                            dialog.show();
                            String fileName = URLUtil.guessFileName(dataBean.getVideo(), null, null);
                            ShareFilesUtils.downLoadFiles(context, dataBean.getVideo(), fileName, "Video/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("5") == 0) {
                            ShareFilesUtils.shareYoutubeLinkToWhatsapp(context, dataBean.getImage().toString());
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);

                        } else if (dataBean.getFeed_type().compareTo("6") == 0) {
                            ShareFilesUtils.shareOnlyTextToWhatsapp(context, dataBean.getDescription());
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        }
                    } else {
                        dialog.show();
                        // The image field is loosely typed, so it is written back to JSON with
                        // Gson and parsed with a TypeToken to get a typed ImageBean list.
                        String jsonArray = new Gson().toJson(dataBean.getImage());
                        Type listType = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
                        }.getType();
                        List<SamudayFeedByCityModel.DataBean.ImageBean> imageList = new Gson().fromJson(jsonArray, listType);
                        // One URI list is shared by every load callback of this tap; its size is
                        // what tells the callbacks that all images are saved.
                        ArrayList<Parcelable> imageUrisList = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            SamudayFeedByCityModel.DataBean.ImageBean imageBean = imageList.get(i);
                            final int finalI = i;
                            // Each image is fetched as a Bitmap into its own CustomTarget, and
                            // each callback saves and collects its own file independently of the
                            // others.
                            Glide.with(context).asBitmap()
                                    .load(imageBean.getImage())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            try {
                                                String fileName = URLUtil.guessFileName(imageBean.getImage(), null, null);
                                                // Files go to a fixed folder under the shared
                                                // Downloads directory. mkdir creates only that last
                                                // folder, so Downloads itself has to exist. A file
                                                // with the same guessed name is overwritten by
                                                // FileOutputStream.
                                                String extStorageDirectory = "/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS
                                                        + File.separator + "Gramin" + File.separator;
                                                File folder = new File(extStorageDirectory);
                                                if (!folder.exists()) {
                                                    folder.mkdir();
                                                }
                                                File file = new File(folder, "/" + fileName);
                                                FileOutputStream outStream = new FileOutputStream(file);
                                                // PNG is lossless, so the quality value 90 has no
                                                // effect on the written file.
                                                resource.compress(Bitmap.CompressFormat.PNG, 90, outStream);
                                                outStream.close();
                                                Uri imageUri = null;
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    imageUri = FileProvider.getUriForFile(
                                                            context,
                                                            "com.app.gramin.community.provider", file);
                                                } else {
                                                    imageUri = Uri.fromFile(file);
                                                }
                                                // The URI list grows in completion order, so with
                                                // three images the shared order can differ from the
                                                // order in the post.
                                                imageUrisList.add(imageUri);
                                                // The share fires once every image has been saved,
                                                // whatever order Glide finishes the loads in.
                                                if (imageUrisList.size() == imageList.size()) {
                                                    dialog.dismiss();
                                                    // The share text is an HTML snippet flattened to
                                                    // plain text with toString, so the receiving app
                                                    // gets the words without markup.
                                                    Spanned shareText = Html.fromHtml("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>" +
                                                            "<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");
                                                    Intent shareIntent = new Intent();
                                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                                    // The read grant lets the receiving app open the
                                                    // content URIs passed in EXTRA_STREAM.
                                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    shareIntent.setType("image/*");
                                                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                                                    // setPackage limits the intent to that one app
                                                    // instead of offering a chooser of all apps that
                                                    // accept images.
                                                    shareIntent.setPackage("com.whatsapp");
                                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUrisList);
                                                    context.startActivity(shareIntent);
                                                    samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);

                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                dialog.dismiss();
                                                ToastUtils.showToast(context, context.getResources().getString(R.string.error_msg));
                                            }
                                        }

                                        // A failed image download ends this share the same way:
                                        // the list never reaches the image total.
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            dialog.dismiss();
                                            ToastUtils.showToast(context, context.getResources().getString(R.string.error_msg));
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


        // Profile taps do nothing inside UserProfileV4Activity itself and ask a signed-out user to
        // sign in. Otherwise the author's profile opens, unless the post's user_id equals the
        // viewer's; the id put in the intent comes from the first author entry.
        binding.userProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof UserProfileV4Activity) {
                    return;
                }
                if (MyPref.isUserExist()) {
                    if (dataBean.getUser_details().size() != 0) {
                        if (MyPref.getUserID().compareTo(dataBean.getUser_id()) != 0) {
                            Intent intent = new Intent(context, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUser_details().get(0).getUser_id());
                            context.startActivity(intent);
                        }
                    }
                } else {
                    GraminAppConstants.openDialog(context);
                }
            }
        });
    }


    private void setData(TextView title, TextView tvLikeCount, TextView tvWhatsappCount, TextView tvCommentsCount,
                         TextView tvCreateDate, TextView tvUsername, TextView tvDesignation, ImageView imgLikeFeed, ImageView isVerifiedUser, CircleImageView ivUserImage,
                         ImageView more, LinearLayout linCommnentsPost, LinearLayout linLikesPost, LinearLayout linWhatsappShare, RelativeLayout userProfileLayout, LinearLayout linShare,
                         LinearLayout linShareFiles, TextView tvShareCoount, int position, SamudayFeedByCityModel.DataBean dataBean) {

        title.post(new Runnable() {
            @Override
            public void run() {
                title.setText(dataBean.getDescription());
                int lineCount = title.getLineCount();
                Log.d("==line count", String.valueOf(lineCount));
                if (lineCount > 2) {
                    TextReadMore.makeTextViewResizable(dataBean, title, 2, "...Read More", true);
                }
            }
        });
        tvLikeCount.setText(dataBean.getLike_count());
        tvWhatsappCount.setText(dataBean.getWhatsapp_count());
        tvCommentsCount.setText(dataBean.getComment_count());
        tvCreateDate.setText(GraminAppConstants.changeDateFormat(dataBean.getCreated_date()));
        tvShareCoount.setText(dataBean.getShare_count());
        List<SamudayFeedByCityModel.DataBean.UserDetailsBean> dataBeans1 = dataBean.getUser_details();
        tvUsername.setText(dataBeans1.get(0).getName());
        
        Picasso.get().load(dataBeans1.get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(ivUserImage);
        if (dataBean.getUser_details().get(0).getDesignation().isEmpty()) {
            tvDesignation.setVisibility(View.GONE);
        } else {
            tvDesignation.setText(dataBean.getUser_details().get(0).getDesignation());
            tvDesignation.setVisibility(View.VISIBLE);
        }
        
        if (graminPref.getBoolean("Samuday_" + dataBean.getId() + "_IS_LIKE")) {
            imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
        } else {
            imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
        }

        if (dataBean.getUser_details().get(0).getIs_verified().equals("1")) {
            isVerifiedUser.setVisibility(View.VISIBLE);
        } else {
            isVerifiedUser.setVisibility(View.GONE);
        }
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUpMenu(position, dataBean, more, dataBean.getId());
            }
        });

        linCommnentsPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPref.isUserExist()) {
                    samudayFeedClickInterface.onClick(position, "FEED_COMMENT", dataBean);
                } else {
                    GraminAppConstants.openDialog(context);
                }
            }
        });

        linLikesPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPref.isUserExist()) {
                    callLikeDislikeApi(dataBean, imgLikeFeed, imgLikeFeed, tvLikeCount, tvLikeCount, "like", position);
                } else {
                    GraminAppConstants.openDialog(context);
                }
            }
        });

        linShareFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storagePermissionUtil.askForStoragePermission()) {
                    if (dataBean.getImage() instanceof String) {
                        if (dataBean.getFeed_type().compareTo("1") == 0 || dataBean.getFeed_type().compareTo("4") == 0) {
                            dialog.show();
                            String fileName = URLUtil.guessFileName(dataBean.getImage().toString(), null, null);
                            ShareFilesUtils.downLoadFiles(context, dataBean.getImage().toString(), fileName, "*/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("3") == 0) {
                            dialog.show();
                            String fileName = URLUtil.guessFileName(dataBean.getVideo(), null, null);
                            ShareFilesUtils.downLoadFiles(context, dataBean.getVideo(), fileName, "Video/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("5") == 0) {
                            ShareFilesUtils.shareYoutubeLink(context, dataBean.getImage().toString());
                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("6") == 0) {
                            ShareFilesUtils.shareOnlyText(context, dataBean.getDescription());
                            samudayFeedClickInterface.onClick(position, "share_count", dataBean);
                        }

                    } else {
                        dialog.show();
                        String jsonArray = new Gson().toJson(dataBean.getImage());
                        Type listType = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
                        }.getType();
                        List<SamudayFeedByCityModel.DataBean.ImageBean> imageList = new Gson().fromJson(jsonArray, listType);
                        ArrayList<Parcelable> imageUrisList = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            SamudayFeedByCityModel.DataBean.ImageBean imageBean = imageList.get(i);
                            final int finalI = i;
                            Glide.with(context).asBitmap()
                                    .load(imageBean.getImage())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            try {
                                                String fileName = URLUtil.guessFileName(imageBean.getImage(), null, null);
                                                String extStorageDirectory = "/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS
                                                        + File.separator + "Gramin" + File.separator;
                                                File folder = new File(extStorageDirectory);
                                                if (!folder.exists()) {
                                                    folder.mkdir();
                                                }
                                                File file = new File(folder, "/" + fileName);
                                                FileOutputStream outStream = new FileOutputStream(file);
                                                resource.compress(Bitmap.CompressFormat.PNG, 90, outStream);
                                                outStream.close();
                                                Uri imageUri = null;
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    imageUri = FileProvider.getUriForFile(
                                                            context,
                                                            "com.app.gramin.community.provider", file);
                                                } else {
                                                    imageUri = Uri.fromFile(file);
                                                }
                                                imageUrisList.add(imageUri);
                                                if (finalI == imageList.size() - 1) {

                                                    dialog.dismiss();

                                                    Spanned shareText = Html.fromHtml("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>" +
                                                            "<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");
                                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    shareIntent.setType("image/*");
                                                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUrisList);
                                                    context.startActivity(shareIntent);
                                                    samudayFeedClickInterface.onClick(position, "share_count", dataBean);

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

        linWhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storagePermissionUtil.askForStoragePermission()) {
                    if (dataBean.getImage() instanceof String) {
                        if (dataBean.getFeed_type().compareTo("1") == 0 || dataBean.getFeed_type().compareTo("4") == 0) {
                            dialog.show();
                            String fileName = URLUtil.guessFileName(dataBean.getImage().toString(), null, null);
                            ShareFilesUtils.downLoadFiles(context, dataBean.getImage().toString(), fileName, "*/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("3") == 0) {
                            dialog.show();
                            String fileName = URLUtil.guessFileName(dataBean.getVideo(), null, null);
                            ShareFilesUtils.downLoadFiles(context, dataBean.getVideo(), fileName, "Video/*", new ShareFilesUtils.OnDownloadFinish() {
                                @Override
                                public void downLoadFinish() {
                                    dialog.dismiss();
                                }
                            });
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        } else if (dataBean.getFeed_type().compareTo("5") == 0) {
                            ShareFilesUtils.shareYoutubeLinkToWhatsapp(context, dataBean.getImage().toString());
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);

                        } else if (dataBean.getFeed_type().compareTo("6") == 0) {
                            ShareFilesUtils.shareOnlyTextToWhatsapp(context, dataBean.getDescription());
                            samudayFeedClickInterface.onClick(position, "whatsapp_count", dataBean);
                        }
                    } else {
                        dialog.show();
                        String jsonArray = new Gson().toJson(dataBean.getImage());
                        Type listType = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
                        }.getType();
                        List<SamudayFeedByCityModel.DataBean.ImageBean> imageList = new Gson().fromJson(jsonArray, listType);
                        ArrayList<Parcelable> imageUrisList = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            SamudayFeedByCityModel.DataBean.ImageBean imageBean = imageList.get(i);
                            final int finalI = i;
                            Glide.with(context).asBitmap()
                                    .load(imageBean.getImage())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            try {
                                                String fileName = URLUtil.guessFileName(imageBean.getImage(), null, null);
                                                String extStorageDirectory = "/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS
                                                        + File.separator + "Gramin" + File.separator;
                                                File folder = new File(extStorageDirectory);
                                                if (!folder.exists()) {
                                                    folder.mkdir();
                                                }
                                                File file = new File(folder, "/" + fileName);
                                                FileOutputStream outStream = new FileOutputStream(file);
                                                resource.compress(Bitmap.CompressFormat.PNG, 90, outStream);
                                                outStream.close();
                                                Uri imageUri = null;
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    imageUri = FileProvider.getUriForFile(
                                                            context,
                                                            "com.app.gramin.community.provider", file);
                                                } else {
                                                    imageUri = Uri.fromFile(file);
                                                }
                                                imageUrisList.add(imageUri);
                                                if (finalI == imageList.size() - 1) {
                                                    dialog.dismiss();
                                                    Spanned shareText = Html.fromHtml("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>" +
                                                            "<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");
                                                    Intent shareIntent = new Intent();
                                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    shareIntent.setType("image/*");
                                                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                                                    shareIntent.setPackage("com.whatsapp");
                                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUrisList);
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

        userProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof UserProfileV4Activity) {
                    return;
                }
                if (MyPref.isUserExist()) {
                    if (MyPref.getUserID().compareTo(dataBean.getUser_id()) != 0) {
                        Intent intent = new Intent(context, UserProfileV4Activity.class);
                        intent.putExtra("userId", MyPref.getUserID());
                        context.startActivity(intent);
                    }
                } else {
                    GraminAppConstants.openDialog(context);
                }
            }
        });

    }


    public Uri getLocalBitmapUri(ImageView imageView) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Uri bmpUri = null;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            // Store image in the public Downloads directory
            try {
                File file =  new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
                // mkdirs creates Downloads and any missing parent folders, so the write below does
                // not depend on them existing already.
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
     * Binds a document post: shared header, the file's name, an embedded viewer page in the
     * WebView, a download button and the row tap.
     */
    private void loadDataForDocument(int position, DocumentViewHolder holder, SamudayFeedByCityModel.DataBean dataBean) {
        setDataV4(holder.binding.layoutNameProfile.tvFollow, holder.binding.layoutNameProfile.tvTitle,
                holder.binding.layoutActionButtons.tvLikeCount, holder.binding.layoutActionButtons.tvWhatsappCount, holder.binding.layoutActionButtons.tvCommentsCount,
                holder.binding.layoutNameProfile.createdDate, holder.binding.layoutNameProfile.tvUsername, holder.binding.layoutNameProfile.tvDesignation,
                holder.binding.layoutActionButtons.imgLinkFeed, holder.binding.layoutNameProfile.isVerifiedUser, holder.binding.layoutNameProfile.ivUserImage,
                holder.binding.layoutNameProfile.more, holder.binding.layoutActionButtons.linCommnentsPost, holder.binding.layoutActionButtons.linLikesPost,
                holder.binding.layoutActionButtons.linWhatsappShare, holder.binding.layoutNameProfile, null, holder.binding.layoutActionButtons.linShare, holder.binding.layoutActionButtons.tvShareCount,
                position, dataBean,holder.binding.layoutActionButtons.linViewCountPost);
        // The name is the last path segment of the document address, so an address ending in
        // report.pdf gives report.pdf. It is used both as the label and as the downloaded file's
        // name.
        File file = new File(dataBean.getImage().toString());
        String filename = file.getName();
        holder.binding.tvFileName.setText(filename);
        // The viewer is a web page, so JavaScript and DOM storage are enabled. Pinch zoom works
        // without on-screen zoom buttons, and wide viewport with overview mode fits the page to
        // the view width.
        holder.binding.webviewDocument.getSettings().setJavaScriptEnabled(true);
        holder.binding.webviewDocument.getSettings().setBuiltInZoomControls(true);
        holder.binding.webviewDocument.getSettings().setDisplayZoomControls(false);
        holder.binding.webviewDocument.getSettings().setLoadWithOverviewMode(true);
        holder.binding.webviewDocument.getSettings().setUseWideViewPort(true);
        holder.binding.webviewDocument.getSettings().setDomStorageEnabled(true);
        // A plain WebChromeClient is set; no WebViewClient is set on this view.
        holder.binding.webviewDocument.setWebChromeClient(new WebChromeClient());
        Log.d("===File URl","https://drive.google.com/viewerng/viewer?embedded=true&url=" + dataBean.getImage().toString());
        // Uri.encode turns ':' into %3A and '/' into %2F, so the whole document address travels as
        // a single query value of the viewer page. The log line above prints it unencoded.
        holder.binding.webviewDocument.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(dataBean.getImage().toString()));
        // The download runs through the system DownloadManager into the app folder under
        // Downloads, so it continues outside the app and shows a system notification.
        holder.binding.layoutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                        + "/Gramin/" + filename);
                Log.d("Environment", "Environment extraData=" + outputFile.getPath());
                DownloadManager.Request r = new DownloadManager.Request(Uri.parse(dataBean.getImage().toString()));
                // setNotificationVisibility is called twice and the last value wins, so the
                // notification stays visible during and after the download. Metered and roaming
                // networks are both allowed, and the id returned by enqueue is not kept.
                r.setTitle(filename)
                        .setDescription("Downloading...")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationUri(Uri.fromFile(outputFile))
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(r);
            }
        });
        // A tap elsewhere on the row goes to the host's item handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                samudayFeedClickInterface.onItemClick(position, dataBean);
            }
        });
    }

    /**
     * Copies the description to the clipboard: the text-package ClipboardManager below API 11, a
     * ClipData labelled "copy" from API 11 on. Both branches clear the gray highlight and show the
     * same toast.
     */
    private void copyTextDescription(String description, TextView title) {
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(description);
            title.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            Toast.makeText(context, "Text copied", Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copy", description);
            clipboard.setPrimaryClip(clip);
            title.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            Toast.makeText(context, "Text copied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the first page of the suggested-video strip and attaches scroll paging to it. Results
     * go into both tempSuggestedList and the nested adapter, so the see-more screen receives
     * everything fetched so far.
     */
    private void setSuggestedData(SuggestedFeedViewHolder suggestedFeedViewHolder) {
        // The request uses the current PAGE, which is 0 on a first bind or after
        // clearSuggestedData.
        SuggestedFeedVideoListAPI.getInstance().getSuggestedVideoList(context, PAGE,0, new SuggestedFeedVideoListAPI.responseCallback() {
            @Override
            public void onResponseSuccess(SuggestedVIdeoFeed suggestedVIdeoFeed) {
                // The nested adapter and the shared layout manager are attached only once.
                // RecyclerView refuses a layout manager that is already attached to another
                // RecyclerView, so this check keeps the same manager from being set twice.
                if (suggestedVideoListAdapterl == null) {
                    suggestedFeedViewHolder.binding.recyclerSuggestedList.setLayoutManager(linearLayoutManager);
                    suggestedVideoListAdapterl = new SuggestedVideoListAdapter(context, suggestedVIdeoFeed.getData());
                    suggestedFeedViewHolder.binding.recyclerSuggestedList.setAdapter(suggestedVideoListAdapterl);
                }
                // A PAGE of 0 means a fresh load, so earlier entries are removed from both lists
                // before the new page is added.
                if (PAGE == 0) {
                    tempSuggestedList.clear();
                    suggestedVideoListAdapterl.clearData();
                    suggestedVideoListAdapterl.notifyDataSetChanged();
                }
                // PAGE_SIZE records this page's size; the scroll listener asks for another page
                // only when it is at least 10.
                PAGE_SIZE=suggestedVIdeoFeed.getData().size();
                tempSuggestedList.addAll(suggestedVIdeoFeed.getData());
                suggestedVideoListAdapterl.addItems(suggestedVIdeoFeed.getData());

                // An empty page hides the strip and its see-more link; any non-empty page shows
                // them again.
                if (suggestedVIdeoFeed.getData().size() == 0) {
                    suggestedFeedViewHolder.binding.recyclerSuggestedList.setVisibility(View.GONE);
                    suggestedFeedViewHolder.binding.llSeemore.setVisibility(View.GONE);
                } else {
                    suggestedFeedViewHolder.binding.recyclerSuggestedList.setVisibility(View.VISIBLE);
                    suggestedFeedViewHolder.binding.llSeemore.setVisibility(View.VISIBLE);
                }
                // See-more starts the full suggested-video screen in a new task with video_detail
                // "0", and stores the gathered list in the SaveSuggestedList singleton.
                suggestedFeedViewHolder.binding.llSeemore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, OpenSuggestedVideoFeedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("video_detail","0"));
                        SaveSuggestedList.getInstance().saveSuggestedList(tempSuggestedList);

                    }
                });

                // Create-post needs a signed-in user. It starts the post screen for a result with
                // request code 1000, and that result comes back to the host activity's
                // onActivityResult, not to this adapter.
                suggestedFeedViewHolder.binding.llCreatePost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyPref.isUserExist()) {
                            Intent intent = new Intent(context, PostSuggestedVideoByUserActivity.class);
                            intent.putExtra("isfrom","community");
                            context.startActivityForResult(intent, 1000);
                        } else {
                            GraminAppConstants.openDialog(context);
                        }
                    }
                });
            }
        });

        // Scroll paging: when PaginationScrollListener calls loadMoreItems, the next page is
        // requested only if the last one was full. With page 0 returning 10 items, PAGE becomes 1
        // and page 1 is requested; if that returns 4, PAGE_SIZE becomes 4 and no further loads
        // start.
        suggestedFeedViewHolder.binding.recyclerSuggestedList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, 10) {
            @Override
            protected void loadMoreItems() {

                if (SamudayByCityAdapterV2Ad.this.PAGE_SIZE >= 10) {
                    // isLoading is raised before the request and a loading row is added to the
                    // strip, so the listener does not start another load while this one is out.
                    SamudayByCityAdapterV2Ad.this.isLoading = true;
                    suggestedVideoListAdapterl.addLoading();
                    SamudayByCityAdapterV2Ad.this.PAGE++;
                    SuggestedFeedVideoListAPI.getInstance().getSuggestedVideoList(context, SamudayByCityAdapterV2Ad.this.PAGE,0, new SuggestedFeedVideoListAPI.responseCallback() {
                        @Override
                        public void onResponseSuccess(SuggestedVIdeoFeed suggestedVIdeoFeed) {
                            SamudayByCityAdapterV2Ad.this.PAGE_SIZE=suggestedVIdeoFeed.getData().size();
                            // If clearSuggestedData reset PAGE to 0 while this request was in
                            // flight, the late page is dropped and the strip emptied.
                            // clearSuggestedData has already set isLoading back to false in that
                            // case.
                            if (SamudayByCityAdapterV2Ad.this.PAGE != 0) {
                                suggestedVideoListAdapterl.removeLading();
                                tempSuggestedList.addAll(suggestedVIdeoFeed.getData());
                                suggestedVideoListAdapterl.addItems(suggestedVIdeoFeed.getData());
                                SamudayByCityAdapterV2Ad.this.isLoading = false;
                            } else {
                                SamudayByCityAdapterV2Ad.this.PAGE_SIZE=0;
                                tempSuggestedList.clear();
                                suggestedVideoListAdapterl.clearData();
                                suggestedVideoListAdapterl.notifyDataSetChanged();
                            }
                        }


                    });
                }
            }

            // Returns the shared flag, which clearSuggestedData resets to false.
            @Override
            public boolean isLastPage() {
                return SamudayByCityAdapterV2Ad.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return SamudayByCityAdapterV2Ad.this.isLoading;
            }

            @Override
            public void scrollPosition(RecyclerView recyclerView, int scrollPosition) {

            }
        });
    }


    /**
     * Binds a video post: view counter, shared header, a thumbnail loaded from the image field,
     * the row tap, and a size for the video area derived from the stored dimensions and the screen
     * size.
     */
    private void loadDataForVideoV2(int position, RecyclerView.ViewHolder holder, int view_type) {
        if (holder instanceof VideoFeedViewHolder) {
            VideoFeedViewHolder videoFeedViewHolder = (VideoFeedViewHolder) holder;
            videoFeedViewHolder.binding.videoLayout.setVisibility(View.VISIBLE);
            SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
            videoFeedViewHolder.binding.layoutActionButtons.linViewCountPost.setVisibility(View.VISIBLE);
            videoFeedViewHolder.binding.layoutActionButtons.tvViewCount.setText(dataBean.getView());
            TextView tvFollowUser = videoFeedViewHolder.binding.layoutNameProfile.tvFollow;
            TextView title = videoFeedViewHolder.binding.layoutNameProfile.tvTitle;
            TextView tvLikeCount = videoFeedViewHolder.binding.layoutActionButtons.tvLikeCount;
            TextView tvWhatsappCount = videoFeedViewHolder.binding.layoutActionButtons.tvWhatsappCount;
            TextView tvCommentsCount = videoFeedViewHolder.binding.layoutActionButtons.tvCommentsCount;
            TextView tvCreateDate = videoFeedViewHolder.binding.layoutNameProfile.createdDate;
            TextView tvUsername = videoFeedViewHolder.binding.layoutNameProfile.tvUsername;
            TextView tvDesignation = videoFeedViewHolder.binding.layoutNameProfile.tvDesignation;
            ImageView imgLikeFeed = videoFeedViewHolder.binding.layoutActionButtons.imgLinkFeed;
            ImageView isVerifiedUser = videoFeedViewHolder.binding.layoutNameProfile.isVerifiedUser;
            CircleImageView ivUserImage = videoFeedViewHolder.binding.layoutNameProfile.ivUserImage;
            ImageView more = videoFeedViewHolder.binding.layoutNameProfile.more;
            LinearLayout linCommnentsPost = videoFeedViewHolder.binding.layoutActionButtons.linCommnentsPost;
            LinearLayout linLikesPost = videoFeedViewHolder.binding.layoutActionButtons.linLikesPost;
            LinearLayout linWhatsappShare = videoFeedViewHolder.binding.layoutActionButtons.linWhatsappShare;
            LinearLayout linShare = videoFeedViewHolder.binding.layoutActionButtons.linShare;
            TextView tvShareCount = videoFeedViewHolder.binding.layoutActionButtons.tvShareCount;
            LinearLayout linSharePost = videoFeedViewHolder.binding.layoutActionButtons.linViewCountPost;
            setDataV4(tvFollowUser, title, tvLikeCount, tvWhatsappCount, tvCommentsCount, tvCreateDate, tvUsername, tvDesignation, imgLikeFeed, isVerifiedUser,
                    ivUserImage, more, linCommnentsPost, linLikesPost, linWhatsappShare, videoFeedViewHolder.binding.layoutNameProfile, null, linShare, tvShareCount, position, dataBean,
                    linSharePost);
            // Glide shows ic_placeholder_v3 until the thumbnail from the image field arrives.
            Glide.with(context).load(dataBean.getImage()).placeholder(R.drawable.ic_placeholder_v3).into(videoFeedViewHolder.binding.videoThumbnail);

            videoFeedViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    samudayFeedClickInterface.onItemClick(position, dataBean);
                }
            });
            // The height field becomes mVideoWidth and the width field becomes mVideoHeight, with
            // 0 replaced by 426, so videoProportion is the width field divided by the height
            // field. Both fields must be decimal strings, since the parse runs outside the try
            // below.
            int mVideoWidth = Integer.parseInt(dataBean.getHeight()) == 0 ? 426 : Integer.parseInt(dataBean.getHeight());
            int mVideoHeight = Integer.parseInt(dataBean.getWidth()) == 0 ? 426 : Integer.parseInt(dataBean.getWidth());
            float videoProportion = (float) mVideoHeight / (float) mVideoWidth;
            try {
                RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                float screenProportion = (float) screenWidth / (float) screenHeight;
                // Ratio above the screen's: full screen width, height scaled down. Width field
                // 1280, height field 720 gives 1.778 against 1080/2340 = 0.462, so the area is
                // 1080 by 607. Otherwise the height is the full screen height and the width is
                // ratio times that, but at least the screen width: 400 and 1000 give 0.4, width
                // 936 raised to 1080, height 2340.
                if (videoProportion > screenProportion) {
                    bottomParams.width = screenWidth;
                    bottomParams.height = (int) ((float) screenWidth / videoProportion);
                } else {
                    bottomParams.width = (int) (videoProportion * (float) screenHeight);
                    if (videoProportion * screenHeight < screenWidth) {
                        bottomParams.width = screenWidth;
                    }
                    bottomParams.height = screenHeight;
                }
                // One params object is given to the container, the video view and the thumbnail,
                // so all three take the same size.
                videoFeedViewHolder.binding.videoLayout.setLayoutParams(bottomParams);
                videoFeedViewHolder.binding.localVideoView.setLayoutParams(bottomParams);
                videoFeedViewHolder.binding.videoThumbnail.setLayoutParams(bottomParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports one view of a post. When the server answers with status "1", the new total is shown
     * and stored in the bean, so a later rebind shows the same number. Failures and other statuses
     * leave the counter as it was.
     */
    public void callViewCountApi(SamudayFeedByCityModel.DataBean dataBean, TextView tvViewCount) {
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("token", MyPref.getToken());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("samuday_feed_id", dataBean.getId());
        APICaller.postRequestWithHeader("post_samuday_feed_view_by_id.php", headerHashMap, hashMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The body is read once into a string, because an OkHttp ResponseBody can
                        // be consumed only once.
                        String result = response.body().string();
                        Log.d("Constraints", "onResponse: " + result);
                        SuggestedViewCount suggestedViewCount = new Gson().fromJson(result, SuggestedViewCount.class);
                        if (suggestedViewCount.getStatus().equals("1")) {
                            // The server's view value must be a decimal string; a parse failure
                            // lands in the catch below and is only logged.
                            int viewCount = Integer.parseInt(suggestedViewCount.getData().getView());
                            tvViewCount.setText("" + viewCount);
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
     * Same flow as callViewCountApi, but for one item inside a multi-image post: the id goes under
     * the key "id", and the result is stored back on that ImageBean.
     */
    public void callViewCountViewpagerApi(SamudayFeedByCityModel.DataBean.ImageBean dataBean, TextView tvViewCount) {
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("token", MyPref.getToken());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", dataBean.getId());
        APICaller.postRequestWithHeader("post_samuday_feed_video_view_by_id.php", headerHashMap, hashMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();
                        Log.d("Constraints", "onResponse: " + result);
                        SuggestedViewCount suggestedViewCount = new Gson().fromJson(result, SuggestedViewCount.class);
                        if (suggestedViewCount.getStatus().equals("1")) {
                            int viewCount = Integer.parseInt(suggestedViewCount.getData().getView());
                            tvViewCount.setText("" + viewCount);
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

    private void playLocalVideo(VideoFeedViewHolder videoFeedViewHolder, SamudayFeedByCityModel.DataBean dataBean, MediaController mediaController) {
        videoFeedViewHolder.binding.localVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Log.e("===video width", String.valueOf(mediaPlayer.getVideoWidth()));
                Log.e("===video Height", String.valueOf(mediaPlayer.getVideoHeight()));
                if (SamudayFragmentV2Ad.videoFeedViewHolder != null && SamudayFragmentV2Ad.videoFeedViewHolder.binding.localVideoView.isPlaying()) {
                    SamudayFragmentV2Ad.videoFeedViewHolder.binding.localVideoView.pause();
                    SamudayFragmentV2Ad.videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                }
                mediaController.setAnchorView(videoFeedViewHolder.binding.localVideoView);
                videoFeedViewHolder.binding.progressBar.setVisibility(View.GONE);
                videoFeedViewHolder.binding.icFullScreen.setVisibility(View.VISIBLE);
                videoFeedViewHolder.binding.localVideoView.setMediaController(null);
                SamudayFragmentV2Ad.videoFeedViewHolder = videoFeedViewHolder;
            }
        });
        videoFeedViewHolder.binding.localVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoFeedViewHolder.binding.localVideoView.start();
            }
        });

        videoFeedViewHolder.binding.localVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoFeedViewHolder.binding.localVideoView.isPlaying()) {
                    videoFeedViewHolder.binding.localVideoView.pause();
                    videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
                } else {
                    videoFeedViewHolder.binding.localVideoView.start();
                    videoFeedViewHolder.binding.iconPlayLocalView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Binds an audio post and its play control. The media player is created lazily on the first
     * tap and reused for later taps, until the holder is rebound or the lifecycle is destroyed.
     */
    private void loadDataForAudio(int position, AudioViewHolder audioViewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        // The fragment's static field is pointed at whichever audio holder was bound most
        // recently.
        SamudayFragmentV2Ad.audioViewHolder = audioViewHolder;
        setDataV4(audioViewHolder.binding.layoutNameProfile.tvFollow, audioViewHolder.binding.layoutNameProfile.tvTitle,
                audioViewHolder.binding.layoutActionButtons.tvLikeCount, audioViewHolder.binding.layoutActionButtons.tvWhatsappCount,
                audioViewHolder.binding.layoutActionButtons.tvCommentsCount, audioViewHolder.binding.layoutNameProfile.createdDate,
                audioViewHolder.binding.layoutNameProfile.tvUsername, audioViewHolder.binding.layoutNameProfile.tvDesignation, audioViewHolder.binding.layoutActionButtons.imgLinkFeed,
                audioViewHolder.binding.layoutNameProfile.isVerifiedUser, audioViewHolder.binding.layoutNameProfile.ivUserImage, audioViewHolder.binding.layoutNameProfile.more,
                audioViewHolder.binding.layoutActionButtons.linCommnentsPost, audioViewHolder.binding.layoutActionButtons.linLikesPost, audioViewHolder.binding.layoutActionButtons.linWhatsappShare,
                audioViewHolder.binding.layoutNameProfile, null, audioViewHolder.binding.layoutActionButtons.linShare, audioViewHolder.binding.layoutActionButtons.tvShareCount, position,
                dataBean,audioViewHolder.binding.layoutActionButtons.linViewCountPost);
        // Progress is reset so a recycled holder starts from zero, and the play icon is restored
        // below.
        audioViewHolder.binding.seekBar.setProgress(0);
        // The previous post's player is released, so a tap creates one for this post.
        releaseAudioPlayer(audioViewHolder);
        audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
        audioViewHolder.binding.layoutPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (audioViewHolder.mediaPlayer == null) {
                    // MediaPlayer.create prepares the source synchronously on the calling thread
                    // before returning.
                    audioViewHolder.mediaPlayer = MediaPlayer.create(context, Uri.parse(dataBean.getImage().toString()));
                    // Completion restarts playback, so the track loops until paused or released.
                    audioViewHolder.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    // The seek bar counts whole seconds: a 185,400 ms track gives a max of 185,
                    // and dragging to 60 seeks to 60,000 ms. Only user-driven changes seek, so
                    // setProgress from code does not move playback.
                    audioViewHolder.binding.seekBar.setMax(audioViewHolder.mediaPlayer.getDuration() / 1000);
                    audioViewHolder.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                            if (audioViewHolder.mediaPlayer != null && b) {
                                audioViewHolder.mediaPlayer.seekTo(progress * 1000);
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
                // The same control toggles: while playing it pauses and shows the play icon;
                // otherwise it shows the pause icon and starts.
                if (audioViewHolder.mediaPlayer.isPlaying()) {
                    audioViewHolder.mediaPlayer.pause();
                    audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_play);
                } else {
                    audioViewHolder.binding.ivPlay.setImageResource(R.drawable.ic_action_pause);
                    audioViewHolder.mediaPlayer.start();
                }
            }
        });

        // A tap elsewhere on the row goes to the host's item handler.
        audioViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                samudayFeedClickInterface.onItemClick(position, dataBean);
            }
        });
    }

    /**
     * Binds a YouTube link post: view counter, shared header, a thumbnail through
     * setPlayVideoInterface, and a play icon that builds the inline player only when tapped.
     */
    private void loadDataForYouTubeLink(int position, YoutubeLinkViewHolder youtubeLinkViewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        youtubeLinkViewHolder.binding.layoutActionButtons.linViewCountPost.setVisibility(View.VISIBLE);
        youtubeLinkViewHolder.binding.layoutActionButtons.tvViewCount.setText(dataBean.getView());
        setDataV4(youtubeLinkViewHolder.binding.layoutNameProfile.tvFollow, youtubeLinkViewHolder.binding.layoutNameProfile.tvTitle,
                youtubeLinkViewHolder.binding.layoutActionButtons.tvLikeCount, youtubeLinkViewHolder.binding.layoutActionButtons.tvWhatsappCount,
                youtubeLinkViewHolder.binding.layoutActionButtons.tvCommentsCount, youtubeLinkViewHolder.binding.layoutNameProfile.createdDate,
                youtubeLinkViewHolder.binding.layoutNameProfile.tvUsername, youtubeLinkViewHolder.binding.layoutNameProfile.tvDesignation, youtubeLinkViewHolder.binding.layoutActionButtons.imgLinkFeed,
                youtubeLinkViewHolder.binding.layoutNameProfile.isVerifiedUser, youtubeLinkViewHolder.binding.layoutNameProfile.ivUserImage, youtubeLinkViewHolder.binding.layoutNameProfile.more,
                youtubeLinkViewHolder.binding.layoutActionButtons.linCommnentsPost, youtubeLinkViewHolder.binding.layoutActionButtons.linLikesPost, youtubeLinkViewHolder.binding.layoutActionButtons.linWhatsappShare,
                youtubeLinkViewHolder.binding.layoutNameProfile, null, youtubeLinkViewHolder.binding.layoutActionButtons.linShare, youtubeLinkViewHolder.binding.layoutActionButtons.tvShareCount, position, dataBean,youtubeLinkViewHolder.binding.layoutActionButtons.linViewCountPost);

        setPlayVideoInterface(youtubeLinkViewHolder, dataBean);

        // The player is built only on this tap, so scrolling past YouTube rows creates no player
        // views.
        youtubeLinkViewHolder.binding.iconPlayLocalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playYouTubeLinkVideo(youtubeLinkViewHolder, dataBean);
            }
        });

        youtubeLinkViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                samudayFeedClickInterface.onItemClick(position, dataBean);
            }
        });
    }

    /**
     * Text-only posts need nothing beyond the shared header and action bar, plus the row tap.
     */
    private void loadDataForOnlyText(int position, RecyclerView.ViewHolder holder, int view_type) {
        if (holder instanceof OnlyTextViewHolder) {
            OnlyTextViewHolder onlyTextViewHolder = (OnlyTextViewHolder) holder;
            SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
            setDataV4(onlyTextViewHolder.binding.layoutNameProfile.tvFollow, onlyTextViewHolder.binding.layoutNameProfile.tvTitle,
                    onlyTextViewHolder.binding.layoutActionButtons.tvLikeCount, onlyTextViewHolder.binding.layoutActionButtons.tvWhatsappCount,
                    onlyTextViewHolder.binding.layoutActionButtons.tvCommentsCount, onlyTextViewHolder.binding.layoutNameProfile.createdDate,
                    onlyTextViewHolder.binding.layoutNameProfile.tvUsername, onlyTextViewHolder.binding.layoutNameProfile.tvDesignation, onlyTextViewHolder.binding.layoutActionButtons.imgLinkFeed,
                    onlyTextViewHolder.binding.layoutNameProfile.isVerifiedUser, onlyTextViewHolder.binding.layoutNameProfile.ivUserImage, onlyTextViewHolder.binding.layoutNameProfile.more,
                    onlyTextViewHolder.binding.layoutActionButtons.linCommnentsPost, onlyTextViewHolder.binding.layoutActionButtons.linLikesPost,
                    onlyTextViewHolder.binding.layoutActionButtons.linWhatsappShare, onlyTextViewHolder.binding.layoutNameProfile, null, onlyTextViewHolder.binding.layoutActionButtons.linShare,
                    onlyTextViewHolder.binding.layoutActionButtons.tvShareCount, position, dataBean,onlyTextViewHolder.binding.layoutActionButtons.linViewCountPost);
            onlyTextViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    samudayFeedClickInterface.onItemClick(position, dataBean);
                }
            });
        }
    }

    /**
     * Binds an image post. When the image field is a list, it fills a pager with the items, shows
     * page dots, and keeps a view counter that follows the page being shown.
     */
    private void loadDataForImage(int position, RecyclerView.ViewHolder holder, int view_type) {
        if (holder instanceof ArticleFeedViewHolder) {
            ArticleFeedViewHolder articleFeedViewHolder = (ArticleFeedViewHolder) holder;
            SamudayFeedByCityModel.DataBean dataBean = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
            TextView tvFollowUser = articleFeedViewHolder.binding.layoutNameProfile.tvFollow;
            TextView title = articleFeedViewHolder.binding.layoutNameProfile.tvTitle;
            TextView tvLikeCount = articleFeedViewHolder.binding.layoutActionButtons.tvLikeCount;
            TextView tvWhatsappCount = articleFeedViewHolder.binding.layoutActionButtons.tvWhatsappCount;
            TextView tvCommentsCount = articleFeedViewHolder.binding.layoutActionButtons.tvCommentsCount;
            TextView tvCreateDate = articleFeedViewHolder.binding.layoutNameProfile.createdDate;
            TextView tvUsername = articleFeedViewHolder.binding.layoutNameProfile.tvUsername;
            TextView tvDesignation = articleFeedViewHolder.binding.layoutNameProfile.tvDesignation;
            ImageView imgLikeFeed = articleFeedViewHolder.binding.layoutActionButtons.imgLinkFeed;
            ImageView isVerifiedUser = articleFeedViewHolder.binding.layoutNameProfile.isVerifiedUser;
            CircleImageView ivUserImage = articleFeedViewHolder.binding.layoutNameProfile.ivUserImage;
            ImageView more = articleFeedViewHolder.binding.layoutNameProfile.more;
            LinearLayout linCommnentsPost = articleFeedViewHolder.binding.layoutActionButtons.linCommnentsPost;
            LinearLayout linLikesPost = articleFeedViewHolder.binding.layoutActionButtons.linLikesPost;
            LinearLayout linWhatsappShare = articleFeedViewHolder.binding.layoutActionButtons.linWhatsappShare;
            LinearLayout linShare = articleFeedViewHolder.binding.layoutActionButtons.linShare;
            TextView tvShareCount = articleFeedViewHolder.binding.layoutActionButtons.tvShareCount;
            LinearLayout linSharePost = articleFeedViewHolder.binding.layoutActionButtons.linViewCountPost;
            setDataV4(tvFollowUser, title, tvLikeCount, tvWhatsappCount, tvCommentsCount, tvCreateDate, tvUsername, tvDesignation, imgLikeFeed, isVerifiedUser, ivUserImage,
                    more, linCommnentsPost, linLikesPost, linWhatsappShare, articleFeedViewHolder.binding.layoutNameProfile, null, linShare, tvShareCount, position, dataBean, linSharePost);
            // The pager is tagged with its position, so a row at position 7 carries the tag
            // "ViewPager_7" for findViewWithTag lookups.
            articleFeedViewHolder.binding.viewpager.setTag("ViewPager_" + position);
            if (!(dataBean.getImage() instanceof String)) {
                String jsonArray = new Gson().toJson(dataBean.getImage());
                Type listType = new TypeToken<List<SamudayFeedByCityModel.DataBean.ImageBean>>() {
                }.getType();
                List<SamudayFeedByCityModel.DataBean.ImageBean> imageList = new Gson().fromJson(jsonArray, listType);
                // The loop leaves the counter in the state of the last item whose video field is
                // not null. A video followed by an image with an empty video field ends hidden;
                // items whose video field is null are skipped.
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).getVideo() != null){
                        if (!imageList.get(i).getVideo().isEmpty()){
                            articleFeedViewHolder.binding.layoutActionButtons.linViewCountPost.setVisibility(View.VISIBLE);
                            articleFeedViewHolder.binding.layoutActionButtons.tvViewCount.setVisibility(View.VISIBLE);
                            articleFeedViewHolder.binding.layoutActionButtons.tvViewCount.setText(imageList.get(i).getView());
                        }else{
                            articleFeedViewHolder.binding.layoutActionButtons.linViewCountPost.setVisibility(View.GONE);
                            articleFeedViewHolder.binding.layoutActionButtons.tvViewCount.setVisibility(View.GONE);
                        }
                    }
                }
                // A fresh pager adapter is built on each bind. Its videowatch callback reports a
                // view for the item on the pager's current page.
                communityImageAdapterNew = new CommunityImageAdapterNew(context, imageList, new CommunityImageAdapterNew.videoViewListener() {
                    @Override
                    public void videowatch() {
                        SamudayFeedByCityModel.DataBean.ImageBean dataBeans = imageList.get(((ArticleFeedViewHolder) holder).binding.viewpager.getCurrentItem());
                        callViewCountViewpagerApi(dataBeans, articleFeedViewHolder.binding.layoutActionButtons.tvViewCount);
                    }
                });
                articleFeedViewHolder.binding.viewpager.setAdapter(communityImageAdapterNew);
                // Listeners from an earlier bind of this holder are dropped.
                articleFeedViewHolder.binding.viewpager.clearOnPageChangeListeners();
                // A single image needs no dots, so the dot row is hidden and no page listener is
                // added.
                if (imageList.size() == 1) {
                    articleFeedViewHolder.binding.layoutActionButtons.sliderDots.setVisibility(View.GONE);
                } else {
                    articleFeedViewHolder.binding.layoutActionButtons.sliderDots.setVisibility(View.VISIBLE);
                    // Dots start with the first page selected, and the listener redraws them for
                    // each page reached.
                    drawPageSelectionIndicators(articleFeedViewHolder.binding.layoutActionButtons.sliderDots, 0, imageList.size());
                    articleFeedViewHolder.binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        @Override
                        public void onPageSelected(int i) {
                            // A page whose image has no video field is treated as one without a
                            // video.
                            if (imageList.get(i).getVideo() != null && !imageList.get(i).getVideo().isEmpty()){
                                articleFeedViewHolder.binding.layoutActionButtons.linViewCountPost.setVisibility(View.VISIBLE);
                                articleFeedViewHolder.binding.layoutActionButtons.tvViewCount.setVisibility(View.VISIBLE);
                                articleFeedViewHolder.binding.layoutActionButtons.tvViewCount.setText(imageList.get(i).getView());
                            }else{
                                articleFeedViewHolder.binding.layoutActionButtons.linViewCountPost.setVisibility(View.GONE);
                                articleFeedViewHolder.binding.layoutActionButtons.tvViewCount.setVisibility(View.GONE);
                            }
                            // Moving to another page stops a video still playing in
                            // ExoplayerActivity's player.
                            if (ExoplayerActivity.isVideoPlaying()) {
                                ExoplayerActivity.stopPlayer();
                            }
                            drawPageSelectionIndicators(articleFeedViewHolder.binding.layoutActionButtons.sliderDots, i, imageList.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }
            }
            // A tap elsewhere on the row goes to the host's item handler.
            articleFeedViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    samudayFeedClickInterface.onItemClick(position, dataBean);
                }
            });
        }
    }

    private void refreshVideoView(List<SamudayFeedByCityModel.DataBean.ImageBean> imageList, ArticleFeedViewHolder viewHolder, int position, int currPosition) {
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }
        View viewx = viewHolder.binding.viewpager.findViewWithTag("ViewPager_" + position);
        if (viewx != null) {
            VideoView videoView = viewx.findViewById(R.id.video);
            ImageView imageView = viewx.findViewById(R.id.image);
            ImageView playImage = viewx.findViewById(R.id.ic_play);
            ProgressBar progressBar = viewx.findViewById(R.id.ic_loader);
            for (int i = 0; i < imageList.size(); i++) {
                hideVideoViewControll(imageList, viewx, i, videoView, imageView, playImage, progressBar);
            }
            hideVideoViewControll(imageList, viewx, currPosition, videoView, imageView, playImage, progressBar);
        }
    }

    private void hideVideoViewControll(List<SamudayFeedByCityModel.DataBean.ImageBean> imageList, View viewx, int position, VideoView videoView, ImageView imageView, ImageView playImage, ProgressBar progressBar) {
        if (!imageList.get(position).getVideo().isEmpty()) {
            playImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        } else {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playImage.setVisibility(View.GONE);
        }

    }


    /**
     * Rebuilds a dot row: the layout is cleared, then one 15 by 15 px dot per page is added with 3
     * px side margins, using the selected drawable at currentPosition. Size 3 with position 1
     * gives unselected, selected, unselected.
     */
    public void drawPageSelectionIndicators(LinearLayout linearLayout, int currentPosition, int size) {
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        dots = new ImageView[size];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            if (i == currentPosition) {
                dots[i].setImageDrawable(context.getResources().getDrawable(R.drawable.dot_selected_blue));
            } else {
                dots[i].setImageDrawable(context.getResources().getDrawable(R.drawable.dot_unselected_blue));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(3, 0, 3, 0);
            linearLayout.addView(dots[i], params);
        }
    }

    /**
     * Puts a YouTube row back into its idle state: any inline player from an earlier bind is
     * released, a pending thumbnail load is cancelled so a late image cannot land here, and the
     * thumbnail and play icon are shown.
     */
    private void setPlayVideoInterface(YoutubeLinkViewHolder youtubeLinkViewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        releaseInlinePlayer(youtubeLinkViewHolder);
        Glide.with(context).clear(youtubeLinkViewHolder.binding.videoThumbnail);
        youtubeLinkViewHolder.binding.videoThumbnail.setVisibility(View.VISIBLE);
        youtubeLinkViewHolder.binding.iconPlayLocalView.setVisibility(View.VISIBLE);
        // The thumbnail address is the fixed image path with the extracted video id inserted
        // before /0.jpg. A non-String image field puts an empty id into the path.
        String imageUrl = "http://img.youtube.com/vi/" + (dataBean.getImage() instanceof String ? GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()) : "") + "/0.jpg";
        RequestOptions thumbOptions = new RequestOptions().error(R.drawable.ic_placeholder_v3).placeholder(R.drawable.ic_placeholder_v3);
        Glide.with(context).load(imageUrl).apply(thumbOptions).into(youtubeLinkViewHolder.binding.videoThumbnail);
    }

    /**
     * Tears the inline player down in order: unregister it from the activity lifecycle, detach it
     * from the container, release it, then clear both holder fields so the next play builds a new
     * view. With no added view it does nothing. The context must be a ComponentActivity for the
     * cast.
     */
    private void releaseInlinePlayer(YoutubeLinkViewHolder holder) {
        if (holder.addedPlayerView != null) {
            ((ComponentActivity) context).getLifecycle().removeObserver(holder.addedPlayerView);
            holder.binding.videoContainer.removeView(holder.addedPlayerView);
            holder.addedPlayerView.release();
            holder.addedPlayerView = null;
            holder.mYouTubePlayer = null;
        }
    }

    /**
     * Releases and clears the holder's player. With none present it does nothing, so both the
     * rebind and the ON_DESTROY paths can call it safely in any order.
     */
    private void releaseAudioPlayer(AudioViewHolder holder) {
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.release();
            holder.mediaPlayer = null;
        }
    }

    /**
     * Starts inline playback on tap: hides the play icon, shows the progress bar until the player
     * is ready, reports a view, then passes the extracted id to playYouTubeVideo. Each tap reports
     * one view.
     */
    private void playYouTubeLinkVideo(YoutubeLinkViewHolder youtubeLinkViewHolder, SamudayFeedByCityModel.DataBean dataBean) {
        youtubeLinkViewHolder.binding.iconPlayLocalView.setVisibility(View.GONE);
        // The field points at the layout's player view only until playYouTubeVideo replaces it
        // with a newly created one.
        youtubeLinkViewHolder.youTubePlayerView = youtubeLinkViewHolder.binding.videoView;
        youtubeLinkViewHolder.binding.progressBar.setVisibility(View.VISIBLE);
        callViewCountApi(dataBean, youtubeLinkViewHolder.binding.layoutActionButtons.tvViewCount);
        playYouTubeVideo(GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString()), youtubeLinkViewHolder);
    }

    @Override
    public int getItemCount() {
        return smudayDataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (smudayDataList.get(position) == null) {
            return VIEW_TYPE_SUGGESTED_DATA;
        } else if (smudayDataList.get(position) instanceof SamudayFeedByCityModel.DataBean) {
            SamudayFeedByCityModel.DataBean item = (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
            if (item.getId().equalsIgnoreCase("Loader")) {
                return VIEW_TYPE_LOADING;
            } else if (item.getFeed_type().equals("4")) {
                return VIEW_TYPE_AUDIO;
            } else if (item.getFeed_type().equals("0")) {
                return VIEW_TYPE_TEXT_IMAGE_DATA;
            } else if (item.getFeed_type().compareTo("3") == 0) {
                return VIEW_TYPE_VIDEO_DATA;
            } else if (item.getFeed_type().equals("5")) {
                // For type "5", GraminAppConstants.isYoutubeUrl on the image field decides between
                // the inline player row and the generic preview row.
                if (GraminAppConstants.isYoutubeUrl(item.getImage().toString())) {
                    return VIEW_TYPE_YOUTUBE_LINK;
                } else {
                    return VIEW_TYPE_PREVIEW_LINK;
                }
            } else if (item.getFeed_type().equals("6")) {
                return VIEW_TYPE_ONLY_TEXT;
            } else {
                return VIEW_TYPE_DOCUMENT;
            }
        } else if (smudayDataList.get(position) instanceof CommunityAd.DataBean) {
            // Ad beans become ad rows and String entries become the suggested-user strip; any
            // other object gets a blank row.
            return VIEW_TYPE_CUSTOM_AD;
        } else if (smudayDataList.get(position) instanceof String) {
            return VIEW_TYPE_SUGGESTED_USER;
        } else {
            return VIEW_TYPE_BLANK;
        }
    }

    /**
     * Appends a page of entries without notifying the RecyclerView, so the caller must send the
     * notification. A null list adds nothing and only sets view_type to 1.
     */
    public void addItems(List<Object> dataList) {
        if (dataList == null) {
            view_type = 1;
        } else {
            smudayDataList.addAll(dataList);
            recyclerView.setHasFixedSize(true);
            // The view cache is sized to the whole list, so with 40 entries up to 40 off-screen
            // rows are kept in RecyclerView's cache instead of going to the shared pool.
            recyclerView.setItemViewCacheSize(smudayDataList.size());
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view_type = 0;
        }
    }

    /**
     * Appends a placeholder post whose id is "Loader", which getItemViewType turns into a loading
     * row.
     */
    public void addLoading() {
        isLoaderVisible = true;
        SamudayFeedByCityModel.DataBean loadData = new SamudayFeedByCityModel.DataBean();
        loadData.setId("Loader");
        smudayDataList.add(loadData);
        // The insert notification is posted to the current thread's looper rather than sent at
        // once, moving it out of whatever RecyclerView callback is running, since RecyclerView
        // rejects adapter changes during layout. The index is computed when the runnable runs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(smudayDataList.size() - 1);
            }
        });
    }

    /**
     * Removes the trailing loader if one was added, checking that the last entry's id is "Loader"
     * first. getItem casts, so the last entry must be a post bean.
     */
    public void removeLading() {
        if (isLoaderVisible) {
            isLoaderVisible = false;
            int position = smudayDataList.size() - 1;
            // An empty list only clears the flag.
            if (smudayDataList.size() == 0) {
            } else if (getItem(position).getId().equalsIgnoreCase("Loader")) {
                smudayDataList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Drops every entry and the cached map, then refreshes all rows.
     */
    public void clearData() {
        smudayDataList.clear();
        hashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Resets strip paging to page 0 and empties its data. The nested adapter is kept, and because
     * tempSuggestedList is now empty, the next bind of the strip fetches again.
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
     * Casts the entry to a post bean; call it only for positions that hold one.
     */
    public SamudayFeedByCityModel.DataBean getItem(int position) {
        return (SamudayFeedByCityModel.DataBean) smudayDataList.get(position);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Holders wrap the already inflated row with DataBindingUtil.bind, so each layout must be a
     * data-binding layout. The generated bindings expose the included header and action-bar
     * sub-bindings that setDataV4 fills.
     */
    public static class VideoFeedViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayVideoByCityBinding binding;

        public VideoFeedViewHolder(@NonNull View itemView) {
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

    public static class SuggestedUserViewHolder extends RecyclerView.ViewHolder {
        public MediaPlayer mediaPlayer;
        public CustomLayoutUserSuggestionListBinding binding;

        public SuggestedUserViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * The player is created on the first play tap and released on rebind and on ON_DESTROY.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public MediaPlayer mediaPlayer;
        public CustomSamudayAudioLayoutBinding binding;

        public AudioViewHolder(@NonNull View itemView) {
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

    /**
     * Holds the YouTube state for one row: mYouTubePlayer is set when the inline player is ready,
     * youTubePlayerView points at the newest player view, and addedPlayerView is the view placed
     * in videoContainer, which releaseInlinePlayer removes.
     */
    public static class YoutubeLinkViewHolder extends RecyclerView.ViewHolder {
        public YouTubePlayer mYouTubePlayer;
        public CustomSamudayLinkLayoutBinding binding;
        public YouTubePlayerView youTubePlayerView;
        public YouTubePlayerView addedPlayerView;

        public YoutubeLinkViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class OnlyTextViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayOnlyTextBinding binding;

        public OnlyTextViewHolder(@NonNull View itemView) {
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

    public static class ArticleFeedViewHolder extends RecyclerView.ViewHolder {
        public CustomSamudayArticleByCityBinding binding;

        public ArticleFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class CustomAdFeedViewHolder extends RecyclerView.ViewHolder {
        public LayoutCustomAdBinding binding;

        public CustomAdFeedViewHolder(@NonNull View itemView) {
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

    public static class SearchUserPostTViewHolder extends RecyclerView.ViewHolder {
        public CustomSearchLayoutBinding binding;

        public SearchUserPostTViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class SearchUserViewHolder extends RecyclerView.ViewHolder {
        public CustomFollowersUserLayoutBinding binding;

        public SearchUserViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Loader rows have nothing to bind, and onBindViewHolder has no case for them.
     */
    public static class CustomLoadingViewHolder extends RecyclerView.ViewHolder {

        public CustomLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Sends only the feed id, so the server decides the new state and returns the count and a
     * message. The counter takes the server count; the icon is empty when the message is exactly
     * "Successfully Disliked" and filled for any other message. Both tag branches do the same
     * apart from logging.
     */
    private void callLikeDislikeApi(SamudayFeedByCityModel.DataBean dataBean, ImageView imgLikeFeed, ImageView imgLikeDisLikeFeed, TextView tvLikeCount, TextView tvDislikeCount, String tag, int position) {
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("token", MyPref.getToken());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("samuday_feed_id", dataBean.getId());
        APICaller.postRequestWithHeader("post_samuday_like_and_dislike.php", headerHashMap, hashMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();
                        Log.d("Constraints", "onResponse: " + result);
                        SamudayPostLikeDislike likeDislike = new Gson().fromJson(result, SamudayPostLikeDislike.class);
                        tvLikeCount.setText(likeDislike.getData().getLike_count());
                        if (likeDislike.getMsg().compareTo("Successfully Disliked") == 0) {
                            if (tag.compareTo("like") == 0) {
                                ToastUtils.showToast(context, likeDislike.getMsg());
                                imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                            } else {
                                Log.d("===123", "dislike success");
                                ToastUtils.showToast(context, likeDislike.getMsg());
                                imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                            }

                        } else {
                            if (tag.compareTo("like") == 0) {
                                ToastUtils.showToast(context, likeDislike.getMsg());
                                imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
                            } else {
                                Log.d("===123", "like success for dislike");
                                ToastUtils.showToast(context, likeDislike.getMsg());
                                imgLikeFeed.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
                            }
                        }

                    } else {
                        // An unsuccessful HTTP status, a parse error or a network failure each
                        // show the generic error toast and leave the icon and count as the tap set
                        // them.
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
     * Picks the menu by ownership: the viewer's own post gets samuday_feed_menu_user, any other
     * post gets samuday_feed_menu. Report needs sign-in; edit and delete go to the host with
     * "feed_edit" and "feed_delete". The first author entry must exist.
     */
    private void showPopUpMenu(int position, SamudayFeedByCityModel.DataBean dataBean, ImageView more, String feedId) {
        PopupMenu popup = new PopupMenu(context, more);
        if (MyPref.getUserID().compareTo(dataBean.getUser_details().get(0).getUser_id()) == 0) {
            popup.getMenuInflater().inflate(R.menu.samuday_feed_menu_user, popup.getMenu());
        } else {
            popup.getMenuInflater().inflate(R.menu.samuday_feed_menu, popup.getMenu());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                if (id == R.id.report) {
                    if (MyPref.isUserExist()) {
                        showDialogAddReportContent(feedId);
                    } else {
                        GraminAppConstants.openDialog(context);
                    }
                    return true;
                } else if (id == R.id.edit) {
                    samudayFeedClickInterface.onClick(position, "feed_edit", dataBean);
                    return true;
                } else if (id == R.id.delete) {
                    samudayFeedClickInterface.onClick(position, "feed_delete", dataBean);
                    return true;
                } else {
                    // Unhandled items return false, so the menu's default handling applies to
                    // them.
                    return false;
                }
            }
        });
        popup.show();
    }

    /**
     * Asks for a report reason in a dialog. A non-empty reason moves on to a confirmation dialog;
     * an empty one shows a toast. The keyboard is hidden on every path.
     */
    private void showDialogAddReportContent(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_report_content, null, false);
        builder.setView(view);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        EditText et_report_reason = view.findViewById(R.id.et_report_reason);
        builder.setPositiveButton(context.getResources().getString(R.string.ha), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (et_report_reason.getText().toString().isEmpty()) {
                    ToastUtils.showToast(context, context.getResources().getString(R.string.enter_reason));
                    KeyboardUtils.hideSoftKeyboard((Activity) context, view);
                } else {
                    KeyboardUtils.hideSoftKeyboard((Activity) context, view);
                    SamudayByCityAdapterV2Ad.this.showAlertDialog(et_report_reason.getText().toString(), id);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.na), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeyboardUtils.hideSoftKeyboard((Activity) context, view);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Second confirmation before anything is sent; only its positive button calls the report API.
     */
    private void showAlertDialog(String reason, String id) {
        Log.d("===feedid", id);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(context.getResources().getString(R.string.reposrt_text));
        builder.setPositiveButton(context.getResources().getString(R.string.report), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callReportSamudayFeedApi(reason, id);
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
     * Posts the report with the feed id and reason under the user's token header, behind the
     * shared progress dialog, which is dismissed on both success and failure. The server's msg is
     * shown as a toast; a malformed body is caught and only logged.
     */
    private void callReportSamudayFeedApi(String reason, String id) {
        dialog.show();
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("token", MyPref.getToken());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("samuday_feed_id", id);
        hashMap.put("reason", reason);
        APICaller.postRequestWithHeader("post_samuday_feed_report_by_user.php", headerHashMap, hashMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();
                        Log.d("ReportFeedRes", "onResponse: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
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
     * Builds a new inline YouTube player in the row's container and loads the video once the
     * player is ready, pausing the player that any row started last. Fullscreen is wired to a
     * dialog that resumes at the last second reached.
     */
    private void playYouTubeVideo(String videoId, YoutubeLinkViewHolder youtubeLinkViewHolder) {
        System.out.println("===videoid" + videoId);
        // A null id becomes an empty string, so the player is still created and the load still
        // called.
        if (videoId == null) {
            videoId = "";
        }
        String finalVideoId = videoId;
        // A one-element array lets the anonymous listener update the last playback second, since
        // Java lets inner classes capture only effectively final locals.
        final float[] pauseDuration = {0};
        // The player view takes the full width and a fixed height from the size_160_sdp dimension.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.size_160_sdp)
        );
        // Each call replaces any player view added earlier to videoContainer with a new one.
        releaseInlinePlayer(youtubeLinkViewHolder);
        youtubeLinkViewHolder.youTubePlayerView = new YouTubePlayerView(context);
        youtubeLinkViewHolder.addedPlayerView = youtubeLinkViewHolder.youTubePlayerView;
        youtubeLinkViewHolder.youTubePlayerView.setLayoutParams(layoutParams);
        youtubeLinkViewHolder.binding.videoContainer.setVisibility(View.VISIBLE);
        youtubeLinkViewHolder.binding.videoContainer.addView(youtubeLinkViewHolder.youTubePlayerView);
        youtubeLinkViewHolder.youTubePlayerView.addYouTubePlayerListener(new YouTubePlayerListener() {

            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // The static holder on SamudayFragmentV2Ad names the row that started playback
                // last. Its player is paused before this one plays, and this row then takes its
                // place.
                if (SamudayFragmentV2Ad.youtubeLinkViewHolder != null && SamudayFragmentV2Ad.youtubeLinkViewHolder.mYouTubePlayer != null) {
                    SamudayFragmentV2Ad.youtubeLinkViewHolder.mYouTubePlayer.pause();
                }
                youtubeLinkViewHolder.binding.videoThumbnail.setVisibility(View.GONE);
                youtubeLinkViewHolder.binding.progressBar.setVisibility(View.GONE);
                youtubeLinkViewHolder.mYouTubePlayer = youTubePlayer;
                // Playback starts from second 0 each time a player is built.
                youtubeLinkViewHolder.mYouTubePlayer.loadVideo(finalVideoId, 0);
                youtubeLinkViewHolder.mYouTubePlayer.play();
                SamudayFragmentV2Ad.youtubeLinkViewHolder = youtubeLinkViewHolder;

            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
                Log.d("Constraints", "onStateChange: " + playerState.name());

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
                // Keeps the latest second so fullscreen can resume there: entering fullscreen at
                // 42.5 s opens the dialog player at 42.5 s.
                pauseDuration[0] = second;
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
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId) {
                Log.d("Constraints", "onVideoId: " + videoId);

            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                Log.d("Constraints", "onApiChange: ");

            }
        });
        // Entering fullscreen registers the inline view with the activity lifecycle, which
        // releaseInlinePlayer later undoes, pauses the inline player and opens the dialog at the
        // saved second.
        youtubeLinkViewHolder.youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                ((ComponentActivity) context).getLifecycle().addObserver(youtubeLinkViewHolder.youTubePlayerView);
                youtubeLinkViewHolder.mYouTubePlayer.pause();
                setYoutubeVideoFullView(pauseDuration[0], finalVideoId, youtubeLinkViewHolder.youTubePlayerView);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
            }
        });
    }

    /**
     * Shows a full-screen dialog with its own player that picks up the video at the given second.
     * The dialog's minimum size is the window's visible display frame.
     */
    private void setYoutubeVideoFullView(float pauseDuration, String videoId, YouTubePlayerView youTubePlayerView) {
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.FullScreenDialog);
        ViewGroup viewGroup = context.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(youTubePlayerView.getContext()).inflate(R.layout.custom_player_ui, viewGroup, false);
        dialogView.setMinimumWidth((int) (rect.width() * 1f));
        dialogView.setMinimumHeight((int) (rect.height() * 1f));
        final YouTubePlayerView playerView = dialogView.findViewById(R.id.panel);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // YouTubePlayerUtils.loadOrCueVideo uses the lifecycle state to choose between
                // loading the video, which plays it, and only cueing it, in both cases at the
                // saved second.
                YouTubePlayerUtils.loadOrCueVideo(
                        youTubePlayer, ((ComponentActivity) context).getLifecycle(),
                        videoId,
                        pauseDuration
                );
            }
        });
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // Inside the dialog, the player's fullscreen button turns the activity to landscape, and
        // leaving fullscreen turns it back to portrait.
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
        // Dismissal always requests portrait and takes both the dialog player and the inline
        // player out of fullscreen.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                playerView.exitFullScreen();
                youTubePlayerView.exitFullScreen();
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            if (url.startsWith("intent://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    context.startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

    }
}
