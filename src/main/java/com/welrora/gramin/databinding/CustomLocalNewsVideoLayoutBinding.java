/*
 * Holds direct references to the views of the local news video card layout. Instances are created
 * either by inflating that layout or by wrapping a view that was already inflated. Every factory
 * ends in the data binding library's inflateInternal or bind with
 * R.layout.custom_local_news_video_layout, and the library picks the concrete subclass whose
 * constructor fills the fields. The fields are final and set once, so each instance stays tied to
 * the views of a single inflation.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

/**
 * The fields are the same 25 views as the text-only card's binding, plus videoSlider. Each field
 * is named after the view's id in the layout, for example lin_share_feed_whatsapp becomes
 * linShareFeedWhatsapp.
 */
public abstract class CustomLocalNewsVideoLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icoption;

  @NonNull
  public final android.widget.ImageView imgDislikeFeed;

  @NonNull
  public final android.widget.ImageView imgLikeFeed;

  @NonNull
  public final android.widget.ImageView isVerifiedUser1;

  @NonNull
  public final android.widget.RelativeLayout layoutAppname;

  @NonNull
  public final android.widget.LinearLayout layoutText;

  @NonNull
  public final android.widget.RelativeLayout layoutUserProfile;

  @NonNull
  public final android.widget.LinearLayout linArticalOptions;

  @NonNull
  public final android.widget.LinearLayout linCommentsFeed;

  @NonNull
  public final android.widget.LinearLayout linDislikeFeed;

  @NonNull
  public final android.widget.LinearLayout linLikeFeed;

  @NonNull
  public final android.widget.LinearLayout linShareFeed;

  @NonNull
  public final android.widget.LinearLayout linShareFeedWhatsapp;

  @NonNull
  public final android.widget.LinearLayout llTopView;

  @NonNull
  public final android.widget.RelativeLayout main;

  @NonNull
  public final androidx.cardview.widget.CardView productCard;

  @NonNull
  public final android.widget.TextView tvCommentsCount;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvDislikeCount;

  @NonNull
  public final android.widget.TextView tvFeedTitle;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @NonNull
  public final android.widget.TextView tvShareCount;

  @NonNull
  public final android.widget.TextView tvUsername1;

  @NonNull
  public final android.widget.TextView tvWhatsappCount;

  @NonNull
  public final android.widget.TextView txtAppname;

  /**
   * This is the only field whose type comes from the autoimageslider library rather than the
   * platform or AndroidX. CustomLocalNewsVideoLayoutBindingImpl fills it from slot 4.
   */
  @NonNull
  public final com.smarteist.autoimageslider.SliderView videoSlider;

  /**
   * The parameters arrive in alphabetical field order, and the subclass passes views by position.
   * Reordering two parameters of the same type, such as tvLikeCount and tvShareCount, still
   * compiles but swaps which TextView each field points to.
   */
  protected CustomLocalNewsVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView icoption, android.widget.ImageView imgDislikeFeed,
      android.widget.ImageView imgLikeFeed, android.widget.ImageView isVerifiedUser1,
      android.widget.RelativeLayout layoutAppname, android.widget.LinearLayout layoutText,
      android.widget.RelativeLayout layoutUserProfile, android.widget.LinearLayout linArticalOptions,
      android.widget.LinearLayout linCommentsFeed, android.widget.LinearLayout linDislikeFeed,
      android.widget.LinearLayout linLikeFeed, android.widget.LinearLayout linShareFeed,
      android.widget.LinearLayout linShareFeedWhatsapp, android.widget.LinearLayout llTopView,
      android.widget.RelativeLayout main, androidx.cardview.widget.CardView productCard,
      android.widget.TextView tvCommentsCount, android.widget.TextView tvDescription,
      android.widget.TextView tvDislikeCount, android.widget.TextView tvFeedTitle,
      android.widget.TextView tvLikeCount, android.widget.TextView tvShareCount,
      android.widget.TextView tvUsername1, android.widget.TextView tvWhatsappCount,
      android.widget.TextView txtAppname, com.smarteist.autoimageslider.SliderView videoSlider) {
    // The parent uses _localFieldCount to size its tracking of observable fields.
    // CustomLocalNewsVideoLayoutBindingImpl passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.icoption = icoption;
    this.imgDislikeFeed = imgDislikeFeed;
    this.imgLikeFeed = imgLikeFeed;
    this.isVerifiedUser1 = isVerifiedUser1;
    this.layoutAppname = layoutAppname;
    this.layoutText = layoutText;
    this.layoutUserProfile = layoutUserProfile;
    this.linArticalOptions = linArticalOptions;
    this.linCommentsFeed = linCommentsFeed;
    this.linDislikeFeed = linDislikeFeed;
    this.linLikeFeed = linLikeFeed;
    this.linShareFeed = linShareFeed;
    this.linShareFeedWhatsapp = linShareFeedWhatsapp;
    this.llTopView = llTopView;
    this.main = main;
    this.productCard = productCard;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDescription = tvDescription;
    this.tvDislikeCount = tvDislikeCount;
    this.tvFeedTitle = tvFeedTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvUsername1 = tvUsername1;
    this.tvWhatsappCount = tvWhatsappCount;
    this.txtAppname = txtAppname;
    this.videoSlider = videoSlider;
  }

  @NonNull
  public static CustomLocalNewsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at call time, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLocalNewsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated card is added to root. With false, root only supplies
    // layout parameters for the card's top view.
    return ViewDataBinding.<CustomLocalNewsVideoLayoutBinding>inflateInternal(inflater, R.layout.custom_local_news_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLocalNewsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the card's top view gets no layout parameters from a
    // container until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLocalNewsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag match the no-parent case above.
    return ViewDataBinding.<CustomLocalNewsVideoLayoutBinding>inflateInternal(inflater, R.layout.custom_local_news_video_layout, null, false, component);
  }

  public static CustomLocalNewsVideoLayoutBinding bind(@NonNull View view) {
    // This wraps an existing view, such as a recycled list item, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLocalNewsVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library finds or creates the binding for the given root view using the layout id. The
    // cast assumes that layout id maps to this class.
    return (CustomLocalNewsVideoLayoutBinding)bind(component, view, R.layout.custom_local_news_video_layout);
  }
}
