/*
 * Binds the product detail layout to typed view references, with no variables or expressions to
 * evaluate. The static table gives each view id a slot number. The public constructor has the
 * library's mapBindings walk the inflated tree and fill a 49-slot array from that table, and the
 * private constructor casts each slot and hands it to the superclass. One dirty-flag word controls
 * rebinding: invalidateAll sets it and requestRebind schedules executeBindings, which only clears
 * it because there is nothing to compute.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings in which slot of the bindings array to store each id'd view; slot 0 is
     * kept for the root, so ids use slots 1 to 48.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id needs a distinct slot below 49; for example R.id.btn_contact goes to slot 45,
        // and the private constructor later reads bindings[45] as a Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrora.gramin.R.id.app_header_view, 1);
        sViewsWithIds.put(com.welrora.gramin.R.id.back, 2);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_product_name, 3);
        sViewsWithIds.put(com.welrora.gramin.R.id.img_share_wa, 4);
        sViewsWithIds.put(com.welrora.gramin.R.id.img_call, 5);
        sViewsWithIds.put(com.welrora.gramin.R.id.img_delete, 6);
        sViewsWithIds.put(com.welrora.gramin.R.id.img_edit12, 7);
        sViewsWithIds.put(com.welrora.gramin.R.id.img_share, 8);
        sViewsWithIds.put(com.welrora.gramin.R.id.main, 9);
        sViewsWithIds.put(com.welrora.gramin.R.id.product_name, 10);
        sViewsWithIds.put(com.welrora.gramin.R.id.constraint_media, 11);
        sViewsWithIds.put(com.welrora.gramin.R.id.viewPagerMain, 12);
        sViewsWithIds.put(com.welrora.gramin.R.id.dots, 13);
        sViewsWithIds.put(com.welrora.gramin.R.id.img_product, 14);
        sViewsWithIds.put(com.welrora.gramin.R.id.exo_player_view, 15);
        sViewsWithIds.put(com.welrora.gramin.R.id.media_container, 16);
        sViewsWithIds.put(com.welrora.gramin.R.id.video_progress, 17);
        sViewsWithIds.put(com.welrora.gramin.R.id.txtlayout, 18);
        sViewsWithIds.put(com.welrora.gramin.R.id.company_name, 19);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_description, 20);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_description, 21);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_product_name_desc, 22);
        sViewsWithIds.put(com.welrora.gramin.R.id.divider_1, 23);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_name, 24);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_company_name, 25);
        sViewsWithIds.put(com.welrora.gramin.R.id.divider_2, 26);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_gam, 27);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_gam, 28);
        sViewsWithIds.put(com.welrora.gramin.R.id.divider_3, 29);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_city, 30);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_city, 31);
        sViewsWithIds.put(com.welrora.gramin.R.id.divider_22, 32);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_category, 33);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_category, 34);
        sViewsWithIds.put(com.welrora.gramin.R.id.divider_4, 35);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_stock, 36);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_stock, 37);
        sViewsWithIds.put(com.welrora.gramin.R.id.divider_41, 38);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_contact, 39);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_contact, 40);
        sViewsWithIds.put(com.welrora.gramin.R.id.divider_5, 41);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_detail, 42);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_detail, 43);
        sViewsWithIds.put(com.welrora.gramin.R.id.layout_contact, 44);
        sViewsWithIds.put(com.welrora.gramin.R.id.btn_contact, 45);
        sViewsWithIds.put(com.welrora.gramin.R.id.btn_message, 46);
        sViewsWithIds.put(com.welrora.gramin.R.id.progress_bar, 47);
        sViewsWithIds.put(com.welrora.gramin.R.id.btn_contact_us, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the array length: the root in slot 0 plus the 48 slots registered in the static
        // block, so any new id must get a slot below 49 or this count must grow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields to watch; the casts follow the superclass
        // parameter order, not slot order, which is why slots are read as bindings[1],
        // bindings[2], bindings[45] and so on.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.Button) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Slot 0 is the root view, which has no entry in the id table and is kept only in this
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so it does not remain on the
        // view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so library lookups from that view return it.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; writing it under the lock keeps hasPendingBindings and
                // executeBindings from reading it mid-update on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the field's initial -1; it returns to
            // 0 only in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields, no change notification can mark this binding dirty, so it
        // always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; after it, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): all
        flag mapping end*/
}
