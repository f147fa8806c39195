/*
 * Holds typed references to the four views of custom_chat_video_layout: the root messageRootView,
 * the CardView imageParent, receivedImageMsg and imagPlay. The inflate overloads build a new tree
 * from that layout, and the bind overloads wrap a tree that is already inflated. The data binding
 * library creates the concrete subclass and passes the views into the protected constructor.
 * Overloads that take no component use DataBindingUtil's default component.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class CustomChatVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagPlay;

  /**
   * Same field name as in the image chat binding, but here it is a CardView.
   */
  @NonNull
  public final CardView imageParent;

  @NonNull
  public final LinearLayout messageRootView;

  @NonNull
  public final ImageView receivedImageMsg;

  /**
   * Arguments are assigned by position; imagPlay and receivedImageMsg share a type, so swapping
   * them would compile but mix up the views.
   */
  protected CustomChatVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagPlay, CardView imageParent, LinearLayout messageRootView,
      ImageView receivedImageMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagPlay = imagPlay;
    this.imageParent = imageParent;
    this.messageRootView = messageRootView;
    this.receivedImageMsg = receivedImageMsg;
  }

  @NonNull
  public static CustomChatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomChatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still provides layout params for the inflated root.
    return ViewDataBinding.<CustomChatVideoLayoutBinding>inflateInternal(inflater, R.layout.custom_chat_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomChatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must add getRoot() to a container.
    return ViewDataBinding.<CustomChatVideoLayoutBinding>inflateInternal(inflater, R.layout.custom_chat_video_layout, null, false, component);
  }

  public static CustomChatVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomChatVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this type.
    return (CustomChatVideoLayoutBinding)bind(component, view, R.layout.custom_chat_video_layout);
  }
}
