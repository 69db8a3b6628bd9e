/*
 * Binds the dialog_reply layout: the root LinearLayout plus fifteen views found by id. The public
 * constructor maps them into a sixteen-slot array. The private constructor casts slots 1 to 15, in
 * order, into the parent's fields, clears the root tag, stores the binding on the root and marks
 * the binding dirty. No variables or includes exist, so executeBindings only clears the dirty
 * flag.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of dialog_reply and keeps its includes in step.
 */
public class DialogReplyBindingImpl extends DialogReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 15 in the order of the parent constructor's arguments. For example,
        // item_reply_like at slot 8 is cast to LinearLayout and item_reply_line1 at slot 9 to
        // plain View, so a slot whose view has another class fails its cast at construction.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.dialog_reply_close, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.dialog_reply_recycler_view, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.dialog_reply_sort, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.dialog_reply_total, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_agree, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_content, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_img_agree, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_like, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_line1, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_ll, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_more, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_time, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_total, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_user_nick, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_reply_user_pic, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen id'd views at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later lookup from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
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
        // No variables are declared for this layout, so every id is rejected.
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
     * All bits are set at the start, so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
