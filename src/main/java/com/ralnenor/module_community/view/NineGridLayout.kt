package com.ralnenor.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_community.model.ImageModel

/**
 * A post's pictures in a grid: one picture alone, four in two columns, others in three columns, square cells with
 * `spacing` pixels between them; at most nine unless isShowAll. A tap hands the picture's index and all pictures
 * to the click listener (the post id is not known here and is passed empty).
 */
class NineGridLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private var spacing = 0f
    private var showAll = false
    private var urls: List<ImageModel> = emptyList()
    private var clickListener: ((Int, String, MutableList<ImageModel>?) -> Unit)? = null

    fun setClickListener(listener: ((Int, String, MutableList<ImageModel>?) -> Unit)?) {
        clickListener = listener
    }

    fun setIsShowAll(isShowAll: Boolean) {
        showAll = isShowAll
    }

    fun setSpacing(spacing: Float) {
        this.spacing = spacing
    }

    fun setUrlList(list: MutableList<ImageModel>?) {
        removeAllViews()
        urls = list.orEmpty().let { if (showAll) it else it.take(9) }
        urls.forEachIndexed { index, image ->
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                load(image.url)
                setOnClickListener { clickListener?.invoke(index, "", list) }
            })
        }
        requestLayout()
    }

    private val columns get() = when (childCount) {
        1 -> 1
        4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount == 0) return setMeasuredDimension(width, 0)
        val cell = ((width - spacing * (columns - 1)) / columns).toInt()
        val cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(cellSpec, cellSpec)
        val rows = (childCount + columns - 1) / columns
        setMeasuredDimension(width, (cell * rows + spacing * (rows - 1)).toInt())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = ((i % columns) * (child.measuredWidth + spacing)).toInt()
            val top = ((i / columns) * (child.measuredHeight + spacing)).toInt()
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
