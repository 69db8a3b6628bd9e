/*
 * Binds the fragment_index2 layout. The constructor maps five slots, hands the views to the parent
 * class, clears their tags and schedules a full rebind. The only variable is the model, which
 * setVariable accepts under BR.model and setModel stores. The included public_state binding is the
 * only observed field: a whole-object change there sets a dirty bit, and each rebind clears all
 * flags and then runs the child's pending bindings.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.dahelifang.BR;

public class FragmentIndex2BindingImpl extends FragmentIndex2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots are the root LinearLayout (0), the FrameLayout that holds the include
        // (1), the included binding (2), def_loading (3) and src (4).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include lives inside slot 1, and its binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"public_state"},
            new int[] {2},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.def_loading, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.src, 4);
    }
    /**
     * The value -1L marks every bit dirty until invalidateAll narrows it to 0x4; onChangeState
     * adds 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIndex2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentIndex2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.app.dahelifang.ui.views.RadiusCardView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.app.dahelifang.ui.views.StaggerdRecyclerView) bindings[4]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[2]
            );
        // Clears the tags mapBindings used to locate the refresh container and the root, now that
        // both are held in fields.
        this.fragmentIndexRefresh.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        state.invalidateAll();
        // The child is invalidated first, so the next pass, which runs the child's bindings,
        // covers both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, even when this
        // binding's own flags are zero.
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognised; for any other id the method returns false and leaves the
        // binding unchanged.
        if (BR.model == variableId) {
            setModel((com.app.dahelifang.viewmodel.IndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.dahelifang.viewmodel.IndexViewModel Model) {
        // The model is only stored; it marks no dirty bit and requests no rebind.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any lifecycle-aware observation
        // in it follows this fragment's lifecycle.
        state.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((com.renvivel.dahelifang.databinding.PublicStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.renvivel.dahelifang.databinding.PublicStateBinding State, int fieldId) {
        // For example, a whole-object notification with fieldId equal to BR._all sets bit 0x1 and
        // returns true; any narrower field id returns false.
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
            mDirtyFlags = 0;
        }
        // Only the included binding is executed; this layout has no expressions of its own to
        // apply.
        executeBindingsOn(state);
    }
}
