/*
 * Gives typed access to the views of the common_dialog_add_news layout. Each inflate overload
 * inflates that layout, and each bind overload wraps a view already inflated from it. Every path
 * hands the layout id to ViewDataBinding, and CommonDialogAddNewsBindingImpl fills the final
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so ordinary callers need only an inflater or a view.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;

import me.shouheng.uix.widget.image.CircleImageView;

public abstract class CommonDialogAddNewsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avart;

  @NonNull
  public final ConstraintLayout commentBg;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cvHotTopic;

  @NonNull
  public final ImageView ivCertIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView name;

  /**
   * CommonDialogAddNewsBindingImpl passes binding slot 0 into this field, so it holds the layout's
   * root view rather than a child.
   */
  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final View view;

  /**
   * Only subclasses call this. Each view must be passed in this parameter order, which is
   * alphabetical by field name, not by binding slot. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected CommonDialogAddNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avart, ConstraintLayout commentBg, CardView cv, CardView cvHotTopic,
      ImageView ivCertIcon, ImageView ivClose, View line2, LinearLayout llContent, TextView name,
      LinearLayout rlBg, RecyclerView rv, RecyclerView rvTopic, TextView tvDraft, TextView tvMore,
      TextView tvTopicTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avart = avart;
    this.commentBg = commentBg;
    this.cv = cv;
    this.cvHotTopic = cvHotTopic;
    this.ivCertIcon = ivCertIcon;
    this.ivClose = ivClose;
    this.line2 = line2;
    this.llContent = llContent;
    this.name = name;
    this.rlBg = rlBg;
    this.rv = rv;
    this.rvTopic = rvTopic;
    this.tvDraft = tvDraft;
    this.tvMore = tvMore;
    this.tvTopicTitle = tvTopicTitle;
    this.view = view;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommonDialogAddNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogAddNewsBinding>inflateInternal(inflater, R.layout.common_dialog_add_news, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogAddNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters for the root, and it adopts the root as a child only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogAddNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is detached and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommonDialogAddNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no parent to build layout parameters from, so the
    // root element's layout_ attributes do not take effect.
    return ViewDataBinding.<CommonDialogAddNewsBinding>inflateInternal(inflater, R.layout.common_dialog_add_news, null, false, component);
  }

  public static CommonDialogAddNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CommonDialogAddNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // narrowed to this type.
    return (CommonDialogAddNewsBinding)bind(component, view, R.layout.common_dialog_add_news);
  }
}
