/*
 * Holds direct references to the views of the local news card that shows a YouTube link. Instances
 * are created by inflating R.layout.custom_local_news_youtube_link_layout or by wrapping a view
 * that was already inflated. All factories route through the data binding library's
 * inflateInternal or bind, which picks the concrete subclass that supplies the views. The view set
 * is the same as the video card's, except that the SliderView is replaced by two FrameLayouts and
 * a YouTubePlayerView. Each field is final and set once, so an instance always refers to one
 * inflated tree.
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
 * Callers reach views through these fields instead of looking them up by id each time. This works
 * because the views are fixed when the binding is built.
 */
public abstract class CustomLocalNewsYoutubeLinkLayoutBinding extends androidx.databinding.ViewDataBinding {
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
   * This is a plain FrameLayout. Any content placed inside it is up to the code that uses the
   * binding.
   */
  @NonNull
  public final android.widget.FrameLayout videoContainer;

  /**
   * This is the player view from the androidyoutubeplayer library. It is the only field whose type
   * comes from outside the platform and AndroidX.
   */
  @NonNull
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView videoView;

  /**
   * This is a second FrameLayout, separate from videoContainer. Code using the binding must pick
   * the right one, because both have the same type.
   */
  @NonNull
  public final android.widget.FrameLayout youtubeFragment;

  /**
   * The parameters arrive alphabetically by field name, and the subclass passes views by position.
   * Swapping two arguments of the same type, such as videoContainer and youtubeFragment, compiles
   * fine but points each field at the other view.
   */
  protected CustomLocalNewsYoutubeLinkLayoutBinding(Object _bindingComponent, View _root,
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
      android.widget.TextView txtAppname, android.widget.FrameLayout videoContainer,
      com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView videoView,
      android.widget.FrameLayout youtubeFragment) {
    // The parent uses _localFieldCount to size its tracking of observable fields before the view
    // references are stored.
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
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.youtubeFragment = youtubeFragment;
  }

  @NonNull
  public static CustomLocalNewsYoutubeLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This takes the component currently held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLocalNewsYoutubeLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated card is added to root. With false, root only provides
    // layout parameters for the card's top view.
    return ViewDataBinding.<CustomLocalNewsYoutubeLinkLayoutBinding>inflateInternal(inflater, R.layout.custom_local_news_youtube_link_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLocalNewsYoutubeLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the card's top view has no layout parameters from a container
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLocalNewsYoutubeLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give the same no-parent result as the shorter overload.
    return ViewDataBinding.<CustomLocalNewsYoutubeLinkLayoutBinding>inflateInternal(inflater, R.layout.custom_local_news_youtube_link_layout, null, false, component);
  }

  public static CustomLocalNewsYoutubeLinkLayoutBinding bind(@NonNull View view) {
    // This wraps an existing view, such as a recycled list item, instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLocalNewsYoutubeLinkLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library finds or creates the binding for this root using the layout id. The cast assumes
    // that id maps to this class.
    return (CustomLocalNewsYoutubeLinkLayoutBinding)bind(component, view, R.layout.custom_local_news_youtube_link_layout);
  }
}
