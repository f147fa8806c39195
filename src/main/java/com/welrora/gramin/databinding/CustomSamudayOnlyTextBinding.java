/*
 * Holds the three bound parts of the text-only feed card: the main container and the included
 * profile and action-button bindings. It offers static inflate and bind entry points for that
 * layout, and the constructor registers both includes as children of this binding.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class CustomSamudayOnlyTextBinding extends ViewDataBinding {
  @NonNull
  public final CustomSmudayFeedActionButtonsBinding layoutActionButtons;

  @NonNull
  public final CustomSmudayFeedUserProfileBinding layoutNameProfile;

  @NonNull
  public final LinearLayout main;

  protected CustomSamudayOnlyTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSmudayFeedActionButtonsBinding layoutActionButtons,
      CustomSmudayFeedUserProfileBinding layoutNameProfile, LinearLayout main) {
    // The count is forwarded unchanged; the implementation passes 2, one per include.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionButtons = layoutActionButtons;
    // Each include is registered right after its field is set, so this binding knows the child
    // before construction ends.
    setContainedBinding(this.layoutActionButtons);
    this.layoutNameProfile = layoutNameProfile;
    setContainedBinding(this.layoutNameProfile);
    this.main = main;
  }

  @NonNull
  public static CustomSamudayOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which is null unless the app
    // has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSamudayOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSamudayOnlyTextBinding>inflateInternal(inflater, R.layout.custom_samuday_only_text, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSamudayOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSamudayOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<CustomSamudayOnlyTextBinding>inflateInternal(inflater, R.layout.custom_samuday_only_text, null, false, component);
  }

  public static CustomSamudayOnlyTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSamudayOnlyTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes that layout id.
    return (CustomSamudayOnlyTextBinding)bind(component, view, R.layout.custom_samuday_only_text);
  }
}
