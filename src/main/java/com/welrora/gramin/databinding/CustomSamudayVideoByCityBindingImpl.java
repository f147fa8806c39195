/*
 * Fills CustomSamudayVideoByCityBinding from an inflated tree rooted at a CardView and keeps its
 * two included layouts, user profile and action buttons, in step with it. Construction maps views
 * into twelve slots, casts them to the superclass parameters and schedules a first bind. The
 * layout binds no values of its own. mDirtyFlags, guarded by synchronizing on this, only tracks
 * whether a pass is due, and each pass clears it and runs both children.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomSamudayVideoByCityBindingImpl extends CustomSamudayVideoByCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit inside slot 1, the main LinearLayout. Names, slots and layout ids pair
        // by position, giving the profile slot 2 and the buttons slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"custom_smuday_feed_user_profile", "custom_smuday_feed_action_buttons"},
            new int[] {2, 3},
            new int[] {com.welrora.gramin.R.layout.custom_smuday_feed_user_profile,
                com.welrora.gramin.R.layout.custom_smuday_feed_action_buttons});
        // Views located by id take slots 4 to 11, for example exo_video_view at 8 and progress_bar
        // at 11. The constructor reads the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrora.gramin.R.id.test, 4);
        sViewsWithIds.put(com.welrora.gramin.R.id.video_layout, 5);
        sViewsWithIds.put(com.welrora.gramin.R.id.video_thumbnail, 6);
        sViewsWithIds.put(com.welrora.gramin.R.id.local_video_view, 7);
        sViewsWithIds.put(com.welrora.gramin.R.id.exo_video_view, 8);
        sViewsWithIds.put(com.welrora.gramin.R.id.ic_full_screen, 9);
        sViewsWithIds.put(com.welrora.gramin.R.id.icon_play_local_view, 10);
        sViewsWithIds.put(com.welrora.gramin.R.id.progress_bar, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CustomSamudayVideoByCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomSamudayVideoByCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so PlayerView comes first
        // from slot 8. A mismatch throws ClassCastException, and 2 is the count of observed local
        // fields.
        super(bindingComponent, root, 2
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding) bindings[3]
            , (com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding) bindings[2]
            , (android.widget.VideoView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // main and the root card have no id entries and were located by tag, which is cleared
        // here.
        this.main.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 2, the bit mapped to no variable. Bits 0 and 1
                // need no keeping because executeBindings tests none of them.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, and then one rebind covers the whole tree.
        layoutNameProfile.invalidateAll();
        layoutActionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, and the children are asked outside it.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layouts get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutNameProfile.setLifecycleOwner(lifecycleOwner);
        layoutActionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 routes to layoutNameProfile and 1 to layoutActionButtons, and unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNameProfile((com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding) object, fieldId);
            case 1 :
                return onChangeLayoutActionButtons((com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNameProfile(com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding LayoutNameProfile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutActionButtons(com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding LayoutActionButtons, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change and sets 0x2, and other fields return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change during the children's pass leaves a bit set
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNameProfile);
        executeBindingsOn(layoutActionButtons);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNameProfile
        flag 1 (0x2L): layoutActionButtons
        flag 2 (0x4L): null
    flag mapping end*/
}
