package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;
import com.welrora.gramin.utils.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the search screen, holding the tab strip and the CustomViewPager. It has no
 * included layouts, so nothing is linked as a child binding.
 */
public abstract class CustomSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomViewPager viewpagerProfile;

  /**
   * The subclass passes the views in this parameter order. _localFieldCount sizes the observer
   * slots.
   */
  protected CustomSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, CustomViewPager viewpagerProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewpagerProfile = viewpagerProfile;
  }

  @NonNull
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSearchLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)} with default
   * bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties the cast to custom_search_layout.
    return (CustomSearchLayoutBinding)ViewDataBinding.<CustomSearchLayoutBinding>inflateInternal(inflater, R.layout.custom_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSearchLayoutBinding#inflate(LayoutInflater)} with default bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view stays unattached.
    return (CustomSearchLayoutBinding)ViewDataBinding.<CustomSearchLayoutBinding>inflateInternal(inflater, R.layout.custom_search_layout, null, false, component);
  }

  @NonNull
  public static CustomSearchLayoutBinding bind(@NonNull View view) {
    // The view must be the root of custom_search_layout as inflated with its binding tags.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is the same
   * as {@link CustomSearchLayoutBinding#bind(View)} with default bindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomSearchLayoutBinding)bind(component, view, R.layout.custom_search_layout);
  }
}
