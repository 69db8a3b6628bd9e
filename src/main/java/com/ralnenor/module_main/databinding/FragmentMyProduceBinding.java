/*
 * Exposes three views of the fragment_my_produce layout as public final fields: a refresh
 * container, a radio group and a shimmer list. The inflate and bind overloads each call the
 * ViewDataBinding helpers with this layout's resource id. Overloads without a component use
 * DataBindingUtil's default one. A concrete subclass fills the fields through the protected
 * constructor after finding the views in the inflated tree.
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
 * Binding for fragment_my_produce.
 */
public abstract class FragmentMyProduceBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RadioGroup rgProduce;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rlv;

    /**
     * The views come in already found. The base class sizes its observable-field tracking from the
     * local field count.
     */
    protected FragmentMyProduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , android.widget.RadioGroup rgProduce
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rlv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rgProduce = rgProduce;
        this.rlv = rlv;
    }

    @NonNull
    public static FragmentMyProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component. The root is attached to the parent only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_my_produce under the given parent and returns its binding. The type
        // argument only sets the return type.
        return ViewDataBinding.<FragmentMyProduceBinding>inflateInternal(inflater, R.layout.fragment_my_produce, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyProduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater has no parent to derive layout parameters for the
        // root from.
        return ViewDataBinding.<FragmentMyProduceBinding>inflateInternal(inflater, R.layout.fragment_my_produce, null, false, component);
    }

    public static FragmentMyProduceBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyProduceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by this layout's id and casts the result to this
        // class.
        return (FragmentMyProduceBinding)bind(component, view, R.layout.fragment_my_produce);
    }
}
