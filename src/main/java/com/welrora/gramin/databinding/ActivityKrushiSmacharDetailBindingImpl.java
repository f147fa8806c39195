/*
 * Builds the activity_krushi_smachar_detail binding, which maps the root into slot 0 and the pager
 * into slot 1, then passes the pager to the parent. A single dirty bit records pending work, and
 * executeBindings only clears it because nothing is bound from expressions.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;

public class ActivityKrushiSmacharDetailBindingImpl extends ActivityKrushiSmacharDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    private final RelativeLayout boundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewpager_feed is the only id-tagged view, so it takes slot 1 and the root keeps slot 0.
        sViewsWithIds.put(R.id.viewpager_feed, 1);
    }

    public ActivityKrushiSmacharDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 2 is the highest slot index, 1, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityKrushiSmacharDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the pager mapped from viewpager_feed, and 0 means no observed fields.
        super(bindingComponent, root, 0, (ViewPager2)bindings[1]);
        this.mDirtyFlags = -1L;
        this.boundView0 = (RelativeLayout)bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1, so hasPendingBindings returns true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view values are computed here.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
