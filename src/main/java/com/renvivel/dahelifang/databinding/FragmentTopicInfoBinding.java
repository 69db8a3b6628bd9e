/*
 * Exposes the fragment_topic_info layout's RecyclerView, its XSmartRefreshLayout and the binding
 * of an included public_state layout. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.fragment_topic_info, and the bind overloads reach ViewDataBinding.bind with the
 * same id. The library then picks the subclass that matches. The included binding is attached to
 * this one as soon as it is stored, so its rebind requests pass through the parent.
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

public abstract class FragmentTopicInfoBinding extends ViewDataBinding {
  @NonNull
  public final PublicStateBinding state;

  @NonNull
  public final RecyclerView topicInfoRecyclerView;

  @NonNull
  public final XSmartRefreshLayout topicInfoRefresh;

  protected FragmentTopicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublicStateBinding state, RecyclerView topicInfoRecyclerView,
      XSmartRefreshLayout topicInfoRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
    // setContainedBinding makes this binding the container of state, so the child's rebind
    // requests go to this parent rather than being scheduled separately.
    setContainedBinding(this.state);
    this.topicInfoRecyclerView = topicInfoRecyclerView;
    this.topicInfoRefresh = topicInfoRefresh;
  }

  @NonNull
  public static FragmentTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicInfoBinding>inflateInternal(inflater, R.layout.fragment_topic_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentTopicInfoBinding>inflateInternal(inflater, R.layout.fragment_topic_info, null, false, component);
  }

  public static FragmentTopicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_topic_info layout, because the cast
    // expects the subclass mapped to that id.
    return (FragmentTopicInfoBinding)bind(component, view, R.layout.fragment_topic_info);
  }
}
