/*
 * Wraps the single tvChatNotice TextView of item_live_chat_notice and supplies static inflate and
 * bind helpers fixed to that layout id. Overloads lacking a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast to this type.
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
 * Binding for item_live_chat_notice.
 */
public abstract class ItemLiveChatNoticeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvChatNotice;

    protected ItemLiveChatNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvChatNotice) {
        // The local field count goes to the parent before tvChatNotice is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChatNotice = tvChatNotice;
    }

    @NonNull
    public static ItemLiveChatNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveChatNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when root is non-null and attachToRoot is true.
        return ViewDataBinding.<ItemLiveChatNoticeBinding>inflateInternal(inflater, R.layout.item_live_chat_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveChatNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller places the returned root.
        return ViewDataBinding.<ItemLiveChatNoticeBinding>inflateInternal(inflater, R.layout.item_live_chat_notice, null, false, component);
    }

    public static ItemLiveChatNoticeBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_live_chat_notice instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveChatNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLiveChatNoticeBinding)bind(component, view, R.layout.item_live_chat_notice);
    }
}
