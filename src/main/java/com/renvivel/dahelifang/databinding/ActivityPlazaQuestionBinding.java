/*
 * Holds typed references to the views of the activity_plaza_question layout and offers static
 * factories to inflate or bind it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_plaza_question, and both bind overloads go through the library's bind
 * with the same layout id. The library picks the concrete subclass, which calls the protected
 * constructor to fill the final view fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 问题广场
 */
public abstract class ActivityPlazaQuestionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout plazaQuestionFollow;

    @NonNull
    public final TextView plazaQuestionFollowSum;

    @NonNull
    public final CircleImageView plazaQuestionImg;

    @NonNull
    public final TextView plazaQuestionName;

    @NonNull
    public final MagicIndicator plazaQuestionNavigateTab;

    @NonNull
    public final RecyclerView plazaQuestionTopic;

    @NonNull
    public final TextView plazaQuestionTvFollow;

    @NonNull
    public final TextView plazaQuestionTvFollowed;

    @NonNull
    public final ViewPager plazaQuestionViewPager;

    @NonNull
    public final FrameLayout publicToolBarBack;

    @NonNull
    public final FrameLayout toolBar;

    /**
     * Each argument is stored unchanged in the field of the same name. _localFieldCount goes to
     * ViewDataBinding and sets how many observable fields the binding can track; the subclass
     * passes zero.
     */
    protected ActivityPlazaQuestionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout plazaQuestionFollow, TextView plazaQuestionFollowSum,
        CircleImageView plazaQuestionImg, TextView plazaQuestionName,
        MagicIndicator plazaQuestionNavigateTab, RecyclerView plazaQuestionTopic,
        TextView plazaQuestionTvFollow, TextView plazaQuestionTvFollowed,
        ViewPager plazaQuestionViewPager, FrameLayout publicToolBarBack, FrameLayout toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plazaQuestionFollow = plazaQuestionFollow;
        this.plazaQuestionFollowSum = plazaQuestionFollowSum;
        this.plazaQuestionImg = plazaQuestionImg;
        this.plazaQuestionName = plazaQuestionName;
        this.plazaQuestionNavigateTab = plazaQuestionNavigateTab;
        this.plazaQuestionTopic = plazaQuestionTopic;
        this.plazaQuestionTvFollow = plazaQuestionTvFollow;
        this.plazaQuestionTvFollowed = plazaQuestionTvFollowed;
        this.plazaQuestionViewPager = plazaQuestionViewPager;
        this.publicToolBarBack = publicToolBarBack;
        this.toolBar = toolBar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated root is not
     * added to it. With true, it is added.
     */
    @NonNull
    public static ActivityPlazaQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlazaQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlazaQuestionBinding>inflateInternal(inflater, R.layout.activity_plaza_question, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the root view gets no layout
     * parameters from a container.
     */
    @NonNull
    public static ActivityPlazaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlazaQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPlazaQuestionBinding>inflateInternal(inflater, R.layout.activity_plaza_question, null, false, component);
    }
    /**
     * The view is expected to be the root of an already inflated activity_plaza_question layout,
     * and the library's result is cast to this type.
     */
    public static ActivityPlazaQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlazaQuestionBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityPlazaQuestionBinding)bind(component, view, R.layout.activity_plaza_question);
    }
}
