/*
 * Concrete binding for subscribe_more_item. mapBindings scans the tree from root once and fills an
 * eight-slot array: slot 0 holds the root, and slots 1 to 7 hold the views whose ids appear in
 * sViewsWithIds. The private constructor casts each slot to the superclass field type. Afterwards
 * invalidateAll marks the binding dirty, and executeBindings only clears the mark because no
 * expressions exist.
 */
package com.fenralia.app.newsmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of subscribe_more_item and keeps its includes in step.
 */
public class SubscribeMoreItemBindingImpl extends SubscribeMoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapping creates no nested bindings.
        sIncludes = null;
        // The numbers are array indices: image_is_attention is 2 and becomes an ImageView, and
        // ralnenor_number_line_right is 5 and stays a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.auth_desc_ralnenor, 1);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.image_is_attention, 2);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.image_my_subscribe_content_icon, 3);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.ralnenor_number_line, 4);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.ralnenor_number_line_right, 5);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.tv_my_subscribe_content_time, 6);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.tv_my_subscribe_content_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SubscribeMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven ids; the highest index, 7, needs an array of at least 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubscribeMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root and must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the binding starts with a pending pass.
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
        // No variables exist, so false tells the caller the id was not used.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag that hasPendingBindings reads; nothing else happens in the pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at first, then set to 1 in the constructor by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
