/*
 * Declares the item_invite_user binding: seven final view fields filled once through the protected
 * constructor, plus a bindable InviteUserViewModel slot. Static inflate overloads build the
 * binding from the layout resource, and bind overloads attach it to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated forms. setModel is left to a subclass, and getModel returns whatever was stored.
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
 * Binding for the item_invite_user layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemInviteUserBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View inviteItemBtn;

  @NonNull
  public final android.view.View inviteItemBtnInvited;

  @NonNull
  public final android.view.View inviteOut;

  @NonNull
  public final android.widget.TextView itemInviteUserBrief;

  @NonNull
  public final android.widget.ImageView itemInviteUserImage;

  @NonNull
  public final android.widget.TextView itemInviteUserName;

  @NonNull
  public final android.widget.ImageView userAuthIcon;

  /**
   * Marked bindable so that notifyPropertyChanged with the model id reaches this binding's
   * observers; it stays null until a model is set.
   */
  @androidx.databinding.Bindable
  protected com.app.dahelifang.viewmodel.InviteUserViewModel mModel;

  /**
   * Each argument is stored as given, so the caller decides which view lands behind which name; a
   * swapped argument would put the wrong view behind a field.
   */
  protected ItemInviteUserBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View inviteItemBtn, android.view.View inviteItemBtnInvited, android.view.View inviteOut, android.widget.TextView itemInviteUserBrief, android.widget.ImageView itemInviteUserImage, android.widget.TextView itemInviteUserName, android.widget.ImageView userAuthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteItemBtn = inviteItemBtn;
    this.inviteItemBtnInvited = inviteItemBtnInvited;
    this.inviteOut = inviteOut;
    this.itemInviteUserBrief = itemInviteUserBrief;
    this.itemInviteUserImage = itemInviteUserImage;
    this.itemInviteUserName = itemInviteUserName;
    this.userAuthIcon = userAuthIcon;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is true the new
    // view is added to root, and when it is false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteUserBinding>inflateInternal(inflater, R.layout.item_invite_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ItemInviteUserBinding>inflateInternal(inflater, R.layout.item_invite_user, null, false, component);
  }

  public static ItemInviteUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_invite_user, since bind looks up the generated
    // binding by that layout id.
    return (ItemInviteUserBinding)bind(component, view, R.layout.item_invite_user);
  }

  public abstract void setModel(@Nullable com.app.dahelifang.viewmodel.InviteUserViewModel model);

  @Nullable
  public com.app.dahelifang.viewmodel.InviteUserViewModel getModel() {
    // Returns null until a model has been set.
    return mModel;
  }
}
