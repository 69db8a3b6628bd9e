/*
 * Declares typed references to the fragment_invite layout's views: share image buttons, text
 * labels, layout containers, circular avatar images and two RecyclerViews. It declares no bindable
 * variables and no included layouts, so the constructor only stores the views it receives.
 * Instances come from the static inflate and bind methods, which resolve R.layout.fragment_invite
 * to the concrete binding; overloads without a component pass DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

public abstract class FragmentInviteBinding extends ViewDataBinding {
  /**
   * This and the next three fields are ImageViews, set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final ImageView inviteByQq;

  @NonNull
  public final ImageView inviteByWechat;

  @NonNull
  public final ImageView inviteByWechatFriend;

  @NonNull
  public final ImageView inviteByWeibo;

  /**
   * A TextView, unlike the image fields before it.
   */
  @NonNull
  public final TextView inviteFindUser;

  /**
   * This and inviteFragmentRightOut are both LinearLayout containers.
   */
  @NonNull
  public final LinearLayout inviteFragmentLeftOut;

  @NonNull
  public final LinearLayout inviteFragmentRightOut;

  @NonNull
  public final TextView inviteUserClickRef;

  /**
   * A FrameLayout, like inviteUserNotHave further down.
   */
  @NonNull
  public final FrameLayout inviteUserImageOut;

  /**
   * A LinearLayout, while the numbered fields after it are views of other types.
   */
  @NonNull
  public final LinearLayout inviteUserImages;

  /**
   * This and the next four numbered fields are CircleImageView instances.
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

  /**
   * Unlike numbers 1 to 5, this numbered field is a TextView rather than a CircleImageView.
   */
  @NonNull
  public final TextView inviteUserImages6;

  @NonNull
  public final TextView inviteUserInvited;

  @NonNull
  public final FrameLayout inviteUserNotHave;

  @NonNull
  public final ImageView inviteUserNotHaveRight;

  /**
   * A LinearLayout, typed differently from the FrameLayout and ImageView fields before it.
   */
  @NonNull
  public final LinearLayout netWorkError;

  @NonNull
  public final TextView questionHeadInviteAll;

  /**
   * Both RecyclerViews are exposed here without adapters; any adapter has to be attached from
   * outside this binding.
   */
  @NonNull
  public final RecyclerView userAttrList;

  @NonNull
  public final RecyclerView userList;

  /**
   * The views arrive already resolved, in this parameter order; the constructor neither looks up
   * views nor registers a contained binding.
   */
  protected FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView inviteByQq, ImageView inviteByWechat, ImageView inviteByWechatFriend,
      ImageView inviteByWeibo, TextView inviteFindUser, LinearLayout inviteFragmentLeftOut,
      LinearLayout inviteFragmentRightOut, TextView inviteUserClickRef,
      FrameLayout inviteUserImageOut, LinearLayout inviteUserImages, CircleImageView inviteUserImages1,
      CircleImageView inviteUserImages2, CircleImageView inviteUserImages3,
      CircleImageView inviteUserImages4, CircleImageView inviteUserImages5,
      TextView inviteUserImages6, TextView inviteUserInvited, FrameLayout inviteUserNotHave,
      ImageView inviteUserNotHaveRight, LinearLayout netWorkError,
      TextView questionHeadInviteAll, RecyclerView userAttrList, RecyclerView userList) {
    // _localFieldCount is the number of observed-field slots the subclass asks the base class to
    // allocate.
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteByQq = inviteByQq;
    this.inviteByWechat = inviteByWechat;
    this.inviteByWechatFriend = inviteByWechatFriend;
    this.inviteByWeibo = inviteByWeibo;
    this.inviteFindUser = inviteFindUser;
    this.inviteFragmentLeftOut = inviteFragmentLeftOut;
    this.inviteFragmentRightOut = inviteFragmentRightOut;
    this.inviteUserClickRef = inviteUserClickRef;
    this.inviteUserImageOut = inviteUserImageOut;
    this.inviteUserImages = inviteUserImages;
    this.inviteUserImages1 = inviteUserImages1;
    this.inviteUserImages2 = inviteUserImages2;
    this.inviteUserImages3 = inviteUserImages3;
    this.inviteUserImages4 = inviteUserImages4;
    this.inviteUserImages5 = inviteUserImages5;
    this.inviteUserImages6 = inviteUserImages6;
    this.inviteUserInvited = inviteUserInvited;
    this.inviteUserNotHave = inviteUserNotHave;
    this.inviteUserNotHaveRight = inviteUserNotHaveRight;
    this.netWorkError = netWorkError;
    this.questionHeadInviteAll = questionHeadInviteAll;
    this.userAttrList = userAttrList;
    // No variables are declared, so no model field or setter follows the view assignments.
    this.userList = userList;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root still supplies layout
    // params when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_invite and returns the binding made for that layout, cast to this
    // type.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view tree with the default component; the caller adds getRoot() to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag mean the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
  }

  public static FragmentInviteBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_invite layout, or the cast to FragmentInviteBinding
    // fails.
    return (FragmentInviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
