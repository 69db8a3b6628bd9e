/*
 * Declares handles for the item_news_pic_multiple layout (three ImageViews and two TextViews) and
 * the static entry points that create a binding for it. Each overload without a component fetches
 * DataBindingUtil's default component and hands off to the deprecated overload of the same shape.
 * That overload passes R.layout.item_news_pic_multiple to the library, which builds the concrete
 * binding and returns it cast to this type.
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
 * Binding for item_news_pic_multiple.
 */
public abstract class ItemNewsPicMultipleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView newsPic;
    @NonNull
    public final android.widget.ImageView newsPic2;
    @NonNull
    public final android.widget.ImageView newsPic3;
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;

    /**
     * Protected so that only a subclass can call it. The base class records the root and the local
     * field count first, then each view passed in is stored in its final field.
     */
    protected ItemNewsPicMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView newsPic
        , android.widget.ImageView newsPic2
        , android.widget.ImageView newsPic3
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsPic = newsPic;
        this.newsPic2 = newsPic2;
        this.newsPic3 = newsPic3;
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
    }

    /**
     * With a parent and attachToRoot false, LayoutInflater applies the parent's layout params
     * without adding the view to the parent.
     */
    @NonNull
    public static ItemNewsPicMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPicMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id given here decides which concrete binding the library builds, so it must
        // name this binding's layout.
        return ViewDataBinding.<ItemNewsPicMultipleBinding>inflateInternal(inflater, R.layout.item_news_pic_multiple, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsPicMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPicMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it to one.
        return ViewDataBinding.<ItemNewsPicMultipleBinding>inflateInternal(inflater, R.layout.item_news_pic_multiple, null, false, component);
    }

    /**
     * The view must be the root inflated from item_news_pic_multiple; for any other view the
     * library throws instead of returning a binding.
     */
    public static ItemNewsPicMultipleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsPicMultipleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsPicMultipleBinding)bind(component, view, R.layout.item_news_pic_multiple);
    }
}
