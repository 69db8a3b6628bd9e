/*
 * Exposes typed references to four views of the activity_community_introduce layout: three
 * TextViews and one ImageView. Static factories either inflate the layout or attach to an existing
 * root. Calls without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_community_introduce. A concrete subclass fills the fields once through the
 * protected constructor.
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
 * Binding for activity_community_introduce.
 */
public abstract class ActivityCommunityIntroduceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView communityIntroduce;
    @NonNull
    public final android.widget.TextView communityName;
    @NonNull
    public final android.widget.TextView followNum;
    @NonNull
    public final android.widget.ImageView imgPhoto;

    /**
     * Views arrive in field order and must match the subclass's slots 1 to 4. The three TextViews
     * share a type, so a swapped order would compile but bind the wrong labels.
     */
    protected ActivityCommunityIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView communityIntroduce
        , android.widget.TextView communityName
        , android.widget.TextView followNum
        , android.widget.ImageView imgPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communityIntroduce = communityIntroduce;
        this.communityName = communityName;
        this.followNum = followNum;
        this.imgPhoto = imgPhoto;
    }

    @NonNull
    public static ActivityCommunityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated. A custom component changes nothing about which layout is inflated.
        return ViewDataBinding.<ActivityCommunityIntroduceBinding>inflateInternal(inflater, R.layout.activity_community_introduce, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the result is detached and gets no container layout parameters.
        return ViewDataBinding.<ActivityCommunityIntroduceBinding>inflateInternal(inflater, R.layout.activity_community_introduce, null, false, component);
    }

    public static ActivityCommunityIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
        // Only the root of an inflated activity_community_introduce layout yields this binding.
        // The cast narrows the base result.
        return (ActivityCommunityIntroduceBinding)bind(component, view, R.layout.activity_community_introduce);
    }
}
