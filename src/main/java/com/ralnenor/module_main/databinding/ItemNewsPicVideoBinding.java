/*
 * Declares handles for the item_news_pic_video layout: one ImageView and two TextViews. It also
 * provides the static ways to inflate or bind that layout. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * R.layout.item_news_pic_video to the library, which builds the matching concrete binding.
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
 * Binding for item_news_pic_video.
 */
public abstract class ItemNewsPicVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView newsPic;
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;

    /**
     * Only subclasses call this. The base class stores the root and the local field count before
     * the three views are kept in their final fields.
     */
    protected ItemNewsPicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView newsPic
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsPic = newsPic;
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
    }

    /**
     * Passing a parent with attachToRoot false lets LayoutInflater size the root from the parent's
     * layout params without adding it to the parent.
     */
    @NonNull
    public static ItemNewsPicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses which concrete binding the library creates, so it must stay
        // item_news_pic_video.
        return ViewDataBinding.<ItemNewsPicVideoBinding>inflateInternal(inflater, R.layout.item_news_pic_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root carries no container layout params until it is added
        // somewhere.
        return ViewDataBinding.<ItemNewsPicVideoBinding>inflateInternal(inflater, R.layout.item_news_pic_video, null, false, component);
    }

    /**
     * Expects the root view of an inflated item_news_pic_video; for another view the library
     * throws instead of returning a binding.
     */
    public static ItemNewsPicVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsPicVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsPicVideoBinding)bind(component, view, R.layout.item_news_pic_video);
    }
}
