/*
 * Gives typed access to the views of the custom_smuday_feed_user_profile layout: a
 * CircleImageView, two ImageViews, five TextViews and a RelativeLayout. Callers obtain an instance
 * through the static inflate or bind factories. Those factories pass the layout resource to
 * ViewDataBinding, which builds CustomSmudayFeedUserProfileBindingImpl. That class feeds the
 * located views into the protected constructor, and they are then read through the public final
 * fields. The class writes no view state itself.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomSmudayFeedUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView createdDate;

  @NonNull
  public final ImageView isVerifiedUser;

  /**
   * A round image view from the hdodenhof circleimageview library, filled from slot 2 of the
   * mapped views.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Not the layout root: the concrete class reads it from slot 1 and keeps the LinearLayout at
   * slot 0 privately, so the outermost view is reached through getRoot().
   */
  @NonNull
  public final RelativeLayout userProfile;

  /**
   * Only stores the views in parameter order; the concrete class passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected CustomSmudayFeedUserProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createdDate, ImageView isVerifiedUser,
      CircleImageView ivUserImage, ImageView more, TextView tvDesignation, TextView tvFollow,
      TextView tvTitle, TextView tvUsername, RelativeLayout userProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdDate = createdDate;
    this.isVerifiedUser = isVerifiedUser;
    this.ivUserImage = ivUserImage;
    this.more = more;
    this.tvDesignation = tvDesignation;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.userProfile = userProfile;
  }

  @NonNull
  public static CustomSmudayFeedUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSmudayFeedUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<CustomSmudayFeedUserProfileBinding>inflateInternal(inflater, R.layout.custom_smuday_feed_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSmudayFeedUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSmudayFeedUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent-derived layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<CustomSmudayFeedUserProfileBinding>inflateInternal(inflater, R.layout.custom_smuday_feed_user_profile, null, false, component);
  }

  public static CustomSmudayFeedUserProfileBinding bind(@NonNull View view) {
    // Use this for a view already inflated from custom_smuday_feed_user_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSmudayFeedUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the base class resolves for this layout ID is of this type.
    return (CustomSmudayFeedUserProfileBinding)bind(component, view, R.layout.custom_smuday_feed_user_profile);
  }
}
