/*
 * Exposes the twenty-five id-bearing views of activity_news_detail as final fields and provides
 * the static factories that inflate or attach a binding for that layout. Every inflate path ends
 * in ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind, each keyed
 * by R.layout.activity_news_detail. The protected constructor is the only place these fields get
 * their values. The subclass must therefore pass the views in exactly the declared parameter
 * order. Several fields are module views such as DetailBottomView and CommentListView. The layout
 * must inflate those exact classes for the subclass's casts to succeed.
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
 * Binding for activity_news_detail.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
    /**
     * Each field is final, so a view reference stays fixed for the lifetime of the binding and
     * nothing reassigns it after construction.
     */
    @NonNull
    public final android.widget.CheckBox cbNavFollow;
    @NonNull
    public final com.ralnenor.module_main.view.DetailBottomView detailBottom;
    @NonNull
    public final android.widget.FrameLayout fullVideo;
    @NonNull
    public final android.view.View gifReadPlayView;
    @NonNull
    public final android.widget.ImageView imgHeader;
    @NonNull
    public final android.widget.ImageView imgNavRight;
    @NonNull
    public final android.widget.ImageView ivAuthLong;
    @NonNull
    public final android.widget.ImageView ivAuthShort;
    @NonNull
    public final android.widget.ImageView ivCert;
    @NonNull
    public final android.widget.ImageView ivReadNews;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llWeb;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsDetailBg;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvCommentTitle;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvSource;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.ralnenor.module_main.view.DetailBottomNoCommentView viewNoComment;
    @NonNull
    public final com.ralnenor.module_main.widget.RewardBottomView viewRewardInfo;

    /**
     * These last three fields are declared apart from the rest. Their constructor parameters come
     * after viewRewardInfo rather than in the order of the other fields.
     */
    @NonNull
  public final com.ralnenor.module_main.view.comment.CommentListView commentList;

  @NonNull
  public final com.ralnenor.module_main.widget.AdManuscriptBottomView viewAd;

  @NonNull
  public final com.ralnenor.module_main.widget.RecommendBottomView viewRecommend;

  /**
   * Parameter order is a contract with the subclass. It passes bindings[1], then [3] to [21], then
   * [23] and [25], matching cbNavFollow through viewRewardInfo. It then passes [2], [22] and [24]
   * for commentList, viewAd and viewRecommend. Swapping two parameters of the same type, such as
   * two TextViews, would still compile but would silently bind the wrong view.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbNavFollow
        
        , com.ralnenor.module_main.view.DetailBottomView detailBottom
        , android.widget.FrameLayout fullVideo
        , android.view.View gifReadPlayView
        , android.widget.ImageView imgHeader
        , android.widget.ImageView imgNavRight
        , android.widget.ImageView ivAuthLong
        , android.widget.ImageView ivAuthShort
        , android.widget.ImageView ivCert
        , android.widget.ImageView ivReadNews
        , androidx.constraintlayout.widget.ConstraintLayout llComment
        , android.widget.LinearLayout llWeb
        , androidx.core.widget.NestedScrollView nsDetailBg
        , android.widget.TextView textView4
        , android.widget.TextView tvAuthor
        , android.widget.TextView tvCommentTitle
        , android.widget.TextView tvNickname
        , android.widget.TextView tvSource
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        
        , com.ralnenor.module_main.view.DetailBottomNoCommentView viewNoComment
        
        , com.ralnenor.module_main.widget.RewardBottomView viewRewardInfo, com.ralnenor.module_main.view.comment.CommentListView commentList, com.ralnenor.module_main.widget.AdManuscriptBottomView viewAd, com.ralnenor.module_main.widget.RecommendBottomView viewRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments has no effect; only the pairing of each parameter with its
    // field matters.
    this.viewRecommend = viewRecommend;
    this.viewAd = viewAd;
    this.commentList = commentList;
        this.cbNavFollow = cbNavFollow;
        this.detailBottom = detailBottom;
        this.fullVideo = fullVideo;
        this.gifReadPlayView = gifReadPlayView;
        this.imgHeader = imgHeader;
        this.imgNavRight = imgNavRight;
        this.ivAuthLong = ivAuthLong;
        this.ivAuthShort = ivAuthShort;
        this.ivCert = ivCert;
        this.ivReadNews = ivReadNews;
        this.llComment = llComment;
        this.llWeb = llWeb;
        this.nsDetailBg = nsDetailBg;
        this.textView4 = textView4;
        this.tvAuthor = tvAuthor;
        this.tvCommentTitle = tvCommentTitle;
        this.tvNickname = tvNickname;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewNoComment = viewNoComment;
        this.viewRewardInfo = viewRewardInfo;
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Substitutes DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller receives the root unattached and
        // must add it to a parent itself.
        return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
    }

    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that was already inflated from this layout, looked up by layout id,
        // instead of inflating a new one.
        return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
    }
}
