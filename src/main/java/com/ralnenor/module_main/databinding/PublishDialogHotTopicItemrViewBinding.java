/*
 * Holds the four views of publish_dialog_hot_topic_itemr_view, an ImageView and three TextViews,
 * as public final fields so callers can set them directly. The constructor only stores what a
 * subclass passes in, after the parent has taken the component, root and local field count. The
 * static inflate overloads create a new tree from the layout, and the bind overloads wrap one that
 * already exists. The shorter forms add DataBindingUtil's default component and forward to the
 * deprecated forms, which pass R.layout.publish_dialog_hot_topic_itemr_view to ViewDataBinding.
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
 * Binding for publish_dialog_hot_topic_itemr_view.
 */
public abstract class PublishDialogHotTopicItemrViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIndex;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The view arguments must come in the order ivIndex, tvDetail, tvIndex, tvTitle; the three
     * TextViews share one type, so a swap would still compile.
     */
    protected PublishDialogHotTopicItemrViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIndex
        , android.widget.TextView tvDetail
        , android.widget.TextView tvIndex
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIndex = ivIndex;
        this.tvDetail = tvDetail;
        this.tvIndex = tvIndex;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PublishDialogHotTopicItemrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PublishDialogHotTopicItemrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PublishDialogHotTopicItemrViewBinding>inflateInternal(inflater, R.layout.publish_dialog_hot_topic_itemr_view, root, attachToRoot, component);
    }

    @NonNull
    public static PublishDialogHotTopicItemrViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PublishDialogHotTopicItemrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the tree comes back detached, without a parent's layout
        // parameters.
        return ViewDataBinding.<PublishDialogHotTopicItemrViewBinding>inflateInternal(inflater, R.layout.publish_dialog_hot_topic_itemr_view, null, false, component);
    }

    public static PublishDialogHotTopicItemrViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PublishDialogHotTopicItemrViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for this layout id being of this type.
        return (PublishDialogHotTopicItemrViewBinding)bind(component, view, R.layout.publish_dialog_hot_topic_itemr_view);
    }
}
