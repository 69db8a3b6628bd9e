/*
 * Turns an inflated item_card view tree into the typed fields of ItemCardBinding. The static table
 * maps each view id to a slot in a 47-entry array that mapBindings fills by walking the tree from
 * the root. The private constructor then casts each slot to its field type, in the parent
 * constructor's parameter order. No variables or observables exist, so setVariable and
 * onFieldChange always return false. A rebind only clears the dirty flag that the constructor's
 * invalidateAll set.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of item_card and keeps its includes in step.
 */
public class ItemCardBindingImpl extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five card views are put first, under slots 42–46. The other views use slots 1–41 in
        // alphabetical order of their id names. Put order does not matter because lookups go by
        // id.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.add_answer, 46);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_dynamic_fl_answer, 45);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.card_user_name, 44);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.card_user_head, 43);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.card_question_title, 42);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.attention_out, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.content_out, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fans_out, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_invite_user_brief, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_invite_user_image, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_invite_user_name, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_attention_text, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_attention_text_add, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_attention_text_unit, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_back_to_home, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_answer, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_blog, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_collect, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_follow, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_invite, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_live, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_message, 17);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_question, 18);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_my_topic, 19);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_no_data, 20);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_center_top_out, 21);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_controller_not_login, 22);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_dynamic_list, 23);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_fans_text, 24);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_fans_text_add, 25);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_fans_text_unit, 26);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_home_goto, 27);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_login_view, 28);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_not_login_view, 29);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_phone_login, 30);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_praise_text, 31);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_praise_text_add, 32);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_praise_text_unit, 33);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_qq_login, 34);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_read_text, 35);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_read_text_add, 36);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_read_text_unit, 37);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_setting, 38);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_wechat_login, 39);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_weibo_login, 40);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.test_frame_recycler, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the root in slot 0 plus 46 views with ids, so the count must stay above every slot
        // number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Slots follow parameter order:
        // bindings[1] becomes attentionOut, bindings[41] becomes testFrameRecycler and
        // bindings[46] becomes addAnswer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.app.dahelifang.ui.views.RadiusCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[46]
            );
        // The root is cast to LinearLayout, so a different root type in the layout throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit in use. Any non-zero value counts as pending until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock its writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // There is no include here, so only the base class receives the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag completes a rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
