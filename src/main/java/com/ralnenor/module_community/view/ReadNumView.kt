/*
 * Compound LinearLayout that inflates a layout into itself and shows a title above two counts. The
 * XML constructor reads the title from styled attributes after the views exist, and setNumbers
 * fills both count fields.
 */
package com.ralnenor.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.module_main.R

class ReadNumView : LinearLayout {


    lateinit var titleView: TextView
    lateinit var totalNumView: TextView
    lateinit var yesterdayNumView: TextView
    var title: String = ""


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        // initView must run first, because titleView is a lateinit field assigned there and
        // setting its text earlier would throw.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ReadNumView)
        title = typeArray.getString(R.styleable.ReadNumView_numTitle) ?: ""
        titleView.text = title
        typeArray.recycle()
    }


    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_read_num, this, true)
        titleView = findViewById(R.id.tv_title)
        totalNumView = findViewById(R.id.tv_total_num)
        yesterdayNumView = findViewById(R.id.tv_yesterday_num)
        // From either constructor, title is still empty here, so the title shows blank until the
        // attribute is applied.
        titleView.text = title
        // Both count fields start as a formatted zero until setNumbers is called again.
        setNumbers(0, 0)
    }

    fun setNumbers(totalNum: Int, yesterdayNum: Int) {
        totalNumView.text = totalNum.getCommentText()
        yesterdayNumView.text = (yesterdayNum).getCommentText()
    }

}
