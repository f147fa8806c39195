/*
 * Holds typed references to the eight views with ids in the activity_contact_us layout; inflate
 * builds the tree from R.layout.activity_contact_us and bind wraps an existing one, with the
 * component-less overloads supplying DataBindingUtil.getDefaultComponent().
 * ActivityContactUsBindingImpl does the concrete lookup and the rebinding.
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

import com.welrora.gramin.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appHeader;

  public final ImageView back;

  @NonNull
  public final LinearLayout linFeedback;

  @NonNull
  public final LinearLayout linLinkedIn;

  @NonNull
  public final LinearLayout linWebsite;

  public final TextView tvContactEmail;

  public final TextView tvContactEmail2;

  public final TextView tvLocation;

  /**
   * Receives the views in field declaration order and stores them once; the Impl passes 0 for
   * _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appHeader, ImageView back, LinearLayout linFeedback, LinearLayout linLinkedIn,
      LinearLayout linWebsite, TextView tvContactEmail, TextView tvContactEmail2,
      TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.back = back;
    this.linFeedback = linFeedback;
    this.linLinkedIn = linLinkedIn;
    this.linWebsite = linWebsite;
    this.tvContactEmail = tvContactEmail;
    this.tvContactEmail2 = tvContactEmail2;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned tree is detached, and the caller must attach
    // binding.getRoot().
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    // Use this when the tree was already inflated from activity_contact_us, to get field access
    // without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the layout id through the given component and narrows it with a
    // cast.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
