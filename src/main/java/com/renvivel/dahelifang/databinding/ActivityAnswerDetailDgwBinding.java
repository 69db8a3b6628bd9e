/*
 * Holds typed references to each view with an id in the answer-detail layout, the two included
 * bindings (tool bar and state), and the AnswerDetailBean variable whose values fill the bound
 * text. Callers get an instance through the static inflate or bind methods, which all hand
 * R.layout.activity_answer_detail_dgw to ViewDataBinding. A concrete subclass such as
 * ActivityAnswerDetailDgwBindingImpl fills the constructor from the inflated tree. After that,
 * setBean stores the bean and schedules a rebind, and getBean reads it back. Every view field is
 * final and set once in the constructor, so only mBean changes over the binding's life.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.AnswerDetailBean;
import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

/**
 * Abstract so that setBean, which must mark the change and request a rebind, is supplied by the
 * subclass that owns the dirty-flag bookkeeping; this class only carries the view fields and the
 * factory methods.
 */
public abstract class ActivityAnswerDetailDgwBinding extends ViewDataBinding {
    @NonNull
    public final TextView answerAddComment;
    @NonNull
    public final LinearLayout answerAddCommentOut;
    @NonNull
    public final View answerBottomLine;
    @NonNull
    public final TextView answerDetailAttention;
    @NonNull
    public final ImageView answerDetailAuthIoc;
    @NonNull
    public final FrameLayout answerDetailBottomCollect;
    @NonNull
    public final View answerDetailBottomCollectImg;
    @NonNull
    public final TextView answerDetailBottomCollectNum;
    @NonNull
    public final FrameLayout answerDetailBottomComment;
    @NonNull
    public final TextView answerDetailBottomCommentNum;
    @NonNull
    public final ConstraintLayout answerDetailBottomLeft;
    @NonNull
    public final FrameLayout answerDetailBottomLike;
    @NonNull
    public final View answerDetailBottomLikeImg;
    @NonNull
    public final TextView answerDetailBottomLikeNumber;
    @NonNull
    public final TextView answerDetailBottomLikeText;
    @NonNull
    public final FrameLayout answerDetailBottomNoLike;
    @NonNull
    public final LinearLayout answerDetailBottomOut;
    @NonNull
    public final FrameLayout answerDetailBottomPraise;
    @NonNull
    public final View answerDetailBottomPraiseImg;
    @NonNull
    public final TextView answerDetailBottomVLine;
    @NonNull
    public final TextView answerDetailCommentContent1;
    @NonNull
    public final TextView answerDetailCommentContent2;
    @NonNull
    public final CircleImageView answerDetailCommentImage1;
    @NonNull
    public final CircleImageView answerDetailCommentImage2;
    @NonNull
    public final RecyclerView answerDetailCommentList;
    @NonNull
    public final TextView answerDetailCommentNick1;
    @NonNull
    public final TextView answerDetailCommentNick2;
    @NonNull
    public final LinearLayout answerDetailCommentOut;
    @NonNull
    public final LinearLayout answerDetailCommentOut1;
    @NonNull
    public final LinearLayout answerDetailCommentOut2;
    @NonNull
    public final TextView answerDetailCommentPraise1;
    @NonNull
    public final FrameLayout answerDetailCommentPraise1Fl1;
    @NonNull
    public final View answerDetailCommentPraise1Img;
    @NonNull
    public final TextView answerDetailCommentPraise2;
    @NonNull
    public final FrameLayout answerDetailCommentPraise2Fl2;
    @NonNull
    public final View answerDetailCommentPraise2Img;
    /**
     * The one WebView in the layout; it is stored here like the other views and has no data
     * expression attached in this binding.
     */
    @NonNull
    public final WebView answerDetailContent;
    @NonNull
    public final LinearLayout answerDetailInvite;
    @NonNull
    public final TextView answerDetailUpdateDate;
    @NonNull
    public final CircleImageView answerDetailUserHead;
    @NonNull
    public final TextView answerDetailViewAll;
    @NonNull
    public final TextView answerDetailViewAllComment;
    @NonNull
    public final LinearLayout answerDetailWrite;
    @NonNull
    public final CircleImageView answerHeadImage;
    @NonNull
    public final TextView answerNickName;
    @NonNull
    public final TextView answerUserDesc;
    @NonNull
    public final ConstraintLayout bottomOut;
    @NonNull
    public final ImageView defLoading;
    @NonNull
    public final NestedScrollView mScroll;
    @NonNull
    public final LinearLayout notAudit;
    @NonNull
    public final ImageView notPass;
    @NonNull
    public final LinearLayout questionDetailBtns;
    @NonNull
    public final LinearLayout questionLinear;
    @NonNull
    public final TextView questionTitle;
    /**
     * An included layout's binding rather than a plain view; the constructor registers it as
     * contained, so it is driven from this binding's passes.
     */
    @NonNull
    public final PublicStateBinding state;
    /**
     * Also an included layout's binding, registered the same way as state so that it rebinds
     * together with this one.
     */
    @NonNull
    public final PublicToolBarBinding toolBar;
    @NonNull
    public final TextView userHomeAttentionBtn;
    @NonNull
    public final FrameLayout videoContainer;
    /**
     * Written only by the subclass's setBean and returned unchanged by getBean; it stays null
     * until setBean is first called, and null is a legal value that empties the bound texts.
     */
    @Bindable
    protected AnswerDetailBean mBean;

