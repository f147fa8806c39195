/*
 * Holds the activity_krushi_smachar_detail layout's single id-tagged view, a ViewPager2, as a
 * typed field. Instances come from inflate or bind. The overloads without a component forward to
 * the deprecated ones with DataBindingUtil.getDefaultComponent(), which pass
 * R.layout.activity_krushi_smachar_detail to ViewDataBinding and cast the result.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;

public abstract class ActivityKrushiSmacharDetailBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewpagerFeed;

    /**
     * The subclass passes 0 for _localFieldCount, since no observed fields exist here.
     */
    protected ActivityKrushiSmacharDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewpagerFeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpagerFeed = viewpagerFeed;
    }

    public static ActivityKrushiSmacharDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKrushiSmacharDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the detail layout under root, attaching it only when attachToRoot is true, and
        // casts the returned binding.
        return (ActivityKrushiSmacharDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_krushi_smachar_detail, root, attachToRoot, component);
    }

    @Nullable

    public static ActivityKrushiSmacharDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKrushiSmacharDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to place the returned root
        // view.
        return (ActivityKrushiSmacharDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_krushi_smachar_detail, null, false, component);
    }

    @Nullable

    public static ActivityKrushiSmacharDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ActivityKrushiSmacharDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_krushi_smachar_detail tree; the layout
        // id picks the binding that is cast.
        return (ActivityKrushiSmacharDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_krushi_smachar_detail);
    }
}
