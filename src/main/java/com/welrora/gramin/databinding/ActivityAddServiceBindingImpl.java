/*
 * Concrete binding for activity_add_service. sViewsWithIds assigns each ID'd view a slot in the
 * array that mapBindings fills during one pass over the tree, with the root taking slot 0. The
 * private constructor casts those slots into the superclass fields and keeps the root LinearLayout
 * as mboundView0. No variables are stored, so invalidateAll only sets the dirty flag,
 * hasPendingBindings reads it and executeBindings clears it, all under the object's lock.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class ActivityAddServiceBindingImpl extends ActivityAddServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.btn_add_service maps to slot 20, so bindings[20] is cast to Button and
     * becomes btnAddService.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.sp_location, 5);
        sViewsWithIds.put(R.id.spinner_drop_down, 6);
        sViewsWithIds.put(R.id.edt_gam, 7);
        sViewsWithIds.put(R.id.edt_name, 8);
        sViewsWithIds.put(R.id.edt_firm_name, 9);
        sViewsWithIds.put(R.id.sp_service_type, 10);
        sViewsWithIds.put(R.id.img_sp_service_type, 11);
        sViewsWithIds.put(R.id.edt_uniqueness, 12);
        sViewsWithIds.put(R.id.edt_more_info, 13);
        sViewsWithIds.put(R.id.edt_phone_no, 14);
        sViewsWithIds.put(R.id.lin_pick_media, 15);
        sViewsWithIds.put(R.id.iv_selected_media, 16);
        sViewsWithIds.put(R.id.rel_image_or_video_preview, 17);
        sViewsWithIds.put(R.id.selected_image_preview, 18);
        sViewsWithIds.put(R.id.is_video, 19);
        sViewsWithIds.put(R.id.btn_add_service, 20);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the 20 mapped IDs plus the root in slot 0. The table and this
        // count must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityAddServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so each slot must match the type and
        // position the superclass expects, or a ClassCastException or a mislabeled field results.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[20]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.Spinner) bindings[5]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind pass by setting the single dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // A bind pass only resets the flag, so hasPendingBindings returns false afterwards.
        synchronized (this) {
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
