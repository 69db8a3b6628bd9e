/*
 * Holds the five views of the circle notice layout: cancel and finish views, an EditText for the
 * notice, and two TextViews. Static factories inflate or bind R.layout.activity_circle_notice
 * through the library. Calls that omit a component get DataBindingUtil.getDefaultComponent and
 * forward to the deprecated overloads.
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
 * Binding for activity_circle_notice.
 */
public abstract class ActivityCircleNoticeBinding extends ViewDataBinding {
    /**
     * cancel and finish are plain Views, so only View methods such as click listeners are
     * available on them without a cast.
     */
    @NonNull
    public final android.view.View cancel;
    @NonNull
    public final android.widget.EditText editNotice;
    @NonNull
    public final android.view.View finish;
    @NonNull
    public final android.widget.TextView showNotice;
    @NonNull
    public final android.widget.TextView title;

    /**
     * cancel and finish share a type, and so do showNotice and title, so the order must match the
     * subclass slots or fields will point at the wrong views without a compile error.
     */
    protected ActivityCircleNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View cancel
        , android.widget.EditText editNotice
        , android.view.View finish
        , android.widget.TextView showNotice
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.editNotice = editNotice;
        this.finish = finish;
        this.showNotice = showNotice;
        this.title = title;
    }

    @NonNull
    public static ActivityCircleNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root lends layout params when attachToRoot is false and receives the tree when it is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCircleNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCircleNoticeBinding>inflateInternal(inflater, R.layout.activity_circle_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCircleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCircleNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root comes back detached.
        return ViewDataBinding.<ActivityCircleNoticeBinding>inflateInternal(inflater, R.layout.activity_circle_notice, null, false, component);
    }

    public static ActivityCircleNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCircleNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_circle_notice, because its layout id selects the
        // binding.
        return (ActivityCircleNoticeBinding)bind(component, view, R.layout.activity_circle_notice);
    }
}
