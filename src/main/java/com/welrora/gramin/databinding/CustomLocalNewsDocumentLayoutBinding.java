/*
 * Exposes the 34 views of the custom_local_news_document_layout item as final fields. They include
 * a header with user and app-name areas, title and description text, a file row with a PDF image,
 * file name and download controls, a play area with a controls bar, and the like, dislike, comment
 * and share controls with their count labels. The static inflate methods create the tree from that
 * layout resource, and bind wraps a tree already inflated from it. Each overload without a
 * component argument substitutes DataBindingUtil's default component and delegates to the
 * deprecated overload that takes it as Object.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class CustomLocalNewsDocumentLayoutBinding extends ViewDataBinding {
  /**
   * btnuplod is the only Button in this binding. Every other field is a layout, image, card or
   * text view.
   */
  @NonNull
  public final Button btnuplod;

  @NonNull
  public final RelativeLayout controlsBar;

  @NonNull
  public final ImageView icoption;

  /**
   * The like, dislike, comment and share fields share names and types with the feed-card binding.
   * Both classes extend ViewDataBinding separately with no common type, so code that fills these
   * controls must be written against each binding class.
   */
  @NonNull
  public final ImageView imgDislikeFeed;

  @NonNull
  public final ImageView imgLikeFeed;

  @NonNull
  public final ImageView isVerifiedUser1;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final RelativeLayout layoutAppname;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final RelativeLayout layoutUserProfile;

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

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final LinearLayout llname;

  /**
   * main is a RelativeLayout here but a LinearLayout in the feed-card binding, so it cannot be
   * handled as one type across the two.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout mainAudioView;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvUsername1;

  @NonNull
  public final TextView tvWhatsappCount;

  @NonNull
  public final TextView txtAppname;

  /**
   * The 34 view parameters follow alphabetical field order, from btnuplod to txtAppname. Many
   * share a type, such as eleven LinearLayouts and ten TextViews, so a misplaced argument still
   * compiles. Any subclass must pass views in exactly this order.
   */
  protected CustomLocalNewsDocumentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnuplod, RelativeLayout controlsBar, ImageView icoption,
      ImageView imgDislikeFeed, ImageView imgLikeFeed, ImageView isVerifiedUser1,
      ImageView ivDownload, ImageView ivPdf, RelativeLayout layoutAppname,
      LinearLayout layoutDownload, LinearLayout layoutPlay, LinearLayout layoutText,
      RelativeLayout layoutUserProfile, LinearLayout linArticalOptions,
      LinearLayout linCommentsFeed, LinearLayout linDislikeFeed, LinearLayout linLikeFeed,
      LinearLayout linShareFeed, LinearLayout linShareFeedWhatsapp, LinearLayout llTopView,
      LinearLayout llname, RelativeLayout main, RelativeLayout mainAudioView, CardView productCard,
      TextView tvCommentsCount, TextView tvDescription, TextView tvDislikeCount,
      TextView tvFeedTitle, TextView tvFileName, TextView tvLikeCount, TextView tvShareCount,
      TextView tvUsername1, TextView tvWhatsappCount, TextView txtAppname) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    // The fields below are assigned once and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnuplod = btnuplod;
    this.controlsBar = controlsBar;
    this.icoption = icoption;
    this.imgDislikeFeed = imgDislikeFeed;
    this.imgLikeFeed = imgLikeFeed;
    this.isVerifiedUser1 = isVerifiedUser1;
    this.ivDownload = ivDownload;
    this.ivPdf = ivPdf;
    this.layoutAppname = layoutAppname;
    this.layoutDownload = layoutDownload;
    this.layoutPlay = layoutPlay;
    this.layoutText = layoutText;
    this.layoutUserProfile = layoutUserProfile;
    this.linArticalOptions = linArticalOptions;
    this.linCommentsFeed = linCommentsFeed;
    this.linDislikeFeed = linDislikeFeed;
    this.linLikeFeed = linLikeFeed;
    this.linShareFeed = linShareFeed;
    this.linShareFeedWhatsapp = linShareFeedWhatsapp;
    this.llTopView = llTopView;
    this.llname = llname;
    this.main = main;
    this.mainAudioView = mainAudioView;
    this.productCard = productCard;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDescription = tvDescription;
    this.tvDislikeCount = tvDislikeCount;
    this.tvFeedTitle = tvFeedTitle;
    this.tvFileName = tvFileName;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvUsername1 = tvUsername1;
    this.tvWhatsappCount = tvWhatsappCount;
    this.txtAppname = txtAppname;
  }

  @NonNull
  public static CustomLocalNewsDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), and then inflateInternal with R.layout.custom_local_news_document_layout.
    // The parent supplies layout parameters, and the tree is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomLocalNewsDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library created for it. With
    // attachToRoot true, the inflated views are also added to root.
    return ViewDataBinding.<CustomLocalNewsDocumentLayoutBinding>inflateInternal(inflater, R.layout.custom_local_news_document_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLocalNewsDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater discards the root element's XML layout parameters, so the
    // caller must provide them when attaching the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomLocalNewsDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here keeps this overload equivalent to inflate(inflater, null, false,
    // component).
    return ViewDataBinding.<CustomLocalNewsDocumentLayoutBinding>inflateInternal(inflater, R.layout.custom_local_news_document_layout, null, false, component);
  }

  public static CustomLocalNewsDocumentLayoutBinding bind(@NonNull View view) {
    // Use this for a view tree inflated from custom_local_news_document_layout without data
    // binding. It fetches the default component first.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomLocalNewsDocumentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to create for the view. The cast
    // narrows the returned ViewDataBinding to this class.
    return (CustomLocalNewsDocumentLayoutBinding)bind(component, view, R.layout.custom_local_news_document_layout);
  }
}
