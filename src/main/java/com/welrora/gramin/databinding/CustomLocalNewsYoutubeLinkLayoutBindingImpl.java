/*
 * Wires a CoordinatorLayout-rooted card into the fields of its parent binding; the card holds a
 * YouTubePlayerView, a CardView, FrameLayout hosts and rows of TextView and ImageView items. The
 * static table maps each R.id to a slot in the array that mapBindings fills from the inflated
 * tree. The private constructor casts those slots into the parent constructor, tags the root and
 * marks the binding dirty. With no variables or observable fields, the invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears mDirtyFlags and writes to no view.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class CustomLocalNewsYoutubeLinkLayoutBindingImpl extends CustomLocalNewsYoutubeLinkLayoutBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings resolves no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array slot; slot 0 is the root, so the 28 ids take slots 1 to 28.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.ll_top_view, 2);
        sViewsWithIds.put(R.id.product_card, 3);
        sViewsWithIds.put(R.id.youtube_fragment, 4);
        sViewsWithIds.put(R.id.video_view, 5);
        sViewsWithIds.put(R.id.video_container, 6);
        sViewsWithIds.put(R.id.layout_appname, 7);
        sViewsWithIds.put(R.id.txt_appname, 8);
        sViewsWithIds.put(R.id.icoption, 9);
        sViewsWithIds.put(R.id.layout_text, 10);
        sViewsWithIds.put(R.id.tv_feed_title, 11);
        sViewsWithIds.put(R.id.tvDescription, 12);
        sViewsWithIds.put(R.id.layout_user_profile, 13);
        sViewsWithIds.put(R.id.tv_username1, 14);
        sViewsWithIds.put(R.id.is_verified_user1, 15);
        sViewsWithIds.put(R.id.lin_artical_options, 16);
        sViewsWithIds.put(R.id.lin_like_feed, 17);
        sViewsWithIds.put(R.id.img_like_feed, 18);
        sViewsWithIds.put(R.id.tv_like_count, 19);
        sViewsWithIds.put(R.id.lin_dislike_feed, 20);
        sViewsWithIds.put(R.id.img_dislike_feed, 21);
        sViewsWithIds.put(R.id.tv_dislike_count, 22);
        sViewsWithIds.put(R.id.lin_comments_feed, 23);
        sViewsWithIds.put(R.id.tv_comments_count, 24);
        sViewsWithIds.put(R.id.lin_share_feed_whatsapp, 25);
        sViewsWithIds.put(R.id.tv_whatsapp_count, 26);
        sViewsWithIds.put(R.id.lin_share_feed, 27);
        sViewsWithIds.put(R.id.tv_share_count, 28);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public CustomLocalNewsYoutubeLinkLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills 29 entries: index 0 for the root
        // plus the 28 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CustomLocalNewsYoutubeLinkLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's parameter order, not table order, so the first
        // view passed is slot 9 (R.id.icoption). A wrong index either throws ClassCastException or
        // silently binds the wrong view of the same type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[21]
            , (ImageView) bindings[18]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (CardView) bindings[3]
            , (TextView) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[28]
            , (TextView) bindings[14]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[6]
            , (YouTubePlayerView) bindings[5]
            , (FrameLayout) bindings[4]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One bit is enough because nothing is tracked per variable; the lock keeps this write
        // from racing executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or any invalidateAll, until executeBindings next clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports success for every id, since the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there are no expressions, so no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
