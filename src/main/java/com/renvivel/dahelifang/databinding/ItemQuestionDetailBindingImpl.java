/*
 * Binding implementation for item_question_detail. Sixteen ids get slots 1 to 16 in a static
 * table, mapBindings fills a seventeen-element array from the inflated tree, and the private
 * constructor casts each slot to its parent field, keeping the root LinearLayout from slot 0
 * privately. A dirty flag under the instance lock is set by invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public class ItemQuestionDetailBindingImpl extends ItemQuestionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this listing; answer_head takes slot 1 and answer_likes_count slot
        // 16.
        sViewsWithIds.put(R.id.answer_head, 1);
        sViewsWithIds.put(R.id.answer_head_image, 2);
        sViewsWithIds.put(R.id.answer_nick_name, 3);
        sViewsWithIds.put(R.id.answer_auth_img, 4);
        sViewsWithIds.put(R.id.answer_user_desc, 5);
        sViewsWithIds.put(R.id.item_answer_jingxuan, 6);
        sViewsWithIds.put(R.id.answer_big_image_outer, 7);
        sViewsWithIds.put(R.id.answer_big_image, 8);
        sViewsWithIds.put(R.id.answer_big_image_play, 9);
        sViewsWithIds.put(R.id.answer_three_image, 10);
        sViewsWithIds.put(R.id.answer_three_image1, 11);
        sViewsWithIds.put(R.id.answer_three_image2, 12);
        sViewsWithIds.put(R.id.answer_three_image3, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.answer_right_image, 15);
        sViewsWithIds.put(R.id.answer_likes_count, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemQuestionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the sixteen ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemQuestionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: answerAuthImg is slot 4,
        // answerBigImage slot 8, and the de.hdodenhof head image slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[11]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[12]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            );
        // The root has no id, so it is kept in a private field rather than exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read to locate the root; it has to run after mapping.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view for later DataBindingUtil.getBinding lookups.
        setRootTag(root);
        // Runs once all fields are assigned, so the scheduled first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock the 64-bit write is seen whole by hasPendingBindings on any
                // thread.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Resets the flag without writing any view, so pending work reads as zero afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
