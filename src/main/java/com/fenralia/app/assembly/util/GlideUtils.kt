package com.fenralia.app.assembly.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Image loading of the app-factory modules (Glide): a url into a view with a placeholder, a round or cropped form,
 * and a listener told of the result.
 */
object GlideUtils {

    interface GlideLoadListener {
        fun success(drawable: Drawable?)
        fun success()
        fun failed()
    }

    abstract class SimpleGlidelistener : GlideLoadListener {
        override fun success() {}
        override fun failed() {}
    }

    interface GifListener {
        fun gifPlayComplete()
    }

    private fun alive(context: Context?): Boolean =
        context != null && !(context is Activity && (context.isFinishing || context.isDestroyed))

    @JvmStatic
    @JvmOverloads
    fun loadUrl(
        url: String?, imageView: ImageView?, listener: GlideLoadListener? = null, drawable: Drawable? = null,
        centerCrop: Boolean = false, circle: Boolean = false, trans: Transformation<Bitmap>? = null
    ) {
        if (imageView == null || !alive(imageView.context)) return
        var options = RequestOptions()
        if (drawable != null) options = options.placeholder(drawable).error(drawable)
        if (centerCrop) options = options.centerCrop()
        if (circle) options = options.circleCrop()
        if (trans != null) options = options.transform(trans)
        Glide.with(imageView.context).load(url).apply(options.override(Target.SIZE_ORIGINAL)).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageView.setImageDrawable(resource)
                listener?.success(resource)
                listener?.success()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                imageView.setImageDrawable(errorDrawable)
                listener?.failed()
            }

            override fun onResourceLoading(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }
        })
    }

    /** Loads the url into the cache only, telling the listener of the result. */
    @JvmStatic
    @JvmOverloads
    fun loadUrl(url: String?, context: Context?, listener: SimpleGlidelistener? = null) {
        if (!alive(context)) return
        Glide.with(context!!).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                listener?.success(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener?.failed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Loads the url into a target of the given size (width, height). */
    @JvmStatic
    fun loadUrl(
        url: String?, context: Context?, target: Target<Drawable>, sizeArr: IntArray?, listener: GlideLoadListener?,
        drawable: Drawable?, centerCrop: Boolean, circle: Boolean, trans: Transformation<Bitmap>?
    ) {
        if (!alive(context)) return
        var options = RequestOptions()
        if (drawable != null) options = options.placeholder(drawable).error(drawable)
        if (sizeArr != null && sizeArr.size >= 2) options = options.override(sizeArr[0], sizeArr[1])
        if (centerCrop) options = options.centerCrop()
        if (circle) options = options.circleCrop()
        if (trans != null) options = options.transform(trans)
        Glide.with(context!!).load(url).apply(options).into(target)
    }

    @JvmStatic
    @JvmOverloads
    fun setDefaultImages(context: Context?, imageView: ImageView?, url: String?, defaultRes: Int = 0) {
        if (imageView == null || !alive(context)) return
        var options = RequestOptions()
        if (defaultRes != 0) options = options.placeholder(defaultRes).error(defaultRes)
        Glide.with(context!!).load(url).apply(options).into(imageView)
    }

    /** Plays a gif once and tells the listener when it has ended. */
    @JvmStatic
    fun loadOneTimeGif(context: Context?, res: Int, imageView: ImageView?, listener: GifListener?) {
        if (imageView == null || !alive(context)) return
        Glide.with(context!!).asGif().load(res).into(object : CustomTarget<GifDrawable>() {
            override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                resource.setLoopCount(1)
                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        listener?.gifPlayComplete()
                    }
                })
                imageView.setImageDrawable(resource)
                resource.start()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener?.gifPlayComplete()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Whether the image of the url is in the disk cache already. */
    @JvmStatic
    fun haveDiskCache(url: String?, context: Context?): Boolean {
        if (url.isNullOrEmpty() || context == null) return false
        return try {
            val future = Glide.with(context).downloadOnly().load(url).onlyRetrieveFromCache(true).submit()
            try {
                future.get() != null
            } finally {
                Glide.with(context).clear(future)
            }
        } catch (e: Exception) {
            false
        }
    }
}
