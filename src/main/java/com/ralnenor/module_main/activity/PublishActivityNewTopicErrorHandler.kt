/*
 * Shows a failed request's message as a toast. A null error is ignored, and a null message toasts
 * empty text.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_network.request.AppException
import me.shouheng.utils.ktx.toast

internal object PublishActivityNewTopicErrorHandler : (AppException?) -> Unit {
    override fun invoke(e: AppException?) {
        if (e != null) {
            toast(e.errorMsg ?: "")
        }
    }
}
