/*
 * Gives typed access to the follow_item_news_pic_mult layout, which holds three picture
 * ImageViews. The static inflate methods create a new tree, and the bind methods recover the
 * binding of an existing root view. The subclass constructor hands in the three views in slot
 * order. The overloads without a component argument fill in the default binding component and
 * delegate to the deprecated overloads, which call into ViewDataBinding.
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
 * Binding for follow_item_news_pic_mult.
 */
public abstract class FollowItemNewsPicMultBinding extends ViewDataBinding {
    /**
     * First picture, taken from the view with the news_pic id.
     */
    @NonNull
    public final android.widget.ImageView newsPic;
    /**
     * Second picture, taken from the view with the news_pic2 id.
     */
    @NonNull
    public final android.widget.ImageView newsPic2;
    /**
     * Third picture, taken from the view with the news_pic3 id. All three fields are non-null, so
     * the layout has to contain all three ids.
     */
    @NonNull
    public final android.widget.ImageView newsPic3;

    /**
     * The views arrive already found, in the same order as slots 1 to 3 of the subclass array.
     * Swapping two arguments would bind the wrong pictures.
     */
    protected FollowItemNewsPicMultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView newsPic
        , android.widget.ImageView newsPic2
        , android.widget.ImageView newsPic3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsPic = newsPic;
        this.newsPic2 = newsPic2;
        this.newsPic3 = newsPic3;
    }

    @NonNull
    public static FollowItemNewsPicMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowItemNewsPicMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root. When it is false, root only
        // provides layout params.
        return ViewDataBinding.<FollowItemNewsPicMultBinding>inflateInternal(inflater, R.layout.follow_item_news_pic_mult, root, attachToRoot, component);
    }

    @NonNull
    public static FollowItemNewsPicMultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowItemNewsPicMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated tree stays detached and its root gets no parent layout
        // params.
        return ViewDataBinding.<FollowItemNewsPicMultBinding>inflateInternal(inflater, R.layout.follow_item_news_pic_mult, null, false, component);
    }

    /**
     * Looks up the binding for a view that is already the root of follow_item_news_pic_mult.
     */
    public static FollowItemNewsPicMultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowItemNewsPicMultBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowItemNewsPicMultBinding)bind(component, view, R.layout.follow_item_news_pic_mult);
    }
}
