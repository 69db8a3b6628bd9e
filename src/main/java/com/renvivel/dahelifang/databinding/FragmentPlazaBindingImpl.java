/*
 * Maps fragment_plaza into a thirteen-slot array: root at 0, eleven id'd views at 1–11 and the
 * public_state include at 12. It keeps that include in step with this binding. invalidateAll also
 * invalidates state, hasPendingBindings also asks state, setLifecycleOwner passes the owner on,
 * and executeBindings runs state's pending bindings after clearing its own flag. There are no
 * variables or expressions, so the include is the only thing a pass updates.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of fragment_plaza and keeps its includes in step.
 */
public class FragmentPlazaBindingImpl extends FragmentPlazaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 names the include's parent, which is the root view. Under it, the include tagged
        // public_state is given slot 12 and bound as R.layout.public_state.
        sIncludes.setIncludes(0, 
            new String[] {"public_state"},
            new int[] {12},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.def_loading, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_plaza_recycler_view, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_plaza_refresh, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_all, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_plaza_activity_all, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_plaza_media_all, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_plaza_more, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_plaza_title_recycler_view, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.new_banner, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.plaza_activity_out, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.plaza_activity_out_line, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlazaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root plus eleven ids plus one include, so sViewsWithIds and sIncludes together
        // cover every slot from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPlazaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field slot, where the other layouts here pass 0.
        super(bindingComponent, root, 1
            , (com.app.dahelifang.ui.views.RadiusCardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.app.dahelifang.ui.views.CustomRecyclerView) bindings[8]
            , (com.youth.dgwbanner.Banner) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag left on the root while mapping.
        this.mboundView0.setTag(null);
        setContainedBinding(this.state);
        // Stores this binding as the root's tag for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1 for the whole layout, leaving bit 0 for the single local field slot
                // declared in the constructor.
                mDirtyFlags = 0x2L;
        }
        // Without this, the included layout would keep its old values after a full invalidation.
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
        // A pass owed by state counts as pending even when this binding's own flags are clear.
        if (state.hasPendingBindings()) {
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
        // Passing the owner down lets state defer its rebinds on the same lifecycle as this
        // binding.
        state.setLifecycleOwner(lifecycleOwner);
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
        // Runs state's pending bindings in this same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(state);
    }

    /**
     * Starts at all ones but is reset to 0x2 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
