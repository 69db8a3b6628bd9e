/*
 * Exposes the twelve views of the fragment_message layout as final, typed fields: three
 * ConstraintLayouts, four TextViews, a LinearLayout, an ImageView, a RecyclerView, a Toolbar and a
 * plain View. Callers get an instance from one of the inflate overloads, which build the tree from
 * R.layout.fragment_message, or from bind, which attaches to a tree already inflated from that
 * layout. Either way a subclass maps the views and passes them to the protected constructor.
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
 * Binding for fragment_message.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
    /**
     * Fields are declared and passed alphabetically by name, not in layout order; the subclass
     * decides which mapped slot feeds each one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clComment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLike;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNewFollow;
    @NonNull
    public final android.widget.LinearLayout llTips;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessageList;
    @NonNull
    public final android.widget.ImageView tipsClose;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCommentNumber;
    @NonNull
    public final android.widget.TextView tvFollowNumber;
    @NonNull
    public final android.widget.TextView tvLikeNumber;
    @NonNull
    public final android.widget.TextView tvOpenPush;
    @NonNull
    public final android.view.View viewStatus;

    /**
     * Twelve views must arrive in exactly this parameter order; several share a type, so swapping
     * two TextView arguments would compile yet leave fields pointing at the wrong views.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clComment
        , androidx.constraintlayout.widget.ConstraintLayout clLike
        , androidx.constraintlayout.widget.ConstraintLayout clNewFollow
        , android.widget.LinearLayout llTips
        , androidx.recyclerview.widget.RecyclerView rvMessageList
        , android.widget.ImageView tipsClose
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvCommentNumber
        , android.widget.TextView tvFollowNumber
        , android.widget.TextView tvLikeNumber
        , android.widget.TextView tvOpenPush
        , android.view.View viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clComment = clComment;
        this.clLike = clLike;
        this.clNewFollow = clNewFollow;
        this.llTips = llTips;
        this.rvMessageList = rvMessageList;
        this.tipsClose = tipsClose;
        this.toolbar = toolbar;
        this.tvCommentNumber = tvCommentNumber;
        this.tvFollowNumber = tvFollowNumber;
        this.tvLikeNumber = tvLikeNumber;
        this.tvOpenPush = tvOpenPush;
        this.viewStatus = viewStatus;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Default-component overload; with attachToRoot true the inflated tree is added to root,
        // while with false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with the fixed layout id, so the result always comes from
        // fragment_message.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the root's layout params are not built from any container.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }

    public static FragmentMessageBinding bind(@NonNull View view) {
        // Use on the root of a view tree already inflated from fragment_message.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a ViewDataBinding, and this cast narrows it to this type.
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
