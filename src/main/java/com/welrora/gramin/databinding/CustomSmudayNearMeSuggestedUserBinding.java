/*
 * Gives typed access to the four views of the custom_smuday_near_me_suggested_user layout: a
 * Button, a CardView, a CircleImageView and a TextView. Static inflate and bind factories pass the
 * layout resource to ViewDataBinding. ViewDataBinding builds
 * CustomSmudayNearMeSuggestedUserBindingImpl, which hands the located views to the protected
 * constructor. Callers then use the public final fields; the class holds no other state.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomSmudayNearMeSuggestedUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  /**
   * The layout root: the concrete class reads it from slot 0 of the mapped views.
   */
  @NonNull
  public final CardView cardUserProfile;

  /**
   * Round image view from the hdodenhof circleimageview library.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores the views; the concrete class passes 0 for _localFieldCount.
   */
  protected CustomSmudayNearMeSuggestedUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFollow, CardView cardUserProfile, CircleImageView ivUserImage,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.cardUserProfile = cardUserProfile;
    this.ivUserImage = ivUserImage;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static CustomSmudayNearMeSuggestedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSmudayNearMeSuggestedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the card is not added to
    // it.
    return ViewDataBinding.<CustomSmudayNearMeSuggestedUserBinding>inflateInternal(inflater, R.layout.custom_smuday_near_me_suggested_user, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSmudayNearMeSuggestedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSmudayNearMeSuggestedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the card gets no parent-derived layout parameters until it is added somewhere.
    return ViewDataBinding.<CustomSmudayNearMeSuggestedUserBinding>inflateInternal(inflater, R.layout.custom_smuday_near_me_suggested_user, null, false, component);
  }

  public static CustomSmudayNearMeSuggestedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSmudayNearMeSuggestedUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from custom_smuday_near_me_suggested_user; the cast assumes the
    // resolved binding is this type.
    return (CustomSmudayNearMeSuggestedUserBinding)bind(component, view, R.layout.custom_smuday_near_me_suggested_user);
  }
}
