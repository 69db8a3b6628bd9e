/*
 * Concrete binding for the leader message detail layout, whose root is a RelativeLayout. The
 * public constructor has mapBindings collect the views into 35 slots, placing each view listed in
 * sViewsWithIds at its slot. The private constructor hands slots 1 to 34 to the superclass in its
 * parameter order. No variables or observable fields exist, so binding state is only mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

public class ActivityLeaderMessageDetailBindingImpl extends ActivityLeaderMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of slots 1 to 34 is used exactly once, but not in put order: comment_list takes 31
     * while detail_bottom, viewNoComment and toolbarTop take 32 to 34. The slot number, not the
     * order of the puts, decides where mapBindings stores a view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsingLayout, 5);
        sViewsWithIds.put(R.id.ivBg, 6);
        sViewsWithIds.put(R.id.viewBgToolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.ns_detail_bg, 9);
        sViewsWithIds.put(R.id.tvToSomeone, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.tvTime, 13);
        sViewsWithIds.put(R.id.ivMessageStatus, 14);
        sViewsWithIds.put(R.id.rlBeforeViewFull, 15);
        sViewsWithIds.put(R.id.tvBriefContent, 16);
        sViewsWithIds.put(R.id.cl_thumb, 17);
        sViewsWithIds.put(R.id.ivBrief, 18);
        sViewsWithIds.put(R.id.ivBriefPlay, 19);
        sViewsWithIds.put(R.id.ivExpandView, 20);
        sViewsWithIds.put(R.id.tvExpandView, 21);
        sViewsWithIds.put(R.id.llViewFull, 22);
        sViewsWithIds.put(R.id.tvContent, 23);
        sViewsWithIds.put(R.id.rvContent, 24);
        sViewsWithIds.put(R.id.line, 25);
        sViewsWithIds.put(R.id.tvLeaderReply, 26);
        sViewsWithIds.put(R.id.rvReply, 27);
        sViewsWithIds.put(R.id.llComment, 28);
        sViewsWithIds.put(R.id.v_comment_top_space, 29);
        sViewsWithIds.put(R.id.tv_comment_title, 30);
        sViewsWithIds.put(R.id.detail_bottom, 32);
        sViewsWithIds.put(R.id.viewNoComment, 33);
        sViewsWithIds.put(R.id.toolbarTop, 34);
        sViewsWithIds.put(R.id.comment_list, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLeaderMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the highest slot, 34, plus one for the root at slot 0; a view given a new slot
        // past 34 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot. For example slot 32 is cast to
        // DetailBottomView and becomes the fifth argument, detailBottom. A mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.ralnenor.module_main.view.DetailBottomView) bindings[32]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[7]
            , (com.ralnenor.module_main.view.DetailBottomNoCommentView) bindings[33]
            , (com.ralnenor.module_main.view.comment.CommentListView) bindings[31]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so a later
        // bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so a rebind is requested and hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1 marks everything dirty.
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
     * Returns true for any id although nothing is stored, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags; no view values are set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
