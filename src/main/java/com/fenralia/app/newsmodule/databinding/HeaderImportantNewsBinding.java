/*
 * Exposes the views of header_important_news, a list, a banner and their containers, as typed
 * final fields, and offers static inflate and bind entry points. Every overload that lacks a
 * component supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload.
 * The deprecated overload calls into ViewDataBinding, and the subclass chosen there fills the
 * fields through the protected constructor.
 */
package com.fenralia.app.newsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenralia.app.newsmodule.R;

/**
 * Binding for the header_important_news layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class HeaderImportantNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View headerIndexLine1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topNewsList;

  @NonNull
  public final android.widget.LinearLayout topNewsListOut;

  @NonNull
  public final com.youth.dgwbanner.Banner zhuantiBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout zhuantiBannerOut;

  /**
   * The parameter order matches slots 1 to 5 in HeaderImportantNewsBindingImpl: the fourth view
   * parameter, zhuantiBanner, is bindings[4] cast to com.youth.dgwbanner.Banner.
   */
  protected HeaderImportantNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View headerIndexLine1, androidx.recyclerview.widget.RecyclerView topNewsList, android.widget.LinearLayout topNewsListOut, com.youth.dgwbanner.Banner zhuantiBanner, androidx.constraintlayout.widget.ConstraintLayout zhuantiBannerOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIndexLine1 = headerIndexLine1;
    this.topNewsList = topNewsList;
    this.topNewsListOut = topNewsListOut;
    this.zhuantiBanner = zhuantiBanner;
    this.zhuantiBannerOut = zhuantiBannerOut;
  }

  @NonNull
  public static HeaderImportantNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderImportantNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated header is added to root or only takes layout
    // params from it.
    return ViewDataBinding.<HeaderImportantNewsBinding>inflateInternal(inflater, R.layout.header_important_news, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderImportantNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderImportantNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the header has no container layout params until one is assigned.
    return ViewDataBinding.<HeaderImportantNewsBinding>inflateInternal(inflater, R.layout.header_important_news, null, false, component);
  }

  public static HeaderImportantNewsBinding bind(@NonNull View view) {
    // Supplies the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderImportantNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding of another type for this
    // layout id.
    return (HeaderImportantNewsBinding)bind(component, view, R.layout.header_important_news);
  }
}