    /**
     * Receives every view already found in the inflated tree, in this fixed parameter order, which
     * the subclass's casts of its slot array must match one for one. _localFieldCount tells the
     * base class how many observed local fields it tracks; the subclass passes 2, one each for
     * toolBar and state.
     */
    protected ActivityAnswerDetailDgwBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView answerAddComment, LinearLayout answerAddCommentOut, View answerBottomLine, TextView answerDetailAttention,
                                             ImageView answerDetailAuthIoc, FrameLayout answerDetailBottomCollect, View answerDetailBottomCollectImg, TextView answerDetailBottomCollectNum,
                                             FrameLayout answerDetailBottomComment, TextView answerDetailBottomCommentNum, ConstraintLayout answerDetailBottomLeft, FrameLayout answerDetailBottomLike,
                                             View answerDetailBottomLikeImg, TextView answerDetailBottomLikeNumber, TextView answerDetailBottomLikeText, FrameLayout answerDetailBottomNoLike, LinearLayout answerDetailBottomOut,
                                             FrameLayout answerDetailBottomPraise, View answerDetailBottomPraiseImg, TextView answerDetailBottomVLine, TextView answerDetailCommentContent1, TextView answerDetailCommentContent2,
                                             CircleImageView answerDetailCommentImage1, CircleImageView answerDetailCommentImage2, RecyclerView answerDetailCommentList, TextView answerDetailCommentNick1, TextView answerDetailCommentNick2,
                                             LinearLayout answerDetailCommentOut, LinearLayout answerDetailCommentOut1, LinearLayout answerDetailCommentOut2, TextView answerDetailCommentPraise1, FrameLayout answerDetailCommentPraise1Fl1,
                                             View answerDetailCommentPraise1Img, TextView answerDetailCommentPraise2, FrameLayout answerDetailCommentPraise2Fl2, View answerDetailCommentPraise2Img, WebView answerDetailContent,
                                             LinearLayout answerDetailInvite, TextView answerDetailUpdateDate, CircleImageView answerDetailUserHead, TextView answerDetailViewAll, TextView answerDetailViewAllComment,
                                             LinearLayout answerDetailWrite, CircleImageView answerHeadImage, TextView answerNickName, TextView answerUserDesc, ConstraintLayout bottomOut,
                                             ImageView defLoading, NestedScrollView mScroll, LinearLayout notAudit, ImageView notPass, LinearLayout questionDetailBtns,
                                             LinearLayout questionLinear, TextView questionTitle, PublicStateBinding state, PublicToolBarBinding toolBar, TextView userHomeAttentionBtn,
                                             FrameLayout videoContainer) {
        // The base class must be set up first, because the later setContainedBinding calls rely on
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.answerAddComment = answerAddComment;
        this.answerAddCommentOut = answerAddCommentOut;
        this.answerBottomLine = answerBottomLine;
        this.answerDetailAttention = answerDetailAttention;
        this.answerDetailAuthIoc = answerDetailAuthIoc;
        this.answerDetailBottomCollect = answerDetailBottomCollect;
        this.answerDetailBottomCollectImg = answerDetailBottomCollectImg;
        this.answerDetailBottomCollectNum = answerDetailBottomCollectNum;
        this.answerDetailBottomComment = answerDetailBottomComment;
        this.answerDetailBottomCommentNum = answerDetailBottomCommentNum;
        this.answerDetailBottomLeft = answerDetailBottomLeft;
        this.answerDetailBottomLike = answerDetailBottomLike;
        this.answerDetailBottomLikeImg = answerDetailBottomLikeImg;
        this.answerDetailBottomLikeNumber = answerDetailBottomLikeNumber;
        this.answerDetailBottomLikeText = answerDetailBottomLikeText;
        this.answerDetailBottomNoLike = answerDetailBottomNoLike;
        this.answerDetailBottomOut = answerDetailBottomOut;
        this.answerDetailBottomPraise = answerDetailBottomPraise;
        this.answerDetailBottomPraiseImg = answerDetailBottomPraiseImg;
        this.answerDetailBottomVLine = answerDetailBottomVLine;
        this.answerDetailCommentContent1 = answerDetailCommentContent1;
        this.answerDetailCommentContent2 = answerDetailCommentContent2;
        this.answerDetailCommentImage1 = answerDetailCommentImage1;
        this.answerDetailCommentImage2 = answerDetailCommentImage2;
        this.answerDetailCommentList = answerDetailCommentList;
        this.answerDetailCommentNick1 = answerDetailCommentNick1;
        this.answerDetailCommentNick2 = answerDetailCommentNick2;
        this.answerDetailCommentOut = answerDetailCommentOut;
        this.answerDetailCommentOut1 = answerDetailCommentOut1;
        this.answerDetailCommentOut2 = answerDetailCommentOut2;
        this.answerDetailCommentPraise1 = answerDetailCommentPraise1;
        this.answerDetailCommentPraise1Fl1 = answerDetailCommentPraise1Fl1;
        this.answerDetailCommentPraise1Img = answerDetailCommentPraise1Img;
        this.answerDetailCommentPraise2 = answerDetailCommentPraise2;
        this.answerDetailCommentPraise2Fl2 = answerDetailCommentPraise2Fl2;
        this.answerDetailCommentPraise2Img = answerDetailCommentPraise2Img;
        this.answerDetailContent = answerDetailContent;
        this.answerDetailInvite = answerDetailInvite;
        this.answerDetailUpdateDate = answerDetailUpdateDate;
        this.answerDetailUserHead = answerDetailUserHead;
        this.answerDetailViewAll = answerDetailViewAll;
        this.answerDetailViewAllComment = answerDetailViewAllComment;
        this.answerDetailWrite = answerDetailWrite;
        this.answerHeadImage = answerHeadImage;
        this.answerNickName = answerNickName;
        this.answerUserDesc = answerUserDesc;
        this.bottomOut = bottomOut;
        this.defLoading = defLoading;
        this.mScroll = mScroll;
        this.notAudit = notAudit;
        this.notPass = notPass;
        this.questionDetailBtns = questionDetailBtns;
        this.questionLinear = questionLinear;
        this.questionTitle = questionTitle;
        this.state = state;
        // Marks this binding as the container of the included state binding, so rebind requests
        // from the child go through this parent instead of being scheduled on their own.
        setContainedBinding(this.state);
        this.toolBar = toolBar;
        // Same registration for the tool bar; without it the child would schedule its own separate
        // rebind passes.
        setContainedBinding(this.toolBar);
        this.userHomeAttentionBtn = userHomeAttentionBtn;
        this.videoContainer = videoContainer;
    }

    /**
     * The subclass stores the value in mBean, sets the bean's dirty bit, notifies observers of the
     * bean property and requests a rebind; the views change on the next binding pass, not inside
     * this call.
     */
    public abstract void setBean(@Nullable AnswerDetailBean bean);

    /**
     * Returns whatever setBean last stored, or null if it was never called or was called with
     * null.
     */
    @Nullable
    public AnswerDetailBean getBean() {
        return mBean;
    }

    /**
     * Uses the process-wide default binding component, so callers need not pass one.
     */
    @NonNull
    public static ActivityAnswerDetailDgwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAnswerDetailDgwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout resource and returns its binding typed as this class; the
        // component is handed on to the binding's adapters.
        return ViewDataBinding.<ActivityAnswerDetailDgwBinding>inflateInternal(inflater, R.layout.activity_answer_detail_dgw, root, attachToRoot, component);
    }

    /**
     * Convenience form with no parent view; it forwards with the default component.
     */
    @NonNull
    public static ActivityAnswerDetailDgwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAnswerDetailDgwBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<ActivityAnswerDetailDgwBinding>inflateInternal(inflater, R.layout.activity_answer_detail_dgw, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout; it binds using the default component.
     */
    public static ActivityAnswerDetailDgwBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAnswerDetailDgwBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the base lookup can match the view to this binding class; the
        // result is cast to this type.
        return (ActivityAnswerDetailDgwBinding) bind(component, view, R.layout.activity_answer_detail_dgw);
    }
}
