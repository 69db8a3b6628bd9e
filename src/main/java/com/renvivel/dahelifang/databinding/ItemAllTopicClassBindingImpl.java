/*
 * Builds the item_all_topic_class binding from an inflated view tree and keeps the included
 * public_state binding in step with it. mapBindings walks the tree into a 19-slot array using the
 * static include and id tables. The private constructor then passes each slot, cast to its field
 * type, to the parent constructor. There are no variables and no observed fields, so a rebind only
 * clears the dirty flag and then runs the include's pending bindings. Invalidation, pending checks
 * and the lifecycle owner are also forwarded to state.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of item_all_topic_class and keeps its includes in step.
 */
public class ItemAllTopicClassBindingImpl extends ItemAllTopicClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 19 slots: slot 0 is the root LinearLayout, slots 1–16 and 18 are the views
        // with ids, and slot 17 is the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits under the view in slot 0, and its binding lands in slot 17. That is why
        // no id in the table below maps to 17.
        sIncludes.setIncludes(0, 
            new String[] {"public_state"},
            new int[] {17},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slot numbers. A slot changed here must also change in
        // the matching cast in the constructor.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_all_title, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_all_title_line, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_class, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_left, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_list, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_my_follow, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_my_follow_line, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.all_topic_rec, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_all_topic_class_bottom_line, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_all_topic_class_name, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_all_topic_class_out, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_all_topic_class_right_line, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_all_topic_class_top_line, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.not_data_def, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.not_data_dh, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.not_data_goto_follow, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.topic_out, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAllTopicClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array starting at root. The array goes to the private constructor
        // so that the casts can be made inside the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemAllTopicClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must match its parameter position: bindings[17] becomes state and bindings[18]
        // becomes topicOut.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.state);
        // Stores this binding on the root view so the library can find it for that view later.
        setRootTag(root);
        // Marks both this binding and the include dirty, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x2L;
        }
        // Marks the include dirty together with this binding.
        state.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use when
        // they write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked outside the lock. Work is pending if either this binding or the
        // include has some.
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled, so every call stores nothing and returns false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the include observing under the same lifecycle as this
        // binding.
        state.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first; then the include runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(state);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
