/*
 * Concrete binding for fragment_community: mapBindings walks the inflated tree once and places the
 * root at index 0, the included top layout's binding at 1 and the three id-tagged views at 2 to 4.
 * The private constructor then hands those slots to the base class. The layout binds no variables,
 * so a binding pass only clears the single dirty bit and runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass their call on to layoutTop,
 * which keeps parent and child in step.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for fragment_community; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class FragmentCommunityBindingImpl extends FragmentCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots cover the root and four mapped children; the include on root index 0 goes
        // into slot 1, beside slots 2 to 4 below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_community_home_top"},
            new int[] {1},
            new int[] {com.ralnenor.module_main.R.layout.layout_community_home_top});
        // Maps each view id to its slot; these slots must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rlv_community, 3);
        sViewsWithIds.put(R.id.view_status, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralnenor.module_main.databinding.LayoutCommunityHomeTopBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so the marker used to locate it during mapping is not left on the
        // view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later bind or getBinding calls on that view return
        // this instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (layoutTop.hasPendingBindings()) {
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
        // Passed down so the included binding observes with the same owner.
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapped under the same lock that invalidateAll takes, so the read and the reset happen
        // as one step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(layoutTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
