/*
 * Connects CommonInputDialog events to the activity. The loading calls show and hide its
 * indicator, and each successful comment is inserted into commentList. When clickBottomComment is
 * set, showComment is posted to commentList, so it runs on a later UI pass rather than inside this
 * callback.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel

class NewsDetailCommentInputCallback(private val activity: NewsDetailActivity) :
    CommonInputDialog.CommonInputDialogInterface {
    override fun showLoading() {
        activity.showCommentLoading()
    }

    override fun hiddenLoading() {
        activity.hideLoading()
    }

    override fun commentSuccess(commonModel: CommentModel) {
        activity.mBinding.commentList.insetComment(commonModel)
        if (activity.clickBottomComment) {
            activity.mBinding.commentList.post(
                NewsDetailShowCommentRunnable(
                    activity
                )
            )
        }
    }
}
