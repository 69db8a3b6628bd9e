/*
 * Declares the header_hot_question layout's two typed views, a text view and a recycler view, and
 * the static methods that inflate or bind that layout. The overloads without a component delegate
 * to the ones using DataBindingUtil's default component. Those hand R.layout.header_hot_question
 * to the library and return the binding it creates, or look it up for an existing view.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivel.dahelifang.R;

@SuppressWarnings("unused")
public abstract class HeaderHotQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerHotAll;

  @NonNull
  public final RecyclerView headerHotListRecyclerView;

  protected HeaderHotQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerHotAll, RecyclerView headerHotListRecyclerView) {
    // The local field count is passed through to the parent, which sizes its observer storage from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerHotAll = headerHotAll;
    this.headerHotListRecyclerView = headerHotListRecyclerView;
  }

  @NonNull
  public static HeaderHotQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without one can inflate directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHotQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes layout params from
    // it.
    return ViewDataBinding.<HeaderHotQuestionBinding>inflateInternal(inflater, R.layout.header_hot_question, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderHotQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHotQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the view.
    return ViewDataBinding.<HeaderHotQuestionBinding>inflateInternal(inflater, R.layout.header_hot_question, null, false, component);
  }

  public static HeaderHotQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderHotQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a header_hot_question layout for this cast to hold.
    return (HeaderHotQuestionBinding)bind(component, view, R.layout.header_hot_question);
  }
}
