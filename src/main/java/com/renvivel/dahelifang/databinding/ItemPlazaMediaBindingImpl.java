/*
 * Binding implementation for item_plaza_media. The id table assigns slots, mapBindings fills a
 * five-element array from the inflated tree, and the private constructor casts slots 1 to 4 into
 * parent fields and keeps slot 0, the root FrameLayout, privately. A locked dirty flag set by
 * invalidateAll and cleared by executeBindings is what hasPendingBindings reports.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public class ItemPlazaMediaBindingImpl extends ItemPlazaMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // item_plaza_media_img takes slot 1 and reaches itemPlazaMediaImg; slot 0 is reserved for
        // the root.
        sViewsWithIds.put(R.id.item_plaza_media_img, 1);
        sViewsWithIds.put(R.id.item_plaza_media_name, 2);
        sViewsWithIds.put(R.id.auth_desc_text, 3);
        sViewsWithIds.put(R.id.item_plaza_media_focus, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemPlazaMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlazaMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot 3 comes first as authDescText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no id here, so it stays a private field rather than a public one.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that identified the root to mapBindings, which has already run.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass once the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this long write consistent with hasPendingBindings on other
                // threads.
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
            // Only resets the flag, leaving the views untouched, so pending work reads as zero
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
