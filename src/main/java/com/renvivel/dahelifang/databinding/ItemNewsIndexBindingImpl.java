/*
 * Builds the concrete binding for item_news_index by walking the inflated tree once. It collects
 * each view into a slot array and hands the slots to the parent constructor. The binding writes no
 * values to its views, so the rebind cycle only tracks a dirty flag: construction sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it. The methods read and
 * write mDirtyFlags only inside synchronized(this) blocks, which keeps hasPendingBindings
 * consistent with a rebind running on another thread.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.dahelifang.R;

public class ItemNewsIndexBindingImpl extends ItemNewsIndexBinding {

    /**
     * Null, so no included layouts are tracked and mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 47, and mapBindings fills a slot when it meets a view whose id is in
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(R.id.item_news, 1);
                sViewsWithIds.put(R.id.item_news_title, 2);
                sViewsWithIds.put(R.id.item_news_user, 3);
                sViewsWithIds.put(R.id.item_news_userPic, 4);
                sViewsWithIds.put(R.id.item_news_name, 5);
                sViewsWithIds.put(R.id.item_index_userType_head, 6);
                sViewsWithIds.put(R.id.item_news_user_auth_img, 7);
                sViewsWithIds.put(R.id.item_news_user_auth_desc, 8);
                sViewsWithIds.put(R.id.item_index_rlVideo, 9);
                sViewsWithIds.put(R.id.item_index_imgVideo, 10);
                sViewsWithIds.put(R.id.video_zz_Bottom_dh, 11);
                sViewsWithIds.put(R.id.zhuanti_title, 12);
                sViewsWithIds.put(R.id.item_news_play_btn, 13);
                sViewsWithIds.put(R.id.item_news_play_btn_img, 14);
                sViewsWithIds.put(R.id.zhuanti_ico_dh, 15);
                sViewsWithIds.put(R.id.ll_img, 16);
                sViewsWithIds.put(R.id.item_index_img1, 17);
                sViewsWithIds.put(R.id.item_index_img2, 18);
                sViewsWithIds.put(R.id.item_index_img3, 19);
                sViewsWithIds.put(R.id.item_index_describe, 20);
                sViewsWithIds.put(R.id.item_index_img, 21);
                sViewsWithIds.put(R.id.item_index_describe_bottom, 22);
                sViewsWithIds.put(R.id.item_index_bottom, 23);
                sViewsWithIds.put(R.id.item_news_user_bottom, 24);
                sViewsWithIds.put(R.id.item_news_userPic_bottom, 25);
                sViewsWithIds.put(R.id.item_news_name_bottom, 26);
                sViewsWithIds.put(R.id.item_news_user_auth_img_bottom, 27);
                sViewsWithIds.put(R.id.item_news_user_auth_desc_bottom, 28);
                sViewsWithIds.put(R.id.item_news_content, 29);
                sViewsWithIds.put(R.id.item_news_llInfo, 30);
                sViewsWithIds.put(R.id.item_news_article_head, 31);
                sViewsWithIds.put(R.id.item_index_info, 32);
                sViewsWithIds.put(R.id.user_auth_ioc, 33);
                sViewsWithIds.put(R.id.item_index_deal, 34);
                sViewsWithIds.put(R.id.item_index_line, 35);
                sViewsWithIds.put(R.id.grid_news, 36);
                sViewsWithIds.put(R.id.top, 37);
                sViewsWithIds.put(R.id.img, 38);
                sViewsWithIds.put(R.id.title, 39);
                sViewsWithIds.put(R.id.answer_bg, 40);
                // Example: answe_title maps to slot 41, so the constructor passes bindings[41] as
                // its first view argument, which becomes answeTitle.
                sViewsWithIds.put(R.id.answe_title, 41);
                sViewsWithIds.put(R.id.avart, 42);
                sViewsWithIds.put(R.id.line_single, 43);
                sViewsWithIds.put(R.id.author, 44);
                sViewsWithIds.put(R.id.comment, 45);
                sViewsWithIds.put(R.id.left_icon, 46);
                sViewsWithIds.put(R.id.right_icon, 47);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 48 is the slot count: the root at index 0 plus the 47 ids in sViewsWithIds. The array must
     * be large enough to hold every index the table uses.
     */
    public ItemNewsIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects for that position. If a layout
     * change gives one of these ids a different view class, construction fails here with a
     * ClassCastException.
     */
    private ItemNewsIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[35]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[4]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[25]
            , (android.widget.ImageView) bindings[46]
            , (android.view.View) bindings[43]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // The root is not in sViewsWithIds and has no public field in the parent class, so slot 0
        // is kept in this private field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried from the layout. setRootTag then attaches this binding
        // to the root, which is how bind and DataBindingUtil.getBinding find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; setting it records that a rebind is owed.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so any rebind it schedules already sees the flag set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass; no view is updated. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
