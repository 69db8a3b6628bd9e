/*
 * Gives typed access to four views of the item_fragment_image_text_live_video layout: an
 * ImageView, a plain View named line1 and two TextViews. They are held in public final fields that
 * the constructor sets once. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches a binding to a view that is already inflated.
 * The overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. A subclass supplies the views after it maps the tree, so the
 * fields hold whatever views that mapping found.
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
 * Binding for item_fragment_image_text_live_video.
 */
public abstract class ItemFragmentImageTextLiveVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLiveImage;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.widget.TextView tvLiveText;
    @NonNull
    public final android.widget.TextView tvSendTime;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and
     * ItemFragmentImageTextLiveVideoBindingImpl passes 0. The four view arguments are stored in
     * the same order they are declared.
     */
    protected ItemFragmentImageTextLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLiveImage
        , android.view.View line1
        , android.widget.TextView tvLiveText
        , android.widget.TextView tvSendTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLiveImage = ivLiveImage;
        this.line1 = line1;
        this.tvLiveText = tvLiveText;
        this.tvSendTime = tvSendTime;
    }

    @NonNull
    public static ItemFragmentImageTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFragmentImageTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated, and the result is returned already typed as
        // this binding.
        return ViewDataBinding.<ItemFragmentImageTextLiveVideoBinding>inflateInternal(inflater, R.layout.item_fragment_image_text_live_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFragmentImageTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFragmentImageTextLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root gets no layout params from a container and is not
        // attached anywhere.
        return ViewDataBinding.<ItemFragmentImageTextLiveVideoBinding>inflateInternal(inflater, R.layout.item_fragment_image_text_live_video, null, false, component);
    }

    public static ItemFragmentImageTextLiveVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFragmentImageTextLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view should be the root of an inflated
        // item_fragment_image_text_live_video layout.
        return (ItemFragmentImageTextLiveVideoBinding)bind(component, view, R.layout.item_fragment_image_text_live_video);
    }
}
