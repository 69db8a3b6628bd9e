/*
 * Handles taps on one comment's or reply's bottom-sheet menu by dispatching on the tapped label.
 * Reply opens the activity's input dialog, copy puts the title on the clipboard, delete removes
 * the item through the activity's comment list after a confirmation, and report opens the report
 * view once the login check passes. The constructor fixes the item's ids, name, type and list
 * position for all four actions.
 */
package com.ralnenor.module_community.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.module_community.view.showReport
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.utils.showConfirmDialog

/**
 * 底部列表对话框的接口回调：
 * 回复/复制/删除/举报
 */
class CommentOptionsListener(
    private val activity: CommunityPostDetailActivity,
    private val commentId: String,
    private val replyId: String,
    private val name: String,
    private val title: String,
    private val userId: String,
    private val type: Int,
    private val position: Int
) : BottomListDialog.BottomListDialogInterface {

    override fun onClick(text: String) {
        // Matching uses the exact label text, so any other label does nothing.
        when (text) {
            "回复" -> {
                activity.showCommentInputDialog(1, commentId, replyId, name)
            }
            "复制" -> {
                val clipManager =
                    activity.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The title is copied, not the name, and the clip has a null label.
                val clipData = ClipData.newPlainText(null, title)
                clipManager.setPrimaryClip(clipData)

                ToastUtils.showShort("复制成功")
            }
            "删除" -> {
                // Deletion runs only inside the confirmation callback, so cancelling leaves the
                // list unchanged.
                showConfirmDialog(activity, "确定删除此评论") {
                    // The type chooses the removal call: 0 deletes the whole comment, 1 calls
                    // delReply with 1, and any other value calls delReply with 0. For example,
                    // type 2 gives delReply(0, commentId, replyId, position).
                    if (type == 0) {
                        activity.mBinding.commentList.delComment(commentId, position)
                    } else if (type == 1) {
                        activity.mBinding.commentList.delReply(
                            1,
                            commentId,
                            replyId,
                            position
                        )
                    } else {
                        activity.mBinding.commentList.delReply(
                            0,
                            commentId,
                            replyId,
                            position
                        )
                    }
                }
            }
            "举报" -> {
                // If the login check fails, onClick returns here and the report is never shown.
                if (!checkLogin(activity)) {
                    return
                }
                activity.showReport(userId, name, 0)
            }
        }
    }
}
