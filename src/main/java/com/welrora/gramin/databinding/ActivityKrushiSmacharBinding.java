/*
 * Holds the views of the activity_krushi_smachar layout as typed fields fixed at construction: a
 * back image, two RelativeLayouts and a ViewPager2. Callers get an instance through inflate or
 * bind. The overloads without a component forward to the deprecated ones using
 * DataBindingUtil.getDefaultComponent(). Those pass R.layout.activity_krushi_smachar to
 * ViewDataBinding and cast the result to this type.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;

public abstract class ActivityKrushiSmacharBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout relHeader;

    @NonNull
    public final RelativeLayout relViewPager;

    @NonNull
    public final ViewPager2 viewPagerFeedk;

    /**
     * Assigns the views in the order the subclass passes its mapped slots. The subclass gives
     * _localFieldCount as 0 because nothing here is observed.
     */
    protected ActivityKrushiSmacharBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, RelativeLayout relHeader, RelativeLayout relViewPager, ViewPager2 viewPagerFeedk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.relHeader = relHeader;
        this.relViewPager = relViewPager;
        this.viewPagerFeedk = viewPagerFeedk;
    }

    public static ActivityKrushiSmacharBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKrushiSmacharBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_krushi_smachar under root, attaching it only when attachToRoot is
        // true.
        return (ActivityKrushiSmacharBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_krushi_smachar, root, attachToRoot, component);
    }

    @Nullable

    public static ActivityKrushiSmacharBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKrushiSmacharBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated tree detached, so no parent
        // layout params apply to its root.
        return (ActivityKrushiSmacharBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_krushi_smachar, null, false, component);
    }

    @Nullable

    public static ActivityKrushiSmacharBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKrushiSmacharBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_krushi_smachar tree, since that layout
        // id chooses the binding that is cast here.
        return (ActivityKrushiSmacharBinding) ViewDataBinding.bind(component, view, R.layout.activity_krushi_smachar);
    }
}
