/*
 * Concrete binding for the plaza question screen. Its static table gives each view that has an id
 * a slot from 1 to 11. mapBindings fills a 12-slot array from the inflated tree, and the
 * constructor casts each slot to its view type before handing them to the parent class. The root
 * FrameLayout sits in slot 0 and stays private here. With no variables and no observed fields, the
 * only binding work is clearing the dirty flag that invalidateAll sets in the constructor.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public class ActivityPlazaQuestionBindingImpl extends ActivityPlazaQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor reads. For example,
        // R.id.plaza_question_follow goes to slot 6, and bindings[6] is the first view argument,
        // which becomes plazaQuestionFollow.
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.public_tool_bar_back, 2);
        sViewsWithIds.put(R.id.plaza_question_img, 3);
        sViewsWithIds.put(R.id.plaza_question_name, 4);
        sViewsWithIds.put(R.id.plaza_question_followSum, 5);
        sViewsWithIds.put(R.id.plaza_question_follow, 6);
        sViewsWithIds.put(R.id.plaza_question_tvFollow, 7);
        sViewsWithIds.put(R.id.plaza_question_tvFollowed, 8);
        sViewsWithIds.put(R.id.plaza_question_topic, 9);
        sViewsWithIds.put(R.id.plaza_question_navigateTab, 10);
        sViewsWithIds.put(R.id.plaza_question_viewPager, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPlazaQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPlazaQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then stores this binding on
        // the root view, so later lookups of the binding for that view return it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
