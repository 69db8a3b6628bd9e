/*
 * Builds the concrete binding for fragment_invite, which maps many child views but binds no data.
 * The public constructor walks the tree once with mapBindings into a 24-slot array, with
 * sViewsWithIds deciding which slot each id lands in. The private constructor casts slots 1 to 23
 * to their view types and hands them to the parent constructor in slot order. The root then loses
 * its lookup tag, gets this binding as its tag, and a first rebind is requested. Later passes only
 * clear mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings share under the
 * object's lock.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no expressions: it finds the views of fragment_invite.
 */
public class FragmentInviteBindingImpl extends FragmentInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 23 in the order listed, with slot 0 kept for the root. For
        // example, invite_by_qq lands in slot 1 and reaches the parent as its first view argument,
        // and user_list lands in slot 23 and reaches it as the last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_by_qq, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_by_wechat, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_by_wechat_friend, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_by_weibo, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_find_user, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_fragment_left_out, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_fragment_right_out, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_click_ref, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_image_out, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_images, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_images_1, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_images_2, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_images_3, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_images_4, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_images_5, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_images_6, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_invited, 17);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_not_have, 18);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_not_have_right, 19);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.net_work_error, 20);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_invite_all, 21);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_attr_list, 22);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_list, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public FragmentInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus the 23 mapped ids. Adding an id to the map means raising this count
        // and adding a matching cast argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order and must match the parent constructor's parameter order and
        // types. Each cast fails at construction if the layout declares a different view class for
        // that id; for example, slot 11 must hold a CircleImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[11]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[12]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[13]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[14]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the root by its tag, so clearing the tag frees it before setRootTag
        // records this binding on root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the requested pass sees a complete binding.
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
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is still due: bit 0 after invalidateAll, or every bit
                // before the constructor makes that call.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are accepted, so the caller is told the id was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the whole pass: with no expressions, resetting the flags is all it takes for
            // hasPendingBindings to turn false.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces the initial all-ones value with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
