/*
 * Image engine for the picture selector that loads every picture through Glide from a URL: full
 * images as they are, folder covers and grid cells center-cropped. The private constructor and the
 * lazy companion instance make createGlideEngine return one shared engine.
 */
package com.ralnenor.lib_base.model

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * 图片选择器的Glide加载引擎
 */
class GlideSelectorEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // asBitmap decodes the folder cover as a still bitmap, so an animated image shows a single
        // frame.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        private val instance by lazy { GlideSelectorEngine() }
        fun createGlideEngine(): GlideSelectorEngine = instance
    }
}
