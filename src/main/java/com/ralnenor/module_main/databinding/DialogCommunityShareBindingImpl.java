/*
 * Connects the dialog_community_share views to DialogCommunityShareBinding. The public constructor
 * lets mapBindings collect the root and 32 id'd views into 33 slots. The private constructor casts
 * each slot into the base fields and keeps the root, and invalidateAll leaves one pass pending.
 * Rebinding tracks only a dirty flag, since setVariable stores nothing and executeBindings
 * evaluates nothing.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

public class DialogCommunityShareBindingImpl extends DialogCommunityShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null, so mapBindings expects no included layouts in this tree.
        sIncludes = null;
        // Pairs each view id with a slot from 1 to 32, leaving slot 0 for the root. These numbers
        // decide which index each cast below reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview, 1);
        sViewsWithIds.put(R.id.linearlayout, 2);
        sViewsWithIds.put(R.id.tvWechat, 3);
        sViewsWithIds.put(R.id.tvWechatCircle, 4);
        sViewsWithIds.put(R.id.tvSina, 5);
        sViewsWithIds.put(R.id.tvQQ, 6);
        sViewsWithIds.put(R.id.tvDingding, 7);
        sViewsWithIds.put(R.id.linearlayout2, 8);
        sViewsWithIds.put(R.id.tvCopy, 9);
        sViewsWithIds.put(R.id.tvFontSize, 10);
        sViewsWithIds.put(R.id.tvDislike, 11);
        sViewsWithIds.put(R.id.tvTopping, 12);
        sViewsWithIds.put(R.id.tvRefining, 13);
        sViewsWithIds.put(R.id.tvComplaint, 14);
        sViewsWithIds.put(R.id.tvEdit, 15);
        sViewsWithIds.put(R.id.tvOnlyMine, 16);
        sViewsWithIds.put(R.id.tvDelete, 17);
        sViewsWithIds.put(R.id.tvCommunityModify, 18);
        sViewsWithIds.put(R.id.tvCommunityDelete, 19);
        sViewsWithIds.put(R.id.space1, 20);
        sViewsWithIds.put(R.id.space2, 21);
        sViewsWithIds.put(R.id.space3, 22);
        sViewsWithIds.put(R.id.space4, 23);
        sViewsWithIds.put(R.id.linearlayout3, 24);
        sViewsWithIds.put(R.id.tvCommunityModify2, 25);
        sViewsWithIds.put(R.id.tvCommunityDelete2, 26);
        // An id such as space3_1 still gets its own slot, 27, which the constructor hands to the
        // space31 field.
        sViewsWithIds.put(R.id.space3_1, 27);
        sViewsWithIds.put(R.id.space3_2, 28);
        sViewsWithIds.put(R.id.space3_3, 29);
        sViewsWithIds.put(R.id.space3_4, 30);
        sViewsWithIds.put(R.id.view3, 31);
        sViewsWithIds.put(R.id.imgCancel, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCommunityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 33 slots: the root plus 32 id'd views. If an id is added to sViewsWithIds,
        // this count and the casts below must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DialogCommunityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so slots appear out of sequence.
        // Slot 23 (space4) follows slots 27 to 30 (space31 to space34), and slot 16 is cast to
        // MyCheckBox for tvOnlyMine.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[22]
            , (android.widget.Space) bindings[27]
            , (android.widget.Space) bindings[28]
            , (android.widget.Space) bindings[29]
            , (android.widget.Space) bindings[30]
            , (android.widget.Space) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.ralnenor.lib_base.view.MyCheckBox) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[31]
            );
        // The base class has no field for the root, so slot 0 is held here as the ConstraintLayout
        // it is cast to.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's ordinary tag after mapping, then setRootTag records this binding on
        // the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, bit 0 overwrites the all-ones starting value. requestRebind
                // schedules executeBindings rather than running it inline.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. After construction this holds until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any variableId and returns true regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields declared, no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, since no views get bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
