/*
 * Locates the action-buttons views once and afterwards does no binding work. sViewsWithIds gives
 * each view ID a slot, and mapBindings walks the inflated tree into a 13-entry array. The private
 * constructor casts those slots into the parent's fields. One dirty-flag word, guarded by the
 * instance lock, tracks whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it. Because setVariable keeps nothing and onFieldChange reports no change, those flag
 * updates are its only effect.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class CustomSmudayFeedActionButtonsBindingImpl extends CustomSmudayFeedActionButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are indexes into the array mapBindings returns and must agree with the casts in
     * the private constructor, e.g. R.id.img_link_feed maps to 2, so bindings[2] becomes
     * imgLinkFeed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_likes_post, 1);
        sViewsWithIds.put(R.id.img_link_feed, 2);
        sViewsWithIds.put(R.id.tv_like_count, 3);
        sViewsWithIds.put(R.id.lin_commnents_post, 4);
        sViewsWithIds.put(R.id.tv_comments_count, 5);
        sViewsWithIds.put(R.id.sliderDots, 6);
        sViewsWithIds.put(R.id.lin_view_count_post, 7);
        sViewsWithIds.put(R.id.tv_view_count, 8);
        sViewsWithIds.put(R.id.lin_whatsapp_share, 9);
        sViewsWithIds.put(R.id.tv_whatsapp_count, 10);
        sViewsWithIds.put(R.id.lin_share, 11);
        sViewsWithIds.put(R.id.tv_share_count, 12);
    }


    /**
     * 13 is the array size: index 0 for the root plus the twelve IDs above, whose highest slot is
     * 12.
     */
    public CustomSmudayFeedActionButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomSmudayFeedActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order:
        // linCommnentsPost is third but reads bindings[4], linLikesPost is fourth but reads
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the root's layout tag once the views are mapped; setRootTag then records this
        // binding on the root so a later bind of the same view can find it.
        this.actionLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
