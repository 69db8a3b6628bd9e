/*
 * Loads an image with Glide into an ImageView, showing the default drawable while loading and
 * again when loading fails. With a radius of 0 or less no transform is added, so the view's scale
 * type decides the fit.
 */
package com.ralnenor.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralnenor.lib_base.R

/**
 * Glide图片加载
 */
object GlideUtils {
    /**
     * 加载图片，失败或空地址时显示默认头像
     */
    fun setDefaultImages(context: Context, imageView: ImageView, url: String?, default: Int = R.drawable.base_default_image, radius: Int = 0) {
        val request = Glide.with(context).load(url).placeholder(default).error(default)
        // radius (px) rounds the corners of the centre-cropped image
        (if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)) else request).into(imageView)
    }
}
