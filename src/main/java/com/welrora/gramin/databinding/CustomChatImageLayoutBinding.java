/*
 * Holds typed references to the three views of custom_chat_image_layout: the root messageRootView,
 * plus imageParent and receivedImageMsg inside it. The inflate overloads build a new tree from
 * that layout, and the bind overloads wrap a tree that is already inflated. Both go through the
 * data binding library, which creates the concrete subclass and hands the views to the protected
 * constructor. Overloads that take no component use DataBindingUtil's default component.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class CustomChatImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout imageParent;

  @NonNull
  public final LinearLayout messageRootView;

  @NonNull
  public final ImageView receivedImageMsg;

  /**
   * Arguments are assigned by position; the implementation passes the root from slot 0 as
   * messageRootView.
   */
  protected CustomChatImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout imageParent, LinearLayout messageRootView, ImageView receivedImageMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageParent = imageParent;
    this.messageRootView = messageRootView;
    this.receivedImageMsg = receivedImageMsg;
  }

  @NonNull
  public static CustomChatImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomChatImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return ViewDataBinding.<CustomChatImageLayoutBinding>inflateInternal(inflater, R.layout.custom_chat_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChatImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomChatImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<CustomChatImageLayoutBinding>inflateInternal(inflater, R.layout.custom_chat_image_layout, null, false, component);
  }

  public static CustomChatImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomChatImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the library's general ViewDataBinding result into this type.
    return (CustomChatImageLayoutBinding)bind(component, view, R.layout.custom_chat_image_layout);
  }
}
