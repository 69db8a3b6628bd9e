/*
 * Builds the newer send-question binding. mapBindings fills ten slots with the root LinearLayout,
 * eight id-mapped views and an included activity_reply binding, and the private constructor hands
 * them to the base class. With no variables or observed fields, rebinds here only reset the dirty
 * flag. The real work is forwarding invalidation, pending checks, passes and the lifecycle owner
 * to the reply binding, which in turn forwards the first three to its state include.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of activity_send_question_new and keeps its includes in step.
 */
public class ActivitySendQuestionNewBindingImpl extends ActivitySendQuestionNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 7 and 9 come from the id map, and 8 is the activity_reply
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Registered under the root's slot 0, so the activity_reply include is bound with that
        // layout into slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"activity_reply"},
            new int[] {8},
            new int[] {com.renvivel.dahelifang.R.layout.activity_reply});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.bottom_close, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.send_question_bottom_qp, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.send_question_edit, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.send_question_out, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.send_question_recycler, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.send_question_send_message, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.send_question_top_qp, 7);
        // Slot 8 is skipped in the id map because the include holds it, so top_close takes 9.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.top_close, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySendQuestionNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySendQuestionNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed to the base class as the number of observed local fields.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.renvivel.dahelifang.databinding.ActivityReplyBinding) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root marker mapBindings used to find slot 0.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the reply binding also invalidates its state include, so one call dirties
        // all three levels.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asks the reply binding, which also reports pending work in its state include.
        if (toolBar.hasPendingBindings()) {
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
        // The reply binding gets the same owner as this one.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is ignored, so a notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the reply binding's pass, which in turn runs its state include's bindings.
        executeBindingsOn(toolBar);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
