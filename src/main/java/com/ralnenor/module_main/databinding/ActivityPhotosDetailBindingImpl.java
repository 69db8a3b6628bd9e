/*
 * Holds the photo detail screen layout's views and tracks whether a rebind is pending. A static
 * table maps each view id to a slot in an object array, which mapBindings fills from the inflated
 * tree. The constructor casts those slots and passes them to the superclass in its parameter
 * order. A single dirty-flag word records pending work. The layout has no variables or observed
 * fields, so a binding pass only clears that word.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

public class ActivityPhotosDetailBindingImpl extends ActivityPhotosDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged into this one, so mapBindings gets no include table to
        // resolve.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and slot 0 is kept for the
        // root LinearLayout. Entries are not in slot order: 17 to 22 come before 15, 16 and 20.
        // The constructor must therefore read each view by slot number, never by its place in this
        // list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_nav_back, 1);
        sViewsWithIds.put(R.id.img_nav_header, 2);
        sViewsWithIds.put(R.id.ivCert, 3);
        sViewsWithIds.put(R.id.tv_nav_name, 4);
        sViewsWithIds.put(R.id.img_nav_more, 5);
        sViewsWithIds.put(R.id.cb_nav_follow, 6);
        sViewsWithIds.put(R.id.ns_detail_bg, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.tv_images_number, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.groupHotTopic, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.viewRewardInfo, 14);
        sViewsWithIds.put(R.id.llComment, 17);
        sViewsWithIds.put(R.id.v_comment_top_space, 18);
        sViewsWithIds.put(R.id.tv_comment_title, 19);
        sViewsWithIds.put(R.id.viewNoComment, 21);
        sViewsWithIds.put(R.id.detail_bottom, 22);
        sViewsWithIds.put(R.id.comment_list, 15);
        sViewsWithIds.put(R.id.view_ad, 16);
        sViewsWithIds.put(R.id.view_recommend, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhotosDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the root in slot 0 plus slots 1 to 22 from the table. A new id
        // with a slot above 22 would need this number raised, or the array would be too short for
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPhotosDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observed fields. The casts follow the superclass
        // parameter order, not slot order: bindings[8] comes first and bindings[20] last. Each
        // cast must match the view class declared at that slot in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[8]
            , (com.ralnenor.lib_base.view.MyCheckBox) bindings[6]
            , (com.ralnenor.module_main.view.DetailBottomView) bindings[22]
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (me.shouheng.uix.widget.image.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[18]
            , (com.ralnenor.module_main.view.DetailBottomNoCommentView) bindings[21]
            , (com.ralnenor.module_main.widget.RewardBottomView) bindings[14]
            , (com.ralnenor.module_main.view.comment.CommentListView) bindings[15]
            , (com.ralnenor.module_main.widget.AdManuscriptBottomView) bindings[16]
            , (com.ralnenor.module_main.widget.RecommendBottomView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so a
        // later bind call on that view can find the existing binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because no variable or field has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so a half-finished update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into the views. Clearing the flag is the whole pass, and after it
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
