/*
 * Builds the detail page's bottom bar from view_detail_bottom, with a comment text entry, comment
 * and share icons, a collection check box and a like icon with two counters. Every click is passed
 * to the optional mInterface. Callers push state in through setNumbers and setCheckStatus, where a
 * negative argument leaves that part unchanged.
 */
package com.ralnenor.module_main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.ext.invisible
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.view.MyCheckBox
import com.ralnenor.module_main.R
import com.ralnenor.module_main.utils.returnCommentLikeIcon
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 详情页底部的布局
 */
open class DetailBottomView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface DetailBottomViewInterface {
        fun onClickCollection()
        fun onClickCommentText()
        fun onClickLike()
        fun onClickCommentImage()
        fun onClickShare()
    }

    lateinit var collectionCb: MyCheckBox
    lateinit var likeCb: ImageView
    lateinit var commentImage: ImageView
    lateinit var shareImage: ImageView
    lateinit var commentNumber: TextView
    lateinit var likeNumber: TextView
    lateinit var commentText: TextView

    /**
     * While this is null, every click is dropped.
     */
    var mInterface: DetailBottomViewInterface? = null

    init {
        initView()
    }

    /**
     * This runs from init, so an override runs before the subclass's own property initializers.
     * Every lateinit view must be assigned before setNumbers below reads them.
     */
    open fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_detail_bottom, this, true)
        collectionCb = findViewById(R.id.cb_collection)
        likeCb = findViewById(R.id.cb_like)
        likeCb.setImageResource(returnCommentLikeIcon())
        commentImage = findViewById(R.id.img_comment)
        commentText = findViewById(R.id.tv_comment)
        shareImage = findViewById(R.id.img_share)
        commentNumber = findViewById(R.id.tv_comment_number)
        likeNumber = findViewById(R.id.tv_like_number)

        setNumbers(0, 0)

        commentText.onDebouncedClick {
            mInterface?.onClickCommentText()
        }
        collectionCb.onDebouncedClick {
            mInterface?.onClickCollection()
        }
        // Unlike the other controls, the like icon uses a plain listener, so every tap reaches
        // onClickLike without debouncing.
        likeCb.setOnClickListener {
            mInterface?.onClickLike()
        }
        commentImage.onDebouncedClick {
            mInterface?.onClickCommentImage()
        }
        shareImage.onDebouncedClick {
            mInterface?.onClickShare()
        }
    }

    /**
     * Each count is handled on its own: -1 (the default) skips it, 0 hides it and a positive value
     * shows it formatted. For example, setNumbers(5) shows 5.getCommentText() and leaves the like
     * count as it was.
     */
    fun setNumbers(commentNum: Int = -1, likeNum: Int = -1) {
        if (commentNum >= 0) {
            if (commentNum == 0) {
                commentNumber.invisible()
            } else {
                commentNumber.visible()
                commentNumber.text = commentNum.getCommentText()
            }
        }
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
     * This uses the same skip rule as setNumbers: 1 selects, and any other non-negative value
     * clears. For example, setCheckStatus(isCollection = 0) unchecks collection and leaves the
     * like state alone.
     */
    fun setCheckStatus(isLike: Int = -1, isCollection: Int = -1) {
        if (isLike >= 0) {
            likeCb.isSelected = isLike == 1
        }
        if (isCollection >= 0) {
            collectionCb.isChecked = isCollection == 1
        }
    }
}
