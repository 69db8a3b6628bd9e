/*
 * Fills the activity_all_topic binding from its view tree and keeps the included public_state
 * binding in step with it. Static tables give mapBindings an array of 19 slots: 0 is the root
 * LinearLayout, 1 is topicOut, 2 is the public_state binding, and 3 to 18 are views found by id.
 * The private constructor unpacks those slots into the parent's fields by index. Pending work is
 * tracked in one long of dirty flags under synchronized(this). invalidateAll and onChangeState set
 * bits, and executeBindings clears them and runs the state binding.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.BR;

public class ActivityAllTopicBindingImpl extends ActivityAllTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 19 must equal the slot count that mapBindings is given; setIncludes(1, ...)
        // says the view in slot 1 holds the public_state include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"public_state"},
            new int[] {2},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot that the constructor reads back; for example back_image goes to
        // slot 4, which becomes backImage.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_back, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.back_image, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_all_title, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_all_title_line, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_my_follow, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_my_follow_line, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_left, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_rec, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_all_topic_class_name, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_all_topic_class_bottom_line, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_all_topic_class_right_line, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_class, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_list, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.not_data_def, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.not_data_dh, 17);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.not_data_goto_follow, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAllTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the 19 slots, with each id-mapped view in
        // its table position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAllTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: bindings[5] becomes
        // allTopicAllTitle, bindings[14] allTopicClass and bindings[1] topicOut. A mismatch fails
        // with a ClassCastException or wires the wrong view to a field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // topicOut's tag is cleared as well as the root's, since it is the view that holds the
        // include.
        this.topicOut.setTag(null);
        setRootTag(root);
        // Starting fully invalidated makes the first pass also rebind the state include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits, so hasPendingBindings reports true
                // until the next executeBindings.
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
        // The flags are checked first; only when they are zero is the state binding asked about
        // its own pending work.
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included state layout shares this binding's lifecycle.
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
        // Only a whole-binding change (BR._all) to the state include sets bit 0x1 and returns
        // true; other field ids are ignored.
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
            // Clearing the flags before running the pass lets a change arriving mid-pass leave a
            // bit set, so another pass follows.
            mDirtyFlags = 0;
        }
        // The include's own bindings run as part of this pass.
        executeBindingsOn(state);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
