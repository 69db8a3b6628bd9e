/*
 * Data binding base for the video_banner layout. It holds final references to the layout's five
 * views. Its static inflate and bind methods all end in ViewDataBinding with the video_banner
 * layout id, using the default binding component unless one is passed.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

public abstract class VideoBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView videoBottom;

  @NonNull
  public final ConstraintLayout videoOuter;

  @NonNull
  public final CardView videoPlayOut;

  @NonNull
  public final CircleImageView videoPoster;

  @NonNull
  public final TextView videoTitle;

  /**
   * Subclasses find the views first and pass them in, so each field is set once, before any caller
   * sees it.
   */
  protected VideoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView videoBottom, ConstraintLayout videoOuter, CardView videoPlayOut,
      CircleImageView videoPoster, TextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoBottom = videoBottom;
    this.videoOuter = videoOuter;
    this.videoPlayOut = videoPlayOut;
    this.videoPoster = videoPoster;
    this.videoTitle = videoTitle;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
   * layout params for the layout's outer view.
   */
  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates video_banner and returns the binding that the data binding mapper creates for it,
    // cast to this type.
    return ViewDataBinding.<VideoBannerBinding>inflateInternal(inflater, R.layout.video_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the layout's outer view are not applied.
   */
  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoBannerBinding>inflateInternal(inflater, R.layout.video_banner, null, false, component);
  }

  /**
   * The view must be the outer view of an inflated video_banner layout, because the lookup goes by
   * that layout id.
   */
  @NonNull
  public static VideoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoBannerBinding)bind(component, view, R.layout.video_banner);
  }
}
