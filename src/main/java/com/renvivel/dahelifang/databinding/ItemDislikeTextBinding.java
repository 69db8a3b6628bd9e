/*
 * Exposes the one id'd TextView of the item_dislike_text layout and provides factories that
 * inflate the layout or bind an existing inflated view. All overloads pass
 * R.layout.item_dislike_text to ViewDataBinding helpers, and the subclass supplies the view found
 * at that time through the protected constructor.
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
 * Binding for the item_dislike_text layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemDislikeTextBinding extends ViewDataBinding {
  /**
   * Assigned once from the view with id item_dislike_text_select and never replaced.
   */
  @NonNull
  public final android.widget.TextView itemDislikeTextSelect;

  protected ItemDislikeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView itemDislikeTextSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDislikeTextSelect = itemDislikeTextSelect;
  }

  @NonNull
  public static ItemDislikeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so both overloads inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDislikeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDislikeTextBinding>inflateInternal(inflater, R.layout.item_dislike_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDislikeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDislikeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<ItemDislikeTextBinding>inflateInternal(inflater, R.layout.item_dislike_text, null, false, component);
  }

  public static ItemDislikeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDislikeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is handed on as given, so a null here falls back to whatever the helper does
    // with no component.
    return (ItemDislikeTextBinding)bind(component, view, R.layout.item_dislike_text);
  }
}
