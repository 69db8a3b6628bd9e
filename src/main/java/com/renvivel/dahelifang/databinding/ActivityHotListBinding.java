/*
 * Holds the views of activity_hot_list: a recycler view, a refresh layout of the app's own
 * XSmartRefreshLayout type, and two included bindings, public_state as state and activity_commend
 * as toolBar. The inflate and bind helpers resolve through R.layout.activity_hot_list to the
 * generated implementation, which locates these parts and passes them to the constructor.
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
 * Binding for the activity_hot_list layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityHotListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView activityHotListRecyclerView;

  /**
   * Typed with the app's own class, so the layout must declare that exact class for the
   * implementation's cast to succeed.
   */
  @NonNull
  public final com.app.dahelifang.ui.views.XSmartRefreshLayout activityHotListRefresh;

  @NonNull
  public final PublicStateBinding state;

  @NonNull
  public final ActivityCommendBinding toolBar;

  /**
   * Both includes are linked as children right after each is assigned, state first, then toolBar.
   */
  protected ActivityHotListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView activityHotListRecyclerView, com.app.dahelifang.ui.views.XSmartRefreshLayout activityHotListRefresh, PublicStateBinding state, ActivityCommendBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHotListRecyclerView = activityHotListRecyclerView;
    this.activityHotListRefresh = activityHotListRefresh;
    this.state = state;
    setContainedBinding(this.state);
    this.toolBar = toolBar;
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotListBinding>inflateInternal(inflater, R.layout.activity_hot_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller must place the returned root view.
    return ViewDataBinding.<ActivityHotListBinding>inflateInternal(inflater, R.layout.activity_hot_list, null, false, component);
  }

  public static ActivityHotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHotListBinding)bind(component, view, R.layout.activity_hot_list);
  }
}
