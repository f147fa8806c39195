/*
 * Binds the local news video card layout. A static table assigns each view with an id a slot,
 * mapBindings fills a 27-slot array from the inflated tree, and the private constructor casts each
 * slot and passes it to the parent, including the SliderView. There are no variables or observed
 * fields, so mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it without changing any view.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrora.gramin.R;

public class CustomLocalNewsVideoLayoutBindingImpl extends CustomLocalNewsVideoLayoutBinding {

    /**
     * Null means no include tags are resolved, so every view reference comes from the id table
     * below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take 1 to 26. Because video_slider sits at 4,
        // each later id is one higher than in the text-only card's table: for example, icoption is
        // 7 here, and the constructor must read bindings[7] for it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.ll_top_view, 2);
        sViewsWithIds.put(R.id.product_card, 3);
        sViewsWithIds.put(R.id.video_slider, 4);
        sViewsWithIds.put(R.id.layout_appname, 5);
        sViewsWithIds.put(R.id.txt_appname, 6);
        sViewsWithIds.put(R.id.icoption, 7);
        sViewsWithIds.put(R.id.layout_text, 8);
        sViewsWithIds.put(R.id.tv_feed_title, 9);
        sViewsWithIds.put(R.id.tvDescription, 10);
        sViewsWithIds.put(R.id.layout_user_profile, 11);
        sViewsWithIds.put(R.id.tv_username1, 12);
        sViewsWithIds.put(R.id.is_verified_user1, 13);
        sViewsWithIds.put(R.id.lin_artical_options, 14);
        sViewsWithIds.put(R.id.lin_like_feed, 15);
        sViewsWithIds.put(R.id.img_like_feed, 16);
        sViewsWithIds.put(R.id.tv_like_count, 17);
        sViewsWithIds.put(R.id.lin_dislike_feed, 18);
        sViewsWithIds.put(R.id.img_dislike_feed, 19);
        sViewsWithIds.put(R.id.tv_dislike_count, 20);
        sViewsWithIds.put(R.id.lin_comments_feed, 21);
        sViewsWithIds.put(R.id.tv_comments_count, 22);
        sViewsWithIds.put(R.id.lin_share_feed_whatsapp, 23);
        sViewsWithIds.put(R.id.tv_whatsapp_count, 24);
        sViewsWithIds.put(R.id.lin_share_feed, 25);
        sViewsWithIds.put(R.id.tv_share_count, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomLocalNewsVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 covers the 26 mapped ids plus the root slot. Adding an id to the table without
        // raising this count would push the highest index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CustomLocalNewsVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts follow the parent's alphabetical parameter
        // order, so videoSlider comes last as bindings[4], even though its slot is one of the
        // lowest.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (com.smarteist.autoimageslider.SliderView) bindings[4]
            );
        // The root must be a CoordinatorLayout or the cast fails. Its tag is cleared once mapping
        // no longer needs it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This links the root view to this binding so that later lookups on it find this instance.
        setRootTag(root);
        // The rebind request is made only after every final field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and 1 marks the single dirty state this layout
                // has.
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
            // The method returns true for any id and keeps no reference, since the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only resets the flag under the shared lock, so hasPendingBindings then returns
            // false; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
