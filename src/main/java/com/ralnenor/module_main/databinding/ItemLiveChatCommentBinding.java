/*
 * Gives callers the rlComment RelativeLayout and tvChatComment TextView of item_live_chat_comment,
 * plus static inflate and bind helpers keyed to that layout id. The helpers without a component
 * argument use DataBindingUtil.getDefaultComponent(). All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, with the result cast to this type.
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
 * Binding for item_live_chat_comment.
 */
public abstract class ItemLiveChatCommentBinding extends ViewDataBinding {
    /**
     * A container inside the root, not the root itself; only the subclass holds the root
     * LinearLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout rlComment;
    @NonNull
    public final android.widget.TextView tvChatComment;

    protected ItemLiveChatCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rlComment
        , android.widget.TextView tvChatComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlComment = rlComment;
        this.tvChatComment = tvChatComment;
    }

    @NonNull
    public static ItemLiveChatCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Default-component form of the four-argument inflate below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveChatCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root may be null; the new view is attached to it only when it is non-null and
        // attachToRoot is true.
        return ViewDataBinding.<ItemLiveChatCommentBinding>inflateInternal(inflater, R.layout.item_live_chat_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveChatCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveChatCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<ItemLiveChatCommentBinding>inflateInternal(inflater, R.layout.item_live_chat_comment, null, false, component);
    }

    public static ItemLiveChatCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveChatCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_live_chat_comment layout.
        return (ItemLiveChatCommentBinding)bind(component, view, R.layout.item_live_chat_comment);
    }
}
