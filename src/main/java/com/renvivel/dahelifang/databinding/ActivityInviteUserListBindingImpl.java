/*
 * Turns an inflated view tree into a binding: the public constructor has mapBindings collect the
 * root LinearLayout, a ViewPager, a MagicIndicator and the included toolbar binding, and the
 * private one hands them to the base class. With no variables, a rebind only clears the dirty flag
 * and runs the toolbar's bindings. Invalidation, pending checks and the lifecycle owner are passed
 * down to the toolbar in the same way.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of activity_invite_user_list and keeps its includes in step.
 */
public class ActivityInviteUserListBindingImpl extends ActivityInviteUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 are the views mapped by id below, and 3 is the
        // toolbar include. The same 4 is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Registered under parent slot 0, so the public_tool_bar include below the root is bound
        // with that layout and stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"public_tool_bar"},
            new int[] {3},
            new int[] {com.renvivel.dahelifang.R.layout.public_tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_view_page, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.navigate_tab, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInviteUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInviteUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.renvivel.dahelifang.databinding.PublicToolBarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root marker that let mapBindings place this view in slot 0.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit for a full rebind, replacing the all-ones start value.
                mDirtyFlags = 0x2L;
        }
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
        // A pending change in the included toolbar also counts, even when this binding's own flags
        // are clear.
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
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // the pass leaves a fresh dirty bit.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass.
        executeBindingsOn(toolBar);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
