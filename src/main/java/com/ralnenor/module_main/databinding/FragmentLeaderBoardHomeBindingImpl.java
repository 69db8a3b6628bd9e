/*
 * Builds the leaderboard home binding from an inflated view tree. mapBindings collects 34 views
 * into an array, and the private constructor casts each slot into the parent's fields. It keeps
 * the root LinearLayout and an inner ConstraintLayout privately, then marks the binding dirty. No
 * variables or observed fields exist, so the rebind cycle only clears the dirty flag.
 */
package com.ralnenor.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

public class FragmentLeaderBoardHomeBindingImpl extends FragmentLeaderBoardHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 3 through 33 come from view ids. Slots 0, 1 and 2 are not listed, so mapBindings
        // fills them from the views' layout tags instead. The array length 34 passed below is one
        // past the highest index, 33.
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.viewStatus, 4);
        sViewsWithIds.put(R.id.layoutTop, 5);
        sViewsWithIds.put(R.id.ivMore, 6);
        sViewsWithIds.put(R.id.ivSearch, 7);
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.cv, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.tvMessageOverview, 14);
        sViewsWithIds.put(R.id.tvMessageOverviewMore, 15);
        sViewsWithIds.put(R.id.tvMessageNum, 16);
        sViewsWithIds.put(R.id.tvMessageTime, 17);
        sViewsWithIds.put(R.id.tvMessageHint, 18);
        sViewsWithIds.put(R.id.lin1, 19);
        sViewsWithIds.put(R.id.tvReplyNum, 20);
        sViewsWithIds.put(R.id.tvReplyTime, 21);
        sViewsWithIds.put(R.id.tvReplyHint, 22);
        sViewsWithIds.put(R.id.line2, 23);
        sViewsWithIds.put(R.id.messageOverviewGroup, 24);
        sViewsWithIds.put(R.id.tvHotMessage, 25);
        sViewsWithIds.put(R.id.tvHotMessageMore, 26);
        sViewsWithIds.put(R.id.rvMessage, 27);
        sViewsWithIds.put(R.id.tvMoreMessage, 28);
        sViewsWithIds.put(R.id.line3, 29);
        sViewsWithIds.put(R.id.tvHotReports, 30);
        sViewsWithIds.put(R.id.tvHotReportsMore, 31);
        sViewsWithIds.put(R.id.rvHotReports, 32);
        sViewsWithIds.put(R.id.tvMessage, 33);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentLeaderBoardHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentLeaderBoardHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; slot 2 is the shimmer view, which the
        // parent stores as shimmerLeaderBoard.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.cooltechworks.views.shimmer.ShimmerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slots 0 to 2 were located by tag, so each of their tags is reset to null once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerLeaderBoard.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used because the binding has no variables; 0x1L just marks
                // the single pass as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so the flag stays
        // set until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as invalidateAll and executeBindings, so this check never reads a
        // half-written 64-bit flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no expressions in the layout, there is nothing to push
            // into the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the binding was built with zero observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variableId as set while storing nothing; this binding holds no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
