/*
 * Acts only on errCode 41001; a null error and any other code are ignored. For 41001 it shows a
 * dialog with errorMsg, or a fallback text when errorMsg is null, and passes
 * NewsDetailFinishAction as the dialog's action.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_network.request.AppException
import com.ralnenor.module_main.utils.showNormalDialog

class NewsDetailErrorHandler(private val activity: NewsDetailActivity) :
    (AppException?) -> Unit {
    override fun invoke(e: AppException?) {
        if (e != null && e.errCode == 41001) {
            showNormalDialog(activity, e.errorMsg ?: "此稿件已下线", 1, NewsDetailFinishAction(activity))
        }
    }
}
