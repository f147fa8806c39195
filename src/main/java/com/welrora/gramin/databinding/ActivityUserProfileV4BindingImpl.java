/*
 * Concrete binding for activity_user_profile_v4: it finds the layout's views, passes them into the
 * abstract class's fields and runs the dirty-flag cycle that ViewDataBinding expects. A static
 * table maps each view id to a slot index. The public constructor has mapBindings fill a 60-slot
 * array from the root view, and the private one casts each slot into place, tags the root and
 * marks the binding dirty. No variables or expressions are stored, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags, each under a lock
 * on this.
 */
package com.welrora.gramin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public class ActivityUserProfileV4BindingImpl extends ActivityUserProfileV4Binding {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's R.id to its slot in the bindings array; slot 0 is not in the table and
     * holds the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 59 in the order listed. For example, R.id.back2 goes to slot 2,
        // which the private constructor then casts to the ImageView field back2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.back2, 2);
        sViewsWithIds.put(R.id.txt_user_name, 3);
        sViewsWithIds.put(R.id.ic_setting, 4);
        sViewsWithIds.put(R.id.parent, 5);
        sViewsWithIds.put(R.id.layout_profile, 6);
        sViewsWithIds.put(R.id.iv_user, 7);
        sViewsWithIds.put(R.id.tv_username, 8);
        sViewsWithIds.put(R.id.tv_email, 9);
        sViewsWithIds.put(R.id.ll_profile_option, 10);
        sViewsWithIds.put(R.id.btn_share_profile, 11);
        sViewsWithIds.put(R.id.layout_edit, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.layout_designation, 14);
        sViewsWithIds.put(R.id.tv_designation, 15);
        sViewsWithIds.put(R.id.layout_city, 16);
        sViewsWithIds.put(R.id.tv_city, 17);
        sViewsWithIds.put(R.id.layout_taluko, 18);
        sViewsWithIds.put(R.id.tv_taluka, 19);
        sViewsWithIds.put(R.id.layout_village, 20);
        sViewsWithIds.put(R.id.tv_vilage, 21);
        sViewsWithIds.put(R.id.layout_native_place, 22);
        sViewsWithIds.put(R.id.tv_native_place, 23);
        sViewsWithIds.put(R.id.layout_state, 24);
        sViewsWithIds.put(R.id.tv_state, 25);
        sViewsWithIds.put(R.id.btn_blocking_user, 26);
        sViewsWithIds.put(R.id.layot_block_folow, 27);
        sViewsWithIds.put(R.id.btn_follow, 28);
        sViewsWithIds.put(R.id.btn_message, 29);
        sViewsWithIds.put(R.id.btn_block, 30);
        sViewsWithIds.put(R.id.view_1, 31);
        sViewsWithIds.put(R.id.parent_followers_layout, 32);
        sViewsWithIds.put(R.id.layout_ll_followers, 33);
        sViewsWithIds.put(R.id.text_followers, 34);
        sViewsWithIds.put(R.id.tv_total_folowers, 35);
        sViewsWithIds.put(R.id.view_followrs_line, 36);
        sViewsWithIds.put(R.id.view_line, 37);
        sViewsWithIds.put(R.id.layout_ll_folowings, 38);
        sViewsWithIds.put(R.id.text_following, 39);
        sViewsWithIds.put(R.id.tv_total_followings, 40);
        sViewsWithIds.put(R.id.view_following_line, 41);
        sViewsWithIds.put(R.id.view_pager_followers_layout, 42);
        sViewsWithIds.put(R.id.layout_bottom_posts, 43);
        sViewsWithIds.put(R.id.hsv, 44);
        sViewsWithIds.put(R.id.vertical_scroll_view, 45);
        sViewsWithIds.put(R.id.ll, 46);
        sViewsWithIds.put(R.id.ll_community, 47);
        sViewsWithIds.put(R.id.iv_community, 48);
        sViewsWithIds.put(R.id.tv_community, 49);
        sViewsWithIds.put(R.id.ll_local_news, 50);
        sViewsWithIds.put(R.id.iv_local_news, 51);
        sViewsWithIds.put(R.id.tv_local_news, 52);
        sViewsWithIds.put(R.id.ll_short_video, 53);
        sViewsWithIds.put(R.id.iv_short_video, 54);
        sViewsWithIds.put(R.id.tv_short_video, 55);
        sViewsWithIds.put(R.id.ll_product_service, 56);
        sViewsWithIds.put(R.id.iv_product_service, 57);
        sViewsWithIds.put(R.id.tv_product_service, 58);
        // The highest slot is 59, so the array given to mapBindings needs 60 entries; a new id
        // here must take the next slot, and that count must grow with it.
        sViewsWithIds.put(R.id.viewpager_profile, 59);
    }
    /**
     * The root RelativeLayout, kept here because no field of the abstract class holds it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree from root and stores each view whose id the table lists in
     * that id's slot, with the root itself in slot 0.
     */
    public ActivityUserProfileV4BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the abstract constructor's sorted field order, not slot order, so each cast
     * picks its slot by id: btnBlock is bindings[30] and btnBlockingUser is bindings[26]. The 0
     * passed as the local field count means no observable is watched, which matches onFieldChange
     * always returning false.
     */
    private ActivityUserProfileV4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[44]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[54]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[45]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (com.welrora.gramin.utils.WrapContentHeightViewPager) bindings[42]
            , (com.welrora.gramin.utils.CustomViewPager) bindings[59]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root once mapBindings has used it to find slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or DataBindingUtil lookup on that
        // view finds it instead of building another.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules executeBindings through requestRebind; the write is
     * locked so it cannot interleave with executeBindings clearing the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has cleared mDirtyFlags; the flag
     * starts as all ones, and invalidateAll keeps it non-zero.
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
     * Stores nothing: every variable id and value is ignored and reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observables are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets mDirtyFlags to 0;
     * hasPendingBindings then returns false until invalidateAll runs again.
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
