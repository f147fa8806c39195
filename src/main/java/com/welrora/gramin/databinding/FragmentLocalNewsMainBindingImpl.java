/*
 * Fills the two view fields of FragmentLocalNewsMainBinding by mapping the inflated hierarchy into
 * a two-slot array. It keeps a single dirty flag that invalidateAll sets and the rebind cycle
 * clears; with no variables or observed fields, executeBindings only resets that flag.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class FragmentLocalNewsMainBindingImpl extends FragmentLocalNewsMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the only id-mapped view and slot 0 is the root, so mapBindings is asked for 2
        // slots: bindings[0] becomes relViewPager and bindings[1] becomes viewPagerFeedk.
        sViewsWithIds.put(R.id.view_pager_feedk, 1);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * sets the flags to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentLocalNewsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLocalNewsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.relViewPager.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later; the
        // root's own tag was cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
