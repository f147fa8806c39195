/*
 * Fills the select-jillo binding's view handles from an inflated tree. The layout has no
 * expressions, so the binding pass does nothing. The static table sends each id'd view to a slot
 * in a 12-slot array built by mapBindings, and the private constructor casts those slots in
 * superclass parameter order. A single dirty flag is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectJilloBindingImpl extends ActivitySelectJilloBinding  {

    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 each hold one id'd view; for example R.id.btn_next goes to slot 11, which
        // the constructor reads as the TextView btnNext.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrora.gramin.R.id.layout_taluko, 1);
        sViewsWithIds.put(com.welrora.gramin.R.id.headert, 2);
        sViewsWithIds.put(com.welrora.gramin.R.id.backt, 3);
        sViewsWithIds.put(com.welrora.gramin.R.id.tv_locationt, 4);
        sViewsWithIds.put(com.welrora.gramin.R.id.recyclerview_taluko, 5);
        sViewsWithIds.put(com.welrora.gramin.R.id.layout_jillo, 6);
        sViewsWithIds.put(com.welrora.gramin.R.id.header, 7);
        sViewsWithIds.put(com.welrora.gramin.R.id.back, 8);
        sViewsWithIds.put(com.welrora.gramin.R.id.tv_location, 9);
        sViewsWithIds.put(com.welrora.gramin.R.id.recycler_view_jillo, 10);
        sViewsWithIds.put(com.welrora.gramin.R.id.btn_next, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectJilloBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root in slot 0 plus the 11 mapped ids; a new id needs a slot below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySelectJilloBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; slots are read in the order the superclass parameters expect, such
        // as bindings[8] for back before bindings[3] for backt.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root RelativeLayout; its mapping tag is cleared and the binding is stored
        // on the root before the first invalidation.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so it always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): all
        flag mapping end*/
}
