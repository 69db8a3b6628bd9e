/*
 * Gives typed access to eight views of R.layout.activity_topic_square: an EditText, a
 * RecyclerView, two ImageViews, a TextView and three plain Views. The concrete subclass finds them
 * by id and passes them to the protected constructor in field order. The static overloads inflate
 * the layout or bind an existing root through ViewDataBinding. Those not deprecated add
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding for activity_topic_square.
 */
public abstract class ActivityTopicSquareBinding extends ViewDataBinding {
    /**
     * Each field is set once by the constructor from the view with the matching id; for example,
     * etSearch comes from R.id.et_search.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hotTopicList;
    /**
     * hotTopicText, search and searchLayout are typed as plain View, so callers need a cast to use
     * anything more specific.
     */
    @NonNull
    public final android.view.View hotTopicText;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.view.View search;
    @NonNull
    public final android.view.View searchLayout;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The arguments must follow the field order. _localFieldCount sizes the base class's table of
     * observed fields.
     */
    protected ActivityTopicSquareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , androidx.recyclerview.widget.RecyclerView hotTopicList
        , android.view.View hotTopicText
        , android.widget.ImageView imgBack
        , android.widget.ImageView ivClear
        , android.view.View search
        , android.view.View searchLayout
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.hotTopicList = hotTopicList;
        this.hotTopicText = hotTopicText;
        this.imgBack = imgBack;
        this.ivClear = ivClear;
        this.search = search;
        this.searchLayout = searchLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, a non-null root only lends LayoutParams. With attachToRoot true,
     * the inflated tree is also added to root.
     */
    @NonNull
    public static ActivityTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component is passed through as Object. The layout id selects the binding class that
        // the library creates.
        return ViewDataBinding.<ActivityTopicSquareBinding>inflateInternal(inflater, R.layout.activity_topic_square, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopicSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent LayoutParams until it is placed, for
        // example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicSquareBinding>inflateInternal(inflater, R.layout.activity_topic_square, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_topic_square tree. No new views are
     * inflated.
     */
    public static ActivityTopicSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicSquareBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTopicSquareBinding)bind(component, view, R.layout.activity_topic_square);
    }
}
