/*
 * Exposes non-null typed references to the views of the product detail layout. These include a
 * media area with an image pager, a dot row and an ExoPlayer PlayerView, as well as product and
 * company text rows, action icons, contact buttons and progress indicators. The static inflate
 * overloads build the hierarchy from R.layout.activity_product_detail, and bind attaches to one
 * that already exists. The overloads without a component use DataBindingUtil's default component
 * and delegate to the deprecated ones. A concrete subclass maps the views and passes them through
 * the protected constructor, which stores each one in its matching field.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrora.gramin.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  /**
   * Held as a plain View, like the divider fields, so widget-specific calls need a cast.
   */
  @NonNull
  public final View appHeaderView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ConstraintLayout constraintMedia;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider41;

  @NonNull
  public final View divider5;

  @NonNull
  public final LinearLayout dots;

  /**
   * ExoPlayer's PlayerView hosts video output; the player itself is not held by this class.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit12;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShareWa;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout linCategory;

  @NonNull
  public final LinearLayout linCity;

  @NonNull
  public final LinearLayout linContact;

  @NonNull
  public final LinearLayout linDescription;

  @NonNull
  public final LinearLayout linDetail;

  @NonNull
  public final LinearLayout linGam;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final LinearLayout linStock;

  /**
   * main, constraintMedia and txtlayout are all ConstraintLayout, so only the field name tells
   * them apart.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtGam;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductNameDesc;

  @NonNull
  public final TextView txtStock;

  @NonNull
  public final ConstraintLayout txtlayout;

  /**
   * A second ProgressBar alongside progressBar; the two are distinguished only by field name and
   * layout id.
   */
  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final ViewPager viewPagerMain;

  /**
   * Takes 48 views in the same order as the fields; with eight plain View and thirteen TextView
   * parameters, a mistake among same-typed arguments still compiles but binds fields to the wrong
   * widgets.
   */
  protected ActivityProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appHeaderView, ImageView back, Button btnContact, TextView btnContactUs,
      Button btnMessage, TextView companyName, ConstraintLayout constraintMedia, View divider1,
      View divider2, View divider22, View divider3, View divider4, View divider41, View divider5,
      LinearLayout dots, PlayerView exoPlayerView, ImageView imgCall, ImageView imgDelete,
      ImageView imgEdit12, ImageView imgProduct, ImageView imgShare, ImageView imgShareWa,
      LinearLayout layoutContact, LinearLayout linCategory, LinearLayout linCity, LinearLayout linContact,
      LinearLayout linDescription, LinearLayout linDetail, LinearLayout linGam, LinearLayout linName,
      LinearLayout linStock, ConstraintLayout main, FrameLayout mediaContainer, TextView productName,
      ProgressBar progressBar, TextView txtCategory, TextView txtCity, TextView txtCompanyName,
      TextView txtContact, TextView txtDescription, TextView txtDetail, TextView txtGam,
      TextView txtProductName, TextView txtProductNameDesc, TextView txtStock,
      ConstraintLayout txtlayout, ProgressBar videoProgress, ViewPager viewPagerMain) {
    // localFieldCount tells the superclass how many observable fields to track; the views are then
    // only stored, with no listeners or state set on them.
    super(_bindingComponent, _root, _localFieldCount);
      this.appHeaderView = appHeaderView;
      this.back = back;
      this.btnContact = btnContact;
      this.btnContactUs = btnContactUs;
      this.btnMessage = btnMessage;
      this.companyName = companyName;
      this.constraintMedia = constraintMedia;
      this.divider1 = divider1;
      this.divider2 = divider2;
      this.divider22 = divider22;
      this.divider3 = divider3;
      this.divider4 = divider4;
      this.divider41 = divider41;
      this.divider5 = divider5;
      this.dots = dots;
      this.exoPlayerView = exoPlayerView;
      this.imgCall = imgCall;
      this.imgDelete = imgDelete;
      this.imgEdit12 = imgEdit12;
      this.imgProduct = imgProduct;
      this.imgShare = imgShare;
      this.imgShareWa = imgShareWa;
      this.layoutContact = layoutContact;
      this.linCategory = linCategory;
      this.linCity = linCity;
      this.linContact = linContact;
      this.linDescription = linDescription;
      this.linDetail = linDetail;
      this.linGam = linGam;
      this.linName = linName;
      this.linStock = linStock;
      this.main = main;
      this.mediaContainer = mediaContainer;
      this.productName = productName;
      this.progressBar = progressBar;
      this.txtCategory = txtCategory;
      this.txtCity = txtCity;
      this.txtCompanyName = txtCompanyName;
      this.txtContact = txtContact;
      this.txtDescription = txtDescription;
      this.txtDetail = txtDetail;
      this.txtGam = txtGam;
      this.txtProductName = txtProductName;
      this.txtProductNameDesc = txtProductNameDesc;
      this.txtStock = txtStock;
      this.txtlayout = txtlayout;
      this.videoProgress = videoProgress;
      this.viewPagerMain = viewPagerMain;
  }

  /**
   * Inflates into root; when attachToRoot is false the parent only supplies layout parameters, and
   * the caller must add the returned root view.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent-derived layout parameters until it
   * is attached elsewhere.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
  }

  /**
   * Wraps a view hierarchy already built from this layout, using the default component, and
   * returns the binding for it.
   */
  public static ActivityProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the library to bind view as R.layout.activity_product_detail and casts the returned
   * binding to this type.
   */
  @Deprecated
  public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
