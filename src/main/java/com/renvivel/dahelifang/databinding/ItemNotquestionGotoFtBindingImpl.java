/*
 * Builds the binding for item_notquestion_goto_ft from a three-slot array filled by mapBindings:
 * the root in slot 0 and two id-mapped views in slots 1 and 2. The layout gets no values, so
 * rebind handling reduces to a dirty flag. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, and those methods touch it only under this object's lock.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.dahelifang.R;

public class ItemNotquestionGotoFtBindingImpl extends ItemNotquestionGotoFtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
                // more_question_goto fills slot 1 and send_question_send fills slot 2, matching
                // bindings[1] and bindings[2] in the constructor.
                sViewsWithIds.put(R.id.more_question_goto, 1);
                sViewsWithIds.put(R.id.send_question_send, 2);
    }

    public ItemNotquestionGotoFtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotquestionGotoFtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is exposed as moreQuestionFooterOut, so its layout tag is cleared through that
        // field rather than a separate private one.
        this.moreQuestionFooterOut.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first pass.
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
        // Ignores the value and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
