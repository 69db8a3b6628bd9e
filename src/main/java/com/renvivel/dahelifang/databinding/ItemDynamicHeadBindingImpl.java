/*
 * Concrete binding for item_dynamic_head that keeps only its root FrameLayout and has no view ids
 * or variables. Its rebind cycle therefore only sets and clears a dirty flag.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDynamicHeadBindingImpl extends ItemDynamicHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both tables are null, so mapBindings finds only the root, hence the array size of 1.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemDynamicHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDynamicHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, cast to FrameLayout; if the layout's root is another class,
        // construction fails here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the inflation tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag means a rebind is pending; requestRebind schedules executeBindings,
            // which resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, so true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a rebind is clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
