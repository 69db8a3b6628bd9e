/*
 * Concrete binding for item_reply_detail57. It locates the root and ten ID'd views in one pass,
 * passes the ten to the base class, and keeps the root privately. A static table assigns each ID a
 * slot that the constructor reads back. With no bound expressions, rebinding only toggles a dirty
 * flag.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.dahelifang.R;

public class ItemReplyDetail57BindingImpl extends ItemReplyDetail57Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs take slots 1 to 10, and slot 0 is left for the root, which is found by its tag rather
     * than by an ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_reply_detail_userPic, 1);
        sViewsWithIds.put(R.id.item_reply_detail_userNick, 2);
        sViewsWithIds.put(R.id.item_reply_detail_targetUserNick, 3);
        sViewsWithIds.put(R.id.item_reply_detail_deal, 4);
        sViewsWithIds.put(R.id.item_reply_detail_content, 5);
        sViewsWithIds.put(R.id.item_reply_detail_time, 6);
        sViewsWithIds.put(R.id.item_reply_detail_like, 7);
        sViewsWithIds.put(R.id.item_reply_detail_imgAgree, 8);
        sViewsWithIds.put(R.id.item_reply_detail_agree, 9);
        sViewsWithIds.put(R.id.item_reply_detail_line, 10);
    }
    /**
     * Starts with every bit set, so the binding reads as dirty until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReplyDetail57BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus ten ID slots. For example, item_reply_detail_agree sits in
        // slot 9, and the next constructor passes it first, as itemReplyDetailAgree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReplyDetail57BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast's slot must match the ID
        // table above, or a ClassCastException or a misnamed view results.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[1]
            );
        // The root LinearLayout has no field on the base class, so it is held here. Its tag is
        // cleared once mapBindings has used it, and setRootTag then tags the root with this
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then asks for a rebind, which leads to executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings.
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
     * Accepts any variableId, stores nothing and reports success, so no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, because nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Just clears the dirty flag under the lock. No view is written here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
