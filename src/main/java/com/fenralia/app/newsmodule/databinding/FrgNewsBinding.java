/*
 * Declares the typed view references for frg_news and the static ways to get them. Each inflate
 * overload inflates R.layout.frg_news through ViewDataBinding.inflateInternal, and each bind
 * overload wraps a view that already exists. In both cases the library picks the subclass that
 * fills the fields. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated forms, so all of them end in one library call each.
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
 * Binding for the frg_news layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class FrgNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View loadingImageDh;

  @NonNull
  public final android.widget.TextView mEmptyContent;

  @NonNull
  public final LoadingView mLoadingView;

  /** The included loading layout (m_loading_view): loadingLayout is its root, hidden once the channels are shown. */
  public static final class LoadingView {
    @NonNull
    public final android.view.View loadingLayout;

    public LoadingView(@NonNull android.view.View loadingLayout) {
      this.loadingLayout = loadingLayout;
    }
  }

  @NonNull
  public final android.widget.ImageView searchIcon;

  @NonNull
  public final android.view.View toolbarContainer;

  /**
   * The parameter order matches the slots in FrgNewsBindingImpl, from loading_image_dh at 1 to
   * toolbar_container at 5. mLoadingView arrives as a plain View and is wrapped in a new
   * LoadingView, so callers reach it as mLoadingView.loadingLayout.
   */
  protected FrgNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View loadingImageDh, android.widget.TextView mEmptyContent, android.view.View mLoadingView, android.widget.ImageView searchIcon, android.view.View toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImageDh = loadingImageDh;
    this.mEmptyContent = mEmptyContent;
    this.mLoadingView = new LoadingView(mLoadingView);
    this.searchIcon = searchIcon;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FrgNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the inflated root takes layout params from root but is
    // not added to it; with true, it is added.
    return ViewDataBinding.<FrgNewsBinding>inflateInternal(inflater, R.layout.frg_news, root, attachToRoot, component);
  }

  @NonNull
  public static FrgNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container until some caller
    // adds it to one.
    return ViewDataBinding.<FrgNewsBinding>inflateInternal(inflater, R.layout.frg_news, null, false, component);
  }

  public static FrgNewsBinding bind(@NonNull View view) {
    // Fills in the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast throws
    // ClassCastException if another type comes back.
    return (FrgNewsBinding)bind(component, view, R.layout.frg_news);
  }
}
