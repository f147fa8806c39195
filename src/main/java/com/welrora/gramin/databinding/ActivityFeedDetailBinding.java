/*
 * Declares public typed references to the views of the activity_feed_detail layout, together with
 * static factories that inflate or bind it. The views include an ImageView, a YouTubePlayerView, a
 * VideoView with a ProgressBar, a WebView inside a FrameLayout, and a row of LinearLayout
 * containers, each paired with a TextView count. The class keeps no state besides these final
 * fields, which a concrete subclass fills through the protected constructor. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the overload
 * that takes one.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;
import com.google.android.youtube.player.YouTubePlayerView;

public abstract class ActivityFeedDetailBinding extends ViewDataBinding {
  /**
   * Typed as a plain View here, unlike the RelativeLayout of the same name in the comment screen,
   * so only View methods are available without a cast.
   */
  @NonNull
  public final View appHeaderView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView feedImage;

  @NonNull
  public final FrameLayout frameSamudayWeb;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLinkFeed;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final LinearLayout layoutBotom;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout linCommnentsPost;

  @NonNull
  public final LinearLayout linDislikePost;

  @NonNull
  public final LinearLayout linLikesPost;

  @NonNull
  public final LinearLayout linShareMore;

  @NonNull
  public final LinearLayout linWhatsappShare;

  @NonNull
  public final VideoView localVideoView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final ConstraintLayout mainFeed;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvWhatsappCount;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserName2;

  /**
   * YouTube Android Player API widget; this class only stores the reference and does no player
   * setup.
   */
  @NonNull
  public final YouTubePlayerView videoView;

  /**
   * Stored only; no WebView settings are applied in this class.
   */
  @NonNull
  public final WebView webViewSamuday;

  /**
   * The 37 view parameters follow the field names in alphabetical order. Because seven are
   * LinearLayout and twelve are TextView, a subclass that passes two of them in swapped order
   * still compiles but binds the wrong views to those fields.
   */
  protected ActivityFeedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appHeaderView, ImageView back, ImageView feedImage,
      FrameLayout frameSamudayWeb, TextView headerText, ImageView imgDislike, ImageView imgLinkFeed,
      ImageView isVideo, LinearLayout layoutBotom, RelativeLayout layoutDate, LinearLayout layoutTop,
      LinearLayout linCommnentsPost, LinearLayout linDislikePost, LinearLayout linLikesPost,
      LinearLayout linShareMore, LinearLayout linWhatsappShare, VideoView localVideoView,
      RelativeLayout main, RelativeLayout main1, ConstraintLayout mainFeed, ScrollView mainScroll,
      RelativeLayout parent, CardView productCard, ProgressBar progressBar,
      TextView tvCommentsCount, TextView tvDislikeCount, TextView tvLikeCount, TextView tvShareCount,
      TextView tvWhatsappCount, TextView txtCity, TextView txtDate, TextView txtDescription,
      TextView txtTitle, TextView txtUserName, TextView txtUserName2, YouTubePlayerView videoView,
      WebView webViewSamuday) {
    // _localFieldCount sizes the library's table of observed fields; the subclass shown passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderView = appHeaderView;
    this.back = back;
    this.feedImage = feedImage;
    this.frameSamudayWeb = frameSamudayWeb;
    this.headerText = headerText;
    this.imgDislike = imgDislike;
    this.imgLinkFeed = imgLinkFeed;
    this.isVideo = isVideo;
    this.layoutBotom = layoutBotom;
    this.layoutDate = layoutDate;
    this.layoutTop = layoutTop;
    this.linCommnentsPost = linCommnentsPost;
    this.linDislikePost = linDislikePost;
    this.linLikesPost = linLikesPost;
    this.linShareMore = linShareMore;
    this.linWhatsappShare = linWhatsappShare;
    this.localVideoView = localVideoView;
    this.main = main;
    this.main1 = main1;
    this.mainFeed = mainFeed;
    this.mainScroll = mainScroll;
    this.parent = parent;
    this.productCard = productCard;
    this.progressBar = progressBar;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDislikeCount = tvDislikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvWhatsappCount = tvWhatsappCount;
    this.txtCity = txtCity;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
    this.txtUserName2 = txtUserName2;
    this.videoView = videoView;
    this.webViewSamuday = webViewSamuday;
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given; only the binding component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxx, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_feed_detail with the given inflater and returns the
    // binding the library builds for that layout, cast to this type.
    return ViewDataBinding.<ActivityFeedDetailBinding>inflateInternal(inflater, R.layout.activity_feed_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxx, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot mean the root view gets no parent layout parameters and
    // is left detached.
    return ViewDataBinding.<ActivityFeedDetailBinding>inflateInternal(inflater, R.layout.activity_feed_detail, null, false, component);
  }

  public static ActivityFeedDetailBinding bind(@NonNull View view) {
    // Uses the default component; the overload below does the actual bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static ActivityFeedDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for the view; the result is cast to
    // this type.
    return (ActivityFeedDetailBinding)bind(component, view, R.layout.activity_feed_detail);
  }
}
