/*
 * Holds typed references to the views of the custom_articel_feed_by_farmer_category layout, so
 * callers can reach them without calling findViewById. The static inflate overloads build a new
 * view tree from that layout. The bind overloads wrap a tree that is already inflated. Both routes
 * go through the data binding library, which creates the concrete subclass and passes each view
 * into the protected constructor. The fields are final and set once there, so they stay fixed for
 * the life of the binding. Overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomArticelFeedByFarmerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final ImageView imgDislikeFeed;

  @NonNull
  public final ImageView imgLikeFeed;

  @NonNull
  public final ImageView imgUserLike;

  @NonNull
  public final ImageView isVerifiedUser;

  /**
   * Second verified badge, taken from the separate id is_verified_user1 rather than
   * is_verified_user.
   */
  @NonNull
  public final ImageView isVerifiedUser1;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutNameProfile;

  @NonNull
  public final RelativeLayout layoutNameProfile1;

  @NonNull
  public final LinearLayout linArticalOptions;

  @NonNull
  public final LinearLayout linCommentsFeed;

  @NonNull
  public final LinearLayout linDislikeFeed;

  @NonNull
  public final LinearLayout linLikeFeed;

  @NonNull
  public final LinearLayout linLikes;

  @NonNull
  public final LinearLayout linShareFeed;

  @NonNull
  public final LinearLayout linShareFeedWhatsapp;

  /**
   * Typed as plain View rather than a layout class, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View llContent;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final RelativeLayout relMediaView;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvUserlikeCount;

  /**
   * tvUsername, tvUsername1 and txtUserName are three distinct views from three ids; changing text
   * in one does not touch the others.
   */
  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsername1;

  @NonNull
  public final TextView tvWhatsappCount;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Player view from the androidyoutubeplayer library; this binding only holds the reference and
   * never initializes or releases the player.
   */
  @NonNull
  public final YouTubePlayerView videoView;

  @NonNull
  public final FrameLayout youtubeFragment;

  /**
   * Called by the implementation subclass with views already pulled from the inflated tree;
   * _localFieldCount is the number of observable fields the base class tracks. Arguments are
   * assigned purely by position, so reordering parameters of the same type, such as the many
   * TextViews, would silently swap views without any compile error.
   */
  protected CustomArticelFeedByFarmerCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView articleImage, ImageView imgDislikeFeed, ImageView imgLikeFeed,
      ImageView imgUserLike, ImageView isVerifiedUser, ImageView isVerifiedUser1,
      CircleImageView ivUserImage, RelativeLayout layoutDate, RelativeLayout layoutNameProfile,
      RelativeLayout layoutNameProfile1, LinearLayout linArticalOptions,
      LinearLayout linCommentsFeed, LinearLayout linDislikeFeed, LinearLayout linLikeFeed,
      LinearLayout linLikes, LinearLayout linShareFeed, LinearLayout linShareFeedWhatsapp,
      View llContent, LinearLayout llTopView, RelativeLayout main, CardView productCard,
      RelativeLayout relMediaView, TextView tvCommentsCount, TextView tvDislikeCount,
      TextView tvLikeCount, TextView tvShareCount, TextView tvUserlikeCount, TextView tvUsername,
      TextView tvUsername1, TextView tvWhatsappCount, TextView txtUserName,
      FrameLayout videoContainer, YouTubePlayerView videoView, FrameLayout youtubeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleImage = articleImage;
    this.imgDislikeFeed = imgDislikeFeed;
    this.imgLikeFeed = imgLikeFeed;
    this.imgUserLike = imgUserLike;
    this.isVerifiedUser = isVerifiedUser;
    this.isVerifiedUser1 = isVerifiedUser1;
    this.ivUserImage = ivUserImage;
    this.layoutDate = layoutDate;
    this.layoutNameProfile = layoutNameProfile;
    this.layoutNameProfile1 = layoutNameProfile1;
    this.linArticalOptions = linArticalOptions;
    this.linCommentsFeed = linCommentsFeed;
    this.linDislikeFeed = linDislikeFeed;
    this.linLikeFeed = linLikeFeed;
    this.linLikes = linLikes;
    this.linShareFeed = linShareFeed;
    this.linShareFeedWhatsapp = linShareFeedWhatsapp;
    this.llContent = llContent;
    this.llTopView = llTopView;
    this.main = main;
    this.productCard = productCard;
    this.relMediaView = relMediaView;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDislikeCount = tvDislikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvUserlikeCount = tvUserlikeCount;
    this.tvUsername = tvUsername;
    this.tvUsername1 = tvUsername1;
    this.tvWhatsappCount = tvWhatsappCount;
    this.txtUserName = txtUserName;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.youtubeFragment = youtubeFragment;
  }

  /**
   * When attachToRoot is false, root still supplies layout params for the new root view without
   * becoming its parent.
   */
  @NonNull
  public static CustomArticelFeedByFarmerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomArticelFeedByFarmerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the concrete object comes from the library's
    // layout-to-class mapping for this layout id.
    return ViewDataBinding.<CustomArticelFeedByFarmerCategoryBinding>inflateInternal(inflater, R.layout.custom_articel_feed_by_farmer_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static CustomArticelFeedByFarmerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomArticelFeedByFarmerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomArticelFeedByFarmerCategoryBinding>inflateInternal(inflater, R.layout.custom_articel_feed_by_farmer_category, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example an adapter item view; it resolves
   * the binding through the default component.
   */
  public static CustomArticelFeedByFarmerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomArticelFeedByFarmerCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base class bind returns the general ViewDataBinding type.
    return (CustomArticelFeedByFarmerCategoryBinding)bind(component, view, R.layout.custom_articel_feed_by_farmer_category);
  }
}
