/*
 * Holds the views of the activity_local_news_details_screen layout as final typed fields: header,
 * text, download, link preview, audio, YouTube player, image slider and web views, each set once
 * from the constructor. Instances come from the static inflate and bind methods. These pass
 * R.layout.activity_local_news_details_screen to ViewDataBinding and cast the result, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.smarteist.autoimageslider.SliderView;

public abstract class ActivityLocalNewsDetailsScreenBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers must cast it before using any subclass method; the layout
     * decides its concrete class.
     */
    @NonNull
    public final View appHeaderView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout controlsBar;

    @NonNull
    public final TextView description;

    @NonNull
    public final FrameLayout frameSamudayWeb;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout infoWrap;

    @NonNull
    public final ImageView isVerifiedUser1;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivPdf;

    @NonNull
    public final LinearLayout layoutDownload;

    @NonNull
    public final LinearLayout layoutLinkPreview;

    @NonNull
    public final RelativeLayout layoutOtherLink;

    @NonNull
    public final LinearLayout layoutPlay;

    @NonNull
    public final LinearLayout layoutText;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final RelativeLayout layoutUserProfile;

    @NonNull
    public final FrameLayout layoutYoutube;

    @NonNull
    public final RelativeLayout llTopView;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RelativeLayout mainAudioView;

    @NonNull
    public final ConstraintLayout mainFeed;

    @NonNull
    public final TextView title;

    /**
     * description and tvDescription are separate TextViews, so the field name alone decides which
     * view a change reaches.
     */
    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvFeedTitle;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvUsername1;

    @NonNull
    public final TextView url;

    @NonNull
    public final FrameLayout videoContainer;

    /**
     * Held with its library type SliderView, so slider calls need no cast.
     */
    @NonNull
    public final SliderView videoSlider;

    @NonNull
    public final ImageView videoThumbnail;

    /**
     * Held as the android-youtube-player library's YouTubePlayerView, so player calls need no
     * cast. layoutYoutube and videoContainer are separate FrameLayouts.
     */
    @NonNull
    public final YouTubePlayerView videoView;

    /**
     * A platform WebView held with its concrete type, so page loading and its settings are
     * reachable directly.
     */
    @NonNull
    public final WebView webViewSamuday;

    /**
     * Parameters follow the alphabetical order of the field names. Many share a type, such as
     * seven LinearLayouts and several TextViews, so passing two of the same type in swapped order
     * still compiles but binds the wrong views.
     */
    protected ActivityLocalNewsDetailsScreenBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, View appHeaderView, ImageView back,
                                                    RelativeLayout controlsBar, TextView description, FrameLayout frameSamudayWeb,
                                                    TextView headerText, LinearLayout infoWrap, ImageView isVerifiedUser1,
                                                    ImageView ivDownload, ImageView ivPdf, LinearLayout layoutDownload,
                                                    LinearLayout layoutLinkPreview, RelativeLayout layoutOtherLink,
                                                    LinearLayout layoutPlay, LinearLayout layoutText, LinearLayout layoutTop,
                                                    RelativeLayout layoutUserProfile, FrameLayout layoutYoutube,
                                                    RelativeLayout llTopView, LinearLayout main, RelativeLayout mainAudioView,
                                                    ConstraintLayout mainFeed, TextView title, TextView tvDescription,
                                                    TextView tvFeedTitle, TextView tvFileName, TextView tvUsername1, TextView url,
                                                    FrameLayout videoContainer, SliderView videoSlider, ImageView videoThumbnail,
                                                    YouTubePlayerView videoView, WebView webViewSamuday) {
        // _localFieldCount sizes the base class's table of observed fields. The view fields
        // assigned below are plain references and are not observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.appHeaderView = appHeaderView;
        this.back = back;
        this.controlsBar = controlsBar;
        this.description = description;
        this.frameSamudayWeb = frameSamudayWeb;
        this.headerText = headerText;
        this.infoWrap = infoWrap;
        this.isVerifiedUser1 = isVerifiedUser1;
        this.ivDownload = ivDownload;
        this.ivPdf = ivPdf;
        this.layoutDownload = layoutDownload;
        this.layoutLinkPreview = layoutLinkPreview;
        this.layoutOtherLink = layoutOtherLink;
        this.layoutPlay = layoutPlay;
        this.layoutText = layoutText;
        this.layoutTop = layoutTop;
        this.layoutUserProfile = layoutUserProfile;
        this.layoutYoutube = layoutYoutube;
        this.llTopView = llTopView;
        this.main = main;
        this.mainAudioView = mainAudioView;
        this.mainFeed = mainFeed;
        this.title = title;
        this.tvDescription = tvDescription;
        this.tvFeedTitle = tvFeedTitle;
        this.tvFileName = tvFileName;
        this.tvUsername1 = tvUsername1;
        this.url = url;
        this.videoContainer = videoContainer;
        this.videoSlider = videoSlider;
        this.videoThumbnail = videoThumbnail;
        this.videoView = videoView;
        this.webViewSamuday = webViewSamuday;
    }

    public static ActivityLocalNewsDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null, and returns whatever the
        // four-argument overload returns.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityLocalNewsDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching only when attachToRoot is true. With root
        // null, the tree comes back detached.
        return (ActivityLocalNewsDetailsScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_news_details_screen, root, attachToRoot, component);
    }

    @Nullable

    public static ActivityLocalNewsDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityLocalNewsDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, for callers that add the root view
        // themselves.
        return (ActivityLocalNewsDetailsScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_news_details_screen, null, false, component);
    }

    @Nullable

    public static ActivityLocalNewsDetailsScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityLocalNewsDetailsScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_local_news_details_screen tree,
        // because this layout id decides which binding is cast.
        return (ActivityLocalNewsDetailsScreenBinding) ViewDataBinding.bind(component, view, R.layout.activity_local_news_details_screen);
    }
}
