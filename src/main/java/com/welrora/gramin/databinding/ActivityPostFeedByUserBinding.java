/*
 * Exposes the twenty-seven views of the activity_post_feed_by_user layout as non-null final fields
 * and offers static factories to inflate that layout or wrap an existing view of it. Every inflate
 * overload reaches ViewDataBinding.inflateInternal and every bind overload reaches the base bind
 * with the same layout id. DataBindingUtil's default component is filled in when no component is
 * supplied. A concrete subclass looks up the views and passes them to the protected constructor.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityPostFeedByUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout dropPreview;

  /**
   * A plain EditText, separate from the Material TextInputEditText in edtDescription1.
   */
  @NonNull
  public final EditText edtDescription;

  /**
   * A Material TextInputEditText, a different view and type from edtDescription.
   */
  @NonNull
  public final TextInputEditText edtDescription1;

  @NonNull
  public final EditText edtHyperlink;

  @NonNull
  public final EditText edtLink;

  @NonNull
  public final TextInputEditText edtNewsLink;

  @NonNull
  public final EditText edtThoughts;

  @NonNull
  public final TextInputEditText edtTitle;

  @NonNull
  public final TextInputEditText edtVideoLink;

  @NonNull
  public final ImageView ivDocumentIndicator;

  @NonNull
  public final ImageView ivPhotoIndicator;

  @NonNull
  public final ImageView ivVideoIndicator;

  @NonNull
  public final RelativeLayout layoutSelectState;

  @NonNull
  public final LinearLayout linChooseDocument;

  @NonNull
  public final LinearLayout linChooseImage;

  @NonNull
  public final LinearLayout linChooseVideo;

  /**
   * The ImageView next is a different view from the TextView btnNext.
   */
  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout relChooseFile;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final Spinner spinnerCateogry;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUserDesignation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Parameters are in the fields' alphabetical order. Seven are ImageViews, five are TextViews,
   * and four each are EditText and TextInputEditText, so swapping two same-typed neighbours would
   * compile but wire the wrong view.
   */
  protected ActivityPostFeedByUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView btnNext, TextView btnSubmit,
      LinearLayout dropPreview, EditText edtDescription, TextInputEditText edtDescription1,
      EditText edtHyperlink, EditText edtLink, TextInputEditText edtNewsLink, EditText edtThoughts,
      TextInputEditText edtTitle, TextInputEditText edtVideoLink, ImageView ivDocumentIndicator,
      ImageView ivPhotoIndicator, ImageView ivVideoIndicator, RelativeLayout layoutSelectState,
      LinearLayout linChooseDocument, LinearLayout linChooseImage, LinearLayout linChooseVideo,
      ImageView next, RelativeLayout relChooseFile, ImageView selectedImage,
      Spinner spinnerCateogry, TextView tvLocation, TextView tvUserDesignation, TextView tvUserName,
      ImageView userImage) {
    // The count goes to the base class first. Each view field is then assigned exactly once and
    // stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.dropPreview = dropPreview;
    this.edtDescription = edtDescription;
    this.edtDescription1 = edtDescription1;
    this.edtHyperlink = edtHyperlink;
    this.edtLink = edtLink;
    this.edtNewsLink = edtNewsLink;
    this.edtThoughts = edtThoughts;
    this.edtTitle = edtTitle;
    this.edtVideoLink = edtVideoLink;
    this.ivDocumentIndicator = ivDocumentIndicator;
    this.ivPhotoIndicator = ivPhotoIndicator;
    this.ivVideoIndicator = ivVideoIndicator;
    this.layoutSelectState = layoutSelectState;
    this.linChooseDocument = linChooseDocument;
    this.linChooseImage = linChooseImage;
    this.linChooseVideo = linChooseVideo;
    this.next = next;
    this.relChooseFile = relChooseFile;
    this.selectedImage = selectedImage;
    this.spinnerCateogry = spinnerCateogry;
    this.tvLocation = tvLocation;
    this.tvUserDesignation = tvUserDesignation;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @NonNull
  public static ActivityPostFeedByUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostFeedByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root, which may be null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostFeedByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal to this binding.
    return ViewDataBinding.<ActivityPostFeedByUserBinding>inflateInternal(inflater, R.layout.activity_post_feed_by_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostFeedByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityPostFeedByUserBinding>inflateInternal(inflater, R.layout.activity_post_feed_by_user, null, false, component);
  }

  public static ActivityPostFeedByUserBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostFeedByUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view; the result is cast to
    // this type.
    return (ActivityPostFeedByUserBinding)bind(component, view, R.layout.activity_post_feed_by_user);
  }
}
