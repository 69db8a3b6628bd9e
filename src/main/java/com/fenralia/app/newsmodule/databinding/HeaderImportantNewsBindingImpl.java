/*
 * Concrete binding for header_important_news. Its constructor maps views by id into a six-slot
 * array, hands slots 1 to 5 to the superclass and keeps the root from slot 0. With no variables,
 * the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it, all under the instance lock.
 */
package com.fenralia.app.newsmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of header_important_news and keeps its includes in step.
 */
public class HeaderImportantNewsBindingImpl extends HeaderImportantNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so no included layout gets its own binding during mapping.
        sIncludes = null;
        // Each id's number is its index in the bindings array: top_news_list maps to 2 and is cast
        // to RecyclerView, and zhuanti_banner_out maps to 5 and is cast to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.header_index_line1, 1);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.top_news_list, 2);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.top_news_list_out, 3);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.zhuanti_banner, 4);
        sViewsWithIds.put(com.fenralia.app.newsmodule.R.id.zhuanti_banner_out, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderImportantNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderImportantNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.youth.dgwbanner.Banner) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The root must be a LinearLayout or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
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
            // Nonzero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so each id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initial all-ones value is replaced with 1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
