/*
 * Wires the common_dialog_add_news views into CommonDialogAddNewsBinding. The public constructor
 * collects the views once through mapBindings, and the private one casts each slot and passes it
 * up. Construction ends by marking one pending pass. Rebinding carries only a dirty flag, since
 * setVariable stores nothing and executeBindings has no expressions to evaluate.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

public class CommonDialogAddNewsBindingImpl extends CommonDialogAddNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with a slot in the bindings array. Slot 0 belongs to the root, so the
        // 15 ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.comment_bg, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.avart, 4);
        sViewsWithIds.put(R.id.ivCertIcon, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.tvDraft, 7);
        sViewsWithIds.put(R.id.cv, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.cvHotTopic, 10);
        sViewsWithIds.put(R.id.tvTopicTitle, 11);
        sViewsWithIds.put(R.id.tvMore, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.rvTopic, 14);
        sViewsWithIds.put(R.id.ivClose, 15);
    }

    public CommonDialogAddNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots hold the root plus the 15 id'd views. For example, R.id.avart lands in slot
        // 4, which the private constructor casts to CircleImageView for the avart field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CommonDialogAddNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, so the
        // root in slot 0 becomes rlBg and slot 1 becomes view.
        super(bindingComponent, root, 0
            , (me.shouheng.uix.widget.image.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            );
        // Clears the root's ordinary tag once mapping is done, then setRootTag records this
        // binding on the root so a later lookup on that view finds it.
        this.rlBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, bit 0 replaces the all-ones starting value, so
                // hasPendingBindings reports true until the pass scheduled by requestRebind has
                // run.
                mDirtyFlags = 0x1L;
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
            // No variable is stored for any variableId, and true is returned regardless.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 observable fields, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Zeroing the flags makes hasPendingBindings return false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
