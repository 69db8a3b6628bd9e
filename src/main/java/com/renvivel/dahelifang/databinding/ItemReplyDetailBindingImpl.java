/*
 * Concrete binding for item_reply_detail. It finds the root and thirteen ID'd views in one pass
 * over the inflated tree, hands the thirteen to the base class, and keeps the root in a private
 * field. A static table gives each ID its array slot, and the constructor casts those slots back.
 * Because no expressions are bound, invalidateAll and executeBindings only set and clear a dirty
 * flag.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.dahelifang.R;

public class ItemReplyDetailBindingImpl extends ItemReplyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs occupy slots 1 to 13. Slot 0 is the root, which is located by its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commend_detail_style, 1);
        sViewsWithIds.put(R.id.item_reply_detail_userPic, 2);
        sViewsWithIds.put(R.id.item_reply_detail_userNick, 3);
        sViewsWithIds.put(R.id.item_reply_detail_targetUserNick, 4);
        sViewsWithIds.put(R.id.item_reply_detail_deal, 5);
        sViewsWithIds.put(R.id.item_reply_detail_content, 6);
        sViewsWithIds.put(R.id.item_reply_detail_time, 7);
        sViewsWithIds.put(R.id.item_reply_detail_like, 8);
        sViewsWithIds.put(R.id.item_reply_detail_imgAgree, 9);
        sViewsWithIds.put(R.id.item_reply_detail_agree, 10);
        sViewsWithIds.put(R.id.item_reply_detail_line, 11);
        sViewsWithIds.put(R.id.comment_list_style, 12);
        sViewsWithIds.put(R.id.item_reply_detail_list_style_content, 13);
    }
    /**
     * All bits set at first, so the binding reports pending work until executeBindings clears the
     * flag.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemReplyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen IDs. For example, comment_list_style is slot 12, and
        // the constructor below casts it to LinearLayout and passes it second, as
        // commentListStyle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReplyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the count is 0. The cast types must agree with the views at
        // those slots, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[2]
            );
        // This layout's root is a FrameLayout, kept only here because the base class has no field
        // for it. Clearing its tag removes the marker mapBindings used, and setRootTag then
        // attaches this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then schedules executeBindings with requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a rebind is still scheduled but has not yet run.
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
     * Ignores the value and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Reports no change for every field, so rebinding is never triggered from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty flag and applies nothing to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
