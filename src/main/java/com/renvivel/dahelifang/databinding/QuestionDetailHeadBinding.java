/*
 * Declares typed handles to the views of the question_detail_head layout, and its static methods
 * inflate or bind that layout and return the binding. The generated subclass finds the views and
 * passes them to the protected constructor in a fixed order, and the constructor fills the public
 * final fields. Those fields are never reassigned, so callers can hold and use them for the
 * binding's whole lifetime. The included tool bar arrives as its own binding in toolBar and is
 * registered as a child of this one.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

/**
 * Binding for the question_detail_head layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class QuestionDetailHeadBinding extends ViewDataBinding {
  /**
   * One of three RecyclerView handles, with questionHeadInviteList and topicList, so adapters and
   * layout managers can be set without a cast.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView answerList;

  @NonNull
  public final android.widget.ImageView attentionIcon;

  /**
   * Declared as plain View, so only View methods such as listeners and visibility are available
   * without a cast. questionDetailHeadPackUp, questionHeadAbstract, questionHeadFollow and
   * questionHeadLike are typed the same way.
   */
  @NonNull
  public final android.view.View changeOrderBy;

  @NonNull
  public final android.widget.FrameLayout inviteUserImageOut;

  @NonNull
  public final android.widget.LinearLayout inviteUserImages;

  @NonNull
  public final android.widget.TextView inviteUserInvited;

  /**
   * One of two NestedScrollView handles; the other is questionHeadWebScr. The m prefix comes from
   * the layout id m_scroll and does not mark a member field.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView mScroll;

  @NonNull
  public final android.widget.LinearLayout notAudit;

  @NonNull
  public final android.widget.ImageView notPass;

  @NonNull
  public final android.widget.FrameLayout questionDetailAttention;

  @NonNull
  public final android.widget.LinearLayout questionDetailBtnsBottom;

  @NonNull
  public final android.widget.FrameLayout questionDetailFollowOff;

  @NonNull
  public final android.widget.TextView questionDetailHeadLike;

  @NonNull
  public final android.view.View questionDetailHeadPackUp;

  @NonNull
  public final android.widget.FrameLayout questionDetailInvite;

  @NonNull
  public final android.view.View questionHeadAbstract;

  @NonNull
  public final android.widget.TextView questionHeadAnswerListTitle;

  @NonNull
  public final android.widget.TextView questionHeadAttentionRead;

  @NonNull
  public final android.widget.TextView questionHeadContent;

  @NonNull
  public final android.view.View questionHeadFollow;

  @NonNull
  public final android.view.View questionHeadFollowOff;

  @NonNull
  public final android.widget.TextView questionHeadInviteAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView questionHeadInviteList;

  @NonNull
  public final android.view.View questionHeadInviteTopBtn;

  @NonNull
  public final android.widget.LinearLayout questionHeadInviteWindow;

  @NonNull
  public final android.view.View questionHeadLike;

  @NonNull
  public final android.view.View questionHeadTopWrite;

  @NonNull
  public final android.widget.TextView questionHeadViewMore;

  @NonNull
  public final androidx.core.widget.NestedScrollView questionHeadWebScr;

  /**
   * Exposed as the platform WebView type, so page loading and settings are called on this handle
   * directly.
   */
  @NonNull
  public final android.webkit.WebView questionHeadWebView;

  @NonNull
  public final android.widget.TextView questionTitle;

  @NonNull
  public final android.widget.FrameLayout questionWritAnswer;

  /**
   * Typed as XSmartRefreshLayout, so that class's own methods are reachable here. The cast that
   * fills this field fails at bind time if the layout declares another class for this id.
   */
  @NonNull
  public final com.app.dahelifang.ui.views.XSmartRefreshLayout refresh;

  /**
   * Holds the binding of the included tool bar layout, not a view, so its views are reached
   * through toolBar's own fields. Invalidation, pending-binding checks and lifecycle changes on
   * this binding are forwarded to it.
   */
  @NonNull
  public final PublicToolBarBinding toolBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topicList;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  /**
   * First of the handles filled from slots 37 to 49 of the bindings array. Each field is set
   * exactly once, so the order in which the constructor assigns them has no effect.
   */
  @NonNull
  public final android.widget.LinearLayout examineMinutelyOut;

  @NonNull
  public final android.widget.TextView examineMinutelyName;

  @NonNull
  public final android.widget.ImageView examineMinutelyUserHead;

  @NonNull
  public final android.widget.TextView examineMinutelyTitle;

  @NonNull
  public final android.widget.ImageView examineMinutelyImg;

  @NonNull
  public final android.widget.FrameLayout examineMinutelyImgOut;

  @NonNull
  public final android.widget.TextView questionHeadSendDate;

  @NonNull
  public final android.widget.TextView questionDetailHeadDate;

  @NonNull
  public final android.widget.TextView answerCount;

  @NonNull
  public final android.widget.ImageView questionUserImage;

  @NonNull
  public final android.widget.TextView questionUserNickname;

  @NonNull
  public final android.widget.ImageView questionDetailAuthIoc;

  /**
   * Last field and last constructor parameter; its view comes from slot 49, the highest index of
   * the 50-slot array.
   */
  @NonNull
  public final android.widget.TextView questionUserDesc;

  /**
   * Parameters are matched by position to the subclass's super call. Many of them share a type
   * such as TextView or FrameLayout, so swapping two still compiles but puts views in the wrong
   * fields, and any change here has to be mirrored there in the same order. _localFieldCount is
   * passed to ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected QuestionDetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView answerList, android.widget.ImageView attentionIcon, android.view.View changeOrderBy, android.widget.FrameLayout inviteUserImageOut, android.widget.LinearLayout inviteUserImages, android.widget.TextView inviteUserInvited, androidx.core.widget.NestedScrollView mScroll, android.widget.LinearLayout notAudit, android.widget.ImageView notPass, android.widget.FrameLayout questionDetailAttention, android.widget.LinearLayout questionDetailBtnsBottom, android.widget.FrameLayout questionDetailFollowOff, android.widget.TextView questionDetailHeadLike, android.view.View questionDetailHeadPackUp, android.widget.FrameLayout questionDetailInvite, android.view.View questionHeadAbstract, android.widget.TextView questionHeadAnswerListTitle, android.widget.TextView questionHeadAttentionRead, android.widget.TextView questionHeadContent, android.view.View questionHeadFollow, android.view.View questionHeadFollowOff, android.widget.TextView questionHeadInviteAll, androidx.recyclerview.widget.RecyclerView questionHeadInviteList, android.view.View questionHeadInviteTopBtn, android.widget.LinearLayout questionHeadInviteWindow, android.view.View questionHeadLike, android.view.View questionHeadTopWrite, android.widget.TextView questionHeadViewMore, androidx.core.widget.NestedScrollView questionHeadWebScr, android.webkit.WebView questionHeadWebView, android.widget.TextView questionTitle, android.widget.FrameLayout questionWritAnswer, com.app.dahelifang.ui.views.XSmartRefreshLayout refresh, PublicToolBarBinding toolBar, androidx.recyclerview.widget.RecyclerView topicList, android.widget.FrameLayout videoContainer, android.widget.LinearLayout examineMinutelyOut, android.widget.TextView examineMinutelyName, android.widget.ImageView examineMinutelyUserHead, android.widget.TextView examineMinutelyTitle, android.widget.ImageView examineMinutelyImg, android.widget.FrameLayout examineMinutelyImgOut, android.widget.TextView questionHeadSendDate, android.widget.TextView questionDetailHeadDate, android.widget.TextView answerCount, android.widget.ImageView questionUserImage, android.widget.TextView questionUserNickname, android.widget.ImageView questionDetailAuthIoc, android.widget.TextView questionUserDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionUserDesc = questionUserDesc;
    this.questionDetailAuthIoc = questionDetailAuthIoc;
    this.questionUserNickname = questionUserNickname;
    this.questionUserImage = questionUserImage;
    this.answerCount = answerCount;
    this.questionDetailHeadDate = questionDetailHeadDate;
    this.questionHeadSendDate = questionHeadSendDate;
    this.examineMinutelyImgOut = examineMinutelyImgOut;
    this.examineMinutelyImg = examineMinutelyImg;
    this.examineMinutelyTitle = examineMinutelyTitle;
    this.examineMinutelyUserHead = examineMinutelyUserHead;
    this.examineMinutelyName = examineMinutelyName;
    this.examineMinutelyOut = examineMinutelyOut;
    this.answerList = answerList;
    this.attentionIcon = attentionIcon;
    this.changeOrderBy = changeOrderBy;
    this.inviteUserImageOut = inviteUserImageOut;
    this.inviteUserImages = inviteUserImages;
    this.inviteUserInvited = inviteUserInvited;
    this.mScroll = mScroll;
    this.notAudit = notAudit;
    this.notPass = notPass;
    this.questionDetailAttention = questionDetailAttention;
    this.questionDetailBtnsBottom = questionDetailBtnsBottom;
    this.questionDetailFollowOff = questionDetailFollowOff;
    this.questionDetailHeadLike = questionDetailHeadLike;
    this.questionDetailHeadPackUp = questionDetailHeadPackUp;
    this.questionDetailInvite = questionDetailInvite;
    this.questionHeadAbstract = questionHeadAbstract;
    this.questionHeadAnswerListTitle = questionHeadAnswerListTitle;
    this.questionHeadAttentionRead = questionHeadAttentionRead;
    this.questionHeadContent = questionHeadContent;
    this.questionHeadFollow = questionHeadFollow;
    this.questionHeadFollowOff = questionHeadFollowOff;
    this.questionHeadInviteAll = questionHeadInviteAll;
    this.questionHeadInviteList = questionHeadInviteList;
    this.questionHeadInviteTopBtn = questionHeadInviteTopBtn;
    this.questionHeadInviteWindow = questionHeadInviteWindow;
    this.questionHeadLike = questionHeadLike;
    this.questionHeadTopWrite = questionHeadTopWrite;
    this.questionHeadViewMore = questionHeadViewMore;
    this.questionHeadWebScr = questionHeadWebScr;
    this.questionHeadWebView = questionHeadWebView;
    this.questionTitle = questionTitle;
    this.questionWritAnswer = questionWritAnswer;
    this.refresh = refresh;
    this.toolBar = toolBar;
    // Marks toolBar as contained in this binding, so a rebind the tool bar requests is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.toolBar);
    this.topicList = topicList;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static QuestionDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one. When
    // attachToRoot is false, a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.question_detail_head and returns the binding the library
    // maps to that layout id, typed as this class.
    return ViewDataBinding.<QuestionDetailHeadBinding>inflateInternal(inflater, R.layout.question_detail_head, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new root gets no parent layout parameters and the
    // caller has to add it to a container.
    return ViewDataBinding.<QuestionDetailHeadBinding>inflateInternal(inflater, R.layout.question_detail_head, null, false, component);
  }

  public static QuestionDetailHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionDetailHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from question_detail_head and casts the library's result to
    // this type; the view has to be that layout's root.
    return (QuestionDetailHeadBinding)bind(component, view, R.layout.question_detail_head);
  }
}
