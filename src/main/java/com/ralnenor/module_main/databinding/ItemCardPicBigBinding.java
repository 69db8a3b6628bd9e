/*
 * Exposes five identified child views of item_card_pic_big as public final fields: an image, a
 * plain View and three text views. It also gives inflate and bind entry points that all reach the
 * base class with R.layout.item_card_pic_big. The protected constructor receives those views
 * already resolved, so the fields stay fixed for the binding's lifetime. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for item_card_pic_big.
 */
public abstract class ItemCardPicBigBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView newsPic;
    @NonNull
    public final android.view.View newsPlay;
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;
    @NonNull
    public final android.widget.TextView tvLiveStatus;

    /**
     * The view arguments arrive in the order the subclass takes them from its bindings array,
     * slots 1 through 5. Swapping two parameters of the same type, such as the three TextViews,
     * would still compile but would assign the wrong views to the fields.
     */
    protected ItemCardPicBigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView newsPic
        , android.view.View newsPlay
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle
        , android.widget.TextView tvLiveStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsPic = newsPic;
        this.newsPlay = newsPlay;
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
        this.tvLiveStatus = tvLiveStatus;
    }

    @NonNull
    public static ItemCardPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardPicBigBinding>inflateInternal(inflater, R.layout.item_card_pic_big, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardPicBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is attached nowhere and the caller
        // must add it to a parent.
        return ViewDataBinding.<ItemCardPicBigBinding>inflateInternal(inflater, R.layout.item_card_pic_big, null, false, component);
    }

    public static ItemCardPicBigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardPicBigBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardPicBigBinding)bind(component, view, R.layout.item_card_pic_big);
    }
}
