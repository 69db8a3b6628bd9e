/*
 * Ties the frg_hot_list layout to its typed fields. The refresh layout is the root (slot 0), a
 * RelativeLayout in slot 1 holds the included public_state binding (slot 2), and the recycler view
 * sits in slot 3. After the constructor casts these slots, it schedules a first pass. A change
 * reported by the included binding sets bit 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2.
 * executeBindings clears the flags and runs only the included binding, since this layout binds no
 * variables itself.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import com.renvivel.dahelifang.BR;

public class FrgHotListBindingImpl extends FrgHotListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, matching the count given to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"public_state"},
            new int[] {2},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view needs an id lookup; the root and the include container are
        // reached through their binding tags.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.activity_hot_list_recyclerView, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FrgHotListBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgHotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root also serves as the refresh field, so slot 0 is passed to the parent rather than
        // kept in a private mboundView0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[0]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[2]
            );
        // The root's mapping tag is cleared through the public field, because no private field
        // holds that view.
        this.activityHotListRefresh.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x2 drops any pending 0x1 bit, which the full invalidation already
                // covers.
                mDirtyFlags = 0x2L;
        }
        state.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding keeps this binding pending as well.
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        state.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included state binding; other ids report no change.
                return onChangeState((com.renvivel.dahelifang.databinding.PublicStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.renvivel.dahelifang.databinding.PublicStateBinding State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all marks bit 0x1 and returns true, which asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables exist here, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are zeroed first, then only the included binding runs its pass.
        executeBindingsOn(state);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
