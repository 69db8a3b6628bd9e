/*
 * Implementation of the item_plaza_title binding. Its static table gives nine ids slots 1 to 9,
 * mapBindings fills a ten-element array from the inflated tree, and the private constructor casts
 * those slots into the parent fields while keeping the root FrameLayout from slot 0 to itself. The
 * dirty flag, read and written under the instance lock, ties invalidateAll, hasPendingBindings and
 * executeBindings together.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public class ItemPlazaTitleBindingImpl extends ItemPlazaTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order listed here, not the constructor's; for example
        // image_style_out takes slot 7 yet is the first view argument.
        sViewsWithIds.put(R.id.item_plaza_yellow, 1);
        sViewsWithIds.put(R.id.item_plaza_title, 2);
        sViewsWithIds.put(R.id.item_plaza_pale_yellow, 3);
        sViewsWithIds.put(R.id.item_plaza_pale_title, 4);
        sViewsWithIds.put(R.id.item_plaza_gray, 5);
        sViewsWithIds.put(R.id.item_plaza_topic, 6);
        sViewsWithIds.put(R.id.image_style_out, 7);
        sViewsWithIds.put(R.id.topic_image, 8);
        sViewsWithIds.put(R.id.image_style_topic_name, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemPlazaTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPlazaTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order matches the parent constructor: slot 7, 9, 5, 4, 3, 2, 6, 1, then 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        // Slot 0 is always the root, here a FrameLayout without an id, so it stays private.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag mapBindings read to find the root; safe only after mapping is done.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        // Last step, so the first pass is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing the long under the lock stops another thread from seeing half of it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view changes here; zero flags mean hasPendingBindings returns false until
            // invalidated again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
