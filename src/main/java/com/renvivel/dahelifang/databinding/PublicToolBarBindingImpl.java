/*
 * Maps public_tool_bar into nine slots, with the root FrameLayout at 0 and eight id-bearing views
 * at 1 to 8. Each slot is cast to the type of the base constructor parameter it fills. Slot
 * numbers follow the map, not the parameter order, so the constructor reads the array out of
 * sequence. No variables are declared and no fields are observed, so bind passes only clear the
 * one dirty flag that invalidateAll sets.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of public_tool_bar and keeps its includes in step.
 */
public class PublicToolBarBindingImpl extends PublicToolBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Put in first but given the highest slot, 8; the order of put calls does not matter, only
        // the index does.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.search_input, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_back, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_title, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_search, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_search_btn, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_other, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_other_more, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_bottom_line, 7);
    }
    // views

    public PublicToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and indices 1 to 8 from the map, with search_input's index 8
        // setting the upper bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PublicToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[7] goes to publicToolBarBottomLine, the third parameter, because
        // bottom_line is mapped to 7 while the parameters follow field-name order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            );
        // publicToolBar is slot 0, the root, so this clears the root's layout tag after super has
        // assigned the field.
        this.publicToolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    }

    /**
     * Overwritten with 0x1 by the constructor's call to invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
