/*
 * Concrete binding for activity_add_product. It walks the inflated tree once, fills the superclass
 * view fields and tracks pending work in a dirty-flag word. The static table sViewsWithIds gives
 * every ID'd view a slot in the array that mapBindings returns, with slot 0 holding the root. The
 * private constructor casts those slots into the superclass fields. Because no variables are
 * stored, the rebind cycle of invalidateAll, hasPendingBindings and executeBindings only sets,
 * reads and clears that flag.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class ActivityAddProductBindingImpl extends ActivityAddProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because mapBindings puts the root in slot 0. For example, R.id.back maps to
     * 2, so bindings[2] becomes the back ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.iv_chat, 4);
        sViewsWithIds.put(R.id.sp_location, 5);
        sViewsWithIds.put(R.id.spinner_drop_down, 6);
        sViewsWithIds.put(R.id.edt_gam, 7);
        sViewsWithIds.put(R.id.edt_name, 8);
        sViewsWithIds.put(R.id.sp_product_type, 9);
        sViewsWithIds.put(R.id.img_sp_product_type, 10);
        sViewsWithIds.put(R.id.edt_compny_name, 11);
        sViewsWithIds.put(R.id.edt_price_per_kg, 12);
        sViewsWithIds.put(R.id.edt_more_info, 13);
        sViewsWithIds.put(R.id.edt_mobile_number, 14);
        sViewsWithIds.put(R.id.sp_stock, 15);
        sViewsWithIds.put(R.id.spinner_stock_availability, 16);
        sViewsWithIds.put(R.id.lin_pick_media, 17);
        sViewsWithIds.put(R.id.iv_selected_media, 18);
        sViewsWithIds.put(R.id.rec_image_or_video_preview, 19);
        sViewsWithIds.put(R.id.selected_image_preview, 20);
        sViewsWithIds.put(R.id.is_video, 21);
        sViewsWithIds.put(R.id.btn_add_product, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the 22 IDs mapped above plus the root in slot 0. Adding a view to
        // the table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must pair
        // the right slot with the right type. A wrong pairing throws ClassCastException or stores
        // a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on the root so it can
        // be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass. mDirtyFlags starts at -1L and is narrowed here to its
        // single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, which hasPendingBindings and
        // executeBindings also take.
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
    protected void executeBindings() {
        // There is nothing to push into the views, so a bind pass only clears the flag, after
        // which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
