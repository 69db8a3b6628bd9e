/*
 * Creates the concrete binding for fragment_my_follow_community. One mapBindings pass fills a
 * fifteen-slot array: the root LinearLayout at slot 0 and fourteen id-tagged views at slots 1 to
 * 14. The fourteen views go to the parent constructor in slot order. A one-bit dirty flag, guarded
 * by the binding's own lock, connects invalidateAll, hasPendingBindings and executeBindings. No
 * variable or observed field ever sets it.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for fragment_my_follow_community; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class FragmentMyFollowCommunityBindingImpl extends FragmentMyFollowCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 14, in alphabetical order of id name. Slot 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.img_empty, 2);
        sViewsWithIds.put(R.id.img_empty_nologin, 3);
        sViewsWithIds.put(R.id.img_login, 4);
        sViewsWithIds.put(R.id.layout_no_login, 5);
        sViewsWithIds.put(R.id.login, 6);
        sViewsWithIds.put(R.id.nodata, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.rv_community_child_list, 9);
        sViewsWithIds.put(R.id.rv_latest_views, 10);
        sViewsWithIds.put(R.id.text, 11);
        sViewsWithIds.put(R.id.text_empty, 12);
        sViewsWithIds.put(R.id.text_empty_nologin, 13);
        sViewsWithIds.put(R.id.text_name, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyFollowCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the root plus the fourteen mapped ids. For example, text_name maps to
        // slot 14, the last entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMyFollowCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The casts run in slot order. Slot 1 is taken as a plain
        // View, while slots 2, 3, 4 and 6 are all ImageViews, so a wrong index there would compile
        // and cast yet feed the wrong field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // The root at slot 0 is kept in a private field and not passed to the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root so it can
        // be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind. Before this call, the all-ones
        // field value already counts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the whole flag set, so a full invalidation writes 0x1.
                mDirtyFlags = 0x1L;
        }
        // The flag is written first, so a rebind that runs at once sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock as the writers. Any non-zero value, including the
        // all-ones initial state, means a rebind is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag in one locked step so an invalidateAll on another thread is
        // not lost. Nothing else is bound, so this only clears the pending state.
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
