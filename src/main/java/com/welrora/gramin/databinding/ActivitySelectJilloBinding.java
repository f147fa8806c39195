/*
 * Declares typed handles for the views of the activity_select_jillo layout and static factories
 * that inflate or bind it. The views form two similar groups, each with a back image, a header
 * row, a location text and a RecyclerView, each group in its own RelativeLayout, plus a next
 * TextView. The binding has no variables or observable fields. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_select_jillo.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;

public abstract class ActivitySelectJilloBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backt;

  /**
   * Declared as a TextView, not a Button, so callers only get TextView methods on it.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headert;

  @NonNull
  public final RelativeLayout layoutJillo;

  @NonNull
  public final RelativeLayout layoutTaluko;

  @NonNull
  public final RecyclerView recyclerViewJillo;

  @NonNull
  public final RecyclerView recyclerviewTaluko;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationt;

  /**
   * The views arrive already found and cast by the subclass; this constructor only stores them in
   * the final fields.
   */
  protected ActivitySelectJilloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView backt, TextView btnNext, LinearLayout header,
      LinearLayout headert, RelativeLayout layoutJillo, RelativeLayout layoutTaluko,
      RecyclerView recyclerViewJillo, RecyclerView recyclerviewTaluko, TextView tvLocation,
      TextView tvLocationt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backt = backt;
    this.btnNext = btnNext;
    this.header = header;
    this.headert = headert;
    this.layoutJillo = layoutJillo;
    this.layoutTaluko = layoutTaluko;
    this.recyclerViewJillo = recyclerViewJillo;
    this.recyclerviewTaluko = recyclerviewTaluko;
    this.tvLocation = tvLocation;
    this.tvLocationt = tvLocationt;
  }

  @NonNull
  public static ActivitySelectJilloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the overload below, using the
    // library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectJilloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate: when attachToRoot is true, the new
    // views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectJilloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectJilloBinding>inflateInternal(inflater, R.layout.activity_select_jillo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectJilloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectJilloBinding>inflateInternal(inflater, R.layout.activity_select_jillo, null, false, component);
  }

  public static ActivitySelectJilloBinding bind(@NonNull View view) {
    // The view is expected to be the root of an activity_select_jillo layout; the default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectJilloBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectJilloBinding)bind(component, view, R.layout.activity_select_jillo);
  }
}
