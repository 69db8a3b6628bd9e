/*
 * Exposes the views of the media preview layout and gives static ways to get that binding. The
 * layout holds a PhotoView, a toolbar with a title TextView, and a SampleCoverVideo. The inflate
 * overloads inflate activity_preview_media and return its binding, while bind wraps a view tree
 * that is already inflated. Overloads without a component argument use the default binding
 * component.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPreviewMediaBinding extends ViewDataBinding {
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView img;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final com.ralnenor.module_main.widget.SampleCoverVideo video;
    /**
     * The fields are set once here and never change. Their order must match the casts in the
     * subclass constructor, which reads each view from a slot of the mapped array.
     */
    protected ActivityPreviewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.chrisbanes.photoview.PhotoView img
        , androidx.appcompat.widget.Toolbar toolbar
        , TextView toolbarTitle
        , com.ralnenor.module_main.widget.SampleCoverVideo video
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.video = video;
    }
    @NonNull
    public static ActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreviewMediaBinding>inflateInternal(inflater, R.layout.activity_preview_media, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root has no layout
        // parameters from a container until the caller adds it.
        return ViewDataBinding.<ActivityPreviewMediaBinding>inflateInternal(inflater, R.layout.activity_preview_media, null, false, component);
    }
    public static ActivityPreviewMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPreviewMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_preview_media, because the result is cast
        // to this binding type.
        return (ActivityPreviewMediaBinding)bind(component, view, R.layout.activity_preview_media);
    }
}
