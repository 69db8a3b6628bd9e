/*
 * Wires the question_detail_head layout into its binding. A static table maps 48 view ids and one
 * include to the slots of a 50-slot array, mapBindings fills that array from the inflated tree,
 * and the private constructor casts each slot into a superclass field. With no variables,
 * executeBindings has no values to set, so it only clears the flags and runs the tool bar's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the tool
 * bar binding as well.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of question_detail_head and keeps its includes in step.
 */
public class QuestionDetailHeadBindingImpl extends QuestionDetailHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifty slots: index 0 is the root, 34 is the included tool bar, and the 48 ids below take
        // 1 to 33 and 35 to 49. This count has to match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // The include sits directly under the view in slot 0, the root. Its binding goes in slot
        // 34 and is created for public_tool_bar, and that layout must produce a
        // PublicToolBarBinding for the constructor's cast to hold.
        sIncludes.setIncludes(0, 
            new String[] {"public_tool_bar"},
            new int[] {34},
            new int[] {com.renvivel.dahelifang.R.layout.public_tool_bar});
        // Maps view ids to slots. For example, R.id.refresh maps to 33, so mapBindings stores that
        // view in bindings[33], which the constructor casts to XSmartRefreshLayout for the refresh
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_user_desc, 49);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_detail_auth_ioc, 48);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_user_nickname, 47);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_user_image, 46);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_count, 45);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_detail_head_date, 44);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_send_date, 43);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.examine_minutely_img_out, 42);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.examine_minutely_img, 41);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.examine_minutely_title, 40);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.examine_minutely_user_head, 39);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.examine_minutely_name, 38);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.examine_minutely_out, 37);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.answer_list, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.attention_icon, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.change_order_by, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_image_out, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_images, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_user_invited, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.m_scroll, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.not_audit, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.not_pass, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_detail_attention, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_detail_btns_bottom, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_detail_follow_off, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_detail_head_like, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_detail_head_pack_up, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_detail_invite, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_abstract, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_answer_list_title, 17);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_attention_read, 18);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_content, 19);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_follow, 20);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_follow_off, 21);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_invite_all, 22);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_invite_list, 23);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_invite_top_btn, 24);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_invite_window, 25);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_like, 26);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_top_write, 27);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_view_more, 28);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_web_scr, 29);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_head_web_view, 30);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_title, 31);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.question_writ_answer, 32);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.refresh, 33);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.topic_list, 35);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.video_container, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QuestionDetailHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statement before this(...), so the slot array is built inline; 50 matches
        // the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private QuestionDetailHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count given to ViewDataBinding. Each following argument is the slot
        // its table entry assigns, listed in the order of the superclass constructor's parameters,
        // so slot 34 arrives as the tool bar binding rather than a view.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (android.webkit.WebView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[33]
            , (com.renvivel.dahelifang.databinding.PublicToolBarBinding) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[49]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the root got at inflation, before setRootTag attaches this binding
        // to root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Runs last, after the superclass constructor has stored toolBar, because invalidateAll
        // calls into toolBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit this class sets. Any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Marks the included tool bar dirty too, so a full rebind of this layout also covers the
        // child before requestRebind schedules the pass.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work held only by the included tool bar, so a caller asking this binding
        // also sees the child's state.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner, null included, to the tool bar binding, so both bindings follow
        // one lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before any work runs, so an invalidation that arrives during
            // this pass sets a fresh nonzero value and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the tool bar's pending bindings inside this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(toolBar);
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x2 because
     * field initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
