package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * The live page's likes: each addFavor floats one of the like images up from the bottom and
 * removes it at the top.
 */
class FavorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val images = mutableListOf<Int>()
    private var next = 0

    fun addLikeImage(@DrawableRes res: Int) {
        images.add(res)
    }

    fun addFavor() {
        if (images.isEmpty()) return
        val heart = ImageView(context).apply { setImageResource(images[next++ % images.size]) }
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL))
        heart.animate().translationY(-height.toFloat()).alpha(0f).setDuration(1500)
            .withEndAction { removeView(heart) }.start()
    }
}
