/*
 * Builds the concrete user-info binding. The static table assigns each of the eleven ids a slot in
 * the array that mapBindings fills from the root's tree. The private constructor casts those
 * slots, in argument order, into the parent's typed fields. It then stores this binding on the
 * root and sets the dirty flag, so a first pass is scheduled. Only that flag changes afterwards,
 * under synchronized(this); setVariable keeps nothing and onFieldChange never requests a rebind.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_user_info; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot 0 is kept for the root, and ids take slots 1 to 11 in the constructor's argument
        // order. Example: R.id.view_sex maps to 11, so bindings[11] becomes the viewSex
        // UserInfoItemView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.layout_avatar, 3);
        sViewsWithIds.put(R.id.layout_bg, 4);
        sViewsWithIds.put(R.id.tv_avatar_verify_status, 5);
        sViewsWithIds.put(R.id.tv_bg_verify_status, 6);
        sViewsWithIds.put(R.id.view_area, 7);
        sViewsWithIds.put(R.id.view_birthday, 8);
        sViewsWithIds.put(R.id.view_description, 9);
        sViewsWithIds.put(R.id.view_name, 10);
        sViewsWithIds.put(R.id.view_sex, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.ralnenor.module_main.widget.UserInfoItemView) bindings[7]
            , (com.ralnenor.module_main.widget.UserInfoItemView) bindings[8]
            , (com.ralnenor.module_main.widget.UserInfoItemView) bindings[9]
            , (com.ralnenor.module_main.widget.UserInfoItemView) bindings[10]
            , (com.ralnenor.module_main.widget.UserInfoItemView) bindings[11]
            );
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Sets the dirty flag so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only pending flag. requestRebind schedules the pass instead of
                // running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag field starts as all ones, so this returns true until executeBindings sets
            // it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock that invalidateAll also uses keeps a concurrent
        // invalidation from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
