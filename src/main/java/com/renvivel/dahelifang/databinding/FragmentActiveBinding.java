/*
 * Exposes the ImageView and TextView of the fragment_active layout, plus static factories that
 * produce a binding for it. The inflate overloads go through ViewDataBinding's inflateInternal and
 * the bind overloads through its bind, both keyed by R.layout.fragment_active. The subclass the
 * library picks then fills the two final view fields through its constructor.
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
 * Binding for the fragment_active layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class FragmentActiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView fragmentActiveImg;

  @NonNull
  public final android.widget.TextView fragmentActiveName;

  /**
   * The two views come from the subclass's slots 1 and 2. Both fields are final and are never
   * reassigned.
   */
  protected FragmentActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView fragmentActiveImg, android.widget.TextView fragmentActiveName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentActiveImg = fragmentActiveImg;
    this.fragmentActiveName = fragmentActiveName;
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component once per call, then hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveBinding>inflateInternal(inflater, R.layout.fragment_active, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent supplies layout params and the root is not attached.
    return ViewDataBinding.<FragmentActiveBinding>inflateInternal(inflater, R.layout.fragment_active, null, false, component);
  }

  public static FragmentActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding for the layout id.
    return (FragmentActiveBinding)bind(component, view, R.layout.fragment_active);
  }
}
