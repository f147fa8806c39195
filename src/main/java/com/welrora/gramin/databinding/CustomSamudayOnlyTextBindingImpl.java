/*
 * Binds the text-only feed card, whose only mapped parts are the root card, the main container and
 * two included sub-layouts. The include table lets mapBindings fill four slots, and the
 * constructor passes them to the parent. Dirty bits set when either include reports a change drive
 * a pass that runs only the includes' pending bindings.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrora.gramin.R;

public class CustomSamudayOnlyTextBindingImpl extends CustomSamudayOnlyTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root card, 1 main, 2 the profile include and 3 the action buttons.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"custom_smuday_feed_user_profile", "custom_smuday_feed_action_buttons"},
            new int[] {2, 3},
            new int[] {R.layout.custom_smuday_feed_user_profile,
                R.layout.custom_smuday_feed_action_buttons});
        // No view here is looked up by id alone, so no id table is built.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CustomSamudayOnlyTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must match the include table size so that slot 3 exists for the action buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomSamudayOnlyTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields, ids 0 and 1, one per include; the slots are passed in the
        // parent's parameter order 3, 2, 1.
        super(bindingComponent, root, 2
            , (com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding) bindings[3]
            , (com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.main.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, because invalidateAll touches both
        // include fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone requests a refresh of this binding; the includes get their own
                // invalidateAll next.
                mDirtyFlags = 0x4L;
        }
        layoutNameProfile.invalidateAll();
        layoutActionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNameProfile.hasPendingBindings()) {
            return true;
        }
        if (layoutActionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first and then each include, so all three observe with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutNameProfile.setLifecycleOwner(lifecycleOwner);
        layoutActionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNameProfile((com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding) object, fieldId);
            case 1 :
                return onChangeLayoutActionButtons((com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNameProfile(com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding LayoutNameProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A field-0 change from the profile include sets bit 0, so flags of 0 become
                    // 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutActionButtons(com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding LayoutActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the includes run, so bits set during their pass survive
            // into the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNameProfile);
        executeBindingsOn(layoutActionButtons);
    }
    /**
     * The initial all-ones value is overwritten to 0x4 by the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNameProfile
        flag 1 (0x2L): layoutActionButtons
        flag 2 (0x4L): null
    flag mapping end*/
}
