/*
 * A bottom bar for a reply detail screen with a like icon, a like count and a comment entry text,
 * and taps on them go to the listener in mInterface. The layout is inflated in init, so all three
 * views exist before either setter is called.
 */
package com.ralnenor.module_community.view.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.ext.invisible
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import me.shouheng.utils.ktx.onDebouncedClick

class ReplyBottomView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {


    //点赞
    lateinit var likeCb: ImageView

    lateinit var likeNumber: TextView

    //评论
    lateinit var commentText: TextView


    init {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.view_reply_detail_bottom, this, true)
        likeCb = findViewById(R.id.cb_like)
        likeNumber = findViewById(R.id.tv_like_number)
        commentText = findViewById(R.id.tv_comment)
        likeCb.setOnClickListener {
            mInterface?.onClickLike()
        }
        commentText.onDebouncedClick {
            mInterface?.onClickCommentText()
        }
        setNumbers(0)
    }


    /**
     * The default of -1, or any negative count, leaves the label as it is. A count of 0 hides it
     * but keeps its space, and a count such as 5 shows the text from getCommentText.
     */
    fun setNumbers(likeNum: Int = -1) {
        if (likeNum >= 0) {
            if (likeNum == 0) {
                likeNumber.invisible()
            } else {
                likeNumber.visible()
                likeNumber.text = likeNum.getCommentText()
            }

        }
    }

    /**
     * Any value of 0 or more marks the icon as selected, and only a negative value, such as the
     * default -1, clears it.
     */
    fun setCheckStatus(isLike: Int = -1) {
        likeCb.isSelected = isLike >= 0
    }

    interface DetailBottomViewInterface {
        //点赞点击事件
        fun onClickLike()

        fun onClickCommentText()
    }

    /**
     * While this is null, taps on the like icon and on the comment text do nothing.
     */
    var mInterface: DetailBottomViewInterface? = null
}
