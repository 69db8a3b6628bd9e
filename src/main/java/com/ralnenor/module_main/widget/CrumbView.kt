/*
 * Shows a horizontally scrollable row of breadcrumb items inside one padded LinearLayout.
 * updateCrumb rebuilds every item from a list of titles. It styles the last item as the current
 * one and the rest as links, and each item's click reports its index through onItemClickListener.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.module_main.R

/**
 * 面包屑导航控件
 *
 * [R.layout.crumb_item_layout]
 */
class CrumbView (context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    private var mFragmentManager: FragmentManager? = null
    /**
     * A HorizontalScrollView takes only one direct child, so all items go into this container.
     */
    private val mContainer: LinearLayout = LinearLayout(context)


    /**
     * 面包屑父容器
     */
    init {
        mContainer.orientation = LinearLayout.HORIZONTAL
        mContainer.setPadding(16.dp, 0, 16.dp, 0)
        mContainer.gravity = Gravity.CENTER_VERTICAL
        addView(mContainer)
    }


    /**
     * 提供给外部设置面包屑最新刷新的数据
     */
    fun updateCrumb(titleList: List<String>) {

        // 每次刷新先移除所有的
        mContainer.removeAllViews()
        // An empty list leaves the row blank; for A, B, C the items A and B get normal text with
        // the arrow icon, and C gets bold text and its line.
        titleList.forEachIndexed { i, t ->
            val view = LayoutInflater.from(context).inflate(R.layout.crumb_item_layout, null)
            // 设置文件路径信息
            view.findViewById<TextView>(R.id.crumb_name).text = t

            // 点击每个item回调当前下标
            view.setOnClickListener {
                // The listener is read when the click happens, so setting onItemClickListener
                // after updateCrumb still works.
                onItemClickListener(i)
            }

            // 最后一项高亮
            if (i == titleList.size - 1) {
                highLightIndex(view, true)
            } else {
                highLightIndex(view, false)
            }

            mContainer.addView(view)

        }
    }


    /**
     * 面包屑容器中的item高亮控制
     */
    private fun highLightIndex(view: View, highLight: Boolean) {
        val nameView = view.findViewById<TextView>(R.id.crumb_name)
        val nameIcon = view.findViewById<ImageView>(R.id.crumb_icon)
        if (highLight) {
            nameView.setTextColor(resources.getColor( R.color.common_333))
            // 设置控件文本样式BOLD
            nameView.setTextAppearance(context, R.style.TextBold16)
            // 将》号隐藏掉
            nameIcon.visibility = GONE
            // 显示滑动线标识
            val viewLine = view.findViewById<View>(R.id.viewLine)
            viewLine.visibility = VISIBLE
        } else {
            nameView.setTextColor(resources.getColor( R.color.common_666))
            // 设置控件文本样式Normal
            nameView.setTextAppearance(context, R.style.TextNormal)
            // 显示出》号
            nameIcon.visibility = VISIBLE
            // 隐藏滑动线标识
            val viewLine = view.findViewById<View>(R.id.viewLine)
            // INVISIBLE keeps the line's space in the layout, unlike GONE.
            viewLine.visibility = INVISIBLE
        }
    }

    /**
     * Defaults to doing nothing, so clicks before a listener is set are ignored.
     */
    var onItemClickListener : (Int) -> Unit = {}

}
