/*
 * Shows a bottom-list dialog of report reasons for a user or a post, then sends the chosen report
 * and toasts the result. The type flag picks both the reason array and the request: 0 uses
 * userReason with reportUser, and any other value uses postReason with reportPost. The clicked
 * position indexes back into the same array that supplied the labels.
 */
package com.ralnenor.module_community.view

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.model.ReportModel
import com.ralnenor.module_community.model.postReason
import com.ralnenor.module_community.model.userReason
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

fun Context.showReport(userId:String,name:String,type: Int) {

    // Labels are added in array order, so a dialog position lines up with the same index in the
    // reason array.
    val list = arrayListOf<String>().also {
        if (type == 0) {
            userReason.asIterable().forEach { data ->
                it.add(data.content)
            }
        } else {
            postReason.asIterable().forEach { data ->
                it.add(data.content)
            }
        }
    }
    CommonDialogUtils.showCommentDefaultBottomListDialog(
        this,
        list,
        if (type == 0) "举报用户" else "帖子举报",
        object : DefaultBottomListDialog.DefaultBottomListDialogInterface {
            override fun onClick(text: String, position: Int) {
                // The userId becomes the report's item id and the name becomes its title.
                report(type, userId,name, position)
            }

        }
    )
}

fun report(type:Int,id: String, title:String, position: Int) {
    // Each call makes its own main-dispatcher scope for the request.
    val scope = CoroutineScope(Dispatchers.Main + Job())
    val reportModel = ReportModel()
    reportModel.itemId = id
    reportModel.itemTitle = title
    if (type == 0) {
        // The position maps straight to a reason, so position 2 sends userReason[2].uuid as the
        // content type.
        reportModel.contentType = userReason[position].uuid
        scope.simpleRequestData<Any>({
            api { communityApiService().reportUser(reportModel) }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> ToastUtils.showLong("举报成功")
                // Errors toast the server message; any other status, such as loading, does
                // nothing.
                RequestStatus.ERROR -> ToastUtils.showLong(it.error?.errorMsg)
                else -> {}
            }
        }
    } else {
        reportModel.contentType = postReason[position].uuid
        scope.simpleRequestData<Any>({
            api { communityApiService().reportPost(reportModel) }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> ToastUtils.showLong("举报成功")
                RequestStatus.ERROR -> ToastUtils.showLong(it.error?.errorMsg)
                else -> {}
            }
        }
    }
}
