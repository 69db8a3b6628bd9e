/*
 * Finds the 46 id-bearing views of item_advertising and passes them to ItemAdvertisingBinding. The
 * static sViewsWithIds table gives each id its slot, the public constructor has mapBindings fill a
 * 47-slot array from the root view, and the private constructor casts slots 1 to 46 into the
 * parent's constructor and keeps slot 0 as the root LinearLayout. There are no includes, variables
 * or observed fields, so after construction the only state is one dirty flag, set by invalidateAll
 * and cleared by executeBindings under this object's lock.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of item_advertising and keeps its includes in step.
 */
public class ItemAdvertisingBindingImpl extends ItemAdvertisingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings receives null and every slot past 0 comes
        // from an id.
        sIncludes = null;
        // Slots are numbered in the same order as the parent's fields, so renumbering an entry
        // means moving the matching cast in the private constructor too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_big_image, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_big_image_outer, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_right_image, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_three_image, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_three_image1, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_three_image2, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_three_image3, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_ad_bottom_text, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_ad_title, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_bottom, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_deal, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_describe, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_describe_bottom, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_img, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_img1, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_img2, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_img3, 17);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_img_video, 18);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_info, 19);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_line, 20);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_rl_video, 21);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_user_type, 22);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_user_type_head, 23);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_index_user_type_top, 24);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news, 25);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_article_head, 26);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_content, 27);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_ll_info, 28);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_name, 29);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_name_top, 30);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_play_btn, 31);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_play_btn_img, 32);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_title, 33);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user, 34);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user_auth_desc, 35);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user_auth_desc_top, 36);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user_auth_img, 37);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user_auth_img_top, 38);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user_bottom, 39);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user_pic, 40);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user_pic_top, 41);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_news_user_top, 42);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.ll_img, 43);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.video_zz_bottom_dh, 44);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.zhuanti_ico_dh, 45);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.zhuanti_title, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAdvertisingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the root slot plus 46 id slots. A table entry at 47 or above would not fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ItemAdvertisingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot of the id whose view it expects. A mismatch throws
        // ClassCastException when the view types differ, and silently swaps the views when the
        // types agree.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[14]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[15]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[16]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[17]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            );
        // Slot 0 is the layout root, which has no id entry; its tag is cleared before setRootTag
        // links the root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs field initializers after super returns, so mDirtyFlags is already all ones
        // here; invalidateAll replaces that with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag value is replaced by the single
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only whether the flag is non-zero matters, and there is no include to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is refused, which tells the caller that nothing
        // was stored.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the base class takes the owner, because there is no include to pass it on to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass. No view is set here, so the
            // fields show whatever the code using them writes.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll replaces this before
     * any bind pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
