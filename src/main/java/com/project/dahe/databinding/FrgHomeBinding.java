/*
 * Exposes ten id-bearing views of frg_home, among them a MagicIndicator tab bar and a ViewPager2,
 * as public fields. Its static methods inflate the layout or bind an inflated view, each ending in
 * ViewDataBinding with R.layout.frg_home; DaheDataBinderMapper turns the root tag
 * "layout/frg_home_0" into a FrgHomeBindingImpl.
 */
package com.project.dahe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.dahe.R;

/**
 * Binding for the frg_home layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class FrgHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View homeBg;

  @NonNull
  public final android.widget.ImageView imgOne;

  @NonNull
  public final android.widget.ImageView imgTwo;

  @NonNull
  public final android.view.View layoutMessage;

  @NonNull
  public final android.view.View layoutNewMessage;

  /**
   * Found at id navigate_tab; it and viewpager are separate views that this binding does not link.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator navigateTab;

  @NonNull
  public final android.widget.ImageView searchIcon;

  /**
   * Found at id text_message_count; the binding never sets its text, since it has no variables.
   */
  @NonNull
  public final android.widget.TextView textMessageCount;

  @NonNull
  public final android.widget.ImageView userIcon;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager;

  /**
   * Takes the found views in the same order as the fields; since they are final, a binding keeps
   * the same views for its whole life.
   */
  protected FrgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View homeBg, android.widget.ImageView imgOne, android.widget.ImageView imgTwo, android.view.View layoutMessage, android.view.View layoutNewMessage, net.lucode.hackware.magicindicator.MagicIndicator navigateTab, android.widget.ImageView searchIcon, android.widget.TextView textMessageCount, android.widget.ImageView userIcon, androidx.viewpager2.widget.ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBg = homeBg;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.layoutMessage = layoutMessage;
    this.layoutNewMessage = layoutNewMessage;
    this.navigateTab = navigateTab;
    this.searchIcon = searchIcon;
    this.textMessageCount = textMessageCount;
    this.userIcon = userIcon;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a parent means the parent only lends layout parameters; the caller
    // attaches the root.
    return ViewDataBinding.<FrgHomeBinding>inflateInternal(inflater, R.layout.frg_home, root, attachToRoot, component);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<FrgHomeBinding>inflateInternal(inflater, R.layout.frg_home, null, false, component);
  }

  public static FrgHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building FrgHomeBindingImpl for a root tagged
    // "layout/frg_home_0".
    return (FrgHomeBinding)bind(component, view, R.layout.frg_home);
  }
}
