/*
 * Holds typed references to the fourteen id-bearing views of the article detail layout and offers
 * static factories that return a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_article_detail, and each bind overload
 * ends in the base bind with that same layout id, so the factories return the instance the data
 * binding library builds for that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent before calling the deprecated forms that take one.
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
 * Binding for activity_article_detail.
 */
public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so it keeps pointing at the same view
     * of the inflated tree for the binding's whole life.
     */
    @NonNull
    public final android.widget.TextView btnPublish;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.TextView countTv;
    @NonNull
    public final android.widget.EditText editContent;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final android.widget.ImageView iconFenlei;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout idFlowlayout;
    @NonNull
    public final android.widget.ImageView ivCoverVideoCut;
    @NonNull
    public final android.view.View lineOriginal;
    @NonNull
    public final android.view.View lineReward;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcv;
    @NonNull
    public final android.widget.TextView type;
    @NonNull
    public final com.ralnenor.module_main.widget.IconTextSwitch viewOriginal;
    @NonNull
    public final com.ralnenor.module_main.widget.IconTextSwitch viewReward;

    /**
     * Views arrive in the same order as the fields, and the subclass passes them from its mapped
     * slots, so adding a view means changing this parameter list, the field list and the subclass
     * casts together; _localFieldCount tells the base class how many observable fields it must
     * track.
     */
    protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnPublish
        , android.widget.TextView btnSave
        , android.widget.TextView countTv
        , android.widget.EditText editContent
        , android.widget.EditText editName
        , android.widget.ImageView iconFenlei
        , com.zhy.view.flowlayout.TagFlowLayout idFlowlayout
        , android.widget.ImageView ivCoverVideoCut
        , android.view.View lineOriginal
        , android.view.View lineReward
        , androidx.recyclerview.widget.RecyclerView rcv
        , android.widget.TextView type
        , com.ralnenor.module_main.widget.IconTextSwitch viewOriginal
        , com.ralnenor.module_main.widget.IconTextSwitch viewReward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublish = btnPublish;
        this.btnSave = btnSave;
        this.countTv = countTv;
        this.editContent = editContent;
        this.editName = editName;
        this.iconFenlei = iconFenlei;
        this.idFlowlayout = idFlowlayout;
        this.ivCoverVideoCut = ivCoverVideoCut;
        this.lineOriginal = lineOriginal;
        this.lineReward = lineReward;
        this.rcv = rcv;
        this.type = type;
        this.viewOriginal = viewOriginal;
        this.viewReward = viewReward;
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated tree is not
        // added to it; with true, it is added and the binding still refers to the inflated
        // layout's views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the result type, so no cast is written here; the layout id
        // decides which binding the library builds.
        return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the call passes null and false, so the root view gets no parent layout
        // params and stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
    }

    public static ActivityArticleDetailBinding bind(@NonNull View view) {
        // The view should be the root of activity_article_detail, because that layout id goes with
        // it to the library to pick the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
    }
}
