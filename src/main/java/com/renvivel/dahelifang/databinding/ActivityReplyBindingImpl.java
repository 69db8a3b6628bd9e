/*
 * Builds the reply layout binding. mapBindings fills nine slots with the root LinearLayout, seven
 * id-mapped views and the included state binding, and the private constructor casts them and hands
 * them to the base class. One observed local field sets a dirty bit when the whole object changes.
 * A rebind pass clears the flags and runs the state binding's own bindings, and invalidation and
 * pending checks also cascade into it.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no expressions: it finds the views of activity_reply and keeps its includes in step.
 */
public class ActivityReplyBindingImpl extends ActivityReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 to 7 come from the id map and 8 is the public_state
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the root's slot 0 and is bound with layout public_state into slot
        // 8.
        sIncludes.setIncludes(0, 
            new String[] {"public_state"},
            new int[] {8},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.dialog_reply_close, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.dialog_reply_recycler_view, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.dialog_reply_sort, 3);
        // These toolbar pieces are plain views of this layout, not an included binding, so each
        // gets its own slot.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_back, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_other, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public ActivityReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the state binding's container.
        setContainedBinding(this.state);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit, kept apart from bit 0x1, which onFieldChange uses for local
                // field 0.
                mDirtyFlags = 0x2L;
        }
        // The state include reruns too, so a full invalidate reaches the nested binding.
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
        // Pending changes inside the state binding also count.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id falls through to false.
        switch (localFieldId) {
            case 0:
                // BR._all means the whole object changed. Bit 0x1 is ORed in, keeping any bits
                // already set, and returning true lets the base class schedule a rebind. Any other
                // field id returns false and changes nothing.
                if (fieldId == com.renvivel.dahelifang.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both the field bit and the full-rebind bit before any work starts.
            mDirtyFlags = 0;
        }
        // Runs the state binding's pending work inside this pass.
        executeBindingsOn(state);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
