/*
 * Looks up the views of frg_home once through mapBindings, passes them to FrgHomeBinding and
 * tracks only a pending-rebind flag. Slot 0 of the bindings array is the root and slots 1 to 10
 * follow the ids in sViewsWithIds; with no variables or observed fields, executeBindings only
 * clears the flag.
 */
package com.project.dahe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of frg_home and keeps its includes in step.
 */
public class FrgHomeBindingImpl extends FrgHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot; the constructor's casts read the same slots, so
        // the two lists must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.dahe.R.id.home_bg, 1);
        sViewsWithIds.put(com.project.dahe.R.id.img_one, 2);
        sViewsWithIds.put(com.project.dahe.R.id.img_two, 3);
        sViewsWithIds.put(com.project.dahe.R.id.layout_message, 4);
        sViewsWithIds.put(com.project.dahe.R.id.layout_new_message, 5);
        sViewsWithIds.put(com.project.dahe.R.id.navigate_tab, 6);
        sViewsWithIds.put(com.project.dahe.R.id.search_icon, 7);
        sViewsWithIds.put(com.project.dahe.R.id.text_message_count, 8);
        sViewsWithIds.put(com.project.dahe.R.id.user_icon, 9);
        sViewsWithIds.put(com.project.dahe.R.id.viewpager, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrgHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root and ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrgHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Fails with a cast error unless the root is a LinearLayout; its tag is cleared once read,
        // and setRootTag lets the root be mapped back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks a full rebind as pending; requestRebind schedules executeBindings.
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
        // Returns false for any id, as there are no variables to set.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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

    /**
     * Starts as all ones before the constructor body, which then sets it to 1 through
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
