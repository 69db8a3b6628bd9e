/*
 * Declares the fields of the newer send-question layout: eight views found by id, plus toolBar,
 * the binding of an included activity_reply layout, so the reply binding nests inside this one.
 * The constructor sets the fields once and links toolBar as a contained binding. Static helpers
 * inflate activity_send_question_new through inflateInternal or wrap an existing tree through the
 * base bind, using DataBindingUtil's default component when none is given.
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
 * Binding for the activity_send_question_new layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivitySendQuestionNewBinding extends ViewDataBinding {
  /**
   * Most fields here are typed only as View, so callers cast them to reach subclass methods.
   */
  @NonNull
  public final android.view.View bottomClose;

  @NonNull
  public final android.view.View sendQuestionBottomQp;

  @NonNull
  public final android.view.View sendQuestionEdit;

  @NonNull
  public final android.view.View sendQuestionOut;

  /**
   * The only RecyclerView; no adapter is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sendQuestionRecycler;

  @NonNull
  public final android.view.View sendQuestionSendMessage;

  @NonNull
  public final android.view.View sendQuestionTopQp;

  /**
   * Typed as ActivityReplyBinding, so its views and its own state include are reached through it.
   */
  @NonNull
  public final ActivityReplyBinding toolBar;

  @NonNull
  public final android.view.View topClose;

  /**
   * Arguments come in the order of the subclass's slots 1 to 9, and _localFieldCount goes to the
   * base class.
   */
  protected ActivitySendQuestionNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomClose, android.view.View sendQuestionBottomQp, android.view.View sendQuestionEdit, android.view.View sendQuestionOut, androidx.recyclerview.widget.RecyclerView sendQuestionRecycler, android.view.View sendQuestionSendMessage, android.view.View sendQuestionTopQp, ActivityReplyBinding toolBar, android.view.View topClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomClose = bottomClose;
    this.sendQuestionBottomQp = sendQuestionBottomQp;
    this.sendQuestionEdit = sendQuestionEdit;
    this.sendQuestionOut = sendQuestionOut;
    this.sendQuestionRecycler = sendQuestionRecycler;
    this.sendQuestionSendMessage = sendQuestionSendMessage;
    this.sendQuestionTopQp = sendQuestionTopQp;
    this.toolBar = toolBar;
    // Makes this binding the toolbar's container, so toolbar rebind requests go through this one.
    setContainedBinding(this.toolBar);
    this.topClose = topClose;
  }

  @NonNull
  public static ActivitySendQuestionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendQuestionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is added to
    // it.
    return ViewDataBinding.<ActivitySendQuestionNewBinding>inflateInternal(inflater, R.layout.activity_send_question_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendQuestionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendQuestionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with no parent.
    return ViewDataBinding.<ActivitySendQuestionNewBinding>inflateInternal(inflater, R.layout.activity_send_question_new, null, false, component);
  }

  public static ActivitySendQuestionNewBinding bind(@NonNull View view) {
    // Binds a tree already inflated from activity_send_question_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendQuestionNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns this layout's binding.
    return (ActivitySendQuestionNewBinding)bind(component, view, R.layout.activity_send_question_new);
  }
}
