/*
 * Concrete binding for activity_my_all. mapBindings fills a five-slot array from the view tree,
 * the private constructor casts each slot into the matching base field, and invalidateAll queues
 * the first bind. No variables exist, so the dirty bits only track whether a rebind is pending.
 * Each rebind just clears them and executes the included tool bar's bindings. Invalidation,
 * pending-binding checks and lifecycle owners all reach the tool bar as well.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.BR;
import com.renvivel.dahelifang.R;

public class ActivityMyAllBindingImpl extends ActivityMyAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the tool bar include at 1, and the three id-tagged views at 2
        // to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"public_tool_bar"},
            new int[] {1},
            new int[] {R.layout.public_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigateTab, 2);
        sViewsWithIds.put(R.id.navigateTab_line, 3);
        // These slot numbers decide the casts in the constructor; for example, slot 4 becomes
        // myAllViewPage and slot 2 becomes navigateTab.
        sViewsWithIds.put(R.id.my_all_viewPage, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.view.View) bindings[3]
            , (com.renvivel.dahelifang.databinding.PublicToolBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag once the root has been found; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the tool bar also counts, so a true result does not mean that this
        // binding's own flags are set.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.renvivel.dahelifang.databinding.PublicToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(PublicToolBarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole tool bar changed. Bit 0x1 marks it, and the change is
            // reported as handled.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
