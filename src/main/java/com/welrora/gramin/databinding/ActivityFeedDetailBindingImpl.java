/*
 * Concrete binding for activity_feed_detail that locates the layout's views once and hands them to
 * the abstract parent; the layout has no variables, expressions or included layouts. mapBindings
 * fills a 38-slot array from sViewsWithIds, with slot 0 the root RelativeLayout and slots 1 to 37
 * the views with ids. The private constructor then casts each slot into the parent's parameter
 * order. After construction the only state is mDirtyFlags, a one-bit mask set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings, each under the object's lock.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedDetailBindingImpl extends ActivityFeedDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so mapBindings reserves no slots for
        // nested bindings.
        sIncludes = null;
        // Maps each R.id to the array slot where mapBindings stores that view; slot 0 is not
        // listed because it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrora.gramin.R.id.layout_top, 1);
        sViewsWithIds.put(com.welrora.gramin.R.id.main_feed, 2);
        sViewsWithIds.put(com.welrora.gramin.R.id.app_header_view, 3);
        sViewsWithIds.put(com.welrora.gramin.R.id.back, 4);
        sViewsWithIds.put(com.welrora.gramin.R.id.header_text, 5);
        sViewsWithIds.put(com.welrora.gramin.R.id.frame_samuday_web, 6);
        sViewsWithIds.put(com.welrora.gramin.R.id.web_view_samuday, 7);
        sViewsWithIds.put(com.welrora.gramin.R.id.parent, 8);
        sViewsWithIds.put(com.welrora.gramin.R.id.main_scroll, 9);
        sViewsWithIds.put(com.welrora.gramin.R.id.main1, 10);
        sViewsWithIds.put(com.welrora.gramin.R.id.main, 11);
        sViewsWithIds.put(com.welrora.gramin.R.id.is_video, 12);
        sViewsWithIds.put(com.welrora.gramin.R.id.product_card, 13);
        sViewsWithIds.put(com.welrora.gramin.R.id.feed_image, 14);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_user_name2, 15);
        sViewsWithIds.put(com.welrora.gramin.R.id.video_view, 16);
        sViewsWithIds.put(com.welrora.gramin.R.id.local_video_view, 17);
        sViewsWithIds.put(com.welrora.gramin.R.id.progress_bar, 18);
        sViewsWithIds.put(com.welrora.gramin.R.id.layout_date, 19);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_date, 20);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_user_name, 21);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_city, 22);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_description, 23);
        sViewsWithIds.put(com.welrora.gramin.R.id.txt_title, 24);
        sViewsWithIds.put(com.welrora.gramin.R.id.layout_botom, 25);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_likes_post, 26);
        sViewsWithIds.put(com.welrora.gramin.R.id.img_link_feed, 27);
        sViewsWithIds.put(com.welrora.gramin.R.id.tv_like_count, 28);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_dislike_post, 29);
        sViewsWithIds.put(com.welrora.gramin.R.id.img_dislike, 30);
        sViewsWithIds.put(com.welrora.gramin.R.id.tv_dislike_count, 31);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_commnents_post, 32);
        sViewsWithIds.put(com.welrora.gramin.R.id.tv_comments_count, 33);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_whatsapp_share, 34);
        sViewsWithIds.put(com.welrora.gramin.R.id.tv_whatsapp_count, 35);
        sViewsWithIds.put(com.welrora.gramin.R.id.lin_share_more, 36);
        sViewsWithIds.put(com.welrora.gramin.R.id.tv_share_count, 37);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFeedDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the root plus the 37 views with ids, one array slot each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityFeedDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed. The casts reorder slots
        // into parameter order; for example, bindings[14], the view with id feed_image, becomes
        // the third argument, feedImage.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.VideoView) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.youtube.player.YouTubePlayerView) bindings[16]
            , (android.webkit.WebView) bindings[7]
            );
        // The root is kept in a private field; it is not among the parent's public fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag the layout left on the root view; setRootTag then stores this binding on
        // the root, where DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it and requesting a rebind schedules a pass that
                // only clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, because there is no included binding to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty or asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
