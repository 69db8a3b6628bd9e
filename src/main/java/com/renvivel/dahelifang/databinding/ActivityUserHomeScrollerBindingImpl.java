/*
 * Builds the concrete binding for activity_user_home_scroller. mapBindings walks the inflated tree
 * into a twenty-five-slot array guided by the id table, and the private constructor casts each
 * slot into the base field for that view. One dirty flag records whether a rebind is pending. The
 * layout declares no variables, includes or observed fields, so executeBindings only clears the
 * flag and setVariable refuses every id.
 */
package com.renvivel.dahelifang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated implementation with no variables: it finds the views of activity_user_home_scroller and keeps its includes in step.
 */
public class ActivityUserHomeScrollerBindingImpl extends ActivityUserHomeScrollerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no other layouts are included here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 24 in field order, with slot 0 being the root; for example,
        // scroller_layout lands in slot 13.
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.attr_user_text, 1);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.authen_user_icon, 2);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.authen_user_out, 3);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.authen_user_text, 4);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.home_view_page, 5);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_user_chat, 6);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.item_user_follow_btn, 7);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.my_attention_out, 8);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.navigate_tab, 9);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar, 10);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_back, 11);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.public_tool_bar_title, 12);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.scroller_layout, 13);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_attr_text, 14);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_attention_btn, 15);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_back, 16);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_be_follow, 17);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_brief, 18);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_edit, 19);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_follow, 20);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_girl, 21);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_image, 22);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_man, 23);
        sViewsWithIds.put(com.renvivel.dahelifang.R.id.user_home_name, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserHomeScrollerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots: the root plus twenty-four ids. A smaller count would leave index 24
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityUserHomeScrollerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing is observed. Each cast must match the view in its slot;
        // for example, slot 10 must hold a ConstraintLayout for publicToolBar, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll ran and executeBindings has not yet cleared the flag.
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
        // Only the base class needs the owner, since there is no included binding to pass it on
        // to.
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
