/*
 * Locates the root and the twenty-five id-bearing views of activity_news_detail, casts each one to
 * its declared type, and passes them to the abstract binding. Construction maps the tree into a
 * 26-slot array, keeps the root LinearLayout, and records this binding on the root. It ends with
 * invalidateAll, which sets bit 0 and requests a rebind. A later executeBindings clears the flags
 * under the lock it shares with invalidateAll and hasPendingBindings.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_news_detail; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 25 with no gaps. comment_list, view_ad and view_recommend take slots
        // 2, 22 and 24, which is why the superclass call reads those indices last. For example,
        // R.id.view_ad maps to 22, so bindings[22] is cast to AdManuscriptBottomView and becomes
        // viewAd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_nav_follow, 1);
        sViewsWithIds.put(R.id.detail_bottom, 3);
        sViewsWithIds.put(R.id.full_video, 4);
        sViewsWithIds.put(R.id.gif_read_play_view, 5);
        sViewsWithIds.put(R.id.img_header, 6);
        sViewsWithIds.put(R.id.img_nav_right, 7);
        sViewsWithIds.put(R.id.iv_auth_long, 8);
        sViewsWithIds.put(R.id.iv_auth_short, 9);
        sViewsWithIds.put(R.id.iv_cert, 10);
        sViewsWithIds.put(R.id.iv_read_news, 11);
        sViewsWithIds.put(R.id.ll_comment, 12);
        sViewsWithIds.put(R.id.ll_web, 13);
        sViewsWithIds.put(R.id.ns_detail_bg, 14);
        sViewsWithIds.put(R.id.text_view4, 15);
        sViewsWithIds.put(R.id.tv_author, 16);
        sViewsWithIds.put(R.id.tv_comment_title, 17);
        sViewsWithIds.put(R.id.tv_nickname, 18);
        sViewsWithIds.put(R.id.tv_source, 19);
        sViewsWithIds.put(R.id.tv_time, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.view_no_comment, 23);
        sViewsWithIds.put(R.id.view_reward_info, 25);
        sViewsWithIds.put(R.id.comment_list, 2);
        sViewsWithIds.put(R.id.view_ad, 22);
        sViewsWithIds.put(R.id.view_recommend, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots cover the root at 0 plus the highest mapped index, 25. Adding an id
        // means raising this count past the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class that the layout declares for that id. A mismatch
        // throws ClassCastException during construction, before any field is set.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (com.ralnenor.module_main.view.DetailBottomView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.ralnenor.module_main.view.DetailBottomNoCommentView) bindings[23]
            , (com.ralnenor.module_main.widget.RewardBottomView) bindings[25]
            , (com.ralnenor.module_main.view.comment.CommentListView) bindings[2]
            , (com.ralnenor.module_main.widget.AdManuscriptBottomView) bindings[22]
            , (com.ralnenor.module_main.widget.RecommendBottomView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout, and the next line then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction onward, because the field starts with all bits set and
            // invalidateAll then sets 0x1. It stays non-zero until executeBindings takes the lock
            // and zeroes it.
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
        // The superclass call passes a local field count of 0, so nothing is observed and no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
