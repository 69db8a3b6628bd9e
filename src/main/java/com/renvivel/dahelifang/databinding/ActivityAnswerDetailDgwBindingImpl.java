/*
 * Concrete binding for the answer-detail layout. A static table maps view ids to slots in a
 * 59-entry array, mapBindings fills that array from the inflated tree, and the constructor hands
 * the slots to the parent's fields. Only three TextViews get data: the question title, the
 * nickname and the author description, all read from the bean. Changes are tracked in the
 * mDirtyFlags bitmask under synchronized(this). setBean and invalidateAll set bits and request a
 * rebind, and executeBindings later takes and clears the mask, writes the texts when the bean or
 * full-refresh bit is set, then runs the two included bindings.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.bean.AnswerDetailBean;
import com.renvivel.dahelifang.BR;
import com.renvivel.dahelifang.R;

public class ActivityAnswerDetailDgwBindingImpl extends ActivityAnswerDetailDgwBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 59 slots in total; the entry for slot 0, the root, says the root holds
        // public_tool_bar in slot 4 and public_state in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        sIncludes.setIncludes(0, new String[]{"public_tool_bar", "public_state"}, new int[]{4, 5}, new int[]{R.layout.public_tool_bar, R.layout.public_state});
        // Gives slots 6 to 58 to views that carry ids but no expressions; slots 1 to 3, the bound
        // TextViews, are absent here and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.def_loading, 6);
        sViewsWithIds.put(R.id.m_scroll, 7);
        sViewsWithIds.put(R.id.question_linear, 8);
        sViewsWithIds.put(R.id.answer_detail_view_all, 9);
        sViewsWithIds.put(R.id.question_detail_btns, 10);
        sViewsWithIds.put(R.id.answer_detail_invite, 11);
        sViewsWithIds.put(R.id.answer_detail_write, 12);
        sViewsWithIds.put(R.id.answer_head_image, 13);
        sViewsWithIds.put(R.id.answer_detail_auth_ioc, 14);
        sViewsWithIds.put(R.id.answer_detail_attention, 15);
        sViewsWithIds.put(R.id.user_home_attention_btn, 16);
        sViewsWithIds.put(R.id.answer_detail_content, 17);
        sViewsWithIds.put(R.id.answer_detail_update_date, 18);
        sViewsWithIds.put(R.id.not_pass, 19);
        sViewsWithIds.put(R.id.not_audit, 20);
        sViewsWithIds.put(R.id.answer_detail_comment_out, 21);
        sViewsWithIds.put(R.id.answer_detail_view_all_comment, 22);
        sViewsWithIds.put(R.id.answer_detail_comment_list, 23);
        sViewsWithIds.put(R.id.answer_detail_comment_out1, 24);
        sViewsWithIds.put(R.id.answer_detail_comment_image1, 25);
        sViewsWithIds.put(R.id.answer_detail_comment_nick1, 26);
        sViewsWithIds.put(R.id.answer_detail_comment_praise1_fl1, 27);
        sViewsWithIds.put(R.id.answer_detail_comment_praise1, 28);
        sViewsWithIds.put(R.id.answer_detail_comment_praise1_img, 29);
        sViewsWithIds.put(R.id.answer_detail_comment_content1, 30);
        sViewsWithIds.put(R.id.answer_detail_comment_out2, 31);
        sViewsWithIds.put(R.id.answer_detail_comment_image2, 32);
        sViewsWithIds.put(R.id.answer_detail_comment_nick2, 33);
        sViewsWithIds.put(R.id.answer_detail_comment_praise2_fl2, 34);
        sViewsWithIds.put(R.id.answer_detail_comment_praise2, 35);
        sViewsWithIds.put(R.id.answer_detail_comment_praise2_img, 36);
        sViewsWithIds.put(R.id.answer_detail_comment_content2, 37);
        sViewsWithIds.put(R.id.answer_add_comment_out, 38);
        sViewsWithIds.put(R.id.answer_detail_user_head, 39);
        sViewsWithIds.put(R.id.answer_add_comment, 40);
        sViewsWithIds.put(R.id.videoContainer, 41);
        sViewsWithIds.put(R.id.bottom_out, 42);
        sViewsWithIds.put(R.id.answer_bottom_line, 43);
        sViewsWithIds.put(R.id.answer_detail_bottom_out, 44);
        sViewsWithIds.put(R.id.answer_detail_bottom_left, 45);
        sViewsWithIds.put(R.id.answer_detail_bottom_praise, 46);
        sViewsWithIds.put(R.id.answer_detail_bottom_praise_img, 47);
        sViewsWithIds.put(R.id.answer_detail_bottom_like_text, 48);
        sViewsWithIds.put(R.id.answer_detail_bottom_v_line, 49);
        sViewsWithIds.put(R.id.answer_detail_bottom_no_like, 50);
        sViewsWithIds.put(R.id.answer_detail_bottom_like, 51);
        sViewsWithIds.put(R.id.answer_detail_bottom_like_img, 52);
        sViewsWithIds.put(R.id.answer_detail_bottom_like_number, 53);
        sViewsWithIds.put(R.id.answer_detail_bottom_collect, 54);
        sViewsWithIds.put(R.id.answer_detail_bottom_collect_img, 55);
        sViewsWithIds.put(R.id.answer_detail_bottom_collect_num, 56);
        sViewsWithIds.put(R.id.answer_detail_bottom_comment, 57);
        sViewsWithIds.put(R.id.answer_detail_bottom_comment_num, 58);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAnswerDetailDgwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 59-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private ActivityAnswerDetailDgwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: id 0 is toolBar and id 1 is state, matching
        // onFieldChange. Each cast pulls the slot that sViewsWithIds or the includes gave that
        // view; for example, the first argument, answerAddComment, is bindings[40].
        super(bindingComponent, root, 2,
                (TextView) bindings[40], (LinearLayout) bindings[38], (View) bindings[43], (TextView) bindings[15],
                (ImageView) bindings[14], (android.widget.FrameLayout) bindings[54], (View) bindings[55], (TextView) bindings[56],
                (android.widget.FrameLayout) bindings[57], (TextView) bindings[58], (androidx.constraintlayout.widget.ConstraintLayout) bindings[45], (android.widget.FrameLayout) bindings[51],
                (View) bindings[52], (TextView) bindings[53], (TextView) bindings[48], (android.widget.FrameLayout) bindings[50],
                (LinearLayout) bindings[44], (android.widget.FrameLayout) bindings[46], (View) bindings[47], (TextView) bindings[49],
                (TextView) bindings[30], (TextView) bindings[37], (com.app.dahelifang.ui.views.CircleImageView) bindings[25], (com.app.dahelifang.ui.views.CircleImageView) bindings[32],
                (androidx.recyclerview.widget.RecyclerView) bindings[23], (TextView) bindings[26], (TextView) bindings[33], (LinearLayout) bindings[21],
                (LinearLayout) bindings[24], (LinearLayout) bindings[31], (TextView) bindings[28], (android.widget.FrameLayout) bindings[27],
                (View) bindings[29], (TextView) bindings[35], (android.widget.FrameLayout) bindings[34], (View) bindings[36],
                (android.webkit.WebView) bindings[17], (LinearLayout) bindings[11], (TextView) bindings[18], (com.app.dahelifang.ui.views.CircleImageView) bindings[39],
                (TextView) bindings[9], (TextView) bindings[22], (LinearLayout) bindings[12], (com.app.dahelifang.ui.views.CircleImageView) bindings[13],
                (TextView) bindings[2], (TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[42], (ImageView) bindings[6],
                (NestedScrollView) bindings[7], (LinearLayout) bindings[20], (ImageView) bindings[19], (LinearLayout) bindings[10],
                (LinearLayout) bindings[8], (TextView) bindings[1], (PublicStateBinding) bindings[5], (PublicToolBarBinding) bindings[4],
                (TextView) bindings[16], (android.widget.FrameLayout) bindings[41]);
        // All bits set makes hasPendingBindings true from the start; invalidateAll just below then
        // replaces the value with 0x8.
        this.mDirtyFlags = -1;
        // Clears the tag that was used to locate this view during mapBindings, leaving the view's
        // tag free for other use.
        this.answerNickName.setTag(null);
        this.answerUserDesc.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionTitle.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x8 alone already passes the 0xc test in
            // executeBindings, so the three texts are rewritten on the next pass.
            mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated directly, since the parent's flag does not reach
        // their own dirty state.
        toolBar.invalidateAll();
        state.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock; the children are asked only when this
            // binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the bean variable id is recognised; any other id returns false and leaves state
        // untouched, and a value that is not an AnswerDetailBean makes the cast throw
        // ClassCastException.
        if (BR.bean == variableId) {
            setBean((AnswerDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable AnswerDetailBean Bean) {
        // The field is written outside the lock and only the flag inside it; executeBindings reads
        // mBean after taking the flags, so it sees the new bean.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's bean property about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so they follow the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        state.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two local fields declared in the constructor; any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((PublicToolBarBinding) object, fieldId);
            case 1:
                return onChangeState((PublicStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolBar(PublicToolBarBinding ToolBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the tool-bar bit; changes to single properties
        // are left to the child binding itself.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(PublicStateBinding State, int fieldId) {
        // Same rule for the state binding: only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so a setBean that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanUserAuthDesc = null;
        java.lang.String beanUserNick = null;
        com.app.dahelifang.bean.AnswerDetailBean bean = mBean;
        java.lang.String beanQuestionTitle = null;

        // 0xc is the bean bit (0x4) plus the full-refresh bit (0x8). After only setBean, 0x4 & 0xc
        // = 0x4, so the texts are rebound; after only a tool-bar change, 0x1 & 0xc = 0, so they
        // are skipped.
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null bean the three strings stay null, so the views are given null text.
                if (bean != null) {
                    // read bean.questionTitle
                    beanQuestionTitle = bean.getQuestionTitle();
                    // read bean.userNick
                    beanUserNick = bean.getUserNick();
                    // read bean.userAuthDesc
                    beanUserAuthDesc = bean.getUserAuthDesc();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter compares the new value with the current text before setting it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerNickName, beanUserNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerUserDesc, beanUserAuthDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, beanQuestionTitle);
        }
        // The children run after the parent's own texts, each using its own dirty flags.
        executeBindingsOn(toolBar);
        executeBindingsOn(state);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): state
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
