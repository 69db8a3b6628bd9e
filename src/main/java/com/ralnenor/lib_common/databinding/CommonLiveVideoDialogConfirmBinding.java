/*
 * Holds the five views of the live-video confirm dialog layout and offers the ways to create such
 * a binding. The inflate pair inflates the layout resource through ViewDataBinding and returns the
 * concrete binding; the bind pair wraps a view already inflated from that layout. Each
 * one-argument form passes DataBindingUtil's default component to the deprecated overload that
 * takes one explicitly. The constructor only stores the views the concrete subclass resolved.
 */
package com.ralnenor.lib_common.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.lib_common.R;

/**
 * Abstract binding for common_live_video_dialog_confirm: the views its dialog reads.
 */
public abstract class CommonLiveVideoDialogConfirmBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCert;
    @NonNull
    public final ImageView liveAvatar;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;

    /**
     * The local field count is the number of observable fields the subclass watches; the concrete
     * binding passes 0.
     */
    protected CommonLiveVideoDialogConfirmBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ImageView ivCert, ImageView liveAvatar, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCert = ivCert;
        this.liveAvatar = liveAvatar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @NonNull
    public static CommonLiveVideoDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonLiveVideoDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the view is not added to it.
        return ViewDataBinding.<CommonLiveVideoDialogConfirmBinding>inflateInternal(inflater, R.layout.common_live_video_dialog_confirm, root, attachToRoot, component);
    }

    public static CommonLiveVideoDialogConfirmBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonLiveVideoDialogConfirmBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (CommonLiveVideoDialogConfirmBinding)bind(component, view, R.layout.common_live_video_dialog_confirm);
    }
}
