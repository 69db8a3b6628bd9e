/*
 * Declares the typed view handles for the activity_bottom_reply layout and the static ways to
 * create or attach one. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * the layout id, and bind goes through ViewDataBinding.bind, so the object a caller receives is
 * the generated implementation that located these views; callers only hold it as this abstract
 * type. That implementation calls the constructor with views it has already found in the inflated
 * tree.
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
 * Binding for the activity_bottom_reply layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityBottomReplyBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View bottomLin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomOut;

  @NonNull
  public final android.widget.EditText dialogReplyBottomContent;

  @NonNull
  public final android.widget.TextView dialogReplyBottomNum;

  @NonNull
  public final android.widget.TextView dialogReplyBottomReplyTo;

  @NonNull
  public final android.widget.TextView dialogReplyBottomSubmit;

  /**
   * Views arrive in the order the implementation reads them from its bindings array;
   * _localFieldCount is 0 here because nothing is observed and there are no includes.
   */
  protected ActivityBottomReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomLin, androidx.constraintlayout.widget.ConstraintLayout bottomOut, android.widget.EditText dialogReplyBottomContent, android.widget.TextView dialogReplyBottomNum, android.widget.TextView dialogReplyBottomReplyTo, android.widget.TextView dialogReplyBottomSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLin = bottomLin;
    this.bottomOut = bottomOut;
    this.dialogReplyBottomContent = dialogReplyBottomContent;
    this.dialogReplyBottomNum = dialogReplyBottomNum;
    this.dialogReplyBottomReplyTo = dialogReplyBottomReplyTo;
    this.dialogReplyBottomSubmit = dialogReplyBottomSubmit;
  }

  @NonNull
  public static ActivityBottomReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBottomReplyBinding>inflateInternal(inflater, R.layout.activity_bottom_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBottomReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
    // container and the caller must add it to one.
    return ViewDataBinding.<ActivityBottomReplyBinding>inflateInternal(inflater, R.layout.activity_bottom_reply, null, false, component);
  }

  public static ActivityBottomReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBottomReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBottomReplyBinding)bind(component, view, R.layout.activity_bottom_reply);
  }
}
