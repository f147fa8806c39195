/*
 * Concrete binding for the article feed layout. A static table maps view ids to slot numbers, and
 * mapBindings walks the inflated tree once to fill a 35-slot array. The private constructor then
 * casts each slot into the parent's fields. No variables or observable fields are declared here,
 * so the dirty-flag cycle still runs, but executeBindings only clears the flags and never writes
 * to a view. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class CustomArticelFeedByFarmerCategoryBindingImpl extends CustomArticelFeedByFarmerCategoryBinding  {

    /**
     * Null because the layout includes no nested binding layouts for mapBindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indices; for example R.id.tv_share_count maps to 34,
     * so bindings[34] becomes tvShareCount. Slots 0 and 1 are absent because the root and main are
     * found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.ll_top_view, 3);
        sViewsWithIds.put(R.id.rel_media_view, 4);
        sViewsWithIds.put(R.id.product_card, 5);
        sViewsWithIds.put(R.id.article_image, 6);
        sViewsWithIds.put(R.id.layout_date, 7);
        sViewsWithIds.put(R.id.txt_user_name, 8);
        sViewsWithIds.put(R.id.youtube_fragment, 9);
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.video_container, 11);
        sViewsWithIds.put(R.id.layout_name_profile, 12);
        sViewsWithIds.put(R.id.iv_user_image, 13);
        sViewsWithIds.put(R.id.tv_username, 14);
        sViewsWithIds.put(R.id.is_verified_user, 15);
        sViewsWithIds.put(R.id.lin_likes, 16);
        sViewsWithIds.put(R.id.img_user_like, 17);
        sViewsWithIds.put(R.id.tv_userlike_count, 18);
        sViewsWithIds.put(R.id.layout_name_profile1, 19);
        sViewsWithIds.put(R.id.tv_username1, 20);
        sViewsWithIds.put(R.id.is_verified_user1, 21);
        sViewsWithIds.put(R.id.lin_artical_options, 22);
        sViewsWithIds.put(R.id.lin_like_feed, 23);
        sViewsWithIds.put(R.id.img_like_feed, 24);
        sViewsWithIds.put(R.id.tv_like_count, 25);
        sViewsWithIds.put(R.id.lin_dislike_feed, 26);
        sViewsWithIds.put(R.id.img_dislike_feed, 27);
        sViewsWithIds.put(R.id.tv_dislike_count, 28);
        sViewsWithIds.put(R.id.lin_comments_feed, 29);
        sViewsWithIds.put(R.id.tv_comments_count, 30);
        sViewsWithIds.put(R.id.lin_share_feed_whatsapp, 31);
        sViewsWithIds.put(R.id.tv_whatsapp_count, 32);
        sViewsWithIds.put(R.id.lin_share_feed, 33);
        sViewsWithIds.put(R.id.tv_share_count, 34);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * 35 is the array size: one more than the highest slot, 34, in sViewsWithIds.
     */
    public CustomArticelFeedByFarmerCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The slot given for each argument must match the parent's parameter order, e.g. bindings[1]
     * goes to main and bindings[2] to llContent; the 0 means no observable fields.
     */
    private CustomArticelFeedByFarmerCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Removes the binding tag that mapBindings used to find main, so the view no longer
        // carries it.
        this.main.setTag(null);
        // Slot 0 is the root CoordinatorLayout, kept only in this private field and not exposed by
        // the parent.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 1, which still reads as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is accepted, nothing is stored and true is returned
        // even for unknown ids.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
