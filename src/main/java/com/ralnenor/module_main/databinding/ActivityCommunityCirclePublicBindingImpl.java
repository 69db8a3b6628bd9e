/*
 * Concrete binding for activity_community_circle_public. The constructor walks the inflated tree
 * once, fills a seventeen-slot array with the root LinearLayout and sixteen id-tagged views, and
 * casts each one into the parent's typed fields. The layout binds no variables and observes no
 * fields. Its only mutable state is a dirty-flag word under the instance lock, set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_community_circle_public; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityCommunityCirclePublicBindingImpl extends ActivityCommunityCirclePublicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 16 in the alphabetical order of the id names, with slot 0 left for the
        // root. For example, R.id.toolbar maps to 14, so bindings[14] is cast to Toolbar in the
        // constructor.
        sViewsWithIds.put(R.id.catgory_tv, 1);
        sViewsWithIds.put(R.id.circle_title_layout, 2);
        sViewsWithIds.put(R.id.count_tv, 3);
        sViewsWithIds.put(R.id.create_circle, 4);
        sViewsWithIds.put(R.id.edit_content, 5);
        sViewsWithIds.put(R.id.edit_size, 6);
        sViewsWithIds.put(R.id.edit_title, 7);
        sViewsWithIds.put(R.id.iv_background_view, 8);
        sViewsWithIds.put(R.id.iv_head_view, 9);
        sViewsWithIds.put(R.id.nested_scroll_view, 10);
        sViewsWithIds.put(R.id.notice_content, 11);
        sViewsWithIds.put(R.id.notice_count_tv, 12);
        sViewsWithIds.put(R.id.title_tv_tag, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.type_other_iv, 15);
        sViewsWithIds.put(R.id.type_tv_tag, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommunityCirclePublicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen mapped ids. Adding an id here without raising this size
        // would put its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityCirclePublicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks the found view against the type declared in the parent. If the layout
        // swaps a widget type, for example an EditText for a TextView, this constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        // The root is kept privately because the parent exposes only the child views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag inflation placed on the root, then setRootTag records this
        // binding on the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one flag set and requests a rebind, so hasPendingBindings is true until the next
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists for this layout, so 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending, including the starting all-ones
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps nothing and returns true for any variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable-field count passed to the base class is 0, so nothing is observed and a
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so a concurrent invalidateAll is not lost
        // between them.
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
