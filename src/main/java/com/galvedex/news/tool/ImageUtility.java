/*
 * Wraps Universal Image Loader display calls with a no-picture check. When the application's
 * get23GNetWorkNoPicture is true, the view gets the small default drawable and no load is started.
 * Otherwise the URL goes to the shared ImageLoader with the given options.
 */
package com.galvedex.news.tool;

import android.widget.ImageView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageUtility {

	public static void displayImage(String url, ImageView imageView,
			DisplayImageOptions diOption) {
		if (DaHeApplication.getInstance().get23GNetWorkNoPicture())// 23G网络、且设置无图模式
			imageView.setImageResource(R.drawable.image_default_small);
		else
			ImageLoader.getInstance().displayImage(url, imageView, diOption);
	}

	/**
	 * In the placeholder branch the listener is never called, so callers must not rely on its
	 * callbacks to finish their work.
	 */
	public static void displayImage(String url, ImageView imageView,
			DisplayImageOptions diOption, ImageLoadingListener listener) {
		if (DaHeApplication.getInstance().get23GNetWorkNoPicture())// 23G网络、且设置无图模式
			imageView.setImageResource(R.drawable.image_default_small);
		else
			ImageLoader.getInstance().displayImage(url, imageView, diOption,
					listener);
	}
}
