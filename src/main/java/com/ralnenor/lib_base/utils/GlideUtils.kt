package com.ralnenor.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralnenor.lib_base.R

/**
 * Glide图片加载
 */
object GlideUtils {
    /**
     * 加载图片，失败或空地址时显示默认头像
     */
    fun setDefaultImages(context: Context, imageView: ImageView, url: String?, default: Int = R.drawable.base_default_image) {
        Glide.with(context).load(url).placeholder(default).error(default).into(imageView)
    }
}
