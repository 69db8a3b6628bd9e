/*
 * Concrete binding for activity_my_center. Its constructor has mapBindings collect 32 views, with
 * the root in slot 0 and 31 id-tagged views in slots 1 to 31. It then casts each slot into the
 * matching base field and queues a first bind. The layout has no variables, no include and no
 * observed fields, so a single dirty bit only says whether a bind is pending. executeBindings
 * merely clears that bit and touches no view.
 */
package com.renvivel.dahelifang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public class ActivityMyCenterBindingImpl extends ActivityMyCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here and produces no child
        // bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array. Slots run from 1 to 31 with no gaps
        // or repeats, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.my_center_top_out, 1);
        sViewsWithIds.put(R.id.my_back_to_home, 2);
        sViewsWithIds.put(R.id.my_login_view, 3);
        sViewsWithIds.put(R.id.item_invite_user_image, 4);
        sViewsWithIds.put(R.id.item_invite_user_name, 5);
        sViewsWithIds.put(R.id.item_invite_user_brief, 6);
        sViewsWithIds.put(R.id.my_home_goto, 7);
        sViewsWithIds.put(R.id.attention_out, 8);
        sViewsWithIds.put(R.id.my_attention_text, 9);
        sViewsWithIds.put(R.id.my_attention_text_unit, 10);
        sViewsWithIds.put(R.id.my_attention_text_add, 11);
        sViewsWithIds.put(R.id.fans_out, 12);
        sViewsWithIds.put(R.id.my_fans_text, 13);
        sViewsWithIds.put(R.id.my_fans_text_unit, 14);
        sViewsWithIds.put(R.id.my_fans_text_add, 15);
        sViewsWithIds.put(R.id.my_praise_text, 16);
        sViewsWithIds.put(R.id.my_praise_text_unit, 17);
        sViewsWithIds.put(R.id.my_praise_text_add, 18);
        sViewsWithIds.put(R.id.my_read_text, 19);
        sViewsWithIds.put(R.id.my_read_text_unit, 20);
        sViewsWithIds.put(R.id.my_read_text_add, 21);
        sViewsWithIds.put(R.id.my_not_login_view, 22);
        sViewsWithIds.put(R.id.my_phone_login, 23);
        sViewsWithIds.put(R.id.my_wechat_login, 24);
        sViewsWithIds.put(R.id.my_qq_login, 25);
        sViewsWithIds.put(R.id.my_weibo_login, 26);
        sViewsWithIds.put(R.id.my_setting, 27);
        sViewsWithIds.put(R.id.content_out, 28);
        sViewsWithIds.put(R.id.my_controller_not_login, 29);
        sViewsWithIds.put(R.id.my_dynamic_list, 30);
        sViewsWithIds.put(R.id.my_center_no_data, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count given to mapBindings must exceed the highest slot used, here 31, which is why
        // it is 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityMyCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed-field slots. Casts follow the superclass parameter
        // order; for example, the first argument is slot 8 as attentionOut and the last is slot 26
        // as myWeiboLogin.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.app.dahelifang.ui.views.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flags become 0x1 and a first bind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the 0x1 bit is ever set, so this returns true from construction or
            // invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted even though nothing is stored, because the layout
        // declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that happens here; no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
