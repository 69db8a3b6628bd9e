/*
 * Shows a share dialog built from the circle user detail layout, stretched to full width with
 * content height. Tapping a share option passes its ShareEnum to the caller's callback, after
 * which the dialog dismisses itself. The cancel button only dismisses it. All clicks go through
 * debounced listeners.
 */
package com.ralnenor.module_community.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.module_main.databinding.DialogCircleUserDetailBinding
import com.ralnenor.module_main.utils.share.ShareEnum
import me.shouheng.utils.ktx.onDebouncedClick

class TopicDetailShareDialog(context: Context, themeResId: Int, var mInterface: (ShareEnum) -> Unit) : Dialog(context, themeResId) {

    /**
     * Set in init from the bound layout. initView reads it, so it has to be called after binding.
     */
    private lateinit var binding: DialogCircleUserDetailBinding

    init {
        val view =
            LayoutInflater.from(context)
                .inflate(com.ralnenor.module_main.R.layout.dialog_circle_user_detail, null)
        DataBindingUtil.bind<DialogCircleUserDetailBinding>(view)?.also {
            binding = it
        }
        setContentView(view)
        // Stretches the dialog to full screen width while its height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }

    fun initView() {
        binding.run {
            // The layout is shared, so its title is overwritten with the share heading.
            textview.text = "分享到"
            // The complaint entry is hidden in this dialog, though its click handler is still
            // attached below.
            tvComplaint.gone()
            tvComplaint.onDebouncedClick {
                mInterface.invoke(ShareEnum.COMPLAINT)
                dismiss()
            }
            tvWechat.onDebouncedClick {
                mInterface.invoke(ShareEnum.WECHAT)
                dismiss()
            }
            tvWechatCircle.onDebouncedClick {
                mInterface.invoke(ShareEnum.WECHAT_CIRCLE)
                dismiss()
            }
            tvSina.onDebouncedClick {
                mInterface.invoke(ShareEnum.WEIBO)
                dismiss()
            }
            tvQQ.onDebouncedClick {
                mInterface.invoke(ShareEnum.QQ)
                dismiss()
            }
            tvDingding.onDebouncedClick {
                mInterface.invoke(ShareEnum.DINGDING)
                dismiss()
            }
            tvCopy.onDebouncedClick {
                mInterface.invoke(ShareEnum.COPY)
                dismiss()
            }
            imgCancel.onDebouncedClick {
                dismiss()
            }

        }
    }
}
