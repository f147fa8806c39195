/*
 * Gives typed, public, final references to the ID'd views of the activity_add_product layout, so
 * callers reach them without findViewById. Objects come only from the static inflate and bind
 * factories, which hand R.layout.activity_add_product to ViewDataBinding. The concrete
 * ActivityAddProductBindingImpl then collects the views and passes them to the protected
 * constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so both paths end
 * in the same ViewDataBinding call.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class ActivityAddProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnAddProduct;

  @NonNull
  public final EditText edtCompnyName;

  @NonNull
  public final EditText edtGam;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtMoreInfo;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPricePerKg;

  @NonNull
  public final ImageView imgSpProductType;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivSelectedMedia;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final RelativeLayout linPickMedia;

  @NonNull
  public final RelativeLayout recImageOrVideoPreview;

  @NonNull
  public final ImageView selectedImagePreview;

  @NonNull
  public final Spinner spLocation;

  @NonNull
  public final Spinner spProductType;

  @NonNull
  public final Spinner spStock;

  @NonNull
  public final ImageView spinnerDropDown;

  @NonNull
  public final ImageView spinnerStockAvailability;

  @NonNull
  public final TextView tvLocation;

  protected ActivityAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button btnAddProduct, EditText edtCompnyName, EditText edtGam,
      EditText edtMobileNumber, EditText edtMoreInfo, EditText edtName, EditText edtPricePerKg,
      ImageView imgSpProductType, ImageView isVideo, ImageView ivChat, ImageView ivSelectedMedia,
      LinearLayout left, RelativeLayout linPickMedia, RelativeLayout recImageOrVideoPreview,
      ImageView selectedImagePreview, Spinner spLocation, Spinner spProductType, Spinner spStock,
      ImageView spinnerDropDown, ImageView spinnerStockAvailability, TextView tvLocation) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0, as it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnAddProduct = btnAddProduct;
    this.edtCompnyName = edtCompnyName;
    this.edtGam = edtGam;
    this.edtMobileNumber = edtMobileNumber;
    this.edtMoreInfo = edtMoreInfo;
    this.edtName = edtName;
    this.edtPricePerKg = edtPricePerKg;
    this.imgSpProductType = imgSpProductType;
    this.isVideo = isVideo;
    this.ivChat = ivChat;
    this.ivSelectedMedia = ivSelectedMedia;
    this.left = left;
    this.linPickMedia = linPickMedia;
    this.recImageOrVideoPreview = recImageOrVideoPreview;
    this.selectedImagePreview = selectedImagePreview;
    this.spLocation = spLocation;
    this.spProductType = spProductType;
    this.spStock = spStock;
    this.spinnerDropDown = spinnerDropDown;
    this.spinnerStockAvailability = spinnerStockAvailability;
    this.tvLocation = tvLocation;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root as a child; root may also supply
   * the layout parameters for the new root view.
   */
  public static ActivityAddProductBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProductBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, root, attachToRoot, component);
  }

  /**
   * This overload passes a null root and false, so the returned root view has no parent and no
   * parent layout parameters until the caller attaches it.
   */
  public static ActivityAddProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProductBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_add_product; view is expected to be
   * that layout's root.
   */
  public static ActivityAddProductBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProductBinding bind(View view, Object component) {
    // The base bind call is typed as ViewDataBinding, so the result is cast to this class before
    // it is returned.
    return (ActivityAddProductBinding)bind(component, view, R.layout.activity_add_product);
  }
}
