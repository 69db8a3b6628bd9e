/*
 * Holds typed references to the six views of the dahe_newsdetail_qusetion_reply layout: the
 * likeCount, publishDate, questionReply, userName and viewAll text views and the userIcon image
 * view. It offers inflate and bind factories. The overloads without a component pass the default
 * binding component to the component-taking ones, which inflate the layout by its resource id.
 * bind casts the binding found for an existing view.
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
 * All six view fields are final and set once in the constructor, so they refer to the same views
 * for the binding's life.
 */
public abstract class DaheNewsdetailQusetionReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView questionReply;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView viewAll;

  protected DaheNewsdetailQusetionReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView likeCount, TextView publishDate, TextView questionReply,
      ImageView userIcon, TextView userName, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCount = likeCount;
    this.publishDate = publishDate;
    this.questionReply = questionReply;
    this.userIcon = userIcon;
    this.userName = userName;
    this.viewAll = viewAll;
  }

  @NonNull
  public static DaheNewsdetailQusetionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the parent; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaheNewsdetailQusetionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DaheNewsdetailQusetionReplyBinding>inflateInternal(inflater, R.layout.dahe_newsdetail_qusetion_reply, root, attachToRoot, component);
  }

  @NonNull
  public static DaheNewsdetailQusetionReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaheNewsdetailQusetionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout comes back detached.
    return ViewDataBinding.<DaheNewsdetailQusetionReplyBinding>inflateInternal(inflater, R.layout.dahe_newsdetail_qusetion_reply, null, false, component);
  }

  public static DaheNewsdetailQusetionReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaheNewsdetailQusetionReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dahe_newsdetail_qusetion_reply.
    return (DaheNewsdetailQusetionReplyBinding)bind(component, view, R.layout.dahe_newsdetail_qusetion_reply);
  }
}
