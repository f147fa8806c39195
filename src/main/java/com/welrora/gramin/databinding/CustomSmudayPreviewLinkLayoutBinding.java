/*
 * Gives typed access to the views of the custom_smuday_preview_link_layout layout. These include
 * two nested bindings: one for the action-buttons layout and one for the user-profile layout.
 * Static inflate and bind factories pass the layout resource to ViewDataBinding, which builds the
 * concrete binding and hands the views to the protected constructor. The constructor stores each
 * one and registers the two nested bindings as contained in this one. Callers reach the inner
 * views through layoutActionButtons and layoutNameProfile, e.g. layoutActionButtons.tvLikeCount.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class CustomSmudayPreviewLinkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout infoWrap;

  @NonNull
  public final ImageView ivInfoLink;

  /**
   * A full CustomSmudayFeedActionButtonsBinding rather than a view, so its own fields give access
   * to the included action-button views.
   */
  @NonNull
  public final CustomSmudayFeedActionButtonsBinding layoutActionButtons;

  @NonNull
  public final LinearLayout layoutLinkPreview;

  /**
   * A full CustomSmudayFeedUserProfileBinding for the included profile views.
   */
  @NonNull
  public final CustomSmudayFeedUserProfileBinding layoutNameProfile;

  @NonNull
  public final ImageView linkPreviewThumbnail;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout main2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  /**
   * Stores the views and nested bindings in parameter order.
   */
  protected CustomSmudayPreviewLinkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, LinearLayout infoWrap, ImageView ivInfoLink,
      CustomSmudayFeedActionButtonsBinding layoutActionButtons, LinearLayout layoutLinkPreview,
      CustomSmudayFeedUserProfileBinding layoutNameProfile, ImageView linkPreviewThumbnail,
      LinearLayout main, LinearLayout main2, TextView title, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.infoWrap = infoWrap;
    this.ivInfoLink = ivInfoLink;
    this.layoutActionButtons = layoutActionButtons;
    // Registers the nested binding as contained in this one, so a rebind it requests is routed
    // through this binding; it must come after the field assignment so the stored binding is the
    // one registered.
    setContainedBinding(this.layoutActionButtons);
    this.layoutLinkPreview = layoutLinkPreview;
    this.layoutNameProfile = layoutNameProfile;
    // Same registration for the profile binding, again after its field is set.
    setContainedBinding(this.layoutNameProfile);
    this.linkPreviewThumbnail = linkPreviewThumbnail;
    this.main = main;
    this.main2 = main2;
    this.title = title;
    this.url = url;
  }

  @NonNull
  public static CustomSmudayPreviewLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSmudayPreviewLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<CustomSmudayPreviewLinkLayoutBinding>inflateInternal(inflater, R.layout.custom_smuday_preview_link_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSmudayPreviewLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSmudayPreviewLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no parent-derived layout parameters until it is added somewhere.
    return ViewDataBinding.<CustomSmudayPreviewLinkLayoutBinding>inflateInternal(inflater, R.layout.custom_smuday_preview_link_layout, null, false, component);
  }

  public static CustomSmudayPreviewLinkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSmudayPreviewLinkLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from custom_smuday_preview_link_layout; the cast assumes the
    // resolved binding is this type.
    return (CustomSmudayPreviewLinkLayoutBinding)bind(component, view, R.layout.custom_smuday_preview_link_layout);
  }
}
