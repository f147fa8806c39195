/*
 * Binds the audio feed card's inflated views to fields and keeps its two included sub-layouts, the
 * user profile and the action buttons, in step with it. Static tables tell mapBindings where each
 * view goes, and the private constructor casts the resulting slots into the parent's fields. A
 * change reported by either include sets a dirty bit, and executeBindings clears the bits before
 * running the includes' own pending bindings. The card has no expressions of its own, so each
 * binding pass only forwards work to the two children.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrora.gramin.R;

public class CustomSamudayAudioLayoutBindingImpl extends CustomSamudayAudioLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root card, 1 the main container, 2 and 3 the includes, and 4 to 8 the
        // views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1 hosts both includes, with the profile going to slot 2 and the action buttons to
        // slot 3, in the order the names are listed.
        sIncludes.setIncludes(1, 
            new String[] {"custom_smuday_feed_user_profile", "custom_smuday_feed_action_buttons"},
            new int[] {2, 3},
            new int[] {R.layout.custom_smuday_feed_user_profile,
                R.layout.custom_smuday_feed_action_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the private constructor reads, for example the play icon at 7
        // and the seek bar at 8.
        sViewsWithIds.put(R.id.main_audio_view, 4);
        sViewsWithIds.put(R.id.controls_bar, 5);
        sViewsWithIds.put(R.id.layout_play, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CustomSamudayAudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array; the 9 matches the size given
        // to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomSamudayAudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per include, answering to ids 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding) bindings[3]
            , (com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            );
        this.main.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set here; the includes are invalidated directly below rather than
                // through bits 0 and 1.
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
        // Only field id 0 counts: it sets bit 0x1, so hasPendingBindings stays true until
        // executeBindings clears it, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are cleared under the lock before the children run, so a change reported
            // during their pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNameProfile);
        executeBindingsOn(layoutActionButtons);
    }
    /**
     * Every bit is set at start, and the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNameProfile
        flag 1 (0x2L): layoutActionButtons
        flag 2 (0x4L): null
    flag mapping end*/
}
