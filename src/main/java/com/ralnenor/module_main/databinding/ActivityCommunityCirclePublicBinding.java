/*
 * Holds typed references to sixteen views of the activity_community_circle_public layout. These
 * include three EditText inputs, several TextView labels, two ImageViews, a NestedScrollView and a
 * Toolbar. Static factories either inflate the layout or attach to an existing root. Calls without
 * a component pass DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_community_circle_public. A concrete subclass supplies the views through the
 * protected constructor, and every field is final after that.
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
 * Binding for activity_community_circle_public.
 */
public abstract class ActivityCommunityCirclePublicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView catgoryTv;
    /**
     * Typed as plain View, so code that needs a specific widget method must cast it. typeOtherIv
     * and typeTvTag are declared the same way.
     */
    @NonNull
    public final android.view.View circleTitleLayout;
    @NonNull
    public final android.widget.TextView countTv;
    @NonNull
    public final android.widget.TextView createCircle;
    /**
     * editContent, editTitle and noticeContent are the only EditText fields, so user text for this
     * screen is read from these three.
     */
    @NonNull
    public final android.widget.EditText editContent;
    @NonNull
    public final android.widget.TextView editSize;
    @NonNull
    public final android.widget.EditText editTitle;
    @NonNull
    public final android.widget.ImageView ivBackgroundView;
    @NonNull
    public final android.widget.ImageView ivHeadView;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.EditText noticeContent;
    @NonNull
    public final android.widget.TextView noticeCountTv;
    @NonNull
    public final android.widget.TextView titleTvTag;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View typeOtherIv;
    @NonNull
    public final android.view.View typeTvTag;

    /**
     * Parameters follow field order and must line up with the subclass's binding slots 1 to 16.
     * Several share a type, such as the TextViews and the plain Views. Swapping two of them would
     * compile but wire the wrong view to a field.
     */
    protected ActivityCommunityCirclePublicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView catgoryTv
        , android.view.View circleTitleLayout
        , android.widget.TextView countTv
        , android.widget.TextView createCircle
        , android.widget.EditText editContent
        , android.widget.TextView editSize
        , android.widget.EditText editTitle
        , android.widget.ImageView ivBackgroundView
        , android.widget.ImageView ivHeadView
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.EditText noticeContent
        , android.widget.TextView noticeCountTv
        , android.widget.TextView titleTvTag
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View typeOtherIv
        , android.view.View typeTvTag) {
        // The base class receives the root and field count before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.catgoryTv = catgoryTv;
        this.circleTitleLayout = circleTitleLayout;
        this.countTv = countTv;
        this.createCircle = createCircle;
        this.editContent = editContent;
        this.editSize = editSize;
        this.editTitle = editTitle;
        this.ivBackgroundView = ivBackgroundView;
        this.ivHeadView = ivHeadView;
        this.nestedScrollView = nestedScrollView;
        this.noticeContent = noticeContent;
        this.noticeCountTv = noticeCountTv;
        this.titleTvTag = titleTvTag;
        this.toolbar = toolbar;
        this.typeOtherIv = typeOtherIv;
        this.typeTvTag = typeTvTag;
    }

    @NonNull
    public static ActivityCommunityCirclePublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the inflated tree is
        // added to root or only sized for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityCirclePublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityCirclePublicBinding>inflateInternal(inflater, R.layout.activity_community_circle_public, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityCirclePublicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parented form but with no container, so layout parameters are left for the
        // caller to set on attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityCirclePublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree.
        return ViewDataBinding.<ActivityCommunityCirclePublicBinding>inflateInternal(inflater, R.layout.activity_community_circle_public, null, false, component);
    }

    public static ActivityCommunityCirclePublicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityCirclePublicBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view that is the root of an inflated
        // activity_community_circle_public layout. Any other view does not yield this binding
        // type.
        return (ActivityCommunityCirclePublicBinding)bind(component, view, R.layout.activity_community_circle_public);
    }
}
