/*
 * Exposes the fragment_topic_video layout's binding for an included public_state layout, its
 * RecyclerView and its XSmartRefreshLayout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_topic_video, and every bind overload
 * reaches ViewDataBinding.bind with that id. The library then supplies the subclass it maps to the
 * layout. Storing state also makes this binding its container, so the child's rebind requests are
 * routed through the parent.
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

public abstract class FragmentTopicVideoBinding extends ViewDataBinding {
  @NonNull
  public final PublicStateBinding state;

  @NonNull
  public final RecyclerView topicVideoRecyclerView;

  @NonNull
  public final XSmartRefreshLayout topicVideoRefresh;

  protected FragmentTopicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublicStateBinding state, RecyclerView topicVideoRecyclerView,
      XSmartRefreshLayout topicVideoRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
    // setContainedBinding runs right after state is stored and before the other fields. The child
    // is linked to this parent before construction finishes.
    setContainedBinding(this.state);
    this.topicVideoRecyclerView = topicVideoRecyclerView;
    this.topicVideoRefresh = topicVideoRefresh;
  }

  @NonNull
  public static FragmentTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicVideoBinding>inflateInternal(inflater, R.layout.fragment_topic_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates with no parent, and the returned root still has to be added
    // to a container.
    return ViewDataBinding.<FragmentTopicVideoBinding>inflateInternal(inflater, R.layout.fragment_topic_video, null, false, component);
  }

  public static FragmentTopicVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated fragment_topic_video layout, because the cast depends on the
    // subclass mapped to that id.
    return (FragmentTopicVideoBinding)bind(component, view, R.layout.fragment_topic_video);
  }
}
