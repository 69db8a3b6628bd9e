/*
 * Data binding base for the zhuanti_banner layout. It holds final references to its image and
 * title views. The static inflate and bind methods route to ViewDataBinding with the
 * zhuanti_banner layout id, using the default component unless one is given.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public abstract class ZhuantiBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zhuantiImage;

  @NonNull
  public final TextView ztTitle;

  /**
   * Subclasses find the two views first and pass them in, so the fields are set once, in the
   * constructor.
   */
  protected ZhuantiBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zhuantiImage, TextView ztTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zhuantiImage = zhuantiImage;
    this.ztTitle = ztTitle;
  }

  /**
   * With attachToRoot true the result is added to root. Otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static ZhuantiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhuantiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the data binding mapper creates for zhuanti_banner, cast to this
    // type.
    return ViewDataBinding.<ZhuantiBannerBinding>inflateInternal(inflater, R.layout.zhuanti_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the layout's outer view are not applied.
   */
  @NonNull
  public static ZhuantiBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhuantiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZhuantiBannerBinding>inflateInternal(inflater, R.layout.zhuanti_banner, null, false, component);
  }

  /**
   * The view must be the outer view of an inflated zhuanti_banner layout, since the lookup goes by
   * that layout id.
   */
  @NonNull
  public static ZhuantiBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhuantiBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZhuantiBannerBinding)bind(component, view, R.layout.zhuanti_banner);
  }
}
