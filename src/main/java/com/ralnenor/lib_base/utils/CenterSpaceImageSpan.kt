/*
 * Image span centered on the text: getSize reshapes the line metrics around the drawable's height,
 * and draw moves the drawable to the middle of the line box. The returned width adds space pixels
 * after the image.
 */
package com.ralnenor.lib_base.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * 与文字垂直居中的图片，右侧留出 space 像素的间隔(如标题前的"专题"标记)
 */
class CenterSpaceImageSpan(
    context: Context,
    @DrawableRes resourceId: Int,
    verticalAlignment: Int,
    private val space: Int
) : ImageSpan(context, resourceId, verticalAlignment) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            // For example, with ascent -30, descent 10 and an image 20 high, fontHeight is 40, top
            // is -20 and descent is 0, so the image sits midway.
            val top = fontFm.ascent + (fontHeight - rect.height()) / 2
            fm.ascent = top
            fm.top = top
            fm.descent = top + rect.height()
            fm.bottom = fm.descent
        }
        return rect.right + space
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        // save and restore undo the translation before the following text draws.
        canvas.save()
        val transY = top + (bottom - top - d.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
