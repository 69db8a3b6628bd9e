/*
 * Exposes the three id'd views of fragment_my_datas_scroll: a RecyclerView list, a second list
 * that is a swipe-menu list view, and a plain View for the empty state. The inflate overloads
 * build the tree from R.layout.fragment_my_datas_scroll, and the bind overloads wrap one that is
 * already inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_my_datas_scroll layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class FragmentMyDatasScrollBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myDataList;

  /**
   * The list with id my_data_list_topic. Unlike myDataList, it is a ListView subclass, so it takes
   * a ListAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final com.baoyz.swipemenulistview.SwipeMenuListView myDataListTopic;

  @NonNull
  public final android.view.View myDatasNoData;

  /**
   * The views are found by the subclass and assigned once. Their argument order must match the
   * order the subclass passes its bindings slots in.
   */
  protected FragmentMyDatasScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView myDataList, com.baoyz.swipemenulistview.SwipeMenuListView myDataListTopic, android.view.View myDatasNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myDataList = myDataList;
    this.myDataListTopic = myDataListTopic;
    this.myDatasNoData = myDatasNoData;
  }

  @NonNull
  public static FragmentMyDatasScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDatasScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // params for the top element.
    return ViewDataBinding.<FragmentMyDatasScrollBinding>inflateInternal(inflater, R.layout.fragment_my_datas_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDatasScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDatasScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the top element's layout params are dropped by LayoutInflater.
    return ViewDataBinding.<FragmentMyDatasScrollBinding>inflateInternal(inflater, R.layout.fragment_my_datas_scroll, null, false, component);
  }

  public static FragmentMyDatasScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDatasScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_my_datas_scroll inflation, as the lookup is keyed by
    // that layout id.
    return (FragmentMyDatasScrollBinding)bind(component, view, R.layout.fragment_my_datas_scroll);
  }
}
