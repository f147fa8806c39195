/*
 * Exposes ten views of the activity_weather layout as final fields, so callers can set them
 * without looking up ids. The constructor fills the fields once from the views a concrete subclass
 * finds. inflate and bind are the entry points: each short overload adds DataBindingUtil's default
 * component and forwards until inflateInternal or ViewDataBinding's bind receives
 * R.layout.activity_weather.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

/**
 * Instances come only from inflate or bind, since the class is abstract.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appHeaderView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cityWeather;

  @NonNull
  public final TextView cityWeatherLastUpdate;

  @NonNull
  public final TextView cityWeatherTemp;

  @NonNull
  public final TextView cityWeatherType;

  @NonNull
  public final ImageView cityWeatherTypeImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order follows field name and must match the order in which a subclass passes its
   * cast views. If two views of the same type, such as cityWeather and cityWeatherType, are passed
   * in the wrong order, the code still compiles but their fields are swapped.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appHeaderView, ImageView appLogo, ImageView back, TextView cityWeather,
      TextView cityWeatherLastUpdate, TextView cityWeatherTemp, TextView cityWeatherType,
      ImageView cityWeatherTypeImage, TextView headerText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderView = appHeaderView;
    this.appLogo = appLogo;
    this.back = back;
    this.cityWeather = cityWeather;
    this.cityWeatherLastUpdate = cityWeatherLastUpdate;
    this.cityWeatherTemp = cityWeatherTemp;
    this.cityWeatherType = cityWeatherType;
    this.cityWeatherTypeImage = cityWeatherTypeImage;
    this.headerText = headerText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass a parent so its layout parameters apply to the root; attachToRoot then decides whether
   * the new view is also added to it.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned binding's root is detached.
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; bind(View) reaches it with the default one.
   */
  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
