/*
 * Exposes the four views of the activity_verify_user_profile layout as final fields, filled once
 * by the constructor from the views its subclass finds. Callers get an instance through inflate,
 * which forwards to ViewDataBinding.inflateInternal with this layout's id, or through bind for a
 * view already inflated. The overloads without a component use DataBindingUtil's default one.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class ActivityVerifyUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appHeader;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnVerifyProfile;

  @NonNull
  public final TextView tvLocation;

  /**
   * Views are passed in field-name order, which the subclass must match by position: appHeader,
   * back, btnVerifyProfile, tvLocation.
   */
  protected ActivityVerifyUserProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout appHeader, ImageView back, Button btnVerifyProfile,
      TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.back = back;
    this.btnVerifyProfile = btnVerifyProfile;
    this.tvLocation = tvLocation;
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static ActivityVerifyUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads pass the layout id to inflateInternal; the two-argument one below
   * does so with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyUserProfileBinding>inflateInternal(inflater, R.layout.activity_verify_user_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyUserProfileBinding>inflateInternal(inflater, R.layout.activity_verify_user_profile, null, false, component);
  }

  public static ActivityVerifyUserProfileBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding that bind returns for this layout's id to this type.
   */
  @Deprecated
  public static ActivityVerifyUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyUserProfileBinding)bind(component, view, R.layout.activity_verify_user_profile);
  }
}
