/*
 * Exposes the views of the activity_open_suggested_video_feed layout as public final fields and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * the base bind, always with the same layout id. When no component is passed, DataBindingUtil's
 * default component is filled in. A concrete subclass looks the views up and hands them to the
 * constructor.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;

public abstract class ActivityOpenSuggestedVideoFeedBinding extends ViewDataBinding {
  @NonNull
  public final View appHeaderView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout frameSamudayWeb;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout mainFeed;

  @NonNull
  public final ViewPager2 viewPagerFeed;

  @NonNull
  public final WebView webViewSamuday;

  /**
   * Parameters follow the fields' alphabetical order. Each view is stored once and never
   * reassigned. The local field count goes to the base class as the number of observable fields it
   * must track.
   */
  protected ActivityOpenSuggestedVideoFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appHeaderView, ImageView back, LinearLayout frameSamudayWeb,
      TextView headerText, ConstraintLayout mainFeed, ViewPager2 viewPagerFeed,
      WebView webViewSamuday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderView = appHeaderView;
    this.back = back;
    this.frameSamudayWeb = frameSamudayWeb;
    this.headerText = headerText;
    this.mainFeed = mainFeed;
    this.viewPagerFeed = viewPagerFeed;
    this.webViewSamuday = webViewSamuday;
  }

  @NonNull
  public static ActivityOpenSuggestedVideoFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root neither receives a container's layout parameters
    // nor is attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenSuggestedVideoFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenSuggestedVideoFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_suggested_video_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOpenSuggestedVideoFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form called with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_suggested_video_feed, null, false, component);
  }

  public static ActivityOpenSuggestedVideoFeedBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenSuggestedVideoFeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view; the result is cast
    // back to this type.
    return (ActivityOpenSuggestedVideoFeedBinding)bind(component, view, R.layout.activity_open_suggested_video_feed);
  }
}
