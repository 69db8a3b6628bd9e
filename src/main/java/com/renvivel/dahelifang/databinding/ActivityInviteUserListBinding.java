/*
 * Holds the views of activity_invite_user_list: a ViewPager, a MagicIndicator and the binding of
 * an included layout, of type PublicToolBarBinding, as toolBar. The inflate and bind helpers map
 * R.layout.activity_invite_user_list to the generated implementation, which finds these views and
 * passes them to the constructor.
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
 * Binding for the activity_invite_user_list layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityInviteUserListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager inviteUserViewPage;

  /**
   * Only the view is held here; nothing in this binding connects it to inviteUserViewPage.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator navigateTab;

  /**
   * A different toolbar binding type from the ActivityCommendBinding used by the other screens
   * here.
   */
  @NonNull
  public final PublicToolBarBinding toolBar;

  protected ActivityInviteUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager inviteUserViewPage, net.lucode.hackware.magicindicator.MagicIndicator navigateTab, PublicToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteUserViewPage = inviteUserViewPage;
    this.navigateTab = navigateTab;
    this.toolBar = toolBar;
    // Sets this binding as toolBar's parent, after the assignment so the field is already set.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityInviteUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteUserListBinding>inflateInternal(inflater, R.layout.activity_invite_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivityInviteUserListBinding>inflateInternal(inflater, R.layout.activity_invite_user_list, null, false, component);
  }

  public static ActivityInviteUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteUserListBinding)bind(component, view, R.layout.activity_invite_user_list);
  }
}
