/*
 * Gives typed access to the three TextViews of the dialog_reply_bottom layout, and to static entry
 * points that make an instance either by inflating that layout or by binding a view already
 * inflated from it. Every entry point leads to ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_reply_bottom. The library then builds the concrete subclass, whose constructor
 * fills the fields.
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
 * Binding for the dialog_reply_bottom layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class DialogReplyBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogReplyBottomContent;

  @NonNull
  public final android.widget.TextView dialogReplyBottomNum;

  @NonNull
  public final android.widget.TextView dialogReplyBottomSubmit;

  /**
   * Arguments arrive in the order the subclass passes them. The view fields are final, so each
   * stays fixed for the life of the binding.
   */
  protected DialogReplyBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dialogReplyBottomContent, android.widget.TextView dialogReplyBottomNum, android.widget.TextView dialogReplyBottomSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogReplyBottomContent = dialogReplyBottomContent;
    this.dialogReplyBottomNum = dialogReplyBottomNum;
    this.dialogReplyBottomSubmit = dialogReplyBottomSubmit;
  }

  @NonNull
  public static DialogReplyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the DataBindingUtil default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReplyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReplyBottomBinding>inflateInternal(inflater, R.layout.dialog_reply_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReplyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReplyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<DialogReplyBottomBinding>inflateInternal(inflater, R.layout.dialog_reply_bottom, null, false, component);
  }

  public static DialogReplyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReplyBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_reply_bottom inflation. The library returns a general
    // binding for the layout id, which is cast to this type.
    return (DialogReplyBottomBinding)bind(component, view, R.layout.dialog_reply_bottom);
  }
}
