/*
 * Maps header_index into a nineteen-slot array, with root at 0 and eighteen id'd views at 1–18,
 * and hands the children to the HeaderIndexBinding constructor in slot order. It accepts one
 * layout variable, the IndexViewModel under BR.model. setVariable routes that id to setModel,
 * which stores the model, marks bit 0 dirty, notifies property listeners and asks for a rebind.
 * Bit 1 is the whole-layout flag set by invalidateAll. executeBindings only clears both bits; no
 * view here is set from the model.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no expressions: it finds the views of header_index.
 */
public class HeaderIndexBindingImpl extends HeaderIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are listed alphabetically and numbered 1–18. Each slot must match the cast at the
        // same index in the private constructor; for example, convenient_banner at 2 is cast to
        // CustomBanner.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.channel_list, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.convenient_banner, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.fragment_index_recycler_view, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_all, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_important_recycler_view, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_indicator, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_line_1, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_line_2, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_index_ll_1, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_plaza_media_all, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.header_plaza_media_recycler_view, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.top_news_list, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.top_news_list_out, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.video_banner, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.video_banner_out, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.view_more_video, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.zhuanti_banner, 17);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.zhuanti_banner_out, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public HeaderIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root plus eighteen ids; sIncludes is null because this layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HeaderIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the model is a plain variable, not an observed field, so changes inside
        // it never reach onFieldChange.
        super(bindingComponent, root, 0
            , (com.app.dahelifang.ui.views.MyRecyclerViewHo) bindings[1]
            , (com.app.dahelifang.ui.views.CustomBanner) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.app.dahelifang.ui.views.BannerIndicator) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.app.dahelifang.ui.views.CustomRecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.youth.dgwbanner.Banner) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (com.youth.dgwbanner.Banner) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag left on the root while mapping.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidation flag; bit 0 belongs to the model variable
                // and is raised by setModel.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the BR.model id is accepted. A value of another type fails on the cast with
        // ClassCastException, and any other id returns false so callers know the variable does not
        // belong to this layout.
        if (com.renvivel.dahelifang.BR.model == variableId) {
            setModel((com.app.dahelifang.viewmodel.IndexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.app.dahelifang.viewmodel.IndexViewModel model) {
        // Stored before the flag is raised, so a pass started by the rebind request sees the new
        // model.
        this.mModel = model;
        synchronized(this) {
            // The OR keeps any pending full invalidation alongside the model bit; for example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks added through addOnPropertyChangedCallback that the model property
        // changed.
        notifyPropertyChanged(com.renvivel.dahelifang.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every bit at once, so hasPendingBindings reports false until the next
            // setModel or invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by
     * 0x2 from invalidateAll before use.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
