/*
 * Fills the feed comment binding from an inflated tree. It also keeps a nested progress-bar
 * binding in step with this one. The static tables tell mapBindings to create the included binding
 * in slot 1, put eleven id'd views in slots 2 to 12, and keep the root in slot 0. The included
 * binding is the only observed field. Invalidation, pending checks, the lifecycle owner and the
 * binding pass are all forwarded to it, and a change it reports sets a dirty bit here.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySamudayFeedCommentBindingImpl extends ActivitySamudayFeedCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 matches the bindings array length; setIncludes records that the view in slot 0
        // holds one include, layout_progress_bar, whose binding goes in slot 1 and is inflated
        // from R.layout.layout_progress_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"layout_progress_bar"}
            , new int[] {1}
            , new int[] {com.welrora.gramin.R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrora.gramin.R.id.app_header_view, 2);
        sViewsWithIds.put(com.welrora.gramin.R.id.back, 3);
        sViewsWithIds.put(com.welrora.gramin.R.id.header_text, 4);
        sViewsWithIds.put(com.welrora.gramin.R.id.rec_comments, 5);
        sViewsWithIds.put(com.welrora.gramin.R.id.comment_view, 6);
        sViewsWithIds.put(com.welrora.gramin.R.id.rl_cmt_layout, 7);
        sViewsWithIds.put(com.welrora.gramin.R.id.iv_attach_media, 8);
        sViewsWithIds.put(com.welrora.gramin.R.id.edt_comment, 9);
        sViewsWithIds.put(com.welrora.gramin.R.id.record_view, 10);
        sViewsWithIds.put(com.welrora.gramin.R.id.iv_audio, 11);
        sViewsWithIds.put(com.welrora.gramin.R.id.btn_post_comment, 12);
    }

    public ActivitySamudayFeedCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySamudayFeedCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, local id 0, which is the included binding from
        // bindings[1]; bindings[0], the root, is passed as layoutMain.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.welrora.gramin.databinding.LayoutProgressBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.devlomi.record_view.RecordButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.devlomi.record_view.RecordView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The root is layoutMain here, so its mapping tag is cleared through that field.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind; the included binding is invalidated as well, so
                // both rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        includeProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (includeProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so its observers follow the same
        // lifecycle as this binding's.
        includeProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeProgressBar((com.welrora.gramin.databinding.LayoutProgressBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeProgressBar(com.welrora.gramin.databinding.LayoutProgressBarBinding IncludeProgressBar, int fieldId) {
        // Only field id 0 is handled: it sets bit 0x1 and returns true so the library requests a
        // rebind; for example, flags of 0x2 after invalidateAll become 0x3, and executeBindings
        // then resets them to 0.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this pass, after this binding's flags
        // are cleared.
        executeBindingsOn(includeProgressBar);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): includeProgressBar
        flag 1 (0x2L): all
        flag mapping end*/
}
