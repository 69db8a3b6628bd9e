/*
 * Gives typed access to the views of the fragment_hot_topic_follow layout and offers the ways to
 * obtain that access. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_hot_topic_follow, and both bind overloads end in the base bind. Either way the
 * caller gets back an instance of the concrete subclass with both view fields filled. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts.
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
 * Binding for fragment_hot_topic_follow.
 */
public abstract class FragmentHotTopicFollowBinding extends ViewDataBinding {
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rv;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Only subclasses call this, passing views they have already located in the tree. Each view is
     * stored once in a final field and is never reassigned.
     */
    protected FragmentHotTopicFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rv
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentHotTopicFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters and the caller attaches the view later, as a fragment's
        // onCreateView usually does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHotTopicFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHotTopicFollowBinding>inflateInternal(inflater, R.layout.fragment_hot_topic_follow, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHotTopicFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHotTopicFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the returned root view has no parent and no
        // layout parameters from a container.
        return ViewDataBinding.<FragmentHotTopicFollowBinding>inflateInternal(inflater, R.layout.fragment_hot_topic_follow, null, false, component);
    }

    public static FragmentHotTopicFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHotTopicFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to come from fragment_hot_topic_follow, and the layout id tells
        // the base class which binding to build for it.
        return (FragmentHotTopicFollowBinding)bind(component, view, R.layout.fragment_hot_topic_follow);
    }
}
