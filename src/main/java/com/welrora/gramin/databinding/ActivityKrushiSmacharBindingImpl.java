/*
 * Builds the activity_krushi_smachar binding by mapping the root and four id-tagged views into a
 * five-slot array and handing them to the parent's fields. It keeps one dirty bit, which
 * invalidateAll sets, and executeBindings only clears that bit because nothing is bound from
 * expressions or variables.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;

public class ActivityKrushiSmacharBindingImpl extends ActivityKrushiSmacharBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    private final RelativeLayout boundView0;

    static {
        // No included layouts exist, so mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.rel_view_pager, 3);
        sViewsWithIds.put(R.id.view_pager_feedk, 4);
    }

    public ActivityKrushiSmacharBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 5 covers slot 0 for the root plus slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityKrushiSmacharBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: back is slot 2 and relHeader is slot 1, which the parent
        // takes in the opposite order.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (RelativeLayout)bindings[1], (RelativeLayout) bindings[3], (ViewPager2)bindings[4]);
        this.mDirtyFlags = -1L;
        this.boundView0 = (RelativeLayout)bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; while it is set, hasPendingBindings returns true until
            // executeBindings clears it.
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
            // Clearing the flag is all the work there is, since no view values are computed here.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
