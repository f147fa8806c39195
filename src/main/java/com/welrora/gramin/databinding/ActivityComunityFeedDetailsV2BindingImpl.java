/*
 * Builds and maintains the concrete binding for the feed details layout: a static table maps each
 * view id to a slot in a 50-entry array, and the constructor fills that array from the inflated
 * tree and hands the slots to the parent class fields. The layout declares no variables, so the
 * rebinding logic here tracks just the included action-buttons binding: a change in it sets one
 * dirty flag, invalidateAll sets another, and executeBindings clears the flags and runs the
 * child's pending bindings. After construction, each read and write of mDirtyFlags happens inside
 * a synchronized (this) block.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.BR;
import com.welrora.gramin.R;

public class ActivityComunityFeedDetailsV2BindingImpl extends ActivityComunityFeedDetailsV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifty slots: 0 and 1 are the two id-less LinearLayouts, 2 holds the included binding,
        // and 3 through 49 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // The include sits inside the view at slot 1; the tag custom_smuday_feed_action_buttons is
        // matched while mapping, and the child binding for that layout id is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"custom_smuday_feed_action_buttons"},
            new int[] {2},
            new int[] {R.layout.custom_smuday_feed_action_buttons});
        // Each entry pairs a view id with its slot, so the constructor can cast bindings[n] back
        // to the right field; slot numbers must stay unique and below 50.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.main_feed, 4);
        sViewsWithIds.put(R.id.app_header_view, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.header_text, 7);
        sViewsWithIds.put(R.id.frame_samuday_web, 8);
        sViewsWithIds.put(R.id.web_view_samuday, 9);
        sViewsWithIds.put(R.id.parent, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.txt_description, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.layout_img, 15);
        sViewsWithIds.put(R.id.viewpager, 16);
        sViewsWithIds.put(R.id.sliderDots, 17);
        sViewsWithIds.put(R.id.pdf_layout, 18);
        sViewsWithIds.put(R.id.controls_bar, 19);
        sViewsWithIds.put(R.id.layout_play, 20);
        sViewsWithIds.put(R.id.iv_pdf, 21);
        sViewsWithIds.put(R.id.tv_file_name, 22);
        sViewsWithIds.put(R.id.layout_download, 23);
        sViewsWithIds.put(R.id.iv_download, 24);
        sViewsWithIds.put(R.id.youtube_link_layout, 25);
        sViewsWithIds.put(R.id.video_thumbnail, 26);
        sViewsWithIds.put(R.id.video_container, 27);
        sViewsWithIds.put(R.id.video_view, 28);
        sViewsWithIds.put(R.id.video_img_thumbnail, 29);
        sViewsWithIds.put(R.id.layout_audio, 30);
        sViewsWithIds.put(R.id.layout_play_audio, 31);
        sViewsWithIds.put(R.id.iv_play, 32);
        sViewsWithIds.put(R.id.seekBar, 33);
        sViewsWithIds.put(R.id.imageSlider, 34);
        sViewsWithIds.put(R.id.post_video, 35);
        sViewsWithIds.put(R.id.post_video_exoplayer, 36);
        sViewsWithIds.put(R.id.progress_bar, 37);
        sViewsWithIds.put(R.id.icon_play_local_view, 38);
        sViewsWithIds.put(R.id.link_preview, 39);
        sViewsWithIds.put(R.id.link_preview__thumbnail, 40);
        sViewsWithIds.put(R.id.iv_info_link, 41);
        sViewsWithIds.put(R.id.layout_link_preview, 42);
        sViewsWithIds.put(R.id.info_wrap, 43);
        sViewsWithIds.put(R.id.title, 44);
        sViewsWithIds.put(R.id.url, 45);
        sViewsWithIds.put(R.id.description, 46);
        sViewsWithIds.put(R.id.tab_community, 47);
        sViewsWithIds.put(R.id.divider1, 48);
        sViewsWithIds.put(R.id.viewpager_comments, 49);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * View at slot 1 that hosts the included layout; it has no id, so it is kept in this private
     * field rather than a public one.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityComunityFeedDetailsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityComunityFeedDetailsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the included binding being field 0; each
        // cast below must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[48]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[38]
            , (com.smarteist.autoimageslider.SliderView) bindings[34]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.VideoView) bindings[35]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[36]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.SeekBar) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[45]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[28]
            , (com.welrora.gramin.utils.HeightWrappingViewPager) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[49]
            , (android.webkit.WebView) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout carried for mapping, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so a later getBinding or bind on the same view returns
        // this object.
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initial value; invalidateAll replaces
        // it with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 instead of OR-ing bits in, so a pending child flag is dropped
                // because a full rebind covers it; the child is invalidated as well so its own
                // views refresh.
                mDirtyFlags = 0x2L;
        }
        layoutActionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for this to turn
        // false also sees the action buttons settled.
        if (layoutActionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables to store; every id is reported as handled and the value is
        // not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutActionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered in the constructor; any other id falls
        // through to false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutActionButtons((com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutActionButtons(com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBinding LayoutActionButtons, int fieldId) {
        // A whole-object change (BR._all) sets flag 0x1; a change to a single property of the
        // child returns false and leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // bind sets a fresh flag. For example, after invalidateAll the value 0x2 becomes 0,
            // and then the child executes its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutActionButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutActionButtons
        flag 1 (0x2L): null
    flag mapping end*/
}
