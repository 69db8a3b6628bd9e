/*
 * Holds the views of fragment_plaza, plus the included public_state layout as a child binding. The
 * views are a loading card, a RecyclerView, a refresh layout, several header text and plain views,
 * a title list, a banner, and the activity row and its line. The inflate overloads build the tree
 * from R.layout.fragment_plaza, and the bind overloads wrap one that is already inflated. The
 * subclass finds each view and hands it to the constructor. Because state is a nested binding
 * rather than a view, it is registered as contained here so its rebind requests pass through this
 * binding.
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
 * Binding for the fragment_plaza layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class FragmentPlazaBinding extends ViewDataBinding {
  /**
   * The loading card with id def_loading.
   */
  @NonNull
  public final com.app.dahelifang.ui.views.RadiusCardView defLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentPlazaRecyclerView;

  /**
   * The refresh container with id fragment_plaza_refresh, typed as the app's own refresh layout.
   */
  @NonNull
  public final com.app.dahelifang.ui.views.XSmartRefreshLayout fragmentPlazaRefresh;

  @NonNull
  public final android.widget.TextView headerIndexAll;

  /**
   * These views are typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View headerPlazaActivityAll;

  @NonNull
  public final android.widget.TextView headerPlazaMediaAll;

  @NonNull
  public final android.view.View headerPlazaMore;

  @NonNull
  public final com.app.dahelifang.ui.views.CustomRecyclerView headerPlazaTitleRecyclerView;

  /**
   * The banner with id new_banner.
   */
  @NonNull
  public final com.youth.dgwbanner.Banner newBanner;

  @NonNull
  public final android.view.View plazaActivityOut;

  @NonNull
  public final android.view.View plazaActivityOutLine;

  /**
   * Binding of the included public_state layout, not a plain view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final PublicStateBinding state;

  /**
   * Each field is final and set once from the views the subclass found. The parameter order must
   * match the order of the subclass's bindings slots 1–12.
   */
  protected FragmentPlazaBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.dahelifang.ui.views.RadiusCardView defLoading, androidx.recyclerview.widget.RecyclerView fragmentPlazaRecyclerView, com.app.dahelifang.ui.views.XSmartRefreshLayout fragmentPlazaRefresh, android.widget.TextView headerIndexAll, android.view.View headerPlazaActivityAll, android.widget.TextView headerPlazaMediaAll, android.view.View headerPlazaMore, com.app.dahelifang.ui.views.CustomRecyclerView headerPlazaTitleRecyclerView, com.youth.dgwbanner.Banner newBanner, android.view.View plazaActivityOut, android.view.View plazaActivityOutLine, PublicStateBinding state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defLoading = defLoading;
    this.fragmentPlazaRecyclerView = fragmentPlazaRecyclerView;
    this.fragmentPlazaRefresh = fragmentPlazaRefresh;
    this.headerIndexAll = headerIndexAll;
    this.headerPlazaActivityAll = headerPlazaActivityAll;
    this.headerPlazaMediaAll = headerPlazaMediaAll;
    this.headerPlazaMore = headerPlazaMore;
    this.headerPlazaTitleRecyclerView = headerPlazaTitleRecyclerView;
    this.newBanner = newBanner;
    this.plazaActivityOut = plazaActivityOut;
    this.plazaActivityOutLine = plazaActivityOutLine;
    this.state = state;
    // Makes this binding the container of state, so a rebind that state requests is forwarded here
    // and both refresh in one pass.
    setContainedBinding(this.state);
  }

  @NonNull
  public static FragmentPlazaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlazaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params for the top element.
    return ViewDataBinding.<FragmentPlazaBinding>inflateInternal(inflater, R.layout.fragment_plaza, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlazaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, LayoutInflater ignores the top element's layout params.
    return ViewDataBinding.<FragmentPlazaBinding>inflateInternal(inflater, R.layout.fragment_plaza, null, false, component);
  }

  public static FragmentPlazaBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlazaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_plaza inflation, since the lookup is keyed by that
    // layout id; the cast narrows the library's return.
    return (FragmentPlazaBinding)bind(component, view, R.layout.fragment_plaza);
  }
}
