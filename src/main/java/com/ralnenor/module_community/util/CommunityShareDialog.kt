/*
 * Builds a bottom-style "share / more" dialog whose visible actions depend on the constructor
 * flags, and reports the user's choice to a callback. The init block inflates and binds the
 * layout, sizes the window and then runs initView once. initView first sets which views are shown,
 * then wires every action view. Each action passes one ShareEnum to mInterface and then dismisses
 * the dialog.
 */
package com.ralnenor.module_community.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.DialogCommunityShareBinding
import com.ralnenor.module_main.utils.share.ShareEnum
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * The flags are read only by initView, which runs once during construction, so changing these vars
 * afterwards does not update the views unless initView is called again.
 */
class CommunityShareDialog(
    context: Context, themeResId: Int,
    var mInterface: (shareEnum: ShareEnum) -> Unit,
    var showFontSize: Boolean = false,
    var isMine: Boolean = false,
    var justShare: Boolean = false,
    var isManager: Boolean = false,
    var showEdit: Boolean = false,
    var postModel: CommunityPostModel? = null
) : Dialog(context, themeResId) {

    /**
     * Assigned only when DataBindingUtil.bind returns a binding, so the layout must be a
     * data-binding layout before initView reads this.
     */
    private lateinit var binding: DialogCommunityShareBinding

    init {
        // Inflated with no parent, so the root view's layout params come from setContentView and
        // the window size set below.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_community_share, null)
        DataBindingUtil.bind<DialogCommunityShareBinding>(view)?.run {
            binding = this
        }
        setContentView(view)
        // Called after setContentView so the window fills the screen width and wraps its height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }

    fun initView() {
        // In share-only mode the title is "Share to" and every space is shown; otherwise it is
        // "More" and the flags below pick the actions.
        binding.textview.text = if (justShare) "分享到" else "更多"
        if (justShare) {
            binding.space1.visible()
            binding.space2.visible()
            binding.space3.visible()
            binding.space4.visible()
        } else {
            if (showFontSize) {
                binding.tvFontSize.visible()
            } else {
                binding.tvFontSize.gone()
                binding.space4.visible()
            }
            if (isManager) {
                postModel?.run {
                    // Throws if isTop or isGood is null, so a manager's postModel must have both
                    // set; a null postModel leaves the pin and feature labels at their layout
                    // defaults.
                    if (isTop!!) {
                        binding.tvTopping.isSelected = true
                        binding.tvTopping.text = "取消置顶"
                    } else {
                        binding.tvTopping.isSelected = false
                        binding.tvTopping.text = "置顶"
                    }
                    if (isGood!!) {
                        binding.tvRefining.isSelected = true
                        binding.tvRefining.text = "取消加精"
                    } else {
                        binding.tvRefining.isSelected = false
                        binding.tvRefining.text = "加精"
                    }
                }
                binding.tvTopping.visible()
                binding.tvRefining.visible()
            } else {
                // Spaces hold the slots of hidden actions; the isMine branch below may hide some
                // again. Example: not manager, mine, showEdit true gives space1 and space2 hidden,
                // space3 shown, with modify and delete visible.
                binding.space1.visible()
                binding.space2.visible()
            }
            //如果不是个人发表的帖子
            if (!isMine) {
                binding.tvComplaint.visible()
            } else {
                // space3 starts shown for the author's own post, and both manager branches hide it
                // again.
                binding.space3.visible()
                if (isManager) {
                    if (showEdit) {
                        binding.tvCommunityModify.visible()
                        binding.linearlayout3.visible()
                        binding.tvCommunityDelete2.visible()

                        binding.space31.visible()
                        binding.space32.visible()
                        binding.space33.visible()
                        binding.space34.visible()
                        // The manager edit layout uses the second row (linearlayout3) with its own
                        // spaces, so space3 from the first row is removed.
                        binding.space3.gone()
                    } else {
                        binding.tvCommunityDelete.visible()
                        binding.space3.gone()
                    }
                } else {
                    if (showEdit) {
                        binding.tvCommunityModify.visible()
                        binding.space1.gone()
                    }
                    binding.tvCommunityDelete.visible()
                    binding.space2.gone()
                }
            }
        }

        // Debounced clicks keep a double tap from sending the same action twice before dismiss
        // runs.
        binding.tvComplaint.onDebouncedClick {
            mInterface(ShareEnum.COMPLAINT)
            dismiss()
        }
        binding.tvWechat.onDebouncedClick {
            mInterface(ShareEnum.WECHAT)
            dismiss()
        }
        binding.tvWechatCircle.onDebouncedClick {
            mInterface(ShareEnum.WECHAT_CIRCLE)
            dismiss()
        }
        binding.tvSina.onDebouncedClick {
            mInterface(ShareEnum.WEIBO)
            dismiss()
        }
        binding.tvQQ.onDebouncedClick {
            mInterface(ShareEnum.QQ)
            dismiss()
        }
        binding.tvDingding.onDebouncedClick {
            mInterface(ShareEnum.DINGDING)
            dismiss()
        }
        binding.tvCopy.onDebouncedClick {
            mInterface(ShareEnum.COPY)
            dismiss()
        }
        binding.tvFontSize.onDebouncedClick {
            mInterface(ShareEnum.FONT_SIZE)
            dismiss()
        }
        // Cancel only dismisses and never calls mInterface.
        binding.imgCancel.onDebouncedClick {
            dismiss()
        }
        binding.tvTopping.onDebouncedClick {
            mInterface(ShareEnum.TOPPING)
            dismiss()
        }
        binding.tvRefining.onDebouncedClick {
            mInterface(ShareEnum.REFINING)
            dismiss()
        }
        binding.tvCommunityModify.onDebouncedClick {
            mInterface(ShareEnum.EDIT)
            dismiss()
        }
        // Both modify views send EDIT and both delete views send DELETE, so the caller does not
        // need to know which row was used.
        binding.tvCommunityModify2.onDebouncedClick {
            mInterface(ShareEnum.EDIT)
            dismiss()
        }
        binding.tvCommunityDelete.onDebouncedClick {
            mInterface(ShareEnum.DELETE)
            dismiss()
        }
        binding.tvCommunityDelete2.onDebouncedClick {
            mInterface(ShareEnum.DELETE)
            dismiss()
        }
    }

}
