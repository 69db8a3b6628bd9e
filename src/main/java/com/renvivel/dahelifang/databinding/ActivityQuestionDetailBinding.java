/*
 * Exposes the views of the activity_question_detail layout as final fields, including two nested
 * bindings, state and toolBar, for included layouts. It provides the same inflate and bind
 * factories as the other screens' bindings. The protected constructor is the only writer of the
 * fields: it stores each view and registers both nested bindings as contained, so their rebind
 * requests are routed through this binding. Factories without a component use
 * DataBindingUtil.getDefaultComponent(), and every inflate path reaches inflateInternal with
 * R.layout.activity_question_detail.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.CircleImageView;
import com.app.dahelifang.ui.views.XSmartRefreshLayout;
import com.renvivel.dahelifang.R;

public abstract class ActivityQuestionDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView answerList;

    @NonNull
    public final FrameLayout defLoading;

    @NonNull
    public final FrameLayout inviteUserImageOut;

    @NonNull
    public final LinearLayout inviteUserImages;

    /**
     * inviteUserImages1 through inviteUserImages5 are CircleImageView fields, while
     * inviteUserImages6 is a TextView, so code that loops over them has to handle the sixth by its
     * own type.
     */
    @NonNull
    public final CircleImageView inviteUserImages1;

    @NonNull
    public final CircleImageView inviteUserImages2;

    @NonNull
    public final CircleImageView inviteUserImages3;

    @NonNull
    public final CircleImageView inviteUserImages4;

    @NonNull
    public final CircleImageView inviteUserImages5;

    @NonNull
    public final TextView inviteUserImages6;

    @NonNull
    public final TextView inviteUserInvited;

    @NonNull
    public final NestedScrollView mScroll;

    @NonNull
    public final LinearLayout notAudit;

    @NonNull
    public final ImageView notPass;

    @NonNull
    public final FrameLayout questionDetailAttention;

    @NonNull
    public final TextView questionDetailAttentionText;

    @NonNull
    public final LinearLayout questionDetailBtnsBottom;

    @NonNull
    public final FrameLayout questionDetailFollowOff;

    @NonNull
    public final FrameLayout questionDetailInvite;

    @NonNull
    public final TextView questionHeadInviteAll;

    @NonNull
    public final RecyclerView questionHeadInviteList;

    @NonNull
    public final LinearLayout questionHeadInviteWindow;

    @NonNull
    public final TextView questionHeadViewMore;

    @NonNull
    public final FrameLayout questionWritAnswer;

    @NonNull
    public final XSmartRefreshLayout refresh;

    /**
     * Nested binding for an included layout; its views are reached through its own fields rather
     * than directly on this class.
     */
    @NonNull
    public final PublicStateBinding state;

    @NonNull
    public final PublicToolBarBinding toolBar;

    /**
     * Parameters follow alphabetical field order, not layout order, and a subclass must pass each
     * view in exactly this position. Swapping two views of the same type, such as two TextViews,
     * would still compile but attach each field to the wrong view.
     */
    protected ActivityQuestionDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView answerList, FrameLayout defLoading,
        FrameLayout inviteUserImageOut, LinearLayout inviteUserImages,
        CircleImageView inviteUserImages1, CircleImageView inviteUserImages2,
        CircleImageView inviteUserImages3, CircleImageView inviteUserImages4,
        CircleImageView inviteUserImages5, TextView inviteUserImages6, TextView inviteUserInvited,
        NestedScrollView mScroll, LinearLayout notAudit, ImageView notPass,
        FrameLayout questionDetailAttention, TextView questionDetailAttentionText,
        LinearLayout questionDetailBtnsBottom, FrameLayout questionDetailFollowOff,
        FrameLayout questionDetailInvite, TextView questionHeadInviteAll,
        RecyclerView questionHeadInviteList, LinearLayout questionHeadInviteWindow,
        TextView questionHeadViewMore, FrameLayout questionWritAnswer, XSmartRefreshLayout refresh,
        PublicStateBinding state, PublicToolBarBinding toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerList = answerList;
        this.defLoading = defLoading;
        this.inviteUserImageOut = inviteUserImageOut;
        this.inviteUserImages = inviteUserImages;
        this.inviteUserImages1 = inviteUserImages1;
        this.inviteUserImages2 = inviteUserImages2;
        this.inviteUserImages3 = inviteUserImages3;
        this.inviteUserImages4 = inviteUserImages4;
        this.inviteUserImages5 = inviteUserImages5;
        this.inviteUserImages6 = inviteUserImages6;
        this.inviteUserInvited = inviteUserInvited;
        this.mScroll = mScroll;
        this.notAudit = notAudit;
        this.notPass = notPass;
        this.questionDetailAttention = questionDetailAttention;
        this.questionDetailAttentionText = questionDetailAttentionText;
        this.questionDetailBtnsBottom = questionDetailBtnsBottom;
        this.questionDetailFollowOff = questionDetailFollowOff;
        this.questionDetailInvite = questionDetailInvite;
        this.questionHeadInviteAll = questionHeadInviteAll;
        this.questionHeadInviteList = questionHeadInviteList;
        this.questionHeadInviteWindow = questionHeadInviteWindow;
        this.questionHeadViewMore = questionHeadViewMore;
        this.questionWritAnswer = questionWritAnswer;
        this.refresh = refresh;
        this.state = state;
        // Links the nested binding to this one, so a rebind it requests is scheduled through this
        // binding. state must be assigned first because the call reads that field.
        setContainedBinding(this.state);
        this.toolBar = toolBar;
        setContainedBinding(this.toolBar);
    }

    /**
     * attachToRoot decides whether the inflated root is added to root; when false, root only
     * provides layout parameters.
     */
    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, root, attachToRoot, component);
    }
    /**
     * Same as inflating with a null root and attachToRoot false.
     */
    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, null, false, component);
    }
    /**
     * Expects the root view of an inflated activity_question_detail layout and casts the library's
     * result to this type.
     */
    public static ActivityQuestionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQuestionDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityQuestionDetailBinding)bind(component, view, R.layout.activity_question_detail);
    }
}
