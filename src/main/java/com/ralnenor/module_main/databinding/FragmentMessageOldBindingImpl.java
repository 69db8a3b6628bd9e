/*
 * Wraps the fragment_message_old view tree into FragmentMessageOldBinding. mapBindings gathers 18
 * views, and the private constructor casts them into the parent's final fields in parameter order.
 * The root LinearLayout is kept privately. The remaining methods run the dirty-flag cycle, which
 * here only clears a flag since no variables are bound.
 */
package com.ralnenor.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

public class FragmentMessageOldBindingImpl extends FragmentMessageOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, which has no entry and is found by tag. Ids here use underscores and
        // map to the camel-case parent fields; for example, tv_open_push at slot 3 becomes
        // tvOpenPush.
        sViewsWithIds.put(R.id.view_status, 1);
        sViewsWithIds.put(R.id.ll_tips, 2);
        sViewsWithIds.put(R.id.tv_open_push, 3);
        sViewsWithIds.put(R.id.tips_close, 4);
        sViewsWithIds.put(R.id.cl_new_follow, 5);
        sViewsWithIds.put(R.id.img_follow, 6);
        sViewsWithIds.put(R.id.tv_follow_title, 7);
        sViewsWithIds.put(R.id.tv_follow_number, 8);
        sViewsWithIds.put(R.id.cl_like, 9);
        sViewsWithIds.put(R.id.img_like, 10);
        sViewsWithIds.put(R.id.tv_like_title, 11);
        sViewsWithIds.put(R.id.tv_like_number, 12);
        sViewsWithIds.put(R.id.cl_comment, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.tv_comment_number, 16);
        sViewsWithIds.put(R.id.rv_message_list, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMessageOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one past the highest slot, 17 for rv_message_list; a smaller count would put that
        // slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMessageOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's alphabetical fields, not the slot numbers: clComment
        // comes first and takes slot 13, while viewStatus comes last and takes slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was matched by its tag instead of an id, so that tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the all-ones start value, leaving a single pending bit for the
                // next pass.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
