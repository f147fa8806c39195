/*
 * Concrete binding for the farmer feed comment screen: it finds each tagged view once, hands the
 * views to the abstract parent, and keeps a bit mask of pending work. The static tables tell
 * mapBindings where each view lands in a nine-slot array: slot 0 is the root ConstraintLayout and
 * slot 1 is the included progress-bar binding. invalidateAll, onFieldChange and hasPendingBindings
 * set or read mDirtyFlags under the object's lock. executeBindings clears the mask and then runs
 * the included binding's own pending work. No layout variables exist, so the only tracked change
 * comes from the included binding.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrora.gramin.BR;

public class ActivityFarmerFeedCommnetBindingImpl extends ActivityFarmerFeedCommnetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the include at 1, and the seven views with ids at 2 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits under the view in slot 0 and its binding is stored in slot 1, which is
        // the slot cast to LayoutProgressBarBinding below.
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_bar"},
            new int[] {1},
            new int[] {com.welrora.gramin.R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrora.gramin.R.id.app_header_view, 2);
        sViewsWithIds.put(com.welrora.gramin.R.id.back, 3);
        sViewsWithIds.put(com.welrora.gramin.R.id.header_text, 4);
        sViewsWithIds.put(com.welrora.gramin.R.id.rec_comments, 5);
        sViewsWithIds.put(com.welrora.gramin.R.id.comment_view, 6);
        sViewsWithIds.put(com.welrora.gramin.R.id.edt_comment, 7);
        sViewsWithIds.put(com.welrora.gramin.R.id.btn_post_comment, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFarmerFeedCommnetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of nine entries, matching the
        // size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFarmerFeedCommnetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is watched as local field 0, which
        // onFieldChange switches on. The casts reorder slots into parameter order; for example,
        // bindings[8] becomes btnPostComment.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.welrora.gramin.databinding.LayoutProgressBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root view; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass of executeBindings is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for this binding itself. Plain assignment also clears bit 0x1,
                // because the included binding is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        includeProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // zero.
        if (includeProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        includeProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, counted by the 1 passed to the parent
                // constructor.
                return onChangeIncludeProgressBar((com.welrora.gramin.databinding.LayoutProgressBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeProgressBar(com.welrora.gramin.databinding.LayoutProgressBarBinding IncludeProgressBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A change reported as BR._all sets bit 0x1, and returning true asks the
                        // library to rebind; any other field id is ignored and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change reported during the pass sets them
            // again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work is running the included binding's pending bindings.
        executeBindingsOn(includeProgressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeProgressBar
        flag 1 (0x2L): null
    flag mapping end*/
}
