/*
 * Declares the one view field of the send-question layout, a MyCenterView set once in the
 * constructor. Static helpers inflate activity_send_question through inflateInternal or wrap an
 * existing tree through the base bind. Every overload without a component argument uses
 * DataBindingUtil's default.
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
 * Binding for the activity_send_question layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivitySendQuestionBinding extends ViewDataBinding {
  /**
   * Custom view captured by id; nothing here configures it.
   */
  @NonNull
  public final com.app.dahelifang.ui.views.MyCenterView mcid;

  /**
   * _localFieldCount goes to the base class unchanged.
   */
  protected ActivitySendQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.dahelifang.ui.views.MyCenterView mcid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcid = mcid;
  }

  @NonNull
  public static ActivitySendQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot decides whether the new tree is added to
    // it.
    return ViewDataBinding.<ActivitySendQuestionBinding>inflateInternal(inflater, R.layout.activity_send_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with no parent.
    return ViewDataBinding.<ActivitySendQuestionBinding>inflateInternal(inflater, R.layout.activity_send_question, null, false, component);
  }

  public static ActivitySendQuestionBinding bind(@NonNull View view) {
    // Binds a tree already inflated from activity_send_question.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns this layout's binding.
    return (ActivitySendQuestionBinding)bind(component, view, R.layout.activity_send_question);
  }
}
