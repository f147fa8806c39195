/*
 * Binds the post-feed form layout to typed view references without any data expressions. The
 * public constructor maps the inflated tree once through mapBindings, using the static id-to-slot
 * table. The private constructor casts each slot and hands it to the superclass in that
 * constructor's parameter order. Rebinding state is a single long of dirty flags: invalidateAll
 * marks it and requests a rebind, hasPendingBindings reports whether it is non-zero, and
 * executeBindings only clears it because there are no variables or observed fields to push into
 * views.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class ActivityPostFeedByUserBindingImpl extends ActivityPostFeedByUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout, so
     * the 27 entries fill slots 1 to 27 and the array needs 28 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_location, 2);
        sViewsWithIds.put(R.id.edt_title, 3);
        sViewsWithIds.put(R.id.edt_description1, 4);
        sViewsWithIds.put(R.id.edt_video_link, 5);
        sViewsWithIds.put(R.id.edt_news_link, 6);
        sViewsWithIds.put(R.id.rel_choose_file, 7);
        sViewsWithIds.put(R.id.selected_image, 8);
        sViewsWithIds.put(R.id.user_image, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.tv_user_designation, 11);
        sViewsWithIds.put(R.id.edt_thoughts, 12);
        sViewsWithIds.put(R.id.edt_description, 13);
        sViewsWithIds.put(R.id.edt_link, 14);
        sViewsWithIds.put(R.id.edt_hyperlink, 15);
        sViewsWithIds.put(R.id.spinner_cateogry, 16);
        sViewsWithIds.put(R.id.drop_preview, 17);
        sViewsWithIds.put(R.id.lin_choose_image, 18);
        sViewsWithIds.put(R.id.iv_photo_indicator, 19);
        sViewsWithIds.put(R.id.lin_choose_video, 20);
        sViewsWithIds.put(R.id.iv_video_indicator, 21);
        sViewsWithIds.put(R.id.lin_choose_document, 22);
        sViewsWithIds.put(R.id.iv_document_indicator, 23);
        sViewsWithIds.put(R.id.layout_select_state, 24);
        sViewsWithIds.put(R.id.btn_next, 25);
        sViewsWithIds.put(R.id.next, 26);
        sViewsWithIds.put(R.id.btn_submit, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 28 passed to mapBindings must stay one more than the highest slot in sViewsWithIds, so
     * adding a view id means raising it.
     */
    public ActivityPostFeedByUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPostFeedByUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: slot 25, filled from R.id.btn_next, is cast to TextView and
        // passed second, so reordering or retyping a slot here wires the wrong widget or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag marked the layout while its views were being mapped; it is cleared
        // here, and setRootTag then stores this binding on the root so later lookups on that view
        // reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty flags to 1, replacing the all-ones start value, and asks for a rebind that
     * later runs executeBindings.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * Holds no variables: every variable id is accepted and reported as set, and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The superclass was given zero local fields, so nothing is observed and no change is ever
     * reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, the rebind only clears the dirty flags, which makes
     * hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
