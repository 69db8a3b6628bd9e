/*
 * Supplies the concrete binding for the item_dynamic layout: it finds the 49 views, passes them to
 * the parent constructor and keeps a dirty flag that the rebind cycle reads and clears. The static
 * table pairs each view id with a slot in the array that mapBindings fills, and the constructor
 * then reads that array by fixed indexes. No views are bound to variables, so executeBindings does
 * no view work and only resets the flag. The dirty state therefore cycles from set by
 * invalidateAll to cleared on the next rebind.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public class ItemDynamicBindingImpl extends ItemDynamicBinding {

    /**
     * Null tells mapBindings there are no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        // Index 0 is not listed; it belongs to the root view, which mapBindings places in slot 0.
        // Entries run from 1 to 48, so the array size of 49 passed below leaves no slot unused and
        // none out of range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_dynamic_line_5, 1);
        sViewsWithIds.put(R.id.item_dynamic_line_top_1, 2);
        sViewsWithIds.put(R.id.item_dynamic_topic_out, 3);
        sViewsWithIds.put(R.id.item_dynamic_topic_image, 4);
        sViewsWithIds.put(R.id.item_dynamic_topic_text, 5);
        sViewsWithIds.put(R.id.item_dynamic_topic_question_att, 6);
        sViewsWithIds.put(R.id.item_dynamic_user_detail, 7);
        sViewsWithIds.put(R.id.item_user_image, 8);
        sViewsWithIds.put(R.id.item_user_name, 9);
        sViewsWithIds.put(R.id.item_invite_user_brief, 10);
        sViewsWithIds.put(R.id.item_dynamic_invite_out, 11);
        sViewsWithIds.put(R.id.item_dynamic_invite_image, 12);
        sViewsWithIds.put(R.id.item_dynamic_invite_name, 13);
        sViewsWithIds.put(R.id.item_dynamic_invite_bef, 14);
        sViewsWithIds.put(R.id.item_dynamic_invite_not, 15);
        sViewsWithIds.put(R.id.item_dynamic_invite_question_title, 16);
        sViewsWithIds.put(R.id.item_dynamic_invite_question_like, 17);
        sViewsWithIds.put(R.id.item_dynamic_invite_btn, 18);
        sViewsWithIds.put(R.id.item_dynamic_follow_16, 19);
        sViewsWithIds.put(R.id.item_dynamic_date_head, 20);
        sViewsWithIds.put(R.id.item_dynamic_question_title, 21);
        sViewsWithIds.put(R.id.item_dynamic_right_image, 22);
        sViewsWithIds.put(R.id.answer_big_image_outer, 23);
        sViewsWithIds.put(R.id.answer_big_image, 24);
        sViewsWithIds.put(R.id.dynamic_play_icon, 25);
        sViewsWithIds.put(R.id.answer_three_image, 26);
        sViewsWithIds.put(R.id.answer_three_image1, 27);
        sViewsWithIds.put(R.id.answer_three_image2, 28);
        sViewsWithIds.put(R.id.answer_three_image3, 29);
        sViewsWithIds.put(R.id.item_dynamic_answer_out, 30);
        sViewsWithIds.put(R.id.item_dynamic_question_content, 31);
        sViewsWithIds.put(R.id.item_dynamic_question_content_image_out, 32);
        sViewsWithIds.put(R.id.item_dynamic_question_content_image, 33);
        sViewsWithIds.put(R.id.item_dynamic_bottom_ioc_answer, 34);
        sViewsWithIds.put(R.id.item_dynamic_question_img, 35);
        sViewsWithIds.put(R.id.item_dynamic_fl_answer, 36);
        sViewsWithIds.put(R.id.item_dynamic_more, 37);
        sViewsWithIds.put(R.id.item_dynamic_bottom_only_date, 38);
        sViewsWithIds.put(R.id.item_dynamic_bottom_only_date_text, 39);
        sViewsWithIds.put(R.id.attention_out, 40);
        sViewsWithIds.put(R.id.attention_img_head, 41);
        sViewsWithIds.put(R.id.attention_text_name, 42);
        sViewsWithIds.put(R.id.attention_text_time, 43);
        sViewsWithIds.put(R.id.attention_text_action, 44);
        sViewsWithIds.put(R.id.attention_btn_cancel, 45);
        sViewsWithIds.put(R.id.item_dynamic_line, 46);
        sViewsWithIds.put(R.id.item_dynamic_line_right, 47);
        sViewsWithIds.put(R.id.item_dynamic_viewpage, 48);
    }
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll then narrows it to one
     * bit; the methods below only test zero against nonzero.
     */
    private long mDirtyFlags = -1L;

    public ItemDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are looked up once, here, because the array must exist before the super call that
        // consumes it. Example: R.id.item_user_name maps to 9, so bindings[9] is the TextView
        // passed as itemUserName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private ItemDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Passes 0 observed fields, which fits onFieldChange never reacting. Each cast must match
        // the view's actual class in the layout; a mismatch throws ClassCastException while the
        // binding is built.
        super(bindingComponent, root, 0
                , (com.app.dahelifang.ui.views.CircleImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.TextView) bindings[45]
                , (com.app.dahelifang.ui.views.CircleImageView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (android.widget.FrameLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[36]
                , (android.view.View) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[18]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[46]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[47]
                , (android.view.View) bindings[2]
                , (android.widget.FrameLayout) bindings[37]
                , (android.widget.TextView) bindings[31]
                , (com.app.dahelifang.ui.views.CircleImageView) bindings[33]
                , (android.widget.FrameLayout) bindings[32]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.TextView) bindings[21]
                , (com.app.dahelifang.ui.views.CircleImageView) bindings[22]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[48]
                , (android.widget.TextView) bindings[10]
                , (com.app.dahelifang.ui.views.CircleImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tag the root carried from inflation, which mapBindings used to locate it;
        // setRootTag then records this binding on the root so DataBindingUtil can look it up from
        // the view.
        this.itemDynamic.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds this object's lock, so the write here and the reset in
        // executeBindings cannot interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind asks the library to run executeBindings
        // later, and hasPendingBindings reports true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, so the id and value are ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to zero is the whole rebind; after this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
