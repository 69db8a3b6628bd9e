/*
 * Fills the activity_active binding from the inflated view tree and keeps the included toolbar
 * binding in step with it. Two static tables tell mapBindings how to fill an array of three slots:
 * slot 0 is the root LinearLayout, slot 1 the public_tool_bar include and slot 2 the RecyclerView.
 * One long of dirty flags, read and written under synchronized(this), records pending work.
 * invalidateAll sets the flags and cascades to the toolbar, onChangeToolBar ORs in a bit, and
 * executeBindings clears the flags and then runs the toolbar's bindings.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.BR;

public class ActivityActiveBindingImpl extends ActivityActiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized 3 to match the slot count; setIncludes(0, ...) records that the view
        // in slot 0 holds the public_tool_bar include, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"public_tool_bar"},
            new int[] {1},
            new int[] {com.renvivel.dahelifang.R.layout.public_tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // activity_active_history is the only id-bearing plain view recorded, and it goes to slot
        // 2.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.activity_active_history, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns the filled slot array, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar binding, which onFieldChange handles as
        // local field id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.renvivel.dahelifang.databinding.PublicToolBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ending the constructor with invalidateAll makes the first pass bind everything, the
        // toolbar included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any earlier bits with 0x2, so the flags are
                // non-zero until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's own flags are set; otherwise the toolbar is asked
            // whether it has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included toolbar observes the same lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.renvivel.dahelifang.databinding.PublicToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.renvivel.dahelifang.databinding.PublicToolBarBinding ToolBar, int fieldId) {
        // Only BR._all, meaning the whole toolbar binding changed, sets bit 0x1 and returns true
        // to ask for a rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a bit ORed in during the
            // pass survives and triggers another one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
