/*
 * Gives typed, public, final references to the ID'd views of the activity_add_service layout.
 * Instances are created only by the static inflate and bind factories, which pass
 * R.layout.activity_add_service to ViewDataBinding. ActivityAddServiceBindingImpl then gathers the
 * views and hands them to the protected constructor in its fixed parameter order. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class ActivityAddServiceBinding extends ViewDataBinding {
  /**
   * Fields are filled once by the protected constructor and never reassigned. left, linPickMedia
   * and relImageOrVideoPreview are RelativeLayouts here, so the subclass casts must keep those
   * types.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnAddService;

  @NonNull
  public final EditText edtFirmName;

  @NonNull
  public final EditText edtGam;

  @NonNull
  public final EditText edtMoreInfo;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhoneNo;

  @NonNull
  public final EditText edtUniqueness;

  @NonNull
  public final ImageView imgSpServiceType;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final ImageView ivSelectedMedia;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final RelativeLayout linPickMedia;

  @NonNull
  public final RelativeLayout relImageOrVideoPreview;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView selectedImagePreview;

  @NonNull
  public final Spinner spLocation;

  @NonNull
  public final Spinner spServiceType;

  @NonNull
  public final ImageView spinnerDropDown;

  @NonNull
  public final TextView tvLocation;

  protected ActivityAddServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button btnAddService, EditText edtFirmName, EditText edtGam,
      EditText edtMoreInfo, EditText edtName, EditText edtPhoneNo, EditText edtUniqueness,
      ImageView imgSpServiceType, ImageView isVideo, ImageView ivSelectedMedia,
      RelativeLayout left, RelativeLayout linPickMedia, RelativeLayout relImageOrVideoPreview,
      ImageView right, ImageView selectedImagePreview, Spinner spLocation, Spinner spServiceType,
      ImageView spinnerDropDown, TextView tvLocation) {
    // The local field count tells the base class how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnAddService = btnAddService;
    this.edtFirmName = edtFirmName;
    this.edtGam = edtGam;
    this.edtMoreInfo = edtMoreInfo;
    this.edtName = edtName;
    this.edtPhoneNo = edtPhoneNo;
    this.edtUniqueness = edtUniqueness;
    this.imgSpServiceType = imgSpServiceType;
    this.isVideo = isVideo;
    this.ivSelectedMedia = ivSelectedMedia;
    this.left = left;
    this.linPickMedia = linPickMedia;
    this.relImageOrVideoPreview = relImageOrVideoPreview;
    this.right = right;
    this.selectedImagePreview = selectedImagePreview;
    this.spLocation = spLocation;
    this.spServiceType = spServiceType;
    this.spinnerDropDown = spinnerDropDown;
    this.tvLocation = tvLocation;
  }

  /**
   * When attachToRoot is true, the inflated layout is added under root; root can also provide
   * layout parameters for the new view.
   */
  public static ActivityAddServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddServiceBinding>inflateInternal(inflater, R.layout.activity_add_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  public static ActivityAddServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddServiceBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityAddServiceBinding>inflateInternal(inflater, R.layout.activity_add_service, null, false, component);
  }

  /**
   * Expects view to be the root of a tree already inflated from activity_add_service.
   */
  public static ActivityAddServiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddServiceBinding bind(View view, Object component) {
    // The base bind call is typed as ViewDataBinding, so the result is cast to this class.
    return (ActivityAddServiceBinding)bind(component, view, R.layout.activity_add_service);
  }
}
