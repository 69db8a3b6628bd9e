package com.ralnenor.module_main.widget.publish_floating

import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ResultData

/**
 * Runnable to post on the UI thread; it hands the stored ResultData's error, possibly null, to
 * onFail.
 */
class PublishArticleFailLambda2 (
    private val data: ResultData<*>,
    private val onFail: ((error: AppException?) -> Unit)
) : Runnable {
    override fun run() {
        onFail.invoke(data.error)
    }
}
