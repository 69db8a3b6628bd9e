/*
 * Concrete binding for item_news that resolves every id-bearing view once and passes it to the
 * parent constructor in field order. The layout binds no variables or expressions, so the only
 * state is one dirty bit. Construction records this binding on the root and schedules a rebind;
 * executeBindings just clears the bit. Every read and write of mDirtyFlags holds this object's
 * monitor, shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public class ItemNewsBindingImpl extends ItemNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each view id a slot in the bindings array; slot 0 is the root itemNews, so the
        // ids take slots 1 to 43.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_news_top_out, 1);
        sViewsWithIds.put(R.id.item_news_user_top, 2);
        sViewsWithIds.put(R.id.item_news_userPic_top, 3);
        sViewsWithIds.put(R.id.item_news_name_top, 4);
        sViewsWithIds.put(R.id.item_index_userType_top, 5);
        sViewsWithIds.put(R.id.item_news_user_auth_img_top, 6);
        sViewsWithIds.put(R.id.item_news_user_auth_desc_top, 7);
        sViewsWithIds.put(R.id.item_news_title, 8);
        sViewsWithIds.put(R.id.item_news_user, 9);
        sViewsWithIds.put(R.id.item_news_userPic, 10);
        sViewsWithIds.put(R.id.item_news_name, 11);
        sViewsWithIds.put(R.id.item_index_userType_head, 12);
        sViewsWithIds.put(R.id.item_news_user_auth_img, 13);
        sViewsWithIds.put(R.id.item_news_user_auth_desc, 14);
        sViewsWithIds.put(R.id.item_index_rlVideo, 15);
        sViewsWithIds.put(R.id.item_index_imgVideo, 16);
        sViewsWithIds.put(R.id.video_zz_Bottom_dh, 17);
        sViewsWithIds.put(R.id.zhuanti_title, 18);
        sViewsWithIds.put(R.id.item_news_play_btn, 19);
        sViewsWithIds.put(R.id.item_news_play_btn_img, 20);
        sViewsWithIds.put(R.id.zhuanti_ico_dh, 21);
        sViewsWithIds.put(R.id.ll_img, 22);
        sViewsWithIds.put(R.id.item_index_img1, 23);
        sViewsWithIds.put(R.id.item_index_img2, 24);
        sViewsWithIds.put(R.id.item_index_img3, 25);
        sViewsWithIds.put(R.id.item_index_describe, 26);
        sViewsWithIds.put(R.id.item_index_img, 27);
        sViewsWithIds.put(R.id.item_index_describe_bottom, 28);
        sViewsWithIds.put(R.id.item_index_bottom, 29);
        sViewsWithIds.put(R.id.item_news_user_bottom, 30);
        sViewsWithIds.put(R.id.item_news_userPic_bottom, 31);
        sViewsWithIds.put(R.id.item_news_name_bottom, 32);
        sViewsWithIds.put(R.id.item_news_user_auth_img_bottom, 33);
        sViewsWithIds.put(R.id.item_news_user_auth_desc_bottom, 34);
        sViewsWithIds.put(R.id.item_news_content, 35);
        sViewsWithIds.put(R.id.item_news_topic_list, 36);
        sViewsWithIds.put(R.id.item_news_llInfo, 37);
        sViewsWithIds.put(R.id.item_news_article_head, 38);
        sViewsWithIds.put(R.id.item_index_info, 39);
        sViewsWithIds.put(R.id.item_index_userType, 40);
        sViewsWithIds.put(R.id.user_auth_ioc, 41);
        sViewsWithIds.put(R.id.item_index_deal, 42);
        sViewsWithIds.put(R.id.item_index_line, 43);
    }

    public ItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 44-slot array, one slot for the root plus one for each of the 43 ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned to its id; for example itemIndexBottom is slot 29
        // because R.id.item_index_bottom was put at 29, and itemNews is slot 0, the root. A view
        // of a different class at any id makes its cast throw.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[27]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[23]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[24]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[25]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[43]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.dahelifang.ui.views.MyRecyclerViewHo) bindings[36]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[10]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[31]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the plain tag on the root, which here is the itemNews field itself, before
        // setRootTag records this binding.
        this.itemNews.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value set by the field initializer, which runs
                // before the constructor body, with bit 0, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial all-ones value or bit
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables; the id and value are ignored and true is returned for
            // any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit completes the rebind, since no expressions write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
