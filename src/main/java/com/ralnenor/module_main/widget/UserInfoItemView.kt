/*
 * A labelled row showing a title and a content value, with an optional verify status marker. The
 * title, the initial content and a prompt come from XML attributes. When the content is empty, the
 * prompt is shown instead in the font999 colour; otherwise the content is shown in common_333.
 * setContent applies the same rule again at runtime.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ViewUserInfoItemBinding

/**
 * 用户信息项
 *
 */
class UserInfoItemView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {
    private val binding: ViewUserInfoItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_user_info_item, this, true)

    /**
     * Kept from the promptText attribute so that setContent can fall back to it after the typed
     * array is recycled.
     */
    private var promptText: String? = null

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.UserInfoItemView)

        binding.tvTitle.text = typedArray.getString(R.styleable.UserInfoItemView_title)
        val contentText = typedArray.getString(R.styleable.UserInfoItemView_contentText)
        promptText = typedArray.getString(R.styleable.UserInfoItemView_promptText)

        binding.tvContent.text = if (contentText.isNullOrEmpty()) typedArray.getString(R.styleable.UserInfoItemView_promptText) else contentText
        binding.tvContent.setTextColor(if (contentText.isNullOrEmpty()) resources.getColor(R.color.font999) else resources.getColor(R.color.common_333))

        // Must come after every read, because the typed array can't be used once it is recycled.
        typedArray.recycle()
    }

    fun setContent(content: String?) {
        binding.tvContent.text = if (content.isNullOrEmpty()) promptText else content
        binding.tvContent.setTextColor(if (content.isNullOrEmpty()) resources.getColor(R.color.font999) else resources.getColor(R.color.common_333))
    }

    fun setVerifyStatus(isShow: Boolean) {
        binding.tvVerifyStatus.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Reads the marker's visibility, so it reflects the last setVerifyStatus call or the layout's
     * initial value.
     */
    fun isShowVerifyStatus() = binding.tvVerifyStatus.visibility == View.VISIBLE
}
