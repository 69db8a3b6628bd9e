/*
 * Holds typed references to the questionInfo and userName text views and the userIcon image view
 * of the dahe_newsdetail_qusetion_info layout. It offers inflate and bind factories. The overloads
 * without a component pass the default binding component to the component-taking ones. Those
 * inflate the layout by resource id, and bind casts the binding found for an existing view.
 */
package com.fenralia.app.newsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenralia.app.newsmodule.R;

/**
 * Fields are final and assigned only in the constructor, so each keeps pointing at the same view.
 */
public abstract class DaheNewsdetailQusetionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionInfo;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  protected DaheNewsdetailQusetionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView questionInfo, ImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionInfo = questionInfo;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static DaheNewsdetailQusetionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root joins the given parent; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaheNewsdetailQusetionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DaheNewsdetailQusetionInfoBinding>inflateInternal(inflater, R.layout.dahe_newsdetail_qusetion_info, root, attachToRoot, component);
  }

  @NonNull
  public static DaheNewsdetailQusetionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaheNewsdetailQusetionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout detached.
    return ViewDataBinding.<DaheNewsdetailQusetionInfoBinding>inflateInternal(inflater, R.layout.dahe_newsdetail_qusetion_info, null, false, component);
  }

  public static DaheNewsdetailQusetionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaheNewsdetailQusetionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from dahe_newsdetail_qusetion_info.
    return (DaheNewsdetailQusetionInfoBinding)bind(component, view, R.layout.dahe_newsdetail_qusetion_info);
  }
}
