/*
 * Builds ActivityDdidentificationBinding from an inflated tree by finding 28 views with ids under
 * a LinearLayout root. The static table maps each id to an array slot. mapBindings fills a 29-slot
 * array in one walk of the tree, and the private constructor casts slots 1 to 28 into the parent's
 * parameters in order. With no variables in the layout, the dirty-flag word only records, under
 * the instance lock, whether a rebind is due: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_ddidentification; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityDdidentificationBindingImpl extends ActivityDdidentificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the alphabetical order of the id names, matching the parent's
        // parameters; for example, tv_cer_time gets slot 11, so bindings[11] becomes tvCerTime.
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.cl_ddcert, 2);
        sViewsWithIds.put(R.id.cl_id_identification, 3);
        sViewsWithIds.put(R.id.cl_id_identification_disable, 4);
        sViewsWithIds.put(R.id.cl_success, 5);
        sViewsWithIds.put(R.id.identification_status, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.iv_disable_avatar, 8);
        sViewsWithIds.put(R.id.iv_success_avatar, 9);
        sViewsWithIds.put(R.id.iv_success_icon, 10);
        sViewsWithIds.put(R.id.tv_cer_time, 11);
        sViewsWithIds.put(R.id.tv_cer_type_name, 12);
        sViewsWithIds.put(R.id.tv_cert_name, 13);
        sViewsWithIds.put(R.id.tv_disable_user_name, 14);
        sViewsWithIds.put(R.id.tv_edit_hint, 15);
        sViewsWithIds.put(R.id.tv_go_edit_cer, 16);
        sViewsWithIds.put(R.id.tv_go_government_certification, 17);
        // The id is written tv_go_mcncertification while the field is tvGoMCNCertification; slot
        // 18 is what joins them.
        sViewsWithIds.put(R.id.tv_go_mcncertification, 18);
        sViewsWithIds.put(R.id.tv_go_media_certification, 19);
        sViewsWithIds.put(R.id.tv_go_other_certification, 20);
        sViewsWithIds.put(R.id.tv_go_personal_cer, 21);
        sViewsWithIds.put(R.id.tv_government_failed_reason, 22);
        sViewsWithIds.put(R.id.tv_mcnfailed_reason, 23);
        sViewsWithIds.put(R.id.tv_media_failed_reason, 24);
        sViewsWithIds.put(R.id.tv_other_failed_reason, 25);
        sViewsWithIds.put(R.id.tv_personal_failed_reason, 26);
        sViewsWithIds.put(R.id.tv_user_name, 27);
        sViewsWithIds.put(R.id.tv_user_success_name, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDdidentificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is slot 0 for the root plus 28 views with ids; adding a view to the table means
        // raising this count to one past its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityDdidentificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's actual class in the layout; a mismatch throws
        // ClassCastException here, when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Slot 0 holds the root, which has no entry in the id table and so is kept in this private
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with the binding dirty, so the first rebind pass runs and clears the
        // flag.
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
            // Reads under the same lock as the writers, so a flag set on another thread is seen
            // here.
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
        // With a local field count of 0, no observable is registered, so no field change can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked block; a later invalidateAll sets the bit again and
            // schedules another pass.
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
