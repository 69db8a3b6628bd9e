/*
 * Maps the item_invite_user view tree into eight slots: the root LinearLayout goes in slot 0 and
 * the seven id-bearing views in slots 1 to 7. Slots 1 to 7 are handed to the base class in the
 * order its constructor expects. The model is the only variable: setVariable routes the model id
 * to setModel, which stores the model, announces the change and asks for a rebind. executeBindings
 * reads no variable and only clears the dirty flag that invalidateAll sets.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of item_invite_user and keeps its includes in step.
 */
public class ItemInviteUserBindingImpl extends ItemInviteUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the array that mapBindings returns and must match the index
        // read in the private constructor; for example, invite_item_btn in slot 1 becomes
        // inviteItemBtn.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_item_btn, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_item_btn_invited, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.invite_out, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_invite_user_brief, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_invite_user_image, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_invite_user_name, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_auth_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemInviteUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers slot 0 for the root plus slots 1 to 7 from sViewsWithIds, so every
        // index in the map must stay below 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInviteUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are registered, which matches
        // onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller this binding has no such variable. A
        // non-null value of another type throws ClassCastException at the cast, while null passes
        // and clears the model.
        if (com.renvivel.dahelifang.BR.model == variableId) {
            setModel((com.app.dahelifang.viewmodel.InviteUserViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.app.dahelifang.viewmodel.InviteUserViewModel model) {
        this.mModel = model;
        // Notifies before requesting the rebind, so listeners on the model property hear of the
        // change even though executeBindings writes nothing from it.
        notifyPropertyChanged(com.renvivel.dahelifang.BR.model);
        // Calls the base requestRebind directly; mDirtyFlags is left unchanged here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll and hasPendingBindings use,
            // so neither sees a half-written long.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
