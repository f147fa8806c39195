/*
 * Exposes the two views of the fragment_local_news_main layout, a RelativeLayout and a ViewPager2,
 * as final fields, and offers static inflate and bind entry points. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_local_news_main.
 * The overloads without a component argument first fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the Object-component overloads. The subclass FragmentLocalNewsMainBindingImpl fills
 * the fields through the protected constructor.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;

public abstract class FragmentLocalNewsMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relViewPager;

  @NonNull
  public final ViewPager2 viewPagerFeedk;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields, which FragmentLocalNewsMainBindingImpl gives
   * as 0.
   */
  protected FragmentLocalNewsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relViewPager, ViewPager2 viewPagerFeedk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relViewPager = relViewPager;
    this.viewPagerFeedk = viewPagerFeedk;
  }

  @NonNull
  public static FragmentLocalNewsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocalNewsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalNewsMainBinding>inflateInternal(inflater, R.layout.fragment_local_news_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalNewsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is in no hierarchy
    // until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocalNewsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalNewsMainBinding>inflateInternal(inflater, R.layout.fragment_local_news_main, null, false, component);
  }

  /**
   * Expects the root view of a fragment_local_news_main inflation; the default component is looked
   * up before delegating.
   */
  public static FragmentLocalNewsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLocalNewsMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocalNewsMainBinding)bind(component, view, R.layout.fragment_local_news_main);
  }
}
