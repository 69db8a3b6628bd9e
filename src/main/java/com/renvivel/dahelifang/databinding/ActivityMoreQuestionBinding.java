/*
 * Declares the typed handle for the activity_more_question layout: a RecyclerView plus the binding
 * of an included tool bar layout. Static factories either inflate the layout or wrap a view that
 * is already inflated. Each factory without a component argument fills in the default component
 * and calls its deprecated overload. That overload hands the layout id to ViewDataBinding, and the
 * concrete subclass then supplies the view fields.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivel.dahelifang.R;

public abstract class ActivityMoreQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final PublicToolBarBinding toolBar;

  protected ActivityMoreQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, PublicToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolBar = toolBar;
    // Links the included tool bar binding to this one, so a rebind the tool bar requests is routed
    // through this binding.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityMoreQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityMoreQuestionBinding>inflateInternal(inflater, R.layout.activity_more_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityMoreQuestionBinding>inflateInternal(inflater, R.layout.activity_more_question, null, false, component);
  }

  public static ActivityMoreQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoreQuestionBinding)bind(component, view, R.layout.activity_more_question);
  }
}
