/*
 * ConstraintLayout that inflates view_leader_board_select_info, sets its icon and title once from
 * XML attributes, and keeps the content TextView so that setContent can replace the displayed text
 * later.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenor.module_main.R

class LeaderBoardSelectInfoView(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet){
    private val tvContent: TextView
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_leader_board_select_info, this, true)

        // The icon defaults to R.drawable.ic_leader_write_location when selectIcon is absent; a
        // missing selectText gives a null, empty title.
        context.obtainStyledAttributes(attributeSet, R.styleable.LeaderBoardSelectInfoView).run {
            //替换icon标题
            findViewById<ImageView>(R.id.ivIcon).setImageResource(
                getResourceId(R.styleable.LeaderBoardSelectInfoView_selectIcon,
                    R.drawable.ic_leader_write_location)
            )
            //替换文字标题
            findViewById<TextView>(R.id.tvSelectTitle).text = getString(R.styleable.LeaderBoardSelectInfoView_selectText)
            recycle()
        }

        // The lookup works because the inflate above attached the layout to this view.
        tvContent = findViewById<TextView>(R.id.tvSelectContent)
    }

    //替换内容显示
    fun setContent(content: String) {
        tvContent.text = content
    }
}
