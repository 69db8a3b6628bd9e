/*
 * Concrete binding for activity_community_detail. The constructor walks the inflated tree once and
 * fills a twenty-one-slot array: slot 0 holds the root LinearLayout and slots 1 to 20 hold the
 * id-tagged views, which are cast into the parent's typed fields. No variables or observable
 * fields are bound. The only mutable state is a dirty-flag word under the instance lock, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_community_detail; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityCommunityDetailBindingImpl extends ActivityCommunityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 20 in alphabetical order of their names, leaving slot 0 for the
        // root. For example, R.id.tab_layout maps to 14, so bindings[14] is cast to TabLayout
        // below.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.community_bg, 2);
        sViewsWithIds.put(R.id.community_img, 3);
        sViewsWithIds.put(R.id.community_name, 4);
        sViewsWithIds.put(R.id.creator, 5);
        sViewsWithIds.put(R.id.describe, 6);
        sViewsWithIds.put(R.id.follow, 7);
        sViewsWithIds.put(R.id.follow_num, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.line_top, 10);
        sViewsWithIds.put(R.id.post_num, 11);
        sViewsWithIds.put(R.id.post_topic, 12);
        sViewsWithIds.put(R.id.set_manager_layout, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.top_layout, 16);
        sViewsWithIds.put(R.id.top_post, 17);
        sViewsWithIds.put(R.id.tv_name_top, 18);
        sViewsWithIds.put(R.id.view_bg_toolbar, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommunityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus twenty mapped ids. Adding an id without raising this number would
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout actually declares. A mismatch, such as a
        // ViewPager id placed on another widget, throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            );
        // The root LinearLayout stays private because only child views are exposed by the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation marker tag before setRootTag stores this binding on that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind with flag 0 set, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this layout defines, so 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, which also covers the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores the value and returns true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no property change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flag to 0 inside the lock keeps a concurrent invalidateAll from being
        // overwritten halfway.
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
