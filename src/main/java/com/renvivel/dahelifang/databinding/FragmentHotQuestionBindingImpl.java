/*
 * Binds the hot-question fragment layout. The constructor maps its views and the included
 * public_state layout into a six-slot array, passes them to the parent binding, and then marks
 * everything dirty. No variables are bound; the only observed field is the included state binding,
 * and a whole-object change there sets a dirty bit. Each rebind clears the flags and runs the
 * included binding's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * forward to that child so parent and child stay in step.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.dahelifang.BR;

public class FragmentHotQuestionBindingImpl extends FragmentHotQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has six slots: 0 is the root LinearLayout, 1 holds the include, 2 is the
        // included binding, and 3 to 5 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The public_state include sits inside the view in slot 1, and its binding is stored in
        // slot 2, which the constructor casts to PublicStateBinding.
        sIncludes.setIncludes(1, 
            new String[] {"public_state"},
            new int[] {2},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        // These views are found by resource id rather than by tag, and each goes into the slot
        // paired with it here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.def_loading, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_hot_question_refresh, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_hot_question_recyclerView, 5);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2; bit 0x1 records a
     * change in the included state binding.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHotQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHotQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, id 0, which onFieldChange routes to the included
        // state binding.
        super(bindingComponent, root, 1
            , (com.app.dahelifang.ui.views.RadiusCardView) bindings[1]
            , (com.app.dahelifang.ui.views.RadiusCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[4]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[2]
            );
        // Clears the tag that mapBindings used to find slot 1; the root view's tag is cleared the
        // same way below.
        this.contentOut.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the included binding also binds before the view is first
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change of the included binding marks this binding dirty; a change to
        // a single field returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so any change it reports while running
            // sets them again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(state);
    }
}
