/*
 * Declares typed view handles for the custom_samuday_video_by_cityv2 layout, which pairs a
 * YouTubePlayerView with a platform VideoView. It also provides the static inflate and bind entry
 * points for that layout. Every overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, substituting the default component when none is given. The constructor stores the
 * views handed over by CustomSamudayVideoByCityv2BindingImpl and links both included bindings to
 * this one.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class CustomSamudayVideoByCityv2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView icFullScreen;

  @NonNull
  public final ImageView iconPlayLocalView;

  /**
   * Binding of the included custom_smuday_feed_action_buttons layout, from slot 3. Its own views
   * are reached through this binding.
   */
  @NonNull
  public final CustomSmudayFeedActionButtonsBinding layoutActionButtons;

  @NonNull
  public final CustomSmudayFeedUserProfileBinding layoutNameProfile;

  @NonNull
  public final VideoView localVideoView;

  /**
   * Slot 1, the parent of both included layouts.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * The view with id progress_bar, from slot 10.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The FrameLayout with id video_container, from slot 7.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * The YouTubePlayerView from slot 6, id video_view. It sits beside localVideoView, a platform
   * VideoView from slot 8.
   */
  @NonNull
  public final YouTubePlayerView videoView;

  protected CustomSamudayVideoByCityv2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icFullScreen, ImageView iconPlayLocalView,
      CustomSmudayFeedActionButtonsBinding layoutActionButtons,
      CustomSmudayFeedUserProfileBinding layoutNameProfile, VideoView localVideoView,
      LinearLayout main, ProgressBar progressBar, FrameLayout videoContainer,
      RelativeLayout videoLayout, ImageView videoThumbnail, YouTubePlayerView videoView) {
    // The Impl passes 2 for _localFieldCount, one observed field per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.icFullScreen = icFullScreen;
    this.iconPlayLocalView = iconPlayLocalView;
    this.layoutActionButtons = layoutActionButtons;
    // Makes this binding the container of the included one, so rebind requests from it go through
    // here.
    setContainedBinding(this.layoutActionButtons);
    this.layoutNameProfile = layoutNameProfile;
    setContainedBinding(this.layoutNameProfile);
    this.localVideoView = localVideoView;
    this.main = main;
    this.progressBar = progressBar;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
  }

  @NonNull
  public static CustomSamudayVideoByCityv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSamudayVideoByCityv2Binding#inflate(LayoutInflater, ViewGroup, boolean)} with
   * default bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSamudayVideoByCityv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomSamudayVideoByCityv2Binding)ViewDataBinding.<CustomSamudayVideoByCityv2Binding>inflateInternal(inflater, R.layout.custom_samuday_video_by_cityv2, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSamudayVideoByCityv2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSamudayVideoByCityv2Binding#inflate(LayoutInflater)} with default
   * bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSamudayVideoByCityv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomSamudayVideoByCityv2Binding)ViewDataBinding.<CustomSamudayVideoByCityv2Binding>inflateInternal(inflater, R.layout.custom_samuday_video_by_cityv2, null, false, component);
  }

  @NonNull
  public static CustomSamudayVideoByCityv2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSamudayVideoByCityv2Binding#bind(View)} with default bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSamudayVideoByCityv2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomSamudayVideoByCityv2Binding)bind(component, view, R.layout.custom_samuday_video_by_cityv2);
  }
}
