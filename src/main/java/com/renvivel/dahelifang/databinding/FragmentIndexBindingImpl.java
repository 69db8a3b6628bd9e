/*
 * Binds the fragment_index layout. The constructor fills a six-slot array with the root, the
 * content card, the included public_state binding and three views found by id, passes them to the
 * parent class and schedules a full rebind. The model variable is accepted through setVariable
 * under BR.model and stored by setModel. The included state binding is the one observed field: its
 * whole-object changes mark a dirty bit, and each rebind clears the flags and runs only the
 * child's bindings.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.dahelifang.BR;

public class FragmentIndexBindingImpl extends FragmentIndexBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, 1 the content card that holds the include, 2 the
        // included binding, 3 def_loading, 4 the refresh layout and 5 the RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include is nested in slot 1, and its binding goes into slot 2, where the constructor
        // casts it to PublicStateBinding.
        sIncludes.setIncludes(1, 
            new String[] {"public_state"},
            new int[] {2},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        // The id lookups place def_loading, the refresh layout and the RecyclerView in slots 3, 4
        // and 5, which the constructor casts accordingly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.def_loading, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_index_refresh, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_index_recyclerView, 5);
    }
    /**
     * Starts with every bit dirty; invalidateAll resets it to 0x4, and onChangeState ORs in 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot layout above, so changing the layout's ids or include position
        // means the indexes here must change with it.
        super(bindingComponent, root, 1
            , (com.app.dahelifang.ui.views.RadiusCardView) bindings[1]
            , (com.app.dahelifang.ui.views.RadiusCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[4]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[2]
            );
        // Once contentOut and the root are held in fields, the tags that mapBindings used to find
        // them are cleared.
        this.contentOut.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating in the constructor makes the first pass run, which also binds the included
        // state layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        state.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the flags inside the lock keeps them consistent with writes from onChangeState
        // and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(BR.model, vm) stores vm and returns true, while any other id
        // returns false without changing the binding.
        if (BR.model == variableId) {
            setModel((com.app.dahelifang.viewmodel.IndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.dahelifang.viewmodel.IndexViewModel Model) {
        // The model is only stored here; it sets no dirty bit and requests no rebind.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        state.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the included state binding, the only slot reserved by the 1 passed
        // to the parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeState((com.renvivel.dahelifang.databinding.PublicStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.renvivel.dahelifang.databinding.PublicStateBinding State, int fieldId) {
        // Only BR._all, a whole-object change of the child, sets bit 0x1; other field ids are
        // reported as not handled.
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
            // Clearing the flags before running the child means a change reported during the pass
            // marks this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(state);
    }
}
