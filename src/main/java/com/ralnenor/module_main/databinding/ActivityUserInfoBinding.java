/*
 * Gives typed access to eleven views of R.layout.activity_user_info: two ImageViews, two
 * LinearLayouts, two TextViews and five UserInfoItemView instances from the module's widget
 * package. The concrete subclass locates them by id and passes them to the protected constructor
 * in field order, and each field is assigned once. The static overloads inflate the layout or bind
 * an existing root through ViewDataBinding. Those not deprecated fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_user_info.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    /**
     * Each field below is set once from the view with the matching id; for example, ivAvatar comes
     * from R.id.iv_avatar.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivBg;
    /**
     * layoutAvatar and layoutBg are typed LinearLayout, so the layout must declare them with that
     * class or a subclass, or the subclass's cast fails.
     */
    @NonNull
    public final android.widget.LinearLayout layoutAvatar;
    @NonNull
    public final android.widget.LinearLayout layoutBg;
    @NonNull
    public final android.widget.TextView tvAvatarVerifyStatus;
    @NonNull
    public final android.widget.TextView tvBgVerifyStatus;
    /**
     * The five UserInfoItemView fields need that widget class, or a subclass of it, as the
     * declared type in the layout. Any other view type fails the cast at construction.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.UserInfoItemView viewArea;
    @NonNull
    public final com.ralnenor.module_main.widget.UserInfoItemView viewBirthday;
    @NonNull
    public final com.ralnenor.module_main.widget.UserInfoItemView viewDescription;
    @NonNull
    public final com.ralnenor.module_main.widget.UserInfoItemView viewName;
    @NonNull
    public final com.ralnenor.module_main.widget.UserInfoItemView viewSex;

    /**
     * Only the subclass calls this, after mapping the tree. The arguments must follow the field
     * order, and _localFieldCount sizes the base class's table of observed fields.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivBg
        , android.widget.LinearLayout layoutAvatar
        , android.widget.LinearLayout layoutBg
        , android.widget.TextView tvAvatarVerifyStatus
        , android.widget.TextView tvBgVerifyStatus
        , com.ralnenor.module_main.widget.UserInfoItemView viewArea
        , com.ralnenor.module_main.widget.UserInfoItemView viewBirthday
        , com.ralnenor.module_main.widget.UserInfoItemView viewDescription
        , com.ralnenor.module_main.widget.UserInfoItemView viewName
        , com.ralnenor.module_main.widget.UserInfoItemView viewSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.layoutAvatar = layoutAvatar;
        this.layoutBg = layoutBg;
        this.tvAvatarVerifyStatus = tvAvatarVerifyStatus;
        this.tvBgVerifyStatus = tvBgVerifyStatus;
        this.viewArea = viewArea;
        this.viewBirthday = viewBirthday;
        this.viewDescription = viewDescription;
        this.viewName = viewName;
        this.viewSex = viewSex;
    }

    /**
     * With attachToRoot false, a non-null root only lends its LayoutParams. With attachToRoot
     * true, the new tree is also added to root.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component stays an Object here and is passed through. The layout id decides which
        // binding class is created.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent LayoutParams until it is placed, for
        // example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the call above, with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_user_info tree. Binding fills the eleven
     * fields without inflating anything.
     */
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id makes the library create this binding type for the
        // view.
        return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
    }
}
