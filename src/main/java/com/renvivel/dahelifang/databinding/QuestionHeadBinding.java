/*
 * Gives the question_head layout a typed binding that declares no view fields: only the
 * constructor its generated subclass calls, plus static methods that inflate or bind the layout.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones. Each of them names R.layout.question_head, so the library can choose the matching binding.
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
 * Binding for the question_head layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class QuestionHeadBinding extends ViewDataBinding {
  protected QuestionHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QuestionHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionHeadBinding>inflateInternal(inflater, R.layout.question_head, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuestionHeadBinding>inflateInternal(inflater, R.layout.question_head, null, false, component);
  }

  public static QuestionHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a question_head layout for the library's result to have this
    // type.
    return (QuestionHeadBinding)bind(component, view, R.layout.question_head);
  }
}
