/*
 * Declares the typed binding for item_item_news_pic_mult and the static ways to obtain one. The
 * inflate overloads create the view tree from that layout, and the bind overloads wrap an already
 * inflated view. Both routes end in ViewDataBinding, which picks the concrete binding from the
 * layout id. The layout exposes no child views, so the class carries no view fields.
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
 * Binding for item_item_news_pic_mult.
 */
public abstract class ItemItemNewsPicMultBinding extends ViewDataBinding {

    protected ItemItemNewsPicMultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemItemNewsPicMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the application-wide default binding component, which is null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemItemNewsPicMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemItemNewsPicMultBinding>inflateInternal(inflater, R.layout.item_item_news_pic_mult, root, attachToRoot, component);
    }

    @NonNull
    public static ItemItemNewsPicMultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemItemNewsPicMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root is detached and gets no layout params
        // from a parent.
        return ViewDataBinding.<ItemItemNewsPicMultBinding>inflateInternal(inflater, R.layout.item_item_news_pic_mult, null, false, component);
    }

    public static ItemItemNewsPicMultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemItemNewsPicMultBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding class to build for the view, and the
        // result is cast to this type.
        return (ItemItemNewsPicMultBinding)bind(component, view, R.layout.item_item_news_pic_mult);
    }
}
