/*
 * Wraps the custom_layout_user_suggestion_list layout. It exposes a RecyclerView of users and the
 * llSeemore LinearLayout, which holds an arrow ImageView. The static inflate methods create the
 * tree from the layout resource, and bind wraps a tree already inflated from it. The overloads
 * without a component fetch DataBindingUtil's default component and pass it on to the deprecated
 * overloads that take it as Object. Nothing here configures the RecyclerView, so any adapter or
 * layout manager must be set by the caller on recyclerUserList.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;

public abstract class CustomLayoutUserSuggestionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrowNext;

  @NonNull
  public final LinearLayout llSeemore;

  @NonNull
  public final RecyclerView recyclerUserList;

  /**
   * The parameters follow alphabetical field order. The subclass shown passes them from bindings
   * slots 3, 2 and 1 respectively.
   */
  protected CustomLayoutUserSuggestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrowNext, LinearLayout llSeemore,
      RecyclerView recyclerUserList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowNext = imgArrowNext;
    this.llSeemore = llSeemore;
    this.recyclerUserList = recyclerUserList;
  }

  @NonNull
  public static CustomLayoutUserSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), and then inflateInternal with
    // R.layout.custom_layout_user_suggestion_list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomLayoutUserSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLayoutUserSuggestionListBinding>inflateInternal(inflater, R.layout.custom_layout_user_suggestion_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLayoutUserSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomLayoutUserSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, and LayoutInflater ignores
    // the root element's XML layout parameters.
    return ViewDataBinding.<CustomLayoutUserSuggestionListBinding>inflateInternal(inflater, R.layout.custom_layout_user_suggestion_list, null, false, component);
  }

  public static CustomLayoutUserSuggestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomLayoutUserSuggestionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to create. The result is cast
    // from the base ViewDataBinding type.
    return (CustomLayoutUserSuggestionListBinding)bind(component, view, R.layout.custom_layout_user_suggestion_list);
  }
}
