/*
 * Declares the typed handle for the activity_my_all layout, which holds a ViewPager, a
 * MagicIndicator, a separate plain View and an included tool bar binding. The static inflate and
 * bind factories all resolve to ViewDataBinding with this layout id. The concrete subclass passes
 * the view references into the constructor.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renvivel.dahelifang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyAllBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager myAllViewPage;

  @NonNull
  public final MagicIndicator navigateTab;

  @NonNull
  public final View navigateTabLine;

  @NonNull
  public final PublicToolBarBinding toolBar;

  protected ActivityMyAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager myAllViewPage, MagicIndicator navigateTab, View navigateTabLine,
      PublicToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myAllViewPage = myAllViewPage;
    this.navigateTab = navigateTab;
    this.navigateTabLine = navigateTabLine;
    this.toolBar = toolBar;
    // Registers the tool bar as a child binding, so the tool bar's rebind requests go through this
    // binding.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityMyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the new view is added to root; with false
    // it only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAllBinding>inflateInternal(inflater, R.layout.activity_my_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAllBinding>inflateInternal(inflater, R.layout.activity_my_all, null, false, component);
  }

  public static ActivityMyAllBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_my_all instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAllBinding) bind(component, view, R.layout.activity_my_all);
  }
}
