/*
 * Declares typed, non-null references to the views of the suggested-video posting layout, together
 * with the static ways to obtain them. The inflate overloads create the hierarchy from
 * R.layout.activity_post_suggested_video_by_user, while bind wraps a hierarchy that already
 * exists. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. A concrete subclass supplies the views through the protected
 * constructor, which only stores them.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class ActivityPostSuggestedVideoByUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final RelativeLayout layoutSelectState;

  @NonNull
  public final LinearLayout linChooseVideo;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSugestedUserDesignation;

  @NonNull
  public final TextView tvSugestedUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Views arrive in the same order as the fields; several share a type, such as the five TextView
   * parameters, so a caller that swaps two of them still compiles but binds the wrong widget.
   */
  protected ActivityPostSuggestedVideoByUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView btnNext, TextView btnSubmit, EditText edtContent,
      EditText edtTitle, RelativeLayout layoutSelectState, LinearLayout linChooseVideo,
      ImageView next, TextView tvLocation, TextView tvSugestedUserDesignation, TextView tvSugestedUserName,
      ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
      this.back = back;
      this.btnNext = btnNext;
      this.btnSubmit = btnSubmit;
      this.edtContent = edtContent;
      this.edtTitle = edtTitle;
      this.layoutSelectState = layoutSelectState;
      this.linChooseVideo = linChooseVideo;
      this.next = next;
      this.tvLocation = tvLocation;
      this.tvSugestedUserDesignation = tvSugestedUserDesignation;
      this.tvSugestedUserName = tvSugestedUserName;
      this.userImage = userImage;
  }

  /**
   * Inflates into the given parent; when attachToRoot is false the parent only supplies layout
   * parameters, and the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityPostSuggestedVideoByUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostSuggestedVideoByUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostSuggestedVideoByUserBinding>inflateInternal(inflater, R.layout.activity_post_suggested_video_by_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostSuggestedVideoByUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the layout root gets no parent-derived layout
   * parameters until the caller attaches it somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityPostSuggestedVideoByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostSuggestedVideoByUserBinding>inflateInternal(inflater, R.layout.activity_post_suggested_video_by_user, null, false, component);
  }

  public static ActivityPostSuggestedVideoByUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Maps the existing hierarchy under view through the library's binder for this layout id and
   * casts the result to this type.
   */
  @Deprecated
  public static ActivityPostSuggestedVideoByUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPostSuggestedVideoByUserBinding)bind(component, view, R.layout.activity_post_suggested_video_by_user);
  }
}
