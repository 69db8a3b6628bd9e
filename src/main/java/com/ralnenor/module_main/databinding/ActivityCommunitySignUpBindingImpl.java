/*
 * Concrete binding for the community sign-up layout. A static table assigns each identified view a
 * slot, mapBindings fills a 14-slot array from the inflated hierarchy, and the private constructor
 * hands slots 1 to 13 to the parent's fields. It keeps slot 0 as the root ConstraintLayout.
 * Because the layout binds no variables or observed fields, the dirty-flag methods only record
 * whether a pass is pending, and executeBindings clears that record without updating any view.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

public class ActivityCommunitySignUpBindingImpl extends ActivityCommunitySignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index. For example, R.id.sign_up maps to 13, so bindings[13] is
        // cast to TextView and becomes the signUp field, while R.id.toolbar maps to 1. Indices
        // must stay unique and below the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.user_name_title_layout, 3);
        sViewsWithIds.put(R.id.circle_edit_layout, 4);
        sViewsWithIds.put(R.id.edit_title, 5);
        sViewsWithIds.put(R.id.circle_type_layout, 6);
        sViewsWithIds.put(R.id.tel_edit_layout, 7);
        sViewsWithIds.put(R.id.tel_title, 8);
        sViewsWithIds.put(R.id.background_layout, 9);
        sViewsWithIds.put(R.id.image_background_layout, 10);
        sViewsWithIds.put(R.id.iv_background_view, 11);
        sViewsWithIds.put(R.id.iv_background_close, 12);
        sViewsWithIds.put(R.id.sign_up, 13);
    }
    /**
     * All bits start set, so the binding is dirty until executeBindings runs; the constructor's
     * invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCommunitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, index 0 for the root and 13 mapped ids up to index 13; sIncludes
        // is null since nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCommunitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing observable is bound; each cast must match the view class
        // at that slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's marker tag, which mapBindings has already read; setRootTag then
        // stores this binding on the root so bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the pending state is reset; no view is modified.
            mDirtyFlags = 0;
        }
    }
}
