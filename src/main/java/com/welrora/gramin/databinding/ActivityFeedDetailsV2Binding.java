/*
 * Declares public typed references to the views of the activity_feed_details_v2 layout, together
 * with static factories that inflate or bind it. The views include a SlidingTabLayout and a
 * ViewPager, a PDFView, a VideoView inside a LinearLayout, a WebView inside a FrameLayout, and a
 * row of LinearLayout containers paired with TextView counts. All fields are final and set once by
 * the protected constructor, called from a concrete subclass; the class keeps no other state.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * overload that takes one.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrora.gramin.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityFeedDetailsV2Binding extends ViewDataBinding {
  @NonNull
  public final View appHeaderView;

  @NonNull
  public final ImageView back;

  /**
   * Tab strip from the com.flyco.tablayout library; this class stores the reference and configures
   * nothing on it.
   */
  @NonNull
  public final SlidingTabLayout commentsTab;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameSamudayWeb;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLinkFeed;

  @NonNull
  public final LinearLayout layoutBotom;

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
  public final LinearLayout llMain;

  @NonNull
  public final ConstraintLayout mainFeed;

  /**
   * PDF viewer from com.github.barteksc.pdfviewer; loading a document is left to code that uses
   * the binding.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final VideoView postVideo;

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
  public final TextView txtDescription;

  /**
   * No adapter is set in this class, so the pager shows no pages until a caller supplies one.
   */
  @NonNull
  public final ViewPager viewpagerComments;

  @NonNull
  public final WebView webViewSamuday;

  /**
   * The 28 view parameters follow the field names alphabetically. Seven are LinearLayout and six
   * are TextView, so a subclass must keep this order exactly: a swap between two parameters of the
   * same type still compiles but binds the wrong views.
   */
  protected ActivityFeedDetailsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View appHeaderView, ImageView back, SlidingTabLayout commentsTab, View divider,
      FrameLayout frameSamudayWeb, TextView headerText, ImageView imgDislike, ImageView imgLinkFeed,
      LinearLayout layoutBotom, LinearLayout layoutTop, LinearLayout linCommnentsPost,
      LinearLayout linDislikePost, LinearLayout linLikesPost, LinearLayout linShareMore,
      LinearLayout linWhatsappShare, LinearLayout llMain, ConstraintLayout mainFeed, PDFView pdfView,
      LinearLayout playerLayout, VideoView postVideo, TextView tvCommentsCount,
      TextView tvDislikeCount, TextView tvLikeCount, TextView tvShareCount,
      TextView tvWhatsappCount, TextView txtDescription, ViewPager viewpagerComments,
      WebView webViewSamuday) {
    // No setContainedBinding call follows the assignments, because none of these fields is a
    // nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderView = appHeaderView;
    this.back = back;
    this.commentsTab = commentsTab;
    this.divider = divider;
    this.frameSamudayWeb = frameSamudayWeb;
    this.headerText = headerText;
    this.imgDislike = imgDislike;
    this.imgLinkFeed = imgLinkFeed;
    this.layoutBotom = layoutBotom;
    this.layoutTop = layoutTop;
    this.linCommnentsPost = linCommnentsPost;
    this.linDislikePost = linDislikePost;
    this.linLikesPost = linLikesPost;
    this.linShareMore = linShareMore;
    this.linWhatsappShare = linWhatsappShare;
    this.llMain = llMain;
    this.mainFeed = mainFeed;
    this.pdfView = pdfView;
    this.playerLayout = playerLayout;
    this.postVideo = postVideo;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDislikeCount = tvDislikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvWhatsappCount = tvWhatsappCount;
    this.txtDescription = txtDescription;
    this.viewpagerComments = viewpagerComments;
    this.webViewSamuday = webViewSamuday;
  }

  @NonNull
  public static ActivityFeedDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxx, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_feed_details_v2 with the given inflater and returns the
    // matching binding, cast to this type.
    return ViewDataBinding.<ActivityFeedDetailsV2Binding>inflateInternal(inflater, R.layout.activity_feed_details_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxx, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view has no parent layout parameters and is
    // returned unattached.
    return ViewDataBinding.<ActivityFeedDetailsV2Binding>inflateInternal(inflater, R.layout.activity_feed_details_v2, null, false, component);
  }

  public static ActivityFeedDetailsV2Binding bind(@NonNull View view) {
    // Uses the default component; the overload below performs the bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static ActivityFeedDetailsV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (ActivityFeedDetailsV2Binding)bind(component, view, R.layout.activity_feed_details_v2);
  }
}
