/*
 * Concrete binding for the search layout. A static table assigns each identified view a slot,
 * mapBindings fills a 13-slot array from the inflated tree, and the private constructor passes
 * slots 1 to 12 into the parent's fields. It keeps slot 0 as the root ConstraintLayout. With no
 * variables or observed fields, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one pending flag.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnenor.module_main.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class ActivityCommunitySearchBindingImpl extends ActivityCommunitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index. For example, R.id.tvCancel maps to 1, so bindings[1] is cast
        // to TextView and stored as tvCancel, and R.id.vpResult maps to 12. Indices must be unique
        // and smaller than the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.layoutHistory, 4);
        sViewsWithIds.put(R.id.tvHistoryTitle, 5);
        sViewsWithIds.put(R.id.ivDelete, 6);
        sViewsWithIds.put(R.id.groupHistory, 7);
        sViewsWithIds.put(R.id.tab_hot, 8);
        sViewsWithIds.put(R.id.vpHot, 9);
        sViewsWithIds.put(R.id.llResult, 10);
        sViewsWithIds.put(R.id.tabResult, 11);
        sViewsWithIds.put(R.id.vpResult, 12);
    }
    /**
     * An initial value of -1 sets every bit, so the binding reads as pending until executeBindings
     * clears it; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCommunitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots, one for the root at index 0 plus 12 mapped ids up to index 12; there are
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCommunitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 local fields means no observable data is watched; each cast must agree
        // with the view class found at that slot.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ChipGroup) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (TabLayout) bindings[8]
            , (TabLayout) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (ViewPager) bindings[9]
            , (ViewPager) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's marker tag, which mapBindings has already used, before setRootTag
        // attaches this binding to the root for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass is requested once construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flags, so no view is changed by a binding pass.
            mDirtyFlags = 0;
        }
    }
}
