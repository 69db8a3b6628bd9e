/*
 * Exposes the nineteen views of the fragment_mine layout as final typed fields: an AppBarLayout, a
 * CardView, three ImageViews, a TabLayout, a ViewPager, a Toolbar, a plain View, eight plain
 * TextViews and two widgets from the module's own widget package. Instances come from the inflate
 * overloads, which build the tree from R.layout.fragment_mine, or from bind, which attaches to a
 * tree already inflated from it. A subclass maps the views and passes them to the protected
 * constructor in field-name order.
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
 * Binding for fragment_mine.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Fields run alphabetically by name, which is not the layout's order; the subclass maps each
     * one to its slot.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cvAvatar;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivVerifyStatus;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAvatarVerifyStatus;
    /**
     * tvDescription and tvVerify are typed as the module's own widget classes rather than
     * TextView, so callers get those classes' API without a cast.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView tvDescription;
    @NonNull
    public final android.widget.TextView tvEdit;
    @NonNull
    public final android.widget.TextView tvFans;
    @NonNull
    public final android.widget.TextView tvFollow;
    @NonNull
    public final android.widget.TextView tvLikes;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameTop;
    @NonNull
    public final com.ralnenor.module_main.widget.VerifyStatusView tvVerify;
    @NonNull
    public final android.view.View viewBgToolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Nineteen views come in a fixed order, eight of them plain TextViews; swapping two same-typed
     * arguments would compile but leave fields pointing at the wrong views.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.cardview.widget.CardView cvAvatar
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivVerifyStatus
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvAvatarVerifyStatus
        , com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView tvDescription
        , android.widget.TextView tvEdit
        , android.widget.TextView tvFans
        , android.widget.TextView tvFollow
        , android.widget.TextView tvLikes
        , android.widget.TextView tvLogin
        , android.widget.TextView tvName
        , android.widget.TextView tvNameTop
        , com.ralnenor.module_main.widget.VerifyStatusView tvVerify
        , android.view.View viewBgToolbar
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cvAvatar = cvAvatar;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivVerifyStatus = ivVerifyStatus;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvAvatarVerifyStatus = tvAvatarVerifyStatus;
        this.tvDescription = tvDescription;
        this.tvEdit = tvEdit;
        this.tvFans = tvFans;
        this.tvFollow = tvFollow;
        this.tvLikes = tvLikes;
        this.tvLogin = tvLogin;
        this.tvName = tvName;
        this.tvNameTop = tvNameTop;
        this.tvVerify = tvVerify;
        this.viewBgToolbar = viewBgToolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Default-component variant; the component may be null when none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the fixed layout id.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with a null parent, so the root's layout params are not built from any
        // container.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        // For a view tree already inflated from fragment_mine.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast of the ViewDataBinding the library returns.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
