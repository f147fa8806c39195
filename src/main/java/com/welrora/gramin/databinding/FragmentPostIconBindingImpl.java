/*
 * Builds the concrete FragmentPostIconBinding by walking the inflated fragment_post_icon hierarchy
 * once with mapBindings into a 63-slot array, then passing each slot, cast to its view type, to
 * the base constructor. Slot 0 is the root RelativeLayout, which is kept privately, and slots 1 to
 * 62 come from the id table in the static block. A single dirty flag, guarded by the instance
 * lock, tracks whether a rebind is pending. invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it, because there are no variables or observed fields to evaluate.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class FragmentPostIconBindingImpl extends FragmentPostIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, and slots 1 to 62 are each
        // used once. SparseIntArray.put overwrites an existing key, so a repeated id would leave
        // its earlier slot null. For example, R.id.btn_next goes to slot 60, which the constructor
        // casts to TextView and passes as btnNext.
        sViewsWithIds.put(R.id.layout_post_commuity, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.app_header_view, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.btn_post, 5);
        sViewsWithIds.put(R.id.edt_thoughts, 6);
        sViewsWithIds.put(R.id.rv_image, 7);
        sViewsWithIds.put(R.id.audio_layout, 8);
        sViewsWithIds.put(R.id.layout_play, 9);
        sViewsWithIds.put(R.id.iv_play, 10);
        sViewsWithIds.put(R.id.seekBar, 11);
        sViewsWithIds.put(R.id.youtube_link_layout, 12);
        sViewsWithIds.put(R.id.video_thumbnail, 13);
        sViewsWithIds.put(R.id.video_container, 14);
        sViewsWithIds.put(R.id.video_view, 15);
        sViewsWithIds.put(R.id.icon_play_local_view, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.local_video_view, 18);
        sViewsWithIds.put(R.id.pdfView, 19);
        sViewsWithIds.put(R.id.other_link_preview_layout, 20);
        sViewsWithIds.put(R.id.link_preview_thumbnail, 21);
        sViewsWithIds.put(R.id.layout_link_preview, 22);
        sViewsWithIds.put(R.id.info_wrap, 23);
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.url, 25);
        sViewsWithIds.put(R.id.description, 26);
        sViewsWithIds.put(R.id.icon_play_local_view_video, 27);
        sViewsWithIds.put(R.id.progress_bar_video, 28);
        sViewsWithIds.put(R.id.lin_bottom, 29);
        sViewsWithIds.put(R.id.lin_choose_image, 30);
        sViewsWithIds.put(R.id.lin_choose_document, 31);
        sViewsWithIds.put(R.id.lin_choose_video, 32);
        sViewsWithIds.put(R.id.lin_audio, 33);
        sViewsWithIds.put(R.id.lin_link, 34);
        sViewsWithIds.put(R.id.layout_upload, 35);
        sViewsWithIds.put(R.id.ll_upload, 36);
        sViewsWithIds.put(R.id.layout_post_local_news, 37);
        sViewsWithIds.put(R.id.tv_location, 38);
        sViewsWithIds.put(R.id.edt_title, 39);
        sViewsWithIds.put(R.id.edt_description1, 40);
        sViewsWithIds.put(R.id.edt_video_link, 41);
        sViewsWithIds.put(R.id.edt_news_link, 42);
        sViewsWithIds.put(R.id.rel_choose_file, 43);
        sViewsWithIds.put(R.id.selected_image, 44);
        sViewsWithIds.put(R.id.user_image, 45);
        sViewsWithIds.put(R.id.tv_user_name, 46);
        sViewsWithIds.put(R.id.tv_user_designation, 47);
        sViewsWithIds.put(R.id.edt_thoughts_l, 48);
        sViewsWithIds.put(R.id.edt_description, 49);
        sViewsWithIds.put(R.id.edt_link, 50);
        sViewsWithIds.put(R.id.drop_preview, 51);
        sViewsWithIds.put(R.id.spinner_cateogry, 52);
        sViewsWithIds.put(R.id.lin_choose_image_l, 53);
        sViewsWithIds.put(R.id.iv_photo_indicator, 54);
        sViewsWithIds.put(R.id.lin_choose_video_l, 55);
        sViewsWithIds.put(R.id.iv_video_indicator, 56);
        sViewsWithIds.put(R.id.lin_choose_document_l, 57);
        sViewsWithIds.put(R.id.iv_document_indicator, 58);
        sViewsWithIds.put(R.id.layout_select_state, 59);
        sViewsWithIds.put(R.id.btn_next, 60);
        sViewsWithIds.put(R.id.next, 61);
        sViewsWithIds.put(R.id.btn_submit, 62);
    }
    /**
     * The root RelativeLayout from slot 0; the base class has no field for it, so it is held here
     * only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set at start, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPostIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 covers slot 0 for the root plus the 62 slots assigned in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentPostIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which is sorted by field name,
        // not by slot. bindings[3] goes first as appHeaderView, and bindings[1] becomes
        // layoutPostCommuity. Each cast must match the view the layout has in that slot, or
        // construction fails with ClassCastException. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[60]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.EditText) bindings[49]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (android.widget.EditText) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.VideoView) bindings[18]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[19]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.Spinner) bindings[52]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping has used it; setRootTag then stores this binding on
        // the root so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind after the lock is
     * released, so scheduling does not hold this binding's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains; reading under the same lock the writers use gives
     * a consistent value across threads.
     */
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
     * Any variable id and value are ignored and true is returned, since this binding declares no
     * variables to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed (the local field count is 0), so a field change never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only clears the dirty flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
