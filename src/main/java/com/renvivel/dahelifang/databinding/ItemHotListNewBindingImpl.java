/*
 * Builds the item_hot_list_new binding by collecting eight id'd views from the inflated tree in
 * one pass and passing them to the base class in slot order, while keeping the root LinearLayout
 * privately. With no variables or observed fields, the only state is mDirtyFlags: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether that rebind is still owed.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of item_hot_list_new and keeps its includes in step.
 */
public class ItemHotListNewBindingImpl extends ItemHotListNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The eight ids take slots 1 through 8, in the same order the constructor casts them; slot
        // 0 stays for the root.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fire_ic_dh, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_hot_list_hot_num, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_hot_list_img, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_hot_list_iv_id, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_hot_list_line, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_hot_list_title, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_hot_list_tv_id, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.right_play_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHotListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is eight id'd views plus the root, so adding an id to the map above means
        // raising this to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHotListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its put above, for example slot 4 is item_hot_list_iv_id and slot
        // 7 is item_hot_list_tv_id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's marker tag, and setRootTag then stores this binding on the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this replaces the all-bits start value with 0x1
        // and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so any id is rejected with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
