/*
 * Gives typed access to the three views of the custom_followers_user_layout row: an unfollow
 * button, a circular user image and a username label. The static inflate methods build a new view
 * tree from that layout resource. The bind methods wrap a view tree that was already inflated from
 * it. Each overload without a component argument fetches DataBindingUtil's default component and
 * passes it to the deprecated overload that takes one as Object. The concrete subclass finds the
 * views and gives them to the protected constructor, which holds them in final fields for the
 * binding's lifetime.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomFollowersUserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnfollow;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  /**
   * The views arrive already located by the subclass, in field-name order rather than layout
   * order. _localFieldCount is the number of observable fields the subclass tracks, and the
   * subclass shown here passes 0.
   */
  protected CustomFollowersUserLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUnfollow, CircleImageView userImage, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnfollow = btnUnfollow;
    this.userImage = userImage;
    this.username = username;
  }

  @NonNull
  public static CustomFollowersUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), which reaches inflateInternal with R.layout.custom_followers_user_layout.
    // The default component may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomFollowersUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFollowersUserLayoutBinding>inflateInternal(inflater, R.layout.custom_followers_user_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFollowersUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomFollowersUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned tree is not added to any ViewGroup.
    // LayoutInflater also drops the root's XML layout parameters, because there is no parent to
    // build them for.
    return ViewDataBinding.<CustomFollowersUserLayoutBinding>inflateInternal(inflater, R.layout.custom_followers_user_layout, null, false, component);
  }

  public static CustomFollowersUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomFollowersUserLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create for the view. The
    // cast is needed because the shared helper returns the base ViewDataBinding.
    return (CustomFollowersUserLayoutBinding)bind(component, view, R.layout.custom_followers_user_layout);
  }
}
