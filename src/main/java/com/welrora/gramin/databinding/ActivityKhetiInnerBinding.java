/*
 * Holds the views of the activity_kheti_inner layout as typed fields, so callers reach each view
 * without looking it up by id. The static inflate and bind methods are how callers get an
 * instance. The overloads without a component forward to the deprecated ones using
 * DataBindingUtil.getDefaultComponent(). Those pass the layout id to ViewDataBinding and cast the
 * result back to this type. The progress bar is held as a nested binding rather than as a single
 * view, so its own views are reached through that binding.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;

public abstract class ActivityKhetiInnerBinding extends ViewDataBinding {
    @NonNull
    public final Spinner citySpinner;

    @NonNull
    public final RelativeLayout coordinatorLayout;

    /**
     * A nested binding for the included progress bar layout, not a plain view; reach its inner
     * views through this object.
     */
    @NonNull
    public final LayoutProgressBarBinding includeProgressBar;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final RelativeLayout relHeader;

    @NonNull
    public final ImageView spinnerIcon;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final ViewPager2 viewPagerFeed;

    /**
     * Views arrive in the order the subclass resolved them. _localFieldCount tells ViewDataBinding
     * how many observed fields to track; the subclass passes 1, for the nested progress bar
     * binding.
     */
    protected ActivityKhetiInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Spinner citySpinner, RelativeLayout coordinatorLayout,
                                        LayoutProgressBarBinding includeProgressBar, ImageView ivChat,
                                        RelativeLayout relHeader, ImageView spinnerIcon, TextView tvLocation,
                                        ViewPager2 viewPagerFeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.citySpinner = citySpinner;
        this.coordinatorLayout = coordinatorLayout;
        this.includeProgressBar = includeProgressBar;
        // Registers the nested binding as contained in this one, so it is not treated as a
        // standalone root. This must come after the field is assigned, because it reads the field.
        setContainedBinding(this.includeProgressBar);
        this.ivChat = ivChat;
        this.relHeader = relHeader;
        this.spinnerIcon = spinnerIcon;
        this.tvLocation = tvLocation;
        this.viewPagerFeed = viewPagerFeed;
    }

    @Nullable

    public static ActivityKhetiInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent registered for the process, which may be
        // null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKhetiInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_kheti_inner under root, attaching it only
        // when attachToRoot is true, and returns the binding built for that layout, cast here.
        return (ActivityKhetiInnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_kheti_inner, root, attachToRoot, component);
    }

    @Nullable

    public static ActivityKhetiInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKhetiInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment, so no parent layout
        // params are applied to the root.
        return (ActivityKhetiInnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_kheti_inner, null, false, component);
    }

    @Nullable

    public static ActivityKhetiInnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKhetiInnerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_kheti_inner tree, because the layout
        // id passed here decides which binding is produced and then cast.
        return (ActivityKhetiInnerBinding) ViewDataBinding.bind(component, view, R.layout.activity_kheti_inner);
    }
}
