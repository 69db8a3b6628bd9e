/*
 * Concrete binding for the post sign-up public layout. A static table gives each identified view a
 * slot number, mapBindings walks the inflated hierarchy to fill an 18-slot array, and the private
 * constructor hands slots 1 to 17 to the parent's fields while keeping slot 0 as the root
 * ConstraintLayout. The layout binds no variables or observed fields. The dirty-flag methods
 * therefore only record whether a pass is pending, and executeBindings clears that record without
 * touching any view.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

import me.shouheng.uix.widget.button.SwitchButton;

public class ActivityCommunityPostSignUpPublicBindingImpl extends ActivityCommunityPostSignUpPublicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. For example,
        // R.id.toolbar maps to 1, so bindings[1] is cast to Toolbar and becomes the toolbar field.
        // Indices must stay unique and below the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.start_date_layout, 3);
        sViewsWithIds.put(R.id.start_data_tv, 4);
        sViewsWithIds.put(R.id.start_date_other, 5);
        sViewsWithIds.put(R.id.end_date_layout, 6);
        sViewsWithIds.put(R.id.end_data_tv, 7);
        sViewsWithIds.put(R.id.end_date_other, 8);
        sViewsWithIds.put(R.id.select_layout, 9);
        sViewsWithIds.put(R.id.switchPush, 10);
        sViewsWithIds.put(R.id.sign_up_layout, 11);
        sViewsWithIds.put(R.id.sign_up_tv, 12);
        sViewsWithIds.put(R.id.sign_up_et, 13);
        sViewsWithIds.put(R.id.background_layout, 14);
        sViewsWithIds.put(R.id.background_title_tv, 15);
        sViewsWithIds.put(R.id.background_iv, 16);
        sViewsWithIds.put(R.id.create_text, 17);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll narrows the value to 0x1; every access shown is under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCommunityPostSignUpPublicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots: index 0 for the root plus the 17 ids above, whose highest index
        // is 17. sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityPostSignUpPublicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound; each cast must match the
        // class of the view found at that slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (EditText) bindings[13]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[5]
            , (SwitchButton) bindings[10]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag on the root, which mapBindings has already consumed; setRootTag
        // then records this binding on the root so a later bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because no variables exist to give other bits a
                // meaning.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first runs and resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field changed in a way that needs
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views; only the pending state is cleared, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
