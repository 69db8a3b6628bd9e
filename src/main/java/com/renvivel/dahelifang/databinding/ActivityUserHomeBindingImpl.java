/*
 * Builds the concrete binding for activity_user_home. mapBindings scans the inflated tree into a
 * sixteen-slot array using the id table, and the private constructor casts each slot into the
 * matching base field. A dirty flag records whether a rebind is pending. The layout has no
 * variables, includes or observed fields, so a rebind does nothing beyond clearing that flag.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of activity_user_home and keeps its includes in step.
 */
public class ActivityUserHomeBindingImpl extends ActivityUserHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts, so mapBindings only needs the id
        // table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is kept for the root, so the ids
        // run from 1 to 15; for example, user_home_image goes to slot 13.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.home_view_page, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_user_chat, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_user_follow_btn, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_attention_out, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.navigate_tab, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_attention_btn, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_back, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_be_follow, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_brief, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_edit, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_follow, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_girl, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_image, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_man, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_name, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids in sViewsWithIds. The count must exceed the
        // highest index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. The casts follow slot order, so slot 13
        // becomes userHomeImage as an ImageView; a view of another type there would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding in the dirty state and requests the first rebind.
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
            // Pending only while the flag is non-zero, which is between invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll there replaces this
     * all-ones value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
