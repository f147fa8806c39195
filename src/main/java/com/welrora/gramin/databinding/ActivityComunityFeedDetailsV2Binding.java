/*
 * Holds typed references to each view with an id in the activity_comunity_feed_details_v2 layout,
 * plus a nested binding for the included action-buttons layout, so callers reach views through
 * fields instead of lookups. The static inflate methods build the view tree from
 * R.layout.activity_comunity_feed_details_v2 and return a binding for it, while bind wraps a tree
 * that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated counterpart. The constructor stores
 * the views once; ActivityComunityFeedDetailsV2BindingImpl finds them in the tree and runs the
 * rebinding logic.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrora.gramin.R;
import com.welrora.gramin.utils.HeightWrappingViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.smarteist.autoimageslider.SliderView;

/**
 * Abstract so that a concrete subclass, ActivityComunityFeedDetailsV2BindingImpl here, decides
 * which view object lands in each field; every field is final and set once in the constructor, so
 * a field cannot be pointed at another view later.
 */
public abstract class ActivityComunityFeedDetailsV2Binding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final View appHeaderView;

  public final ImageView back;

  public final RelativeLayout content;

  public final RelativeLayout controlsBar;

  public final TextView description;

  public final View divider1;

  public final FrameLayout frameSamudayWeb;

  public final TextView headerText;

  public final ImageView iconPlayLocalView;

  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout infoWrap;

  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivInfoLink;

  public final ImageView ivPdf;

  public final ImageView ivPlay;

  /**
   * Not a View but the binding of the included custom_smuday_feed_action_buttons layout; its views
   * are reached through that binding's own fields, and the constructor ties its rebinding to this
   * binding.
   */
  @NonNull
  public final CustomSmudayFeedActionButtonsBinding layoutActionButtons;

  @NonNull
  public final LinearLayout layoutAudio;

  public final LinearLayout layoutDownload;

  public final LinearLayout layoutImg;

  @NonNull
  public final LinearLayout layoutLinkPreview;

  public final LinearLayout layoutPlay;

  public final LinearLayout layoutPlayAudio;

  public final LinearLayout layoutTop;

  public final LinearLayout linkPreview;

  @NonNull
  public final ImageView linkPreviewThumbnail;

  @NonNull
  public final ConstraintLayout mainFeed;

  public final CoordinatorLayout parent;

  public final LinearLayout pdfLayout;

  @NonNull
  public final VideoView postVideo;

  @NonNull
  public final PlayerView postVideoExoplayer;

  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  public final LinearLayout sliderDots;

  public final TabLayout tabCommunity;

  @NonNull
  public final TextView title;

  public final CollapsingToolbarLayout toolbarLayout;

  public final TextView tvFileName;

  public final TextView txtDescription;

  @NonNull
  public final TextView url;

  public final FrameLayout videoContainer;

  public final ImageView videoImgThumbnail;

  public final ImageView videoThumbnail;

  /**
   * Despite its name this field is a YouTube player view; the plain VideoView is postVideo and the
   * ExoPlayer view is postVideoExoplayer.
   */
  public final YouTubePlayerView videoView;

  public final HeightWrappingViewPager viewpager;

  public final ViewPager viewpagerComments;

  public final WebView webViewSamuday;

  public final RelativeLayout youtubeLinkLayout;

  /**
   * Takes each view already located by the subclass, in the same order as the field declarations;
   * _localFieldCount goes to the base class, which keeps one listener slot per observed object,
   * and the Impl passes 1 for the included binding.
   */
  protected ActivityComunityFeedDetailsV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, View appHeaderView, ImageView back,
      RelativeLayout content, RelativeLayout controlsBar, TextView description, View divider1,
      FrameLayout frameSamudayWeb, TextView headerText, ImageView iconPlayLocalView,
      SliderView imageSlider, LinearLayout infoWrap, ImageView ivDownload, ImageView ivInfoLink,
      ImageView ivPdf, ImageView ivPlay, CustomSmudayFeedActionButtonsBinding layoutActionButtons,
      LinearLayout layoutAudio, LinearLayout layoutDownload, LinearLayout layoutImg,
      LinearLayout layoutLinkPreview, LinearLayout layoutPlay, LinearLayout layoutPlayAudio,
      LinearLayout layoutTop, LinearLayout linkPreview, ImageView linkPreviewThumbnail,
      ConstraintLayout mainFeed, CoordinatorLayout parent, LinearLayout pdfLayout,
      VideoView postVideo, PlayerView postVideoExoplayer, ProgressBar progressBar, SeekBar seekBar,
      LinearLayout sliderDots, TabLayout tabCommunity, TextView title,
      CollapsingToolbarLayout toolbarLayout, TextView tvFileName, TextView txtDescription,
      TextView url, FrameLayout videoContainer, ImageView videoImgThumbnail,
      ImageView videoThumbnail, YouTubePlayerView videoView, HeightWrappingViewPager viewpager,
      ViewPager viewpagerComments, WebView webViewSamuday, RelativeLayout youtubeLinkLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appHeaderView = appHeaderView;
    this.back = back;
    this.content = content;
    this.controlsBar = controlsBar;
    this.description = description;
    this.divider1 = divider1;
    this.frameSamudayWeb = frameSamudayWeb;
    this.headerText = headerText;
    this.iconPlayLocalView = iconPlayLocalView;
    this.imageSlider = imageSlider;
    this.infoWrap = infoWrap;
    this.ivDownload = ivDownload;
    this.ivInfoLink = ivInfoLink;
    this.ivPdf = ivPdf;
    this.ivPlay = ivPlay;
    this.layoutActionButtons = layoutActionButtons;
    // Registers the included binding as a child so the base class can route its changes and
    // lifecycle to this binding; it runs right after the field is set because it passes that
    // field.
    setContainedBinding(this.layoutActionButtons);
    this.layoutAudio = layoutAudio;
    this.layoutDownload = layoutDownload;
    this.layoutImg = layoutImg;
    this.layoutLinkPreview = layoutLinkPreview;
    this.layoutPlay = layoutPlay;
    this.layoutPlayAudio = layoutPlayAudio;
    this.layoutTop = layoutTop;
    this.linkPreview = linkPreview;
    this.linkPreviewThumbnail = linkPreviewThumbnail;
    this.mainFeed = mainFeed;
    this.parent = parent;
    this.pdfLayout = pdfLayout;
    this.postVideo = postVideo;
    this.postVideoExoplayer = postVideoExoplayer;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.sliderDots = sliderDots;
    this.tabCommunity = tabCommunity;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tvFileName = tvFileName;
    this.txtDescription = txtDescription;
    this.url = url;
    this.videoContainer = videoContainer;
    this.videoImgThumbnail = videoImgThumbnail;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
    this.viewpager = viewpager;
    this.viewpagerComments = viewpagerComments;
    this.webViewSamuday = webViewSamuday;
    this.youtubeLinkLayout = youtubeLinkLayout;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true the new tree is added
   * to root, otherwise root only supplies layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityComunityFeedDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComunityFeedDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes through inflateInternal with the layout id, which inflates the tree and then builds
    // the binding registered for that id on its root view.
    return ViewDataBinding.<ActivityComunityFeedDetailsV2Binding>inflateInternal(inflater, R.layout.activity_comunity_feed_details_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComunityFeedDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComunityFeedDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree comes back detached and without parent layout parameters;
    // the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ActivityComunityFeedDetailsV2Binding>inflateInternal(inflater, R.layout.activity_comunity_feed_details_v2, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout elsewhere, instead of inflating a
   * new one.
   */
  public static ActivityComunityFeedDetailsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComunityFeedDetailsV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the layout id using the given component, and the cast
    // narrows the result to this type.
    return (ActivityComunityFeedDetailsV2Binding)bind(component, view, R.layout.activity_comunity_feed_details_v2);
  }
}
