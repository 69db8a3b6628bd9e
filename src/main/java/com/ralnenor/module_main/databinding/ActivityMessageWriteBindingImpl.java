/*
 * Binds a layout with a LinearLayout root and ten identified child views. The public constructor
 * runs mapBindings once into an eleven-slot array: the root at 0 and the ids at 1 to 10. The
 * private constructor casts each slot to its view type and passes them in the parent's parameter
 * order. The only mutable state is mDirtyFlags, guarded by this: invalidateAll sets flag 0 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_message_write; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityMessageWriteBindingImpl extends ActivityMessageWriteBinding {

    /**
     * Null because no layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent's parameter order: R.id.tv_word_num at 9 is cast to
        // TextView and becomes tvWordNum. Renumbering an id here without changing its cast below
        // would bind a different view or fail the cast.
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.rv_select_image, 3);
        sViewsWithIds.put(R.id.tv_area, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.tv_leader, 6);
        sViewsWithIds.put(R.id.tv_location, 7);
        sViewsWithIds.put(R.id.tv_next_step, 8);
        sViewsWithIds.put(R.id.tv_word_num, 9);
        sViewsWithIds.put(R.id.tv_write_message_hint, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = one root slot plus the ten id entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMessageWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the layout observes nothing, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.ralnenor.module_main.view.CurrencySelectView) bindings[3]
            , (com.ralnenor.module_main.widget.LeaderBoardSelectInfoView) bindings[4]
            , (com.ralnenor.module_main.widget.LeaderBoardSelectInfoView) bindings[5]
            , (com.ralnenor.module_main.widget.LeaderBoardSelectInfoView) bindings[6]
            , (com.ralnenor.module_main.widget.LeaderBoardSelectInfoView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapping has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Leaves flag 0 set so a rebind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to the single flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        // Called outside synchronized so the rebind it leads to can lock this.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed in the same locked step as the read, so a concurrent invalidate is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
