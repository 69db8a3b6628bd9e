/*
 * Builds an ActivityReportBinding from an inflated activity_report tree. The public constructor
 * lets mapBindings fill a nine-slot array, placing each id'd view where sViewsWithIds says. The
 * private constructor casts slots 1 to 8 into the base class's fields and slot 0 into the root
 * LinearLayout. With no variables or observed fields, only mDirtyFlags changes afterward, under
 * the instance lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_report; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityReportBindingImpl extends ActivityReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow the ids alphabetically and match the cast order below, e.g.
        // rv_reason is slot 7 and becomes the seventh argument, rvReason.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_link, 1);
        sViewsWithIds.put(R.id.input_message, 2);
        sViewsWithIds.put(R.id.input_name, 3);
        sViewsWithIds.put(R.id.input_phone, 4);
        sViewsWithIds.put(R.id.ll_select_image_bg, 5);
        sViewsWithIds.put(R.id.rcv, 6);
        sViewsWithIds.put(R.id.rv_reason, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.ralnenor.module_main.widget.InputItemView) bindings[1]
            , (com.ralnenor.module_main.widget.InputItemView) bindings[2]
            , (com.ralnenor.module_main.widget.InputItemView) bindings[3]
            , (com.ralnenor.module_main.widget.InputItemView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers ran after the super call, so the flag is all ones until invalidateAll
        // sets 0x1 and requests the first rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
