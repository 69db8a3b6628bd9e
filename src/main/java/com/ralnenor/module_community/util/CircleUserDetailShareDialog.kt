/*
 * A share dialog inflates a data-bound layout, sets its window to full width, and wires each share
 * target to the caller's callback. Each target click passes its ShareEnum value to mInterface and
 * then dismisses the dialog. The complaint entry's visibility is set once from isShowComplaint,
 * during construction.
 */
package com.ralnenor.module_community.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.invisible
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.DialogCircleUserDetailBinding
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.utils.share.ShareEnum
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 社区用户主页的分享对话框
 */
class CircleUserDetailShareDialog(
    context: Context,
    themeResId: Int,
    var mInterface: (ShareEnum) -> Unit,
    var circleUserInfoModel: UserInfoModel?,
    var isShowComplaint: Boolean = true
) : Dialog(context, themeResId) {


    /**
     * Set inside init before initView runs, because every step of initView reads it.
     */
    private lateinit var binding: DialogCircleUserDetailBinding


    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_circle_user_detail, null)
        DataBindingUtil.bind<DialogCircleUserDetailBinding>(view)?.let {
            binding = it
        }
        setContentView(view)
        // Called after setContentView so the window holds the inflated content: full width, height
        // sized to the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // isShowComplaint is already set here, since constructor properties are assigned before
        // the init block runs.
        initView()
    }

    fun initView() {
        binding.textview.text = "更多"

        //隐藏投诉
        if (isShowComplaint) {
            binding.tvComplaint.visible()
        } else {
            binding.tvComplaint.invisible()
        }
        binding.tvComplaint.onDebouncedClick {

            // The callback runs before dismiss, so the caller handles the choice while the dialog
            // is still showing.
            mInterface(ShareEnum.COMPLAINT)
            dismiss()
        }
        //微信分享
        binding.tvWechat.onDebouncedClick {
            mInterface(ShareEnum.WECHAT)
            dismiss()
        }
        //微信朋友圈分享
        binding.tvWechatCircle.onDebouncedClick {
            mInterface(ShareEnum.WECHAT_CIRCLE)
            dismiss()
        }

        //微博分享
        binding.tvSina.onDebouncedClick {
            mInterface(ShareEnum.WEIBO)
            dismiss()
        }

        //QQ好友
        binding.tvQQ.onDebouncedClick {
            mInterface(ShareEnum.QQ)
            dismiss()
        }

        //钉钉分享
        binding.tvDingding.onDebouncedClick {
            mInterface(ShareEnum.DINGDING)
            dismiss()
        }

        //复制链接
        binding.tvCopy.onDebouncedClick {
            mInterface(ShareEnum.COPY)
            dismiss()
        }
        // Cancel only closes the dialog and never calls mInterface, so the caller is not told
        // about it.
        binding.imgCancel.onDebouncedClick {
            dismiss()
        }
    }
}
