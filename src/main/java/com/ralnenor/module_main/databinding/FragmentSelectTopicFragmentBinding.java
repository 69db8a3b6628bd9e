/*
 * Exposes the seven id-tagged views of the fragment_select_topic_fragment layout as final fields
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with the layout id fixed, and
 * every bind overload ends in the inherited static bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The fields are set once in the protected
 * constructor, so a subclass must pass the views in the parameter order shown.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for fragment_select_topic_fragment.
 */
public abstract class FragmentSelectTopicFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.view.View listHead;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rlvCommunity;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * The parameters follow the field order, and the subclass's casts decide which inflated view
     * lands in which field.
     */
    protected FragmentSelectTopicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivClear
        , android.view.View listHead
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rlvCommunity
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.listHead = listHead;
        this.refresh = refresh;
        this.rlvCommunity = rlvCommunity;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static FragmentSelectTopicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument overload with whatever component DataBindingUtil holds as
        // default, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectTopicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters for the inflated
        // root; with true the inflated tree is also added to root.
        return ViewDataBinding.<FragmentSelectTopicFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_topic_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectTopicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and its
        // XML layout parameters are not resolved against any container.
        return ViewDataBinding.<FragmentSelectTopicFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_topic_fragment, null, false, component);
    }

    public static FragmentSelectTopicFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectTopicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_select_topic_fragment,
        // because the layout id passed here selects which binding class is created or returned.
        return (FragmentSelectTopicFragmentBinding)bind(component, view, R.layout.fragment_select_topic_fragment);
    }
}
