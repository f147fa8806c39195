/*
 * Builds the activity_kheti_inner binding by locating its views once and keeping a dirty-flag word
 * that decides whether a rebind is pending. The static tables tell mapBindings where each view and
 * the included progress bar sit in a nine-slot array. The private constructor then casts those
 * slots into the parent's fields. Bit 0x1 of mDirtyFlags marks a change in the nested progress bar
 * binding, and bit 0x2 marks a full invalidation. executeBindings clears both bits and then
 * flushes the nested binding, and no binding expressions are evaluated here.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.BR;
import com.welrora.gramin.R;

public class ActivityKhetiInnerBindingImpl extends ActivityKhetiInnerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1L, meaning every bit is set, until invalidateAll narrows it. It is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags;

    private final RelativeLayout boundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the RelativeLayout kept as boundView1, holds one include of layout_progress_bar,
        // whose binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_progress_bar"}, new int[]{2},
                new int[]{R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 8. Slot 0 is the root, and slots 1 and 2 come from the
        // include table, so indexes 0 to 8 are all accounted for.
        sViewsWithIds.put(R.id.rel_header, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.city_spinner, 5);
        sViewsWithIds.put(R.id.spinner_icon, 6);
        sViewsWithIds.put(R.id.iv_chat, 7);
        sViewsWithIds.put(R.id.view_pager_feed, 8);
    }

    public ActivityKhetiInnerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 9 must equal the highest slot index plus one, or there would be no room for
        // view_pager_feed at slot 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityKhetiInnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a parent field. For example, city_spinner was mapped to slot
        // 5, so bindings[5] becomes citySpinner. Changing the table without changing these casts
        // would assign the wrong views.
        super(bindingComponent, root, 1, (Spinner)bindings[5], (RelativeLayout)bindings[0], (LayoutProgressBarBinding)bindings[2], (ImageView)bindings[7], (RelativeLayout)bindings[3], (ImageView)bindings[6], (TextView)bindings[4], (ViewPager2)bindings[8]);
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.boundView1 = (RelativeLayout)bindings[1];
        this.boundView1.setTag(null);
        // Stores this binding on the root view so a later lookup by view finds it instead of
        // binding again.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the word with only bit 0x2, dropping any pending 0x1 bit, because a full
            // rebind already includes the nested binding.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the nested binding outside the lock, so its views are rebound together with
        // this one.
        this.includeProgressBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Work pending in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (this.includeProgressBar.hasPendingBindings())
            return true;
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so both follow one lifecycle.
        this.includeProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the nested progress bar binding, the only observed field, since the
            // parent was given a count of 1.
            case 0:
                return onChangeIncludeProgressBar((LayoutProgressBarBinding)object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeProgressBar(LayoutProgressBarBinding includeProgressBar, int fieldId) {
        // Only a change reported for BR._all sets bit 0x1; any other field id is reported as not
        // handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the nested binding runs, so a change that arrives during
            // that run sets a fresh bit instead of being wiped.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includeProgressBar);
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing, as executeBindings reads no
        // variables.
        return true;
    }
}
