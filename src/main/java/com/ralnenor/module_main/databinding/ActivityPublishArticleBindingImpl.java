/*
 * Fills the article-publishing binding from a mapped view array. A static table gives sixteen ids
 * slots 1 to 16, in their on-screen order, and the root LinearLayout takes slot 0. The constructor
 * hands the views to the superclass in field order. A dirty-flag word, set by invalidateAll and
 * cleared by executeBindings, is the only state, because the layout has no variables.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

public class ActivityPublishArticleBindingImpl extends ActivityPublishArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of views in the table, from toolbar at 1 to btn_publish at
        // 16.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.rcv, 3);
        sViewsWithIds.put(R.id.tvCoverTitle, 4);
        sViewsWithIds.put(R.id.groupCoverNum, 5);
        sViewsWithIds.put(R.id.line0, 6);
        sViewsWithIds.put(R.id.fenlei, 7);
        sViewsWithIds.put(R.id.icon_fenlei, 8);
        sViewsWithIds.put(R.id.type, 9);
        sViewsWithIds.put(R.id.lineFenlei, 10);
        sViewsWithIds.put(R.id.viewOriginal, 11);
        sViewsWithIds.put(R.id.lineOriginal, 12);
        sViewsWithIds.put(R.id.viewReward, 13);
        sViewsWithIds.put(R.id.lineReward, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
        sViewsWithIds.put(R.id.btn_publish, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPublishArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: root slot 0 plus sixteen ids. Adding a view with an id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPublishArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is alphabetical, so btnPublish reads slot 16 and btnSave reads slot
        // 15. Swapping two casts whose types match, for example two TextViews, would compile and
        // run but mix up the buttons.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.ralnenor.module_main.widget.IconTextSwitch) bindings[11]
            , (com.ralnenor.module_main.widget.IconTextSwitch) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the writers hold.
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
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values go into views. Clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
