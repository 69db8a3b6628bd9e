/*
 * Exposes the two TextViews of layout item_card_pic_0, newsSubtitle and newsTitle, together with
 * static factories that create the binding. Each inflate overload builds a new tree, and each bind
 * overload attaches to one already inflated. Overloads without a component supply
 * DataBindingUtil's default and delegate to the deprecated variants. A subclass finds both views
 * and passes them through the protected constructor.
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
 * Binding for item_card_pic_0.
 */
public abstract class ItemCardPic0Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;

    /**
     * Views come in the order newsSubtitle then newsTitle, and each is stored once in a final
     * field. _localFieldCount is how many observable fields the base class tracks.
     */
    protected ItemCardPic0Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
    }

    @NonNull
    public static ItemCardPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // A non-null root lends layout parameters, and the tree is added to it only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardPic0Binding>inflateInternal(inflater, R.layout.item_card_pic_0, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardPic0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned tree is detached.
        return ViewDataBinding.<ItemCardPic0Binding>inflateInternal(inflater, R.layout.item_card_pic_0, null, false, component);
    }

    public static ItemCardPic0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardPic0Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast expects that tree to come from item_card_pic_0.
        return (ItemCardPic0Binding)bind(component, view, R.layout.item_card_pic_0);
    }
}
