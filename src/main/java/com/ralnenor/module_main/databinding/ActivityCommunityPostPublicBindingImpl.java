/*
 * Concrete binding for the community post publishing layout, whose views carry no bound values.
 * The constructor maps the inflated tree into a 36-slot array, hands the views to the base in
 * field order and marks the binding dirty once. Each later pass only clears that mark, since no
 * variable or observable field affects any view.
 */
package com.ralnenor.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCommunityPostPublicBindingImpl extends ActivityCommunityPostPublicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so sIncludes is null and every slot comes from the id table or
        // is the root.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 35, and slot 0 is the root ConstraintLayout. The
        // constructor's casts index the array by these numbers, so changing one means changing
        // both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnenor.module_main.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.toolbar, 2);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.txt_publish, 4);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.scroll_root_layout, 5);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.nested_scroll_view, 6);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.edit_title, 7);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.edit_content, 8);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.count_tv, 9);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.rv, 10);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.video_layout, 11);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.iv_video_view, 12);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.video_time, 13);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.iv_video_close, 14);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.cl_vote, 15);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_msg, 16);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.rlv_vote, 17);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.tv_btn, 18);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.iv_background, 19);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.iv_vote_close, 20);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.line1, 21);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.console_layout, 22);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.location_layout, 23);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.icon_sex, 24);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.local, 25);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.type_layout, 26);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.icon_circle, 27);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.type, 28);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.bottom_panel_layout, 29);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.button_image, 30);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.button_video, 31);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.button_talk, 32);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.button_post_sign_up, 33);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.button_post_image, 34);
        sViewsWithIds.put(com.ralnenor.module_main.R.id.button_post_text, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommunityPostPublicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots cover the root plus the 35 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityPostPublicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields are passed, as nothing in this layout is observed. The casts
        // follow the base constructor's parameter order, not slot order: for example, bindings[29]
        // is passed second, as bottomPanelLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (com.ralnenor.module_main.view.CEditText) bindings[8]
            , (com.ralnenor.module_main.view.EditTextTitle) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used, and setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there are no dependency groups to select. It
                // keeps hasPendingBindings true until the next executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent, and
        // there are no views to update.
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
