/*
 * Gives typed access to three views of the view_reward_bottom layout: a RecyclerView for avatars
 * and two TextViews. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads, which call
 * inflateInternal on this layout id. bind casts the binding ViewDataBinding.bind returns for an
 * existing root view. The protected constructor receives the resolved views from the concrete
 * subclass.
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
 * Binding for view_reward_bottom.
 */
public abstract class ViewRewardBottomBinding extends ViewDataBinding {
    /**
     * Final fields set once in the constructor. Callers fill the list and the texts themselves.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRewardAvatar;
    @NonNull
    public final android.widget.TextView tvReward;
    @NonNull
    public final android.widget.TextView tvRewardNumber;

    /**
     * The order of view arguments must match the fields: rvRewardAvatar, tvReward, tvRewardNumber.
     */
    protected ViewRewardBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvRewardAvatar
        , android.widget.TextView tvReward
        , android.widget.TextView tvRewardNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRewardAvatar = rvRewardAvatar;
        this.tvReward = tvReward;
        this.tvRewardNumber = tvRewardNumber;
    }

    /**
     * With attachToRoot true the view joins root. Otherwise root only resolves layout parameters.
     */
    @NonNull
    public static ViewRewardBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRewardBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRewardBottomBinding>inflateInternal(inflater, R.layout.view_reward_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRewardBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRewardBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving the caller to add the root
        // view.
        return ViewDataBinding.<ViewRewardBottomBinding>inflateInternal(inflater, R.layout.view_reward_bottom, null, false, component);
    }

    public static ViewRewardBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRewardBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Needs the root view of this layout, because the lookup uses this layout id.
        return (ViewRewardBottomBinding)bind(component, view, R.layout.view_reward_bottom);
    }
}
