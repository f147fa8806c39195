/*
 * Holds three views of the custom_msg_layout layout: a RichLinkView, a LinearLayout and a
 * TextView. The inflate and bind overloads pass R.layout.custom_msg_layout to ViewDataBinding and
 * cast the result. Where no component is given, they fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public abstract class CustomMsgLayoutBinding extends ViewDataBinding {
  @Nullable
  public final RichLinkView linkPreview;

  @NonNull
  public final LinearLayout messageRootView;

  @NonNull
  public final TextView receivedMsg;

  protected CustomMsgLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @Nullable RichLinkView linkPreview,
      @NonNull LinearLayout messageRootView, @NonNull TextView receivedMsg) {
    // Stores the views exactly as passed, a null linkPreview included.
    super(_bindingComponent, _root, _localFieldCount);
    this.linkPreview = linkPreview;
    this.messageRootView = messageRootView;
    this.receivedMsg = receivedMsg;
  }

  @NonNull
  public static CustomMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only sized by its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomMsgLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_msg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomMsgLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_msg_layout, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating one.
   */
  public static CustomMsgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMsgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomMsgLayoutBinding)bind(component, view, R.layout.custom_msg_layout);
  }
}
