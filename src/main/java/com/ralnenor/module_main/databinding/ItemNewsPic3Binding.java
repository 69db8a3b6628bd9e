/*
 * Holds typed references to the three picture views and two text views of item_news_pic_3. Its
 * static factories either inflate that layout or wrap an existing root. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated variants. Those variants
 * call ViewDataBinding with R.layout.item_news_pic_3.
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
 * Binding for item_news_pic_3.
 */
public abstract class ItemNewsPic3Binding extends ViewDataBinding {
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
     * Arguments arrive in slot order from the Impl subclass: pictures from slots 1 to 3, then
     * subtitle and title from slots 4 and 5.
     */
    protected ItemNewsPic3Binding(Object _bindingComponent, View _root, int _localFieldCount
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
     * With a parent, the root's layout params are built against it, and attachToRoot also adds the
     * view.
     */
    @NonNull
    public static ItemNewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsPic3Binding>inflateInternal(inflater, R.layout.item_news_pic_3, root, attachToRoot, component);
    }

    /**
     * Null parent and attachToRoot false: the view returns detached.
     */
    @NonNull
    public static ItemNewsPic3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsPic3Binding>inflateInternal(inflater, R.layout.item_news_pic_3, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_news_pic_3, such as an adapter row.
     */
    public static ItemNewsPic3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsPic3Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsPic3Binding)bind(component, view, R.layout.item_news_pic_3);
    }
}
