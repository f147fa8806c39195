/*
 * Gives typed access to the views of the custom_smuday_feed_action_buttons layout: one
 * RelativeLayout, one ImageView, six LinearLayouts and five TextViews. The static inflate and bind
 * factories hand the layout resource to ViewDataBinding. ViewDataBinding builds the concrete
 * CustomSmudayFeedActionButtonsBindingImpl, which passes each located view into the protected
 * constructor. Callers then read the public final fields directly. The class sets no text,
 * listeners or other state of its own.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class CustomSmudayFeedActionButtonsBinding extends ViewDataBinding {
  /**
   * Outermost view of the layout; CustomSmudayFeedActionButtonsBindingImpl fills it from slot 0 of
   * the mapped views, the slot mapBindings reserves for the root.
   */
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView imgLinkFeed;

  @NonNull
  public final LinearLayout linCommnentsPost;

  @NonNull
  public final LinearLayout linLikesPost;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linViewCountPost;

  @NonNull
  public final LinearLayout linWhatsappShare;

  @NonNull
  public final LinearLayout sliderDots;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvWhatsappCount;

  /**
   * Only stores the views it is given, in parameter order; _localFieldCount tells the base class
   * how many observable fields it tracks, and the concrete class passes 0.
   */
  protected CustomSmudayFeedActionButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionLayout, ImageView imgLinkFeed,
      LinearLayout linCommnentsPost, LinearLayout linLikesPost, LinearLayout linShare,
      LinearLayout linViewCountPost, LinearLayout linWhatsappShare, LinearLayout sliderDots,
      TextView tvCommentsCount, TextView tvLikeCount, TextView tvShareCount, TextView tvViewCount,
      TextView tvWhatsappCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.imgLinkFeed = imgLinkFeed;
    this.linCommnentsPost = linCommnentsPost;
    this.linLikesPost = linLikesPost;
    this.linShare = linShare;
    this.linViewCountPost = linViewCountPost;
    this.linWhatsappShare = linWhatsappShare;
    this.sliderDots = sliderDots;
    this.tvCommentsCount = tvCommentsCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvViewCount = tvViewCount;
    this.tvWhatsappCount = tvWhatsappCount;
  }

  @NonNull
  public static CustomSmudayFeedActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which stays null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSmudayFeedActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it; with true, it is added to root.
    return ViewDataBinding.<CustomSmudayFeedActionButtonsBinding>inflateInternal(inflater, R.layout.custom_smuday_feed_action_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSmudayFeedActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which the other single-inflater overload below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSmudayFeedActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root view gets no parent-derived layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<CustomSmudayFeedActionButtonsBinding>inflateInternal(inflater, R.layout.custom_smuday_feed_action_buttons, null, false, component);
  }

  public static CustomSmudayFeedActionButtonsBinding bind(@NonNull View view) {
    // Use this for a view already inflated from custom_smuday_feed_action_buttons, for example one
    // found inside a larger layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSmudayFeedActionButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the base class resolves for this layout ID is of this type.
    return (CustomSmudayFeedActionButtonsBinding)bind(component, view, R.layout.custom_smuday_feed_action_buttons);
  }
}
