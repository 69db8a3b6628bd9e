/*
 * Builds the activity_hot_list binding from a five-slot array: root at 0, recycler and refresh
 * views at 1 and 2, and the public_state and activity_commend includes at 3 and 4. It tracks one
 * dirty word under a lock on this and fans each invalidate, pending check, lifecycle owner and
 * execute out to both children, always state before toolBar. The local field count of two moves
 * its own invalidate-all bit up to 0x4.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of activity_hot_list and keeps its includes in step.
 */
public class ActivityHotListBindingImpl extends ActivityHotListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Names, slots and layout ids are parallel arrays: include 0 is public_state in slot 3,
        // include 1 is activity_commend in slot 4; changing one array without the others puts a
        // binding in the wrong slot.
        sIncludes.setIncludes(0, 
            new String[] {"public_state", "activity_commend"},
            new int[] {3, 4},
            new int[] {com.renvivel.dahelifang.R.layout.public_state, com.renvivel.dahelifang.R.layout.activity_commend});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.activity_hot_list_recycler_view, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.activity_hot_list_refresh, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHotListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2, matching the two includes, reserves bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[2]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[3]
            , (com.renvivel.dahelifang.databinding.ActivityCommendBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.state);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the first bit past the two local-field bits.
                mDirtyFlags = 0x4L;
        }
        state.invalidateAll();
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child having queued work makes this binding report pending work.
        if (state.hasPendingBindings()) {
            return true;
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        state.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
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
        // state runs before toolBar, the same order in which they are invalidated and linked.
        executeBindingsOn(state);
        executeBindingsOn(toolBar);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
