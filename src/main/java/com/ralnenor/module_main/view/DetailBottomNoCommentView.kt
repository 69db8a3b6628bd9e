/*
 * Shows a detail page's bottom bar that has no comment entry: share, collection and like controls
 * that pass clicks to three replaceable callbacks, with their state and text refreshed from a
 * HomeNewsBean on each setData call.
 */
package com.ralnenor.module_main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.LayoutDetailBottomNoCommentBinding
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.returnCommentLikeIcon
import com.ralnenor.module_main.utils.returnLikeText
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 详情页下方无评论样式的底部view
 */
class DetailBottomNoCommentView(context: Context, attributeSet: AttributeSet?):
    ConstraintLayout(context, attributeSet) {
    private val binding: LayoutDetailBottomNoCommentBinding
    private var data: HomeNewsBean? = null

    /**
     * The callbacks default to no-ops, so clicks do nothing until a caller assigns them. Each is
     * read at click time, so assigning a new one later takes effect.
     */
    var onClickLike: () -> Unit = {}
    var onClickCollection: () -> Unit = {}
    var onClickShare: () -> Unit = {}

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_detail_bottom_no_comment, this, true)
        binding.tvShare.onDebouncedClick {
            onClickShare()
        }
        binding.tvCollection.onDebouncedClick {
            onClickCollection()
        }
        binding.tvLike.onDebouncedClick {
            onClickLike()
        }
    }

    fun setData(data: HomeNewsBean?) {
        this.data = data
        // The bean is stored even when it is null, but a null bean leaves every view showing its
        // previous state.
        data ?: return
        binding.tvCollection.isSelected = data.is_collection == 1
        binding.tvCollection.text = if (data.is_collection == 1) "已收藏" else "收藏"

        binding.tvLike.isSelected = data.is_like == 1
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(returnCommentLikeIcon(), 0, 0, 0)
        // A like_num of 0 or below shows returnLikeText() instead of a count; a like_num of 12
        // shows 12.getCommentText().
        if (data.like_num <= 0) {
            binding.tvLike.text = returnLikeText()
        } else if (data.like_num > 0) {
            binding.tvLike.text = data.like_num.getCommentText()
        }
    }
}
