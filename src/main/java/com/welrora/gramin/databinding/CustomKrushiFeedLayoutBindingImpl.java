/*
 * Concrete binding for the feed card. It resolves the card's views in one pass over the tree by id
 * and hands them to the abstract parent. The layout has no variables or observable fields, so the
 * rebind cycle only toggles one dirty flag and never changes any view.
 */
package com.welrora.gramin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class CustomKrushiFeedLayoutBindingImpl extends CustomKrushiFeedLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers run 1 to 24 in the order the ids are registered. Slot 0 is kept for the
        // root RelativeLayout, which is why the bindings array passed below has 25 entries.
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.rel_media_view, 2);
        sViewsWithIds.put(R.id.product_card, 3);
        sViewsWithIds.put(R.id.article_image, 4);
        sViewsWithIds.put(R.id.text_layout, 5);
        sViewsWithIds.put(R.id.tv_feed_title, 6);
        sViewsWithIds.put(R.id.dcr, 7);
        sViewsWithIds.put(R.id.tvDescription, 8);
        sViewsWithIds.put(R.id.layout_date, 9);
        sViewsWithIds.put(R.id.txt_date, 10);
        sViewsWithIds.put(R.id.txt_user_name, 11);
        sViewsWithIds.put(R.id.lin_artical_options, 12);
        sViewsWithIds.put(R.id.lin_like_feed, 13);
        sViewsWithIds.put(R.id.img_like_feed, 14);
        sViewsWithIds.put(R.id.tv_like_count, 15);
        sViewsWithIds.put(R.id.lin_dislike_feed, 16);
        sViewsWithIds.put(R.id.img_dislike_feed, 17);
        sViewsWithIds.put(R.id.tv_dislike_count, 18);
        sViewsWithIds.put(R.id.lin_comments_feed, 19);
        sViewsWithIds.put(R.id.tv_comments_count, 20);
        sViewsWithIds.put(R.id.lin_share_feed_whatsapp, 21);
        sViewsWithIds.put(R.id.tv_whatsapp_count, 22);
        sViewsWithIds.put(R.id.lin_share_feed, 23);
        sViewsWithIds.put(R.id.tv_share_count, 24);
    }

    public CustomKrushiFeedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills an Object array of 25 slots using
        // sViewsWithIds. Any id it cannot find leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CustomKrushiFeedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so slot numbers jump
        // around. For example, articleImage comes first but reads bindings[4], because
        // article_image was registered with 4. Likewise relFeedView reads bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's layout tag that mapping relied on. setRootTag then stores this binding
        // on the root so the library can find it from the view.
        this.relFeedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding uses. requestRebind then schedules
                // executeBindings to run before the next frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, nothing is stored, and the call
        // reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 was passed as the local field count, so
        // there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the pending flag is cleared. Text, images and counts must be set by callers
            // through the public fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
