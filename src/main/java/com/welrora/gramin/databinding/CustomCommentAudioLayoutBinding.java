/*
 * Holds typed references to the seven views of custom_comment_audio_layout: userImage, username,
 * ivPlay, layoutPlay, controlsBar, seekBar and tvTime. The inflate overloads build a new tree from
 * that layout, and the bind overloads wrap a tree that is already inflated. Both routes go through
 * the data binding library, which creates the concrete subclass and passes the views into the
 * protected constructor. The fields are final and assigned once there. Overloads that take no
 * component fall back to DataBindingUtil's default component.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomCommentAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlsBar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutPlay;

  /**
   * Plain framework SeekBar; this binding sets no range, progress or listener, so callers must do
   * so.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  /**
   * CircleImageView from the hdodenhof library, holding one of two image views in this layout.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  /**
   * Views are assigned by position, so callers must keep the argument order; tvTime and username
   * share a type and would swap silently if reordered.
   */
  protected CustomCommentAudioLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout controlsBar, ImageView ivPlay, LinearLayout layoutPlay,
      SeekBar seekBar, TextView tvTime, CircleImageView userImage, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsBar = controlsBar;
    this.ivPlay = ivPlay;
    this.layoutPlay = layoutPlay;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
    this.userImage = userImage;
    this.username = username;
  }

  @NonNull
  public static CustomCommentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCommentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return ViewDataBinding.<CustomCommentAudioLayoutBinding>inflateInternal(inflater, R.layout.custom_comment_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCommentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCommentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return ViewDataBinding.<CustomCommentAudioLayoutBinding>inflateInternal(inflater, R.layout.custom_comment_audio_layout, null, false, component);
  }

  public static CustomCommentAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCommentAudioLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the library to this type.
    return (CustomCommentAudioLayoutBinding)bind(component, view, R.layout.custom_comment_audio_layout);
  }
}
