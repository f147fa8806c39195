/*
 * Holds the twelve id-carrying views of the custom_market_product_feed layout as final public
 * fields: a CardView, three ImageViews, five TextViews and three plain Views. Every factory ends
 * in ViewDataBinding, either inflateInternal to create the view tree or bind to wrap an existing
 * one, always with R.layout.custom_market_product_feed, and casts the result to this type.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The constructor only stores the views a subclass supplies.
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

public abstract class CustomMarketProductFeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView txtGam;

  @NonNull
  public final TextView txtJillo;

  @NonNull
  public final TextView txtPricePerKg;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtViewCount;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final ImageView viewProductIcon;

  protected CustomMarketProductFeedBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView isVideo, @NonNull CardView productCard,
      @NonNull ImageView productImage, @NonNull TextView txtGam, @NonNull TextView txtJillo,
      @NonNull TextView txtPricePerKg, @NonNull TextView txtProductName,
      @NonNull TextView txtViewCount, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull ImageView viewProductIcon) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // CustomMarketProductFeedBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.isVideo = isVideo;
    this.productCard = productCard;
    this.productImage = productImage;
    this.txtGam = txtGam;
    this.txtJillo = txtJillo;
    this.txtPricePerKg = txtPricePerKg;
    this.txtProductName = txtProductName;
    this.txtViewCount = txtViewCount;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewProductIcon = viewProductIcon;
  }

  @NonNull
  public static CustomMarketProductFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMarketProductFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast needs this layout id to yield a binding of this type.
    return (CustomMarketProductFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_market_product_feed, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMarketProductFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMarketProductFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomMarketProductFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_market_product_feed, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating one.
   */
  public static CustomMarketProductFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMarketProductFeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build around the existing view.
    return (CustomMarketProductFeedBinding)bind(component, view, R.layout.custom_market_product_feed);
  }
}
