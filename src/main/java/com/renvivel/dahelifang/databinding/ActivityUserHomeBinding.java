/*
 * Gives typed access to fifteen views of the activity_user_home layout, among them a ViewPager, a
 * MagicIndicator, text views and an image view. The inflate overloads and bind all end in
 * ViewDataBinding, which creates the concrete subclass. That subclass finds each view by id and
 * hands the views to the protected constructor in a fixed order.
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
 * Binding for the activity_user_home layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityUserHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager homeViewPage;

  /**
   * Several fields, this one included, are typed only as View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final android.view.View itemUserChat;

  @NonNull
  public final android.view.View itemUserFollowBtn;

  @NonNull
  public final android.view.View myAttentionOut;

  /**
   * Typed as MagicIndicator, so its own API can be called directly.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator navigateTab;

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
   * Typed as ImageView, unlike most other views here.
   */
  @NonNull
  public final android.widget.ImageView userHomeImage;

  @NonNull
  public final android.view.View userHomeMan;

  @NonNull
  public final android.widget.TextView userHomeName;

  /**
   * Parameters arrive in the same order as the fields. Many share a type, so swapping two would
   * still compile but bind the wrong views.
   */
  protected ActivityUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager homeViewPage, android.view.View itemUserChat, android.view.View itemUserFollowBtn, android.view.View myAttentionOut, net.lucode.hackware.magicindicator.MagicIndicator navigateTab, android.widget.TextView userHomeAttentionBtn, android.view.View userHomeBack, android.widget.TextView userHomeBeFollow, android.widget.TextView userHomeBrief, android.view.View userHomeEdit, android.widget.TextView userHomeFollow, android.view.View userHomeGirl, android.widget.ImageView userHomeImage, android.view.View userHomeMan, android.widget.TextView userHomeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeViewPage = homeViewPage;
    this.itemUserChat = itemUserChat;
    this.itemUserFollowBtn = itemUserFollowBtn;
    this.myAttentionOut = myAttentionOut;
    this.navigateTab = navigateTab;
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
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding created for its root view.
    return ViewDataBinding.<ActivityUserHomeBinding>inflateInternal(inflater, R.layout.activity_user_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller adds the returned root to a view
    // tree.
    return ViewDataBinding.<ActivityUserHomeBinding>inflateInternal(inflater, R.layout.activity_user_home, null, false, component);
  }

  public static ActivityUserHomeBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_home layout, and the result is cast
    // to this type.
    return (ActivityUserHomeBinding)bind(component, view, R.layout.activity_user_home);
  }
}
