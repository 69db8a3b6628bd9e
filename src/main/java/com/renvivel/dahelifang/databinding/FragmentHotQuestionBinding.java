/*
 * Holds the card, list, refresh and included state views of the fragment_hot_question layout, plus
 * factories that create the binding. Each factory ends in ViewDataBinding's inflateInternal or
 * bind, keyed by R.layout.fragment_hot_question. The subclass the library picks passes the found
 * views to the constructor, which stores them and attaches the included binding as a child of this
 * one.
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
 * Binding for the fragment_hot_question layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class FragmentHotQuestionBinding extends ViewDataBinding {
  @NonNull
  public final com.app.dahelifang.ui.views.RadiusCardView contentOut;

  @NonNull
  public final com.app.dahelifang.ui.views.RadiusCardView defLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentHotQuestionRecyclerView;

  @NonNull
  public final com.app.dahelifang.ui.views.XSmartRefreshLayout fragmentHotQuestionRefresh;

  /**
   * This is the binding of an included layout, not a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final PublicStateBinding state;

  protected FragmentHotQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.dahelifang.ui.views.RadiusCardView contentOut, com.app.dahelifang.ui.views.RadiusCardView defLoading, androidx.recyclerview.widget.RecyclerView fragmentHotQuestionRecyclerView, com.app.dahelifang.ui.views.XSmartRefreshLayout fragmentHotQuestionRefresh, PublicStateBinding state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentOut = contentOut;
    this.defLoading = defLoading;
    this.fragmentHotQuestionRecyclerView = fragmentHotQuestionRecyclerView;
    this.fragmentHotQuestionRefresh = fragmentHotQuestionRefresh;
    this.state = state;
    // Makes this binding the container of state, so a rebind that state requests is forwarded to
    // this binding. It runs after the field is assigned, so the stored reference is the one
    // registered.
    setContainedBinding(this.state);
  }

  @NonNull
  public static FragmentHotQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHotQuestionBinding>inflateInternal(inflater, R.layout.fragment_hot_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root, which must be added to a parent before it is shown.
    return ViewDataBinding.<FragmentHotQuestionBinding>inflateInternal(inflater, R.layout.fragment_hot_question, null, false, component);
  }

  public static FragmentHotQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_hot_question inflation for the library to build this
    // binding type.
    return (FragmentHotQuestionBinding)bind(component, view, R.layout.fragment_hot_question);
  }
}
