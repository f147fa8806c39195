/*
 * Holds typed references to the views of the link feed card: an article image area, a video
 * thumbnail, a YouTube player and play icon, a progress bar, and two included sub-layouts. The
 * constructor stores each view and registers both includes as contained bindings of this one. The
 * static inflate and bind methods resolve this card's layout resource and return the matching
 * binding instance.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class CustomSamudayLinkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconPlayLocalView;

  /**
   * This is a child binding, not a view; the constructor registers it as contained in this one.
   */
  @NonNull
  public final CustomSmudayFeedActionButtonsBinding layoutActionButtons;

  @NonNull
  public final CustomSmudayFeedUserProfileBinding layoutNameProfile;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relArticleImage;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final YouTubePlayerView videoView;

  /**
   * The parameters follow alphabetical field order, and several share a type, so a swapped
   * argument would still compile; callers must keep exactly this order.
   */
  protected CustomSamudayLinkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconPlayLocalView,
      CustomSmudayFeedActionButtonsBinding layoutActionButtons,
      CustomSmudayFeedUserProfileBinding layoutNameProfile, LinearLayout main,
      ProgressBar progressBar, RelativeLayout relArticleImage, FrameLayout videoContainer,
      ImageView videoThumbnail, YouTubePlayerView videoView) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPlayLocalView = iconPlayLocalView;
    this.layoutActionButtons = layoutActionButtons;
    // Each include is registered right after its field is set; none of the plain views need this.
    setContainedBinding(this.layoutActionButtons);
    this.layoutNameProfile = layoutNameProfile;
    setContainedBinding(this.layoutNameProfile);
    this.main = main;
    this.progressBar = progressBar;
    this.relArticleImage = relArticleImage;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
  }

  @NonNull
  public static CustomSamudayLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSamudayLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the link layout by resource id and returns its binding; attachToRoot decides
    // whether the result is added to root.
    return ViewDataBinding.<CustomSamudayLinkLayoutBinding>inflateInternal(inflater, R.layout.custom_samuday_link_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSamudayLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSamudayLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<CustomSamudayLinkLayoutBinding>inflateInternal(inflater, R.layout.custom_samuday_link_layout, null, false, component);
  }

  public static CustomSamudayLinkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSamudayLinkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (CustomSamudayLinkLayoutBinding)bind(component, view, R.layout.custom_samuday_link_layout);
  }
}
