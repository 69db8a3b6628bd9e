/*
 * Lets the list shrink to fit short content. After the normal measure pass, it adds up the
 * measured heights of the children that are laid out. If that total is positive but less than the
 * parent's measured height, it measures again with that exact height.
 */
package com.fenralia.app.style.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class DHQRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        adapter?.apply {
            // Keeps the first measure when nothing is laid out yet or the adapter is empty.
            if (childCount == 0 || itemCount == 0) {
                return
            }
            var _height = 0
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                _height += child.measuredHeight
            }
            // Shrink to the content height when it is smaller than the parent
            if (_height > 0 && _height < (parent as ViewGroup).measuredHeight) {
                val _width: Int = MeasureSpec.getSize(widthSpec)
                val _heightMeasureSpect: Int =
                    MeasureSpec.makeMeasureSpec(_height, MeasureSpec.EXACTLY)
                super.onMeasure(widthSpec, _heightMeasureSpect)
                setMeasuredDimension(_width, _height)
            }
        }
    }
}
