/*
 * Holds the ten id-carrying views of the custom_market_service_feed layout as final public fields:
 * a CardView, three ImageViews, four TextViews and two plain Views. Every factory ends in
 * ViewDataBinding, using inflateInternal to build a new tree or bind to wrap an existing view,
 * always with R.layout.custom_market_service_feed, and casts the result to this type. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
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

public abstract class CustomMarketServiceFeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView txtGam;

  @NonNull
  public final TextView txtJillo;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtViewCount;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final ImageView viewServiceIcon;

  protected CustomMarketServiceFeedBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView isVideo, @NonNull CardView productCard,
      @NonNull ImageView serviceImage, @NonNull TextView txtGam, @NonNull TextView txtJillo,
      @NonNull TextView txtServiceName, @NonNull TextView txtViewCount, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull ImageView viewServiceIcon) {
    // _localFieldCount is 0 when CustomMarketServiceFeedBindingImpl calls this, so ViewDataBinding
    // tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.isVideo = isVideo;
    this.productCard = productCard;
    this.serviceImage = serviceImage;
    this.txtGam = txtGam;
    this.txtJillo = txtJillo;
    this.txtServiceName = txtServiceName;
    this.txtViewCount = txtViewCount;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewServiceIcon = viewServiceIcon;
  }

  @NonNull
  public static CustomMarketServiceFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false it only borrows root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMarketServiceFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomMarketServiceFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_market_service_feed, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMarketServiceFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMarketServiceFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on this layout id producing a binding of this type.
    return (CustomMarketServiceFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_market_service_feed, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new tree.
   */
  public static CustomMarketServiceFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMarketServiceFeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding knows which binding to build for view.
    return (CustomMarketServiceFeedBinding)bind(component, view, R.layout.custom_market_service_feed);
  }
}
