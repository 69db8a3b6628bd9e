/*
 * Resolves all twenty-six views of activity_live_video_detail in one mapBindings walk and feeds
 * them, cast, into the abstract binding's constructor. sViewsWithIds is the id-to-slot table for
 * that walk. Slots 1 to 26 follow the same alphabetical order as the base constructor's
 * parameters, and slot 0 is the root LinearLayout. The layout has no binding expressions, so
 * mDirtyFlags is the only mutable state. invalidateAll sets it to 0x1, executeBindings zeroes it,
 * and hasPendingBindings reports it, all under the instance lock.
 */
package com.ralnenor.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_live_video_detail; the layout has no expressions, so a rebind only clears the dirty flag.
 */
public class ActivityLiveVideoDetailBindingImpl extends ActivityLiveVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must line up with the cast indexes in the private constructor. A
        // shift would hand, for example, an ImageView slot to a TextView parameter and fail at the
        // cast.
        sViewsWithIds.put(R.id.cl_living_end, 1);
        sViewsWithIds.put(R.id.cl_make_appointment, 2);
        sViewsWithIds.put(R.id.iv_cert, 3);
        sViewsWithIds.put(R.id.iv_close_live, 4);
        sViewsWithIds.put(R.id.iv_first_play, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.iv_thumb, 8);
        sViewsWithIds.put(R.id.like_view, 9);
        sViewsWithIds.put(R.id.live_avatar, 10);
        sViewsWithIds.put(R.id.rl_live_interrupt, 11);
        sViewsWithIds.put(R.id.rl_video_cant_click, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.tv_attention, 14);
        sViewsWithIds.put(R.id.tv_count_down_day, 15);
        sViewsWithIds.put(R.id.tv_count_down_hour, 16);
        sViewsWithIds.put(R.id.tv_count_down_min, 17);
        sViewsWithIds.put(R.id.tv_count_down_seconds, 18);
        sViewsWithIds.put(R.id.tv_live_fans, 19);
        sViewsWithIds.put(R.id.tv_live_name, 20);
        sViewsWithIds.put(R.id.tv_liveing_number, 21);
        sViewsWithIds.put(R.id.tv_make_notice, 22);
        sViewsWithIds.put(R.id.tv_show_comment, 23);
        sViewsWithIds.put(R.id.video_play, 24);
        sViewsWithIds.put(R.id.view_pager, 25);
        // Worked case: R.id.view_status goes to slot 26, the highest index. It is cast to plain
        // View and passed last, so it becomes viewStatus.
        sViewsWithIds.put(R.id.view_status, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLiveVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 is twenty-six id views plus the root at index 0, exactly one more than the
        // largest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLiveVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found for that slot has a different
        // class. FavorLayout at slot 9 and SwitchVideo at slot 24 need the project's own widgets
        // in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.ralnenor.module_main.widget.FavorLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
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
            , (com.ralnenor.module_main.widget.video.SwitchVideo) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            , (android.view.View) bindings[26]
            );
        // The root is kept privately because the layout gives it no id. It is read from slot 0,
        // where mapping places the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Before this call mDirtyFlags holds all ones from its initializer. The call narrows it to
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested rather than run inline, so several invalidations before it
        // executes result in one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means an invalidation has not yet been followed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is accepted and true is returned, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observable field change is delivered here, and false
        // means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole rebind, since the layout defines no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
