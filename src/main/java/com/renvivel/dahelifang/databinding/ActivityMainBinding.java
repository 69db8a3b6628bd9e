/*
 * Declares the main layout's view fields, set once by the constructor a subclass calls. Static
 * helpers either inflate activity_main through inflateInternal or wrap an existing tree through
 * the base bind. No included binding is held, so there is no contained binding to link.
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
 * Binding for the activity_main layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView questionImage;

  @NonNull
  public final android.widget.TextView tb1;

  @NonNull
  public final android.widget.TextView tb2;

  @NonNull
  public final android.widget.TextView tb3;

  @NonNull
  public final android.widget.TextView tb4;

  /**
   * Typed only as View, so callers must cast it to reach any subclass methods.
   */
  @NonNull
  public final android.view.View user;

  /**
   * ViewPager from the layout; no adapter is set here.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPage;

  /**
   * The arguments arrive in slot order from the subclass, and _localFieldCount is passed through
   * to the base class.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView questionImage, android.widget.TextView tb1, android.widget.TextView tb2, android.widget.TextView tb3, android.widget.TextView tb4, android.view.View user, androidx.viewpager.widget.ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionImage = questionImage;
    this.tb1 = tb1;
    this.tb2 = tb2;
    this.tb3 = tb3;
    this.tb4 = tb4;
    this.user = user;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the tree is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the binding for activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
