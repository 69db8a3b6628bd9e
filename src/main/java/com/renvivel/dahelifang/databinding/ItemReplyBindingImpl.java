/*
 * Concrete binding for item_reply that collects the layout's views in a single pass over the
 * inflated tree and hands them to the base class fields. A static table maps each view ID to a
 * slot in an array, and the private constructor reads those same slots back when it casts the
 * views. The layout binds no expressions, so the rebind cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a dirty flag.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.dahelifang.R;

public class ItemReplyBindingImpl extends ItemReplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slot 0 is kept for the root, which is found
     * through its layout tag, so the eighteen IDs take slots 1 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_reply_out, 1);
        sViewsWithIds.put(R.id.item_reply_userPic, 2);
        sViewsWithIds.put(R.id.item_reply_userNick, 3);
        sViewsWithIds.put(R.id.item_reply_deal, 4);
        sViewsWithIds.put(R.id.item_reply_imgAgree_top, 5);
        sViewsWithIds.put(R.id.item_reply_agree_top, 6);
        sViewsWithIds.put(R.id.item_reply_content, 7);
        sViewsWithIds.put(R.id.agree_comment_out, 8);
        sViewsWithIds.put(R.id.item_reply_time, 9);
        sViewsWithIds.put(R.id.item_reply_like, 10);
        sViewsWithIds.put(R.id.item_reply_imgAgree, 11);
        sViewsWithIds.put(R.id.item_reply_agree, 12);
        sViewsWithIds.put(R.id.item_reply_line1, 13);
        sViewsWithIds.put(R.id.item_reply_recyclerView_out, 14);
        sViewsWithIds.put(R.id.item_reply_recyclerView, 15);
        sViewsWithIds.put(R.id.item_reply_more, 16);
        sViewsWithIds.put(R.id.item_reply_line_bottom, 17);
        sViewsWithIds.put(R.id.item_reply_total, 18);
    }
    /**
     * Starts with all bits set, so the binding counts as dirty before the constructor's call to
     * invalidateAll narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 for the root plus eighteen ID slots. For example, the view
        // with ID item_reply_agree lands in bindings[12] and is passed below as the itemReplyAgree
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which matches
        // onFieldChange ignoring every change. The arguments follow the base constructor's order,
        // not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root, so DataBindingUtil.getBinding can return it later.
        this.itemReplyLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock so the write cannot interleave with executeBindings
     * clearing it. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings, because only those two
     * methods write mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId, so setting a variable on this binding
     * changes no view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag. There are no expressions to apply, so each view keeps whatever
     * values callers set through the fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
