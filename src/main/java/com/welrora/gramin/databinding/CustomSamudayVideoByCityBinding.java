/*
 * Declares the typed view handles for the custom_samuday_video_by_city layout and the static entry
 * points that create them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with that layout id, using the default component when none is passed. The constructor
 * only stores the views and links the two included bindings to this one.
 * CustomSamudayVideoByCityBindingImpl supplies the views from its slot array.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class CustomSamudayVideoByCityBinding extends ViewDataBinding {
  /**
   * Filled from slot 8 of CustomSamudayVideoByCityBindingImpl, the view with id exo_video_view.
   * The same layout also holds a platform VideoView in localVideoView.
   */
  @NonNull
  public final PlayerView exoVideoView;

  @NonNull
  public final ImageView icFullScreen;

  @NonNull
  public final ImageView iconPlayLocalView;

  @NonNull
  public final CustomSmudayFeedActionButtonsBinding layoutActionButtons;

  /**
   * Binding of the included custom_smuday_feed_user_profile layout, from slot 2. Its views are
   * reached through this binding, not through fields here.
   */
  @NonNull
  public final CustomSmudayFeedUserProfileBinding layoutNameProfile;

  @NonNull
  public final VideoView localVideoView;

  /**
   * Slot 1, the LinearLayout that contains both included layouts.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RelativeLayout with id test, from slot 4.
   */
  @NonNull
  public final RelativeLayout test;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView videoThumbnail;

  protected CustomSamudayVideoByCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoVideoView, ImageView icFullScreen, ImageView iconPlayLocalView,
      CustomSmudayFeedActionButtonsBinding layoutActionButtons,
      CustomSmudayFeedUserProfileBinding layoutNameProfile, VideoView localVideoView,
      LinearLayout main, ProgressBar progressBar, RelativeLayout test, RelativeLayout videoLayout,
      ImageView videoThumbnail) {
    // _localFieldCount sizes the observed-field table, and the Impl passes 2, one per included
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoVideoView = exoVideoView;
    this.icFullScreen = icFullScreen;
    this.iconPlayLocalView = iconPlayLocalView;
    this.layoutActionButtons = layoutActionButtons;
    // Links the included binding to this one as its container, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.layoutActionButtons);
    this.layoutNameProfile = layoutNameProfile;
    setContainedBinding(this.layoutNameProfile);
    this.localVideoView = localVideoView;
    this.main = main;
    this.progressBar = progressBar;
    this.test = test;
    this.videoLayout = videoLayout;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public static CustomSamudayVideoByCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSamudayVideoByCityBinding#inflate(LayoutInflater, ViewGroup, boolean)} with
   * default bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSamudayVideoByCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomSamudayVideoByCityBinding)ViewDataBinding.<CustomSamudayVideoByCityBinding>inflateInternal(inflater, R.layout.custom_samuday_video_by_city, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSamudayVideoByCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSamudayVideoByCityBinding#inflate(LayoutInflater)} with default
   * bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSamudayVideoByCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomSamudayVideoByCityBinding)ViewDataBinding.<CustomSamudayVideoByCityBinding>inflateInternal(inflater, R.layout.custom_samuday_video_by_city, null, false, component);
  }

  @NonNull
  public static CustomSamudayVideoByCityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSamudayVideoByCityBinding#bind(View)} with default bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSamudayVideoByCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomSamudayVideoByCityBinding)bind(component, view, R.layout.custom_samuday_video_by_city);
  }
}
