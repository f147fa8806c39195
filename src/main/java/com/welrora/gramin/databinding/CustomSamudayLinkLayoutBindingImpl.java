/*
 * Wires the inflated link feed card into the fields of its abstract binding and forwards all
 * binding work to the two included sub-layouts. mapBindings fills ten slots from the static
 * tables, the private constructor casts them into the parent's constructor parameters, and a long
 * of dirty bits records which include reported a change. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then on both includes.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrora.gramin.R;

public class CustomSamudayLinkLayoutBindingImpl extends CustomSamudayLinkLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root card, 1 the main container, 2 and 3 the includes, and 4 to 9
        // the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Both includes sit inside slot 1, with the profile going to slot 2 and the action buttons
        // to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"custom_smuday_feed_user_profile", "custom_smuday_feed_action_buttons"},
            new int[] {2, 3},
            new int[] {R.layout.custom_smuday_feed_user_profile,
                R.layout.custom_smuday_feed_action_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // These are the six id-only views, from the article image at slot 4 to the progress bar at
        // slot 9.
        sViewsWithIds.put(R.id.rel_article_image, 4);
        sViewsWithIds.put(R.id.video_thumbnail, 5);
        sViewsWithIds.put(R.id.video_container, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.icon_play_local_view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CustomSamudayLinkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomSamudayLinkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of sequence, with
        // the play icon at 8 first and the YouTube player at 7 last; the 2 is the observed-field
        // count for the includes.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding) bindings[3]
            , (com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[7]
            );
        this.main.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutNameProfile.invalidateAll();
        layoutActionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; the includes are asked only when all of
            // them are zero.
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
        // Observed field 0 maps to the profile include and 1 to the action buttons; unknown ids
        // report no change.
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
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutActionButtons(com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding LayoutActionButtons, int fieldId) {
        // For example, when the action buttons report id 0, bit 0x2 is set and returning true lets
        // the base class schedule a rebind; any other id is ignored.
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
            mDirtyFlags = 0;
        }
        // The children run after the flags are reset, so a child that reports again mid-pass
        // leaves a new bit pending.
        executeBindingsOn(layoutNameProfile);
        executeBindingsOn(layoutActionButtons);
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNameProfile
        flag 1 (0x2L): layoutActionButtons
        flag 2 (0x4L): null
    flag mapping end*/
}
