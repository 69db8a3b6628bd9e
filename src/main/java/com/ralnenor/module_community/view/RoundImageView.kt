/*
 * ImageView that clips its drawing to a rounded rectangle. When isSquare is set, it can also take
 * its height from an exact width. Radius and flag come from styled attributes in the XML
 * constructor, or are set later through setRadius and the public field.
 */
package com.ralnenor.module_community.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.ralnenor.module_main.R
import kotlin.math.min

class RoundImageView : ImageView {

    /**
     * The 20f default only survives the one-argument constructor, because the XML constructor
     * overwrites it with the attribute or 0f.
     */
    private var radius = 20f
    var isSquare = false;

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.roundImageVIew
        ).apply {
            radius = getDimension(
                R.styleable.roundImageVIew_img_round,
                0f
            )
            isSquare =
                getBoolean(R.styleable.roundImageVIew_isSquare, false)

            recycle()
        }
    }

    /**
     * This does not invalidate the view, so the new radius shows only on the next draw.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val rect = RectF(0F, 0f, width.toFloat(), height.toFloat())
        // The same radius is used for x and y, so every corner is a circular arc inside the view
        // bounds.
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Clipping before super.onDraw makes the image content rounded. The background is drawn by
        // View.draw before onDraw, so it is not clipped.
        canvas.clipPath(path);

        super.onDraw(canvas)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isSquare) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            // Example: with width EXACTLY 300 and height AT_MOST 200 the result is 300x200. With
            // height UNSPECIFIED it is 300x300.
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                val widthSize = MeasureSpec.getSize(widthMeasureSpec)
                val heightSize = if (heightMode == MeasureSpec.AT_MOST) {
                    //高度取宽度与可用高度中的较小值，否则与宽度一致
                    val minSize = min(widthSize, MeasureSpec.getSize(heightMeasureSpec))
                    minSize
                } else widthSize


                setMeasuredDimension(widthSize, heightSize)
            } else {
                // Other mode pairs, such as an exact height or an inexact width, fall back to
                // normal measurement with no square sizing.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }
}
