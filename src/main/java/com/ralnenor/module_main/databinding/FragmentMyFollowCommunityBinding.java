package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one field per view with an id in the followed community layout; each is final and set
 * once.
 */
public abstract class FragmentMyFollowCommunityBinding extends ViewDataBinding {
  @NonNull
  public final View head;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgEmptyNologin;

  /**
   * imgLogin and login are separate ImageViews; do not merge them without changing the layout and
   * the subclass casts.
   */
  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final LinearLayout layoutNoLogin;

  @NonNull
  public final ImageView login;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCommunityChildList;

  @NonNull
  public final RecyclerView rvLatestViews;

  /**
   * text and textName are AppCompatTextView, while the empty state labels are plain TextView; the
   * casts must match.
   */
  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textEmptyNologin;

  @NonNull
  public final AppCompatTextView textName;

  /**
   * Parameter order follows field names alphabetically, and the subclass passes views in the same
   * order.
   */
  protected FragmentMyFollowCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View head, ImageView imgEmpty, ImageView imgEmptyNologin,
      ImageView imgLogin, LinearLayout layoutNoLogin, ImageView login, LinearLayout nodata,
      SmartRefreshLayout refresh, RecyclerView rvCommunityChildList, RecyclerView rvLatestViews,
      AppCompatTextView text, TextView textEmpty, TextView textEmptyNologin,
      AppCompatTextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.imgEmpty = imgEmpty;
    this.imgEmptyNologin = imgEmptyNologin;
    this.imgLogin = imgLogin;
    this.layoutNoLogin = layoutNoLogin;
    this.login = login;
    this.nodata = nodata;
    this.refresh = refresh;
    this.rvCommunityChildList = rvCommunityChildList;
    this.rvLatestViews = rvLatestViews;
    this.text = text;
    this.textEmpty = textEmpty;
    this.textEmptyNologin = textEmptyNologin;
    this.textName = textName;
  }

  @NonNull
  public static FragmentMyFollowCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; to bind with a custom one, call the overload that accepts it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility data binding is not enabled. If data binding compatibility 
   * is enabled, you must specify the fully-qualified name of DataBindingComponent 
   * in dataBindingComponent attribute of the <data> tag of your layout file. 
   * The default value is DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentMyFollowCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachment and layout params are left to the caller.
    return ViewDataBinding.<FragmentMyFollowCommunityBinding>inflateInternal(inflater, R.layout.fragment_my_follow_community, null, false, component);
  }

  @NonNull
  public static FragmentMyFollowCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFollowCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the view to root now; fragment views must not be added twice.
    return ViewDataBinding.<FragmentMyFollowCommunityBinding>inflateInternal(inflater, R.layout.fragment_my_follow_community, root, attachToRoot, component);
  }

  public static FragmentMyFollowCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility data binding is not enabled. If data binding compatibility 
   * is enabled, you must specify the fully-qualified name of DataBindingComponent 
   * in dataBindingComponent attribute of the <data> tag of your layout file. 
   * The default value is DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static FragmentMyFollowCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_my_follow_community, or the returned binding will not be
    // this type and the cast fails.
    return (FragmentMyFollowCommunityBinding)bind(component, view, R.layout.fragment_my_follow_community);
  }
}
