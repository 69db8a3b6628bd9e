/*
 * Abstract base class for item_rcv_vote_text_image that exposes two ImageViews, an EditText and a
 * TextView as public final fields. Instances come from static inflate or bind overloads. The
 * overloads without a component argument forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The protected constructor only records the views
 * that its subclass passes in.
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
 * Binding for item_rcv_vote_text_image.
 */
public abstract class ItemRcvVoteTextImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView consoleIv;
    @NonNull
    public final android.widget.EditText contentEt;
    @NonNull
    public final android.widget.TextView contentTv;
    @NonNull
    public final android.widget.ImageView img;

    /**
     * The parameter order must match the subclass's casts of bindings slots 1 to 4; swapping two
     * ImageView arguments would compile but assign the wrong views.
     */
    protected ItemRcvVoteTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView consoleIv
        , android.widget.EditText contentEt
        , android.widget.TextView contentTv
        , android.widget.ImageView img) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consoleIv = consoleIv;
        this.contentEt = contentEt;
        this.contentTv = contentTv;
        this.img = img;
    }

    @NonNull
    public static ItemRcvVoteTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRcvVoteTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it shapes the root view's layout params; attachToRoot decides
        // whether the tree is also added to it.
        return ViewDataBinding.<ItemRcvVoteTextImageBinding>inflateInternal(inflater, R.layout.item_rcv_vote_text_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRcvVoteTextImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRcvVoteTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // to a container.
        return ViewDataBinding.<ItemRcvVoteTextImageBinding>inflateInternal(inflater, R.layout.item_rcv_vote_text_image, null, false, component);
    }

    public static ItemRcvVoteTextImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRcvVoteTextImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRcvVoteTextImageBinding)bind(component, view, R.layout.item_rcv_vote_text_image);
    }
}
