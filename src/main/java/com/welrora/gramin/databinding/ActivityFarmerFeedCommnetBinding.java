/*
 * Declares typed public handles to the views of the activity_farmer_feed_commnet layout, plus
 * static factories that inflate or bind that layout. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the matching
 * overload that takes one, which passes the layout id to ViewDataBinding. The protected
 * constructor only stores the views a concrete subclass supplies. It also links the embedded
 * progress-bar binding so that binding's work runs through this one.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;

public abstract class ActivityFarmerFeedCommnetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appHeaderView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnPostComment;

  @NonNull
  public final View commentView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final TextView headerText;

  /**
   * A nested binding for an included layout rather than a plain view; the constructor registers it
   * as a contained binding.
   */
  @NonNull
  public final LayoutProgressBarBinding includeProgressBar;

  @NonNull
  public final RecyclerView recComments;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. A subclass must pass each view in this order, because swapping two parameters of the
   * same type would still compile but point a field at the wrong view.
   */
  protected ActivityFarmerFeedCommnetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appHeaderView, ImageView back, Button btnPostComment, View commentView,
      EditText edtComment, TextView headerText, LayoutProgressBarBinding includeProgressBar,
      RecyclerView recComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderView = appHeaderView;
    this.back = back;
    this.btnPostComment = btnPostComment;
    this.commentView = commentView;
    this.edtComment = edtComment;
    this.headerText = headerText;
    this.includeProgressBar = includeProgressBar;
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests are routed through this parent. It reads the field just assigned, so it must stay
    // after that assignment.
    setContainedBinding(this.includeProgressBar);
    this.recComments = recComments;
  }

  @NonNull
  public static ActivityFarmerFeedCommnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. With attachToRoot false, root only supplies layout
    // parameters and the inflated view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxx, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFarmerFeedCommnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFarmerFeedCommnetBinding>inflateInternal(inflater, R.layout.activity_farmer_feed_commnet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFarmerFeedCommnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxx, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFarmerFeedCommnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, so the inflated view gets no parent layout
    // parameters and is not added to any view group.
    return ViewDataBinding.<ActivityFarmerFeedCommnetBinding>inflateInternal(inflater, R.layout.activity_farmer_feed_commnet, null, false, component);
  }

  public static ActivityFarmerFeedCommnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static ActivityFarmerFeedCommnetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this type.
    return (ActivityFarmerFeedCommnetBinding)bind(component, view, R.layout.activity_farmer_feed_commnet);
  }
}
