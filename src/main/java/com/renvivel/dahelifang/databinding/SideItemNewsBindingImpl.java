/*
 * Resolves the side_item_news views into the fields of its parent binding and keeps the minimal
 * dirty-flag state the base class asks for. Every view except the root is found by id through
 * sViewsWithIds, filling slots 1 to 24 of a 25-slot array with the root in slot 0. The constructor
 * passes those slots to the parent in its parameter order. Because the layout has no bound
 * expressions, invalidateAll only marks a pending bind and executeBindings only clears it.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

public class SideItemNewsBindingImpl extends SideItemNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; the constructor indexes by these slot numbers, so adding
        // or moving a view means updating both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_news_top_out, 1);
        sViewsWithIds.put(R.id.item_news_title, 2);
        sViewsWithIds.put(R.id.item_index_rlVideo, 3);
        sViewsWithIds.put(R.id.item_index_imgVideo, 4);
        sViewsWithIds.put(R.id.video_zz_Bottom_dh, 5);
        sViewsWithIds.put(R.id.zhuanti_title, 6);
        sViewsWithIds.put(R.id.item_news_play_btn, 7);
        sViewsWithIds.put(R.id.item_news_play_btn_img, 8);
        sViewsWithIds.put(R.id.ll_img, 9);
        sViewsWithIds.put(R.id.item_index_img1, 10);
        sViewsWithIds.put(R.id.item_index_img2, 11);
        sViewsWithIds.put(R.id.item_index_img3, 12);
        sViewsWithIds.put(R.id.item_index_describe, 13);
        sViewsWithIds.put(R.id.item_index_img, 14);
        sViewsWithIds.put(R.id.item_index_describe_bottom, 15);
        sViewsWithIds.put(R.id.item_news_llInfo, 16);
        sViewsWithIds.put(R.id.item_news_article_head, 17);
        sViewsWithIds.put(R.id.item_index_info, 18);
        sViewsWithIds.put(R.id.item_index_userType_top, 19);
        sViewsWithIds.put(R.id.item_news_user_auth_img_top, 20);
        sViewsWithIds.put(R.id.item_news_user_auth_desc_top, 21);
        sViewsWithIds.put(R.id.user_auth_ioc, 22);
        sViewsWithIds.put(R.id.item_index_deal, 23);
        sViewsWithIds.put(R.id.item_index_line, 24);
    }

    public SideItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: slot 0 for the root plus the 24 id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SideItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched; each cast must match the
        // view type in that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[23]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (TextView) bindings[18]
            , (View) bindings[24]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[0]
            , (CircleImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (CircleImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[21]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[22]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the view's plain tag once it is captured; setRootTag then attaches this binding
        // to the root so later bind calls on the same view can find it.
        this.itemNews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; hasPendingBindings reports true until executeBindings
                // resets it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions; only clear the pending state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
