/*
 * Holds typed references to the picture and two text views of item_news_pic_1, and creates that
 * binding from a LayoutInflater or from an inflated root. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those forms call
 * ViewDataBinding with R.layout.item_news_pic_1.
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
 * Binding for item_news_pic_1.
 */
public abstract class ItemNewsPic1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView newsPic;
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;

    /**
     * The parameter order, picture then subtitle then title, must match the order in which the
     * Impl subclass casts its slots 1 to 3.
     */
    protected ItemNewsPic1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView newsPic
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsPic = newsPic;
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
    }

    /**
     * The parent supplies layout params for the root. With attachToRoot true, the view is also
     * added to that parent.
     */
    @NonNull
    public static ItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsPic1Binding>inflateInternal(inflater, R.layout.item_news_pic_1, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and attachToRoot false, so the root comes back unattached for the caller
     * to place.
     */
    @NonNull
    public static ItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsPic1Binding>inflateInternal(inflater, R.layout.item_news_pic_1, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_news_pic_1.
     */
    public static ItemNewsPic1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsPic1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsPic1Binding)bind(component, view, R.layout.item_news_pic_1);
    }
}
