/*
 * Holds typed references to the twelve views of the activity_community_search layout and provides
 * static factories that inflate that layout or attach to an existing view tree of it. Among the
 * views are an EditText, a ChipGroup, and two separate TabLayout and ViewPager pairs. Each short
 * overload supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * taking the component. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_community_search. The concrete subclass chosen for that layout fills the final
 * fields once through the protected constructor.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnenor.module_main.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so only a subclass that has located the views in the inflated tree can construct it.
 */
public abstract class ActivityCommunitySearchBinding extends ViewDataBinding {

    public final EditText etSearch;
    public final ChipGroup groupHistory;
    public final ImageView ivClear;
    public final ImageView ivDelete;
    public final ConstraintLayout layoutHistory;
    public final LinearLayout llResult;
    /**
     * tabHot with vpHot and tabResult with vpResult are separate TabLayout and ViewPager pairs;
     * nothing here links them, so a caller must attach each tab layout to its pager itself.
     */
    public final TabLayout tabHot;
    public final TabLayout tabResult;
    public final TextView tvCancel;
    public final TextView tvHistoryTitle;
    public final ViewPager vpHot;
    public final ViewPager vpResult;

    /**
     * Each view parameter lands in the field of the same name, so the subclass must supply the
     * views in this exact order.
     */
    protected ActivityCommunitySearchBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , EditText etSearch, ChipGroup groupHistory, ImageView ivClear, ImageView ivDelete
            , ConstraintLayout layoutHistory, LinearLayout llResult, TabLayout tabHot
            , TabLayout tabResult, TextView tvCancel, TextView tvHistoryTitle, ViewPager vpHot
            , ViewPager vpResult) {
        // The super call must come first; the base class keeps the root and component before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.groupHistory = groupHistory;
        this.ivClear = ivClear;
        this.ivDelete = ivDelete;
        this.layoutHistory = layoutHistory;
        this.llResult = llResult;
        this.tabHot = tabHot;
        this.tabResult = tabResult;
        this.tvCancel = tvCancel;
        this.tvHistoryTitle = tvHistoryTitle;
        this.vpHot = vpHot;
        this.vpResult = vpResult;
    }

    @NonNull
    public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only provides layout parameters and the caller adds
        // the returned root view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same layout id is used by every factory here, so all of them resolve to the same
        // concrete binding class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_search, null, false, component);
    }

    public static ActivityCommunitySearchBinding bind(@NonNull View view) {
        // Uses the default component so bound and inflated bindings behave alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the runtime maps R.layout.activity_community_search to this binding
        // type.
        return (ActivityCommunitySearchBinding)bind(component, view, R.layout.activity_community_search);
    }
}
