/*
 * Exposes the 25 views of the custom_krushi_feed_layout feed card as final fields. They cover a
 * media area holding a CardView and image, a title, a description inside a ScrollView, date and
 * user-name labels, and a row of like, dislike, comment and two share controls, each paired with a
 * count label. Callers get an instance from a static inflate method, which builds the tree from
 * the layout resource, or from bind, which wraps a tree already inflated from it. Overloads
 * without a component argument substitute DataBindingUtil's default component and delegate to the
 * deprecated overloads that take it as Object.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class CustomKrushiFeedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final ScrollView dcr;

  @NonNull
  public final ImageView imgDislikeFeed;

  @NonNull
  public final ImageView imgLikeFeed;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout linArticalOptions;

  @NonNull
  public final LinearLayout linCommentsFeed;

  @NonNull
  public final LinearLayout linDislikeFeed;

  @NonNull
  public final LinearLayout linLikeFeed;

  @NonNull
  public final LinearLayout linShareFeed;

  @NonNull
  public final LinearLayout linShareFeedWhatsapp;

  /**
   * main is a LinearLayout here. The document-layout binding has a field with the same name that
   * is a RelativeLayout, so shared code cannot treat main as one type.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CardView productCard;

  /**
   * relFeedView is the layout's root. The subclass takes it from slot 0 of its bindings array,
   * while every other field comes from an id lookup.
   */
  @NonNull
  public final RelativeLayout relFeedView;

  @NonNull
  public final RelativeLayout relMediaView;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvWhatsappCount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtUserName;

  /**
   * The 25 view parameters follow alphabetical field order, not their order in the layout. Because
   * every parameter type is a plain view class, swapping two views of the same type compiles
   * without error, so the subclass's argument order must match this list exactly.
   */
  protected CustomKrushiFeedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView articleImage, ScrollView dcr, ImageView imgDislikeFeed,
      ImageView imgLikeFeed, RelativeLayout layoutDate, LinearLayout linArticalOptions,
      LinearLayout linCommentsFeed, LinearLayout linDislikeFeed, LinearLayout linLikeFeed,
      LinearLayout linShareFeed, LinearLayout linShareFeedWhatsapp, LinearLayout main,
      CardView productCard, RelativeLayout relFeedView, RelativeLayout relMediaView,
      RelativeLayout textLayout, TextView tvCommentsCount, TextView tvDescription,
      TextView tvDislikeCount, TextView tvFeedTitle, TextView tvLikeCount, TextView tvShareCount,
      TextView tvWhatsappCount, TextView txtDate, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleImage = articleImage;
    this.dcr = dcr;
    this.imgDislikeFeed = imgDislikeFeed;
    this.imgLikeFeed = imgLikeFeed;
    this.layoutDate = layoutDate;
    this.linArticalOptions = linArticalOptions;
    this.linCommentsFeed = linCommentsFeed;
    this.linDislikeFeed = linDislikeFeed;
    this.linLikeFeed = linLikeFeed;
    this.linShareFeed = linShareFeed;
    this.linShareFeedWhatsapp = linShareFeedWhatsapp;
    this.main = main;
    this.productCard = productCard;
    this.relFeedView = relFeedView;
    this.relMediaView = relMediaView;
    this.textLayout = textLayout;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDescription = tvDescription;
    this.tvDislikeCount = tvDislikeCount;
    this.tvFeedTitle = tvFeedTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvWhatsappCount = tvWhatsappCount;
    this.txtDate = txtDate;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static CustomKrushiFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual adapter entry point. Pass the RecyclerView or list parent as root with
    // attachToRoot false, so the card gets correct layout parameters but is not added to the
    // parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomKrushiFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_krushi_feed_layout and returns the binding the
    // library created for it. With attachToRoot true, the inflated views are also added to root.
    return ViewDataBinding.<CustomKrushiFeedLayoutBinding>inflateInternal(inflater, R.layout.custom_krushi_feed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomKrushiFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's root-level XML layout parameters are discarded by LayoutInflater.
    // This suits cases where the caller attaches the view and supplies layout parameters itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomKrushiFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomKrushiFeedLayoutBinding>inflateInternal(inflater, R.layout.custom_krushi_feed_layout, null, false, component);
  }

  public static CustomKrushiFeedLayoutBinding bind(@NonNull View view) {
    // Use this when the view was inflated without data binding, for example by a plain
    // LayoutInflater call on the same layout resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomKrushiFeedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for the view. The result is cast
    // from the base ViewDataBinding type.
    return (CustomKrushiFeedLayoutBinding)bind(component, view, R.layout.custom_krushi_feed_layout);
  }
}
