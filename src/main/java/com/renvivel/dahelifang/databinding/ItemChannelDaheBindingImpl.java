/*
 * Builds the item_channel_dahe binding and keeps the included public_state binding in step with
 * it. mapBindings fills a 22-slot array from the id table and the include table, putting the
 * included layout's binding in slot 13. The private constructor casts slots 1 to 21 into the
 * parent's fields and keeps the root in slot 0. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then forward to state,
 * so the pair behaves as one unit.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of item_channel_dahe and keeps its includes in step.
 */
public class ItemChannelDaheBindingImpl extends ItemChannelDaheBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 22 slots so mapBindings can look up include entries by the slot of their
        // parent view.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Index 0 means the include sits directly under the root view; its binding goes to slot 13
        // and is built from R.layout.public_state.
        sIncludes.setIncludes(0, 
            new String[] {"public_state"},
            new int[] {13},
            new int[] {com.renvivel.dahelifang.R.layout.public_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 13 is missing from this table because the include entry fills it; channel_name is
        // listed first but takes the last slot, 21.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.channel_name, 21);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.channel_list, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.convenient_banner, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.def_loading, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_index_recycler_view, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_index_refresh, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_all, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_important_recycler_view, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_indicator, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_line1, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_ll1, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_plaza_media_all, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_plaza_media_recycler_view, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.top_news_list, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.top_news_list_out, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.video_banner, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.video_banner_out, 17);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.view_more_video, 18);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.zhuanti_banner, 19);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.zhuanti_banner_out, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChannelDaheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 entries, for slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemChannelDaheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count; onFieldChange still returns false for every id.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.app.dahelifang.ui.views.CustomBanner) bindings[2]
            , (com.app.dahelifang.ui.views.RadiusCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.app.dahelifang.ui.views.XSmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.app.dahelifang.ui.views.BannerIndicator) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.renvivel.dahelifang.databinding.PublicStateBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.state);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's invalidate-all bit; executeBindings clears every bit at
                // once.
                mDirtyFlags = 0x2L;
        }
        // Without this, the included views would keep their old state after a full invalidate.
        state.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included binding has any, even when this binding's own flags
        // are clear.
        if (state.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no variable id and forwards nothing to state, so anything the included binding
        // accepts has to be set on state itself.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        state.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending work in the same pass, after this binding's flags
        // are already cleared.
        executeBindingsOn(state);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
     * executeBindings resets it to 0 under the instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
