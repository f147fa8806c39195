/*
 * Declares typed handles for each view of the activity_samuday_feed_comment layout, plus a nested
 * binding for its included progress bar, and static factories to create the binding. The
 * constructor only stores views that the concrete subclass has already found and cast. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_samuday_feed_comment, and bind ends in ViewDataBinding.bind with the same id,
 * so callers never pass a layout id.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;

public abstract class ActivitySamudayFeedCommentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appHeaderView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnPostComment;

  @NonNull
  public final View commentView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final TextView headerText;

  /**
   * A full binding for the included layout rather than a plain view, with its own views and rebind
   * cycle.
   */
  @NonNull
  public final LayoutProgressBarBinding includeProgressBar;

  @NonNull
  public final ImageView ivAttachMedia;

  /**
   * RecordButton comes from the record_view library, not from the Android framework.
   */
  @NonNull
  public final RecordButton ivAudio;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView recComments;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RelativeLayout rlCmtLayout;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
   * passes 1, for the included binding.
   */
  protected ActivitySamudayFeedCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout appHeaderView, ImageView back, ImageView btnPostComment,
      View commentView, EditText edtComment, TextView headerText,
      LayoutProgressBarBinding includeProgressBar, ImageView ivAttachMedia, RecordButton ivAudio,
      ConstraintLayout layoutMain, RecyclerView recComments, RecordView recordView,
      RelativeLayout rlCmtLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderView = appHeaderView;
    this.back = back;
    this.btnPostComment = btnPostComment;
    this.commentView = commentView;
    this.edtComment = edtComment;
    this.headerText = headerText;
    this.includeProgressBar = includeProgressBar;
    // Links the included binding to this one as its container, so its rebind requests go through
    // this binding instead of running separately.
    setContainedBinding(this.includeProgressBar);
    this.ivAttachMedia = ivAttachMedia;
    this.ivAudio = ivAudio;
    this.layoutMain = layoutMain;
    this.recComments = recComments;
    this.recordView = recordView;
    this.rlCmtLayout = rlCmtLayout;
  }

  @NonNull
  public static ActivitySamudayFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, using the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySamudayFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySamudayFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate: when attachToRoot is true, the new
    // views are added to root.
    return ViewDataBinding.<ActivitySamudayFeedCommentBinding>inflateInternal(inflater, R.layout.activity_samuday_feed_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySamudayFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySamudayFeedCommentBinding>inflateInternal(inflater, R.layout.activity_samuday_feed_comment, null, false, component);
  }

  public static ActivitySamudayFeedCommentBinding bind(@NonNull View view) {
    // The view is expected to be the root of an activity_samuday_feed_comment layout, because the
    // binding is built for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySamudayFeedCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySamudayFeedCommentBinding)bind(component, view, R.layout.activity_samuday_feed_comment);
  }
}
