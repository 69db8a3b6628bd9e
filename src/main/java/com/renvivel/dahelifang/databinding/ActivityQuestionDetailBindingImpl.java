/*
 * Concrete binding for the question detail screen that also drives two included layouts. Static
 * tables place the root FrameLayout in slot 0, a LinearLayout in slot 1, the included tool bar and
 * state bindings in slots 2 and 3, and the views with ids in slots 4 to 28. The constructor casts
 * these slots into the parent's fields. Dirty flags track the tool bar (0x1), the state (0x2) and
 * a full refresh (0x4). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on both nested bindings.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.BR;
import com.renvivel.dahelifang.R;

public class ActivityQuestionDetailBindingImpl extends ActivityQuestionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 29 matches the slot count given to mapBindings. setIncludes(0, ...) says that
        // inside the view in slot 0, the include tagged public_tool_bar becomes a binding in slot
        // 2. setIncludes(1, ...) puts public_state, found inside slot 1, into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"public_tool_bar"},
            new int[] {2},
            new int[] {com.renvivel.dahelifang.R.layout.public_tool_bar});
        sIncludes.setIncludes(1, 
            new String[] {"public_state"},
            new int[] {3},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.def_loading, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.mScroll, 6);
        sViewsWithIds.put(R.id.answer_list, 7);
        sViewsWithIds.put(R.id.question_head_invite_window, 8);
        sViewsWithIds.put(R.id.not_pass, 9);
        sViewsWithIds.put(R.id.not_audit, 10);
        sViewsWithIds.put(R.id.invite_user_image_out, 11);
        sViewsWithIds.put(R.id.invite_user_invited, 12);
        sViewsWithIds.put(R.id.invite_user_images, 13);
        sViewsWithIds.put(R.id.invite_user_images_1, 14);
        sViewsWithIds.put(R.id.invite_user_images_2, 15);
        sViewsWithIds.put(R.id.invite_user_images_3, 16);
        sViewsWithIds.put(R.id.invite_user_images_4, 17);
        sViewsWithIds.put(R.id.invite_user_images_5, 18);
        sViewsWithIds.put(R.id.invite_user_images_6, 19);
        sViewsWithIds.put(R.id.question_head_invite_all, 20);
        sViewsWithIds.put(R.id.question_head_invite_list, 21);
        sViewsWithIds.put(R.id.question_head_view_more, 22);
        sViewsWithIds.put(R.id.question_detail_btns_bottom, 23);
        sViewsWithIds.put(R.id.question_detail_invite, 24);
        sViewsWithIds.put(R.id.question_writ_answer, 25);
        sViewsWithIds.put(R.id.question_detail_attention, 26);
        sViewsWithIds.put(R.id.question_detail_attention_text, 27);
        sViewsWithIds.put(R.id.question_detail_follow_off, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityQuestionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: field 0 is toolBar and field 1 is state,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[14]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[15]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[16]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[17]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[25]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[5]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[3]
            , (com.renvivel.dahelifang.databinding.PublicToolBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the view that contains the included public_state layout; its tag is cleared
        // the same way as the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 marks everything dirty. The nested bindings are invalidated too,
                // because they keep their own flags and would otherwise skip their rebinds.
                mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
        state.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if this binding or either nested binding has a dirty flag set, so a
        // caller waiting for a clean state also waits for the includes.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        state.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.renvivel.dahelifang.databinding.PublicToolBarBinding) object, fieldId);
            case 1 :
                return onChangeState((com.renvivel.dahelifang.databinding.PublicStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change from the tool bar binding sets flag 0x1 and returns true; a change
     * reported for any single field returns false and sets nothing.
     */
    private boolean onChangeToolBar(com.renvivel.dahelifang.databinding.PublicToolBarBinding ToolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(com.renvivel.dahelifang.databinding.PublicStateBinding State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the nested bindings run, so a change raised while they bind
        // sets fresh flags and triggers another pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
        executeBindingsOn(state);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
