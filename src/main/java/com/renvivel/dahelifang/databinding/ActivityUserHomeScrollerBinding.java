/*
 * Gives typed access to twenty-four views of the activity_user_home_scroller layout. They include
 * a ConsecutiveScrollerLayout, a ViewPager with a MagicIndicator, a ConstraintLayout toolbar with
 * a FrameLayout and a title, and several text, image and plain views. Callers either inflate the
 * layout or bind an inflated root. Either way, ViewDataBinding builds the concrete subclass, which
 * finds each view by id and passes the views to the protected constructor in field order.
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
 * Binding for the activity_user_home_scroller layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityUserHomeScrollerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView attrUserText;

  @NonNull
  public final android.widget.ImageView authenUserIcon;

  /**
   * Typed only as View, like several fields here, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final android.view.View authenUserOut;

  @NonNull
  public final android.widget.TextView authenUserText;

  @NonNull
  public final androidx.viewpager.widget.ViewPager homeViewPage;

  @NonNull
  public final android.view.View itemUserChat;

  @NonNull
  public final android.view.View itemUserFollowBtn;

  @NonNull
  public final android.view.View myAttentionOut;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator navigateTab;

  /**
   * The toolbar views are bound directly here as plain fields rather than through an included
   * binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout publicToolBar;

  @NonNull
  public final android.widget.FrameLayout publicToolBarBack;

  @NonNull
  public final android.widget.TextView publicToolBarTitle;

  /**
   * Typed as ConsecutiveScrollerLayout, so its own API can be called without casting.
   */
  @NonNull
  public final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final android.widget.TextView userAttrText;

  @NonNull
  public final android.widget.TextView userHomeAttentionBtn;

  @NonNull
  public final android.view.View userHomeBack;

  @NonNull
  public final android.widget.TextView userHomeBeFollow;

  @NonNull
  public final android.widget.TextView userHomeBrief;

  @NonNull
  public final android.view.View userHomeEdit;

  @NonNull
  public final android.widget.TextView userHomeFollow;

  @NonNull
  public final android.view.View userHomeGirl;

  /**
   * One of the two ImageView fields, alongside authenUserIcon.
   */
  @NonNull
  public final android.widget.ImageView userHomeImage;

  @NonNull
  public final android.view.View userHomeMan;

  @NonNull
  public final android.widget.TextView userHomeName;

  /**
   * Twenty-four views arrive in field order. Many share a type, so a swapped argument would
   * compile but bind the wrong view.
   */
  protected ActivityUserHomeScrollerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView attrUserText, android.widget.ImageView authenUserIcon, android.view.View authenUserOut, android.widget.TextView authenUserText, androidx.viewpager.widget.ViewPager homeViewPage, android.view.View itemUserChat, android.view.View itemUserFollowBtn, android.view.View myAttentionOut, net.lucode.hackware.magicindicator.MagicIndicator navigateTab, androidx.constraintlayout.widget.ConstraintLayout publicToolBar, android.widget.FrameLayout publicToolBarBack, android.widget.TextView publicToolBarTitle, com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollerLayout, android.widget.TextView userAttrText, android.widget.TextView userHomeAttentionBtn, android.view.View userHomeBack, android.widget.TextView userHomeBeFollow, android.widget.TextView userHomeBrief, android.view.View userHomeEdit, android.widget.TextView userHomeFollow, android.view.View userHomeGirl, android.widget.ImageView userHomeImage, android.view.View userHomeMan, android.widget.TextView userHomeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attrUserText = attrUserText;
    this.authenUserIcon = authenUserIcon;
    this.authenUserOut = authenUserOut;
    this.authenUserText = authenUserText;
    this.homeViewPage = homeViewPage;
    this.itemUserChat = itemUserChat;
    this.itemUserFollowBtn = itemUserFollowBtn;
    this.myAttentionOut = myAttentionOut;
    this.navigateTab = navigateTab;
    this.publicToolBar = publicToolBar;
    this.publicToolBarBack = publicToolBarBack;
    this.publicToolBarTitle = publicToolBarTitle;
    this.scrollerLayout = scrollerLayout;
    this.userAttrText = userAttrText;
    this.userHomeAttentionBtn = userHomeAttentionBtn;
    this.userHomeBack = userHomeBack;
    this.userHomeBeFollow = userHomeBeFollow;
    this.userHomeBrief = userHomeBrief;
    this.userHomeEdit = userHomeEdit;
    this.userHomeFollow = userHomeFollow;
    this.userHomeGirl = userHomeGirl;
    this.userHomeImage = userHomeImage;
    this.userHomeMan = userHomeMan;
    this.userHomeName = userHomeName;
  }

  @NonNull
  public static ActivityUserHomeScrollerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomeScrollerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding made for its root.
    return ViewDataBinding.<ActivityUserHomeScrollerBinding>inflateInternal(inflater, R.layout.activity_user_home_scroller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserHomeScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomeScrollerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root is not yet in any view tree.
    return ViewDataBinding.<ActivityUserHomeScrollerBinding>inflateInternal(inflater, R.layout.activity_user_home_scroller, null, false, component);
  }

  public static ActivityUserHomeScrollerBinding bind(@NonNull View view) {
    // Wraps a root inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserHomeScrollerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_home_scroller layout, and the result
    // is cast to this type.
    return (ActivityUserHomeScrollerBinding)bind(component, view, R.layout.activity_user_home_scroller);
  }
}
