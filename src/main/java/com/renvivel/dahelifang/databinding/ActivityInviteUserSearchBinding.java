/*
 * Declares the view fields of the invite-user search layout and the static ways to obtain them.
 * The inflate overloads build a new tree through inflateInternal with the layout id, and the bind
 * overloads wrap an existing view through the base bind. The final fields are set once, in the
 * constructor a concrete subclass calls.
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
 * Binding for the activity_invite_user_search layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityInviteUserSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View inviteSearchHint;

  @NonNull
  public final android.view.View notSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerUser;

  @NonNull
  public final android.widget.ImageView searchDefaultImage;

  /**
   * Binding of the included toolbar layout, not a plain view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final PublicToolBarBinding toolBar;

  /**
   * _localFieldCount goes straight to the base class, which sizes its per-field observer storage
   * from it.
   */
  protected ActivityInviteUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View inviteSearchHint, android.view.View notSearch, androidx.recyclerview.widget.RecyclerView recyclerUser, android.widget.ImageView searchDefaultImage, PublicToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteSearchHint = inviteSearchHint;
    this.notSearch = notSearch;
    this.recyclerUser = recyclerUser;
    this.searchDefaultImage = searchDefaultImage;
    this.toolBar = toolBar;
    // Makes this binding the toolbar's container, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityInviteUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<ActivityInviteUserSearchBinding>inflateInternal(inflater, R.layout.activity_invite_user_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityInviteUserSearchBinding>inflateInternal(inflater, R.layout.activity_invite_user_search, null, false, component);
  }

  public static ActivityInviteUserSearchBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_invite_user_search; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteUserSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast assumes that binding
    // comes back.
    return (ActivityInviteUserSearchBinding)bind(component, view, R.layout.activity_invite_user_search);
  }
}
