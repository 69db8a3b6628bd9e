/*
 * Exposes the views of activity_leader_message_detail that have ids as final public fields, so
 * callers reach them without lookups. Callers get an instance from the inflate or bind factories.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work through ViewDataBinding with this layout id. A subclass supplies
 * the views through the protected constructor, which only stores them; being final, the fields are
 * set once.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.view.DetailBottomNoCommentView;
import com.ralnenor.module_main.view.DetailBottomView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityLeaderMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final ConstraintLayout clThumb;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;


  /**
   * Typed as the module's own bottom bar view, so its methods are reachable without a cast.
   */
  @NonNull
  public final DetailBottomView detailBottom;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBrief;

  @NonNull
  public final ImageView ivBriefPlay;

  @NonNull
  public final ImageView ivExpandView;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llViewFull;

  @NonNull
  public final NestedScrollView nsDetailBg;

  @NonNull
  public final RelativeLayout rlBeforeViewFull;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvReply;

  /**
   * toolbar and toolbarTop are two different views with different ids; code that styles one does
   * not affect the other.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvBriefContent;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpandView;

  @NonNull
  public final TextView tvLeaderReply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToSomeone;

  @NonNull
  public final View vCommentTopSpace;

  @NonNull
  public final View viewBgToolbar;

  /**
   * Typed as the module's DetailBottomNoCommentView, a different class from detailBottom's.
   */
  @NonNull
  public final DetailBottomNoCommentView viewNoComment;

  /**
   * Written with its full package name rather than imported; it is the last constructor parameter.
   */
  @NonNull
  public final com.ralnenor.module_main.view.comment.CommentListView commentList;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The arguments are
   * stored unchanged, so their order must match the subclass's casts exactly. Swapping two
   * parameters of the same type, such as tvName and tvTime, would still compile but point each
   * field at the other view.
   */
  protected ActivityLeaderMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout cl,
      ConstraintLayout clThumb, CollapsingToolbarLayout collapsingLayout,
      DetailBottomView detailBottom, View emptyView, ImageView ivBg, ImageView ivBrief,
      ImageView ivBriefPlay, ImageView ivExpandView, ImageView ivMessageStatus, View line,
      LinearLayout llComment, LinearLayout llContent, LinearLayout llViewFull,
      NestedScrollView nsDetailBg, RelativeLayout rlBeforeViewFull, RecyclerView rvContent,
      RecyclerView rvReply, Toolbar toolbar, Toolbar toolbarTop, TextView tvBriefContent,
      TextView tvCommentTitle, TextView tvContent, TextView tvExpandView, TextView tvLeaderReply,
      TextView tvName, TextView tvTime, TextView tvTitle, TextView tvToSomeone,
      View vCommentTopSpace, View viewBgToolbar, DetailBottomNoCommentView viewNoComment, com.ralnenor.module_main.view.comment.CommentListView commentList) {
    // The superclass must be set up before any field; the assignments after it are independent, so
    // commentList coming first changes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.appBarLayout = appBarLayout;
    this.cl = cl;
    this.clThumb = clThumb;
    this.collapsingLayout = collapsingLayout;
    this.detailBottom = detailBottom;
    this.emptyView = emptyView;
    this.ivBg = ivBg;
    this.ivBrief = ivBrief;
    this.ivBriefPlay = ivBriefPlay;
    this.ivExpandView = ivExpandView;
    this.ivMessageStatus = ivMessageStatus;
    this.line = line;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llViewFull = llViewFull;
    this.nsDetailBg = nsDetailBg;
    this.rlBeforeViewFull = rlBeforeViewFull;
    this.rvContent = rvContent;
    this.rvReply = rvReply;
    this.toolbar = toolbar;
    this.toolbarTop = toolbarTop;
    this.tvBriefContent = tvBriefContent;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvExpandView = tvExpandView;
    this.tvLeaderReply = tvLeaderReply;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToSomeone = tvToSomeone;
    this.vCommentTopSpace = vCommentTopSpace;
    this.viewBgToolbar = viewBgToolbar;
    this.viewNoComment = viewNoComment;
  }

  @NonNull
  public static ActivityLeaderMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false together with this layout id.
    return ViewDataBinding.<ActivityLeaderMessageDetailBinding>inflateInternal(inflater, R.layout.activity_leader_message_detail, null, false, component);
  }

  @NonNull
  public static ActivityLeaderMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderMessageDetailBinding>inflateInternal(inflater, R.layout.activity_leader_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderMessageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view; the result is
    // cast to this type.
    return (ActivityLeaderMessageDetailBinding)bind(component, view, R.layout.activity_leader_message_detail);
  }
}
