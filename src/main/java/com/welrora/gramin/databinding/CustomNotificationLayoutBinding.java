/*
 * Holds the five id-carrying views of the custom_notification_layout layout: a CardView, an
 * ImageView, two TextViews and a CircleImageView from the de.hdodenhof library. Every field is
 * @Nullable, so each must be null-checked before use. The inflate and bind overloads hand
 * R.layout.custom_notification_layout to ViewDataBinding and cast the result, filling in
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomNotificationLayoutBinding extends ViewDataBinding {
  @Nullable
  public final ImageView btnDelete;

  @Nullable
  public final CardView cardParent;

  @Nullable
  public final TextView tvNotification;

  @Nullable
  public final TextView tvTime;

  @Nullable
  public final CircleImageView userImage;

  protected CustomNotificationLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @Nullable ImageView btnDelete, @Nullable CardView cardParent,
      @Nullable TextView tvNotification, @Nullable TextView tvTime,
      @Nullable CircleImageView userImage) {
    // Stores each view as passed, null included.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cardParent = cardParent;
    this.tvNotification = tvNotification;
    this.tvTime = tvTime;
    this.userImage = userImage;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id yielding a binding of this type.
    return (CustomNotificationLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_notification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomNotificationLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_notification_layout, null, false, component);
  }

  /**
   * Binds an existing view from this layout rather than inflating a new tree.
   */
  public static CustomNotificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNotificationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view.
    return (CustomNotificationLayoutBinding)bind(component, view, R.layout.custom_notification_layout);
  }
}
