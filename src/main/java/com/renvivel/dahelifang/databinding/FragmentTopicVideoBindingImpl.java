/*
 * Binds a layout whose root LinearLayout (slot 0) holds a RelativeLayout (slot 1) that includes
 * public_state as a nested binding (slot 2), with a refresh layout (slot 3) and a recycler view
 * (slot 4) alongside. The constructor maps the inflated views into a five-entry array, passes the
 * typed views to the parent, then calls invalidateAll so a first pass is scheduled. The only
 * shared state is mDirtyFlags. Bit 0x1 is set when the included state binding reports a
 * whole-object change, and bit 0x2 marks a full invalidation. executeBindings clears both bits and
 * forwards the pass to the included binding.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import com.renvivel.dahelifang.BR;

public class FragmentTopicVideoBindingImpl extends FragmentTopicVideoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, the same count passed to mapBindings; the include lives inside slot 1 and
        // its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"public_state"},
            new int[] {2},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expressions get fixed slots 3 and 4, so the constructor
        // can cast them by index.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.topic_video_refresh, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.topic_video_recyclerView, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentTopicVideoBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTopicVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included state binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to find this view while mapping is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, replacing the initial all-ones value; the included binding
                // is invalidated next, so hasPendingBindings stays true until both have run.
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
        // A pending pass in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observations follow this binding's
        // lifecycle.
        state.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included state binding; any other id falls through to false
                // and requests no rebind.
                return onChangeState((com.renvivel.dahelifang.databinding.PublicStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.renvivel.dahelifang.databinding.PublicStateBinding State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change (BR._all) sets bit 0x1; a property-level change
                    // returns false and leaves the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // The pass runs only the included state binding's pending bindings, because this layout
        // has no expressions of its own.
        executeBindingsOn(state);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
