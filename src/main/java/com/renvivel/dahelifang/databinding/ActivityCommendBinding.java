/*
 * Holds the views of activity_commend, a recycler view, an image view, a frame layout, a linear
 * layout and a text view, plus the binding of an included public_state layout. The change-city,
 * follow and hot-list layouts include this one, so their bindings hold an ActivityCommendBinding
 * as a child. The inflate and bind helpers resolve to the generated implementation through
 * R.layout.activity_commend.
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
 * Binding for the activity_commend layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityCommendBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dialogReplyRecyclerView;

  @NonNull
  public final android.widget.ImageView dialogReplySort;

  @NonNull
  public final android.widget.FrameLayout publicToolBarBack;

  @NonNull
  public final android.widget.LinearLayout publicToolBarOther;

  @NonNull
  public final android.widget.TextView publicToolBarTitle;

  /**
   * Binding of the included public_state layout; its views are reached through it.
   */
  @NonNull
  public final PublicStateBinding state;

  /**
   * Arguments arrive in the slot order the implementation reads from its array, slots 1 to 6.
   */
  protected ActivityCommendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView dialogReplyRecyclerView, android.widget.ImageView dialogReplySort, android.widget.FrameLayout publicToolBarBack, android.widget.LinearLayout publicToolBarOther, android.widget.TextView publicToolBarTitle, PublicStateBinding state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogReplyRecyclerView = dialogReplyRecyclerView;
    this.dialogReplySort = dialogReplySort;
    this.publicToolBarBack = publicToolBarBack;
    this.publicToolBarOther = publicToolBarOther;
    this.publicToolBarTitle = publicToolBarTitle;
    this.state = state;
    // Runs after state is assigned, since it links that child to this binding.
    setContainedBinding(this.state);
  }

  @NonNull
  public static ActivityCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommendBinding>inflateInternal(inflater, R.layout.activity_commend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommendBinding>inflateInternal(inflater, R.layout.activity_commend, null, false, component);
  }

  public static ActivityCommendBinding bind(@NonNull View view) {
    // Expects the root view of an activity_commend layout; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommendBinding)bind(component, view, R.layout.activity_commend);
  }
}
