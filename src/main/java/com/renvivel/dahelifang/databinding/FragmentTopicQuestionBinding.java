/*
 * Exposes the fragment_topic_question layout's RecyclerView, its XSmartRefreshLayout and the
 * binding of an included public_state layout. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_topic_question. The bind overloads go
 * through ViewDataBinding.bind with that id, so the library returns the matching concrete
 * subclass. Storing the included binding also registers it as a child, which ties its rebinds and
 * lifecycle to this binding.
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

import com.app.dahelifang.ui.views.XSmartRefreshLayout;
import com.renvivel.dahelifang.R;

public abstract class FragmentTopicQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView plazaQuestionRecyclerView;

  @NonNull
  public final XSmartRefreshLayout plazaQuestionRefresh;

  @NonNull
  public final PublicStateBinding state;

  protected FragmentTopicQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView plazaQuestionRecyclerView, XSmartRefreshLayout plazaQuestionRefresh,
      PublicStateBinding state) {
    // ViewDataBinding must be set up first, because setContainedBinding below attaches the child
    // to this instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.plazaQuestionRecyclerView = plazaQuestionRecyclerView;
    this.plazaQuestionRefresh = plazaQuestionRefresh;
    this.state = state;
    // Registers this binding as the container of state, so a rebind the child requests travels up
    // to this parent instead of being scheduled on its own.
    setContainedBinding(this.state);
  }

  @NonNull
  public static FragmentTopicQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicQuestionBinding>inflateInternal(inflater, R.layout.fragment_topic_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the layout is inflated with no parent, and the caller attaches the
    // returned root.
    return ViewDataBinding.<FragmentTopicQuestionBinding>inflateInternal(inflater, R.layout.fragment_topic_question, null, false, component);
  }

  public static FragmentTopicQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an inflated fragment_topic_question layout.
    return (FragmentTopicQuestionBinding)bind(component, view, R.layout.fragment_topic_question);
  }
}
