/*
 * Binds the text-only local news card layout. A static table gives each view that has an id a slot
 * number. The library's mapBindings fills a 26-slot array from the inflated tree, and the private
 * constructor casts each slot to its view type and passes it to the parent. The layout has no
 * variables or observed fields, so the only state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrora.gramin.R;

public class CustomLocalNewsOnlyTextLayoutBindingImpl extends CustomLocalNewsOnlyTextLayoutBinding {

    /**
     * Null means the layout has no include tags, so mapBindings resolves no views through nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index into the bindings array. Slot 0 is kept for the root view, so
        // the mapped ids use 1 to 25. Every number here must match the index cast in the
        // constructor: for example, tv_like_count maps to 16, and bindings[16] is passed as a
        // TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.ll_top_view, 2);
        sViewsWithIds.put(R.id.product_card, 3);
        sViewsWithIds.put(R.id.layout_appname, 4);
        sViewsWithIds.put(R.id.txt_appname, 5);
        sViewsWithIds.put(R.id.icoption, 6);
        sViewsWithIds.put(R.id.layout_text, 7);
        sViewsWithIds.put(R.id.tv_feed_title, 8);
        sViewsWithIds.put(R.id.tvDescription, 9);
        sViewsWithIds.put(R.id.layout_user_profile, 10);
        sViewsWithIds.put(R.id.tv_username1, 11);
        sViewsWithIds.put(R.id.is_verified_user1, 12);
        sViewsWithIds.put(R.id.lin_artical_options, 13);
        sViewsWithIds.put(R.id.lin_like_feed, 14);
        sViewsWithIds.put(R.id.img_like_feed, 15);
        sViewsWithIds.put(R.id.tv_like_count, 16);
        sViewsWithIds.put(R.id.lin_dislike_feed, 17);
        sViewsWithIds.put(R.id.img_dislike_feed, 18);
        sViewsWithIds.put(R.id.tv_dislike_count, 19);
        sViewsWithIds.put(R.id.lin_comments_feed, 20);
        sViewsWithIds.put(R.id.tv_comments_count, 21);
        sViewsWithIds.put(R.id.lin_share_feed_whatsapp, 22);
        sViewsWithIds.put(R.id.tv_whatsapp_count, 23);
        sViewsWithIds.put(R.id.lin_share_feed, 24);
        sViewsWithIds.put(R.id.tv_share_count, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomLocalNewsOnlyTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the array size: 25 mapped ids plus slot 0 for the root. A smaller count would
        // leave a mapped index such as 25 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CustomLocalNewsOnlyTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. The casts follow the parent constructor's parameter order, not slot
        // order. Pointing one at the wrong index either throws ClassCastException or silently
        // hands over a view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            );
        // The root is read from slot 0 and must be a CoordinatorLayout or the cast fails. Its tag
        // is then cleared because it was only needed to find the view during mapping.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This ties the binding to the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // This runs last so the rebind request only happens after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so 1 is enough to mark the whole layout
                // dirty.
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
            // The method returns true for any id and stores nothing, because the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same lock used by invalidateAll and hasPendingBindings ends
        // the pending state; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
