/*
 * Gives typed access to two views of item_fragment_text_live_video: a TextView and a View typed
 * only as android.view.View, named videoItemPlayer. The protected constructor stores both once, in
 * declaration order. The static inflate overloads and the bind overloads all name
 * R.layout.item_fragment_text_live_video. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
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
 * Binding for item_fragment_text_live_video.
 */
public abstract class ItemFragmentTextLiveVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLive;
    @NonNull
    public final android.view.View videoItemPlayer;

    /**
     * The subclass passes the mapped views from slots 1 and 2 in this order, with a local field
     * count of 0.
     */
    protected ItemFragmentTextLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvLive
        , android.view.View videoItemPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLive = tvLive;
        // Because the field is typed as plain View, callers must cast it to reach methods of the
        // actual view class.
        this.videoItemPlayer = videoItemPlayer;
    }

    @NonNull
    public static ItemFragmentTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is false, the returned root is not a child of root, and the caller
        // adds it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFragmentTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFragmentTextLiveVideoBinding>inflateInternal(inflater, R.layout.item_fragment_text_live_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFragmentTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFragmentTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach return a root with no layout params from any container.
        return ViewDataBinding.<ItemFragmentTextLiveVideoBinding>inflateInternal(inflater, R.layout.item_fragment_text_live_video, null, false, component);
    }

    public static ItemFragmentTextLiveVideoBinding bind(@NonNull View view) {
        // Delegates with the default component, so this works only on the root view of this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFragmentTextLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFragmentTextLiveVideoBinding)bind(component, view, R.layout.item_fragment_text_live_video);
    }
}
