/*
 * Holds typed references to the views of the activity_user_profile_v4 layout, so callers reach
 * them as fields instead of looking each one up by id. The static inflate and bind methods are the
 * entry points. Each shorter overload adds DataBindingUtil's default component and forwards to a
 * longer one, which hands the layout id to ViewDataBinding. The library then builds
 * ActivityUserProfileV4BindingImpl, whose constructor passes each view it finds into this class's
 * constructor. The fields are final and set once there, so a binding never later points at a
 * different view.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;
import com.welrora.gramin.utils.CustomViewPager;
import com.welrora.gramin.utils.WrapContentHeightViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so an instance only comes from inflate or bind; ActivityUserProfileV4BindingImpl
 * supplies the rebinding methods ViewDataBinding requires, while this class fixes the public set
 * of fields.
 */
public abstract class ActivityUserProfileV4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back2;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final LinearLayout btnBlockingUser;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnShareProfile;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final ImageView ivLocalNews;

  @NonNull
  public final ImageView ivProductService;

  @NonNull
  public final ImageView ivShortVideo;

  /**
   * Typed as CircleImageView rather than ImageView, so callers can use that widget's own setters
   * without a cast.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout layotBlockFolow;

  @NonNull
  public final LinearLayout layoutBottomPosts;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutDesignation;

  /**
   * Despite its layout-style name this field is a Button, matching the cast made for it when the
   * binding is built.
   */
  @NonNull
  public final Button layoutEdit;

  @NonNull
  public final LinearLayout layoutLlFollowers;

  @NonNull
  public final LinearLayout layoutLlFolowings;

  @NonNull
  public final LinearLayout layoutNativePlace;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final LinearLayout layoutTaluko;

  @NonNull
  public final LinearLayout layoutVillage;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llLocalNews;

  @NonNull
  public final LinearLayout llProductService;

  @NonNull
  public final LinearLayout llProfileOption;

  @NonNull
  public final LinearLayout llShortVideo;

  /**
   * This CoordinatorLayout is not the root view of the layout; the root RelativeLayout is held
   * separately by the subclass.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final LinearLayout parentFollowersLayout;

  @NonNull
  public final TextView textFollowers;

  @NonNull
  public final TextView textFollowing;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocalNews;

  @NonNull
  public final TextView tvNativePlace;

  @NonNull
  public final TextView tvProductService;

  @NonNull
  public final TextView tvShortVideo;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvTotalFollowings;

  @NonNull
  public final TextView tvTotalFolowers;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVilage;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ScrollView verticalScrollView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewFollowingLine;

  @NonNull
  public final View viewFollowrsLine;

  @NonNull
  public final View viewLine;

  /**
   * These two pagers are the app's own classes from the utils package, and the fields keep those
   * exact types, so callers need no cast.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPagerFollowersLayout;

  @NonNull
  public final CustomViewPager viewpagerProfile;

  /**
   * Parameters arrive sorted by field name, not in layout order, and the subclass passes its found
   * views by position in that same order. Adding, removing or renaming a view means changing this
   * list, the field list and that call together; otherwise views land in the wrong fields or a
   * cast fails. _localFieldCount sizes ViewDataBinding's set of watched observables, and the
   * subclass passes 0.
   */
  protected ActivityUserProfileV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back2, Button btnBlock, LinearLayout btnBlockingUser, Button btnFollow,
      Button btnMessage, Button btnShareProfile, RelativeLayout header, HorizontalScrollView hsv,
      ImageView icSetting, ImageView ivCommunity, ImageView ivLocalNews, ImageView ivProductService,
      ImageView ivShortVideo, CircleImageView ivUser, LinearLayout layotBlockFolow,
      LinearLayout layoutBottomPosts, LinearLayout layoutCity, LinearLayout layoutDesignation,
      Button layoutEdit, LinearLayout layoutLlFollowers, LinearLayout layoutLlFolowings,
      LinearLayout layoutNativePlace, LinearLayout layoutProfile, LinearLayout layoutState,
      LinearLayout layoutTaluko, LinearLayout layoutVillage, LinearLayout ll, LinearLayout llCommunity,
      LinearLayout llLocalNews, LinearLayout llProductService, LinearLayout llProfileOption,
      LinearLayout llShortVideo, CoordinatorLayout parent, LinearLayout parentFollowersLayout,
      TextView textFollowers, TextView textFollowing, TextView tvCity, TextView tvCommunity,
      TextView tvDesignation, TextView tvEmail, TextView tvLocalNews, TextView tvNativePlace,
      TextView tvProductService, TextView tvShortVideo, TextView tvState, TextView tvTaluka,
      TextView tvTotalFollowings, TextView tvTotalFolowers, TextView tvUsername, TextView tvVilage,
      TextView txtUserName, ScrollView verticalScrollView, View view1, View view2,
      View viewFollowingLine, View viewFollowrsLine, View viewLine,
      WrapContentHeightViewPager viewPagerFollowersLayout, CustomViewPager viewpagerProfile) {
    // Java requires ViewDataBinding to be initialised before any field is assigned; it records the
    // binding component and the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.back2 = back2;
    this.btnBlock = btnBlock;
    this.btnBlockingUser = btnBlockingUser;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
    this.btnShareProfile = btnShareProfile;
    this.header = header;
    this.hsv = hsv;
    this.icSetting = icSetting;
    this.ivCommunity = ivCommunity;
    this.ivLocalNews = ivLocalNews;
    this.ivProductService = ivProductService;
    this.ivShortVideo = ivShortVideo;
    this.ivUser = ivUser;
    this.layotBlockFolow = layotBlockFolow;
    this.layoutBottomPosts = layoutBottomPosts;
    this.layoutCity = layoutCity;
    this.layoutDesignation = layoutDesignation;
    this.layoutEdit = layoutEdit;
    this.layoutLlFollowers = layoutLlFollowers;
    this.layoutLlFolowings = layoutLlFolowings;
    this.layoutNativePlace = layoutNativePlace;
    this.layoutProfile = layoutProfile;
    this.layoutState = layoutState;
    this.layoutTaluko = layoutTaluko;
    this.layoutVillage = layoutVillage;
    this.ll = ll;
    this.llCommunity = llCommunity;
    this.llLocalNews = llLocalNews;
    this.llProductService = llProductService;
    this.llProfileOption = llProfileOption;
    this.llShortVideo = llShortVideo;
    this.parent = parent;
    this.parentFollowersLayout = parentFollowersLayout;
    this.textFollowers = textFollowers;
    this.textFollowing = textFollowing;
    this.tvCity = tvCity;
    this.tvCommunity = tvCommunity;
    this.tvDesignation = tvDesignation;
    this.tvEmail = tvEmail;
    this.tvLocalNews = tvLocalNews;
    this.tvNativePlace = tvNativePlace;
    this.tvProductService = tvProductService;
    this.tvShortVideo = tvShortVideo;
    this.tvState = tvState;
    this.tvTaluka = tvTaluka;
    this.tvTotalFollowings = tvTotalFollowings;
    this.tvTotalFolowers = tvTotalFolowers;
    this.tvUsername = tvUsername;
    this.tvVilage = tvVilage;
    this.txtUserName = txtUserName;
    this.verticalScrollView = verticalScrollView;
    this.view1 = view1;
    this.view2 = view2;
    this.viewFollowingLine = viewFollowingLine;
    this.viewFollowrsLine = viewFollowrsLine;
    this.viewLine = viewLine;
    this.viewPagerFollowersLayout = viewPagerFollowersLayout;
    this.viewpagerProfile = viewpagerProfile;
  }

  /**
   * Simplest entry point. It uses the default component set through DataBindingUtil, which may be
   * null, and inflates without a parent, so the root's layout parameters from a parent are not
   * applied.
   */
  @NonNull
  public static ActivityUserProfileV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload to inflate against a parent: root supplies the layout parameters, and
   * attachToRoot decides whether the inflated view is also added to it.
   */
  @NonNull
  public static ActivityUserProfileV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends either here or in the two-argument one below. Both pass
   * R.layout.activity_user_profile_v4 to inflateInternal, so the layout id appears only in these
   * calls and in bind.
   */
  @NonNull
  @Deprecated
  public static ActivityUserProfileV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileV4Binding>inflateInternal(inflater, R.layout.activity_user_profile_v4, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attachment, giving a detached view tree
   * whose root is the binding's root.
   */
  @NonNull
  @Deprecated
  public static ActivityUserProfileV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileV4Binding>inflateInternal(inflater, R.layout.activity_user_profile_v4, null, false, component);
  }

  /**
   * Wraps a view of this layout that has already been inflated, for example by setContentView,
   * using the default component.
   */
  public static ActivityUserProfileV4Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's static bind with this layout's id, and the cast narrows the
   * result to this class.
   */
  @Deprecated
  public static ActivityUserProfileV4Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserProfileV4Binding)bind(component, view, R.layout.activity_user_profile_v4);
  }
}
