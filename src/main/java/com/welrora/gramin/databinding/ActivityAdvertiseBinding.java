/*
 * Gives typed, final references to the ID'd views of the activity_advertise layout. Instances come
 * only from the static inflate and bind factories, which pass R.layout.activity_advertise to
 * ViewDataBinding. ActivityAdvertiseBindingImpl collects the views and passes them to the
 * protected constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class ActivityAdvertiseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appHeader;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnAdvertise;

  @NonNull
  public final TextView tvLocation;

  /**
   * The subclass passes 0 as the local field count and supplies each view cast to the parameter's
   * type.
   */
  protected ActivityAdvertiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appHeader, ImageView back, Button btnAdvertise, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.back = back;
    this.btnAdvertise = btnAdvertise;
    this.tvLocation = tvLocation;
  }

  public static ActivityAdvertiseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertiseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAdvertiseBinding>inflateInternal(inflater, R.layout.activity_advertise, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attaching, so the caller places the returned root view.
   */
  public static ActivityAdvertiseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertiseBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityAdvertiseBinding>inflateInternal(inflater, R.layout.activity_advertise, null, false, component);
  }

  public static ActivityAdvertiseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertiseBinding bind(View view, Object component) {
    // view must be the root of an inflated activity_advertise tree; the ViewDataBinding result is
    // cast to this class.
    return (ActivityAdvertiseBinding)bind(component, view, R.layout.activity_advertise);
  }
}
