/*
 * Collects uploaded file URLs in call order and forwards failure, progress and the finished list
 * to callbacks on the UI thread.
 */
package com.ralnenor.module_main.widget.publish_floating

import com.ralnenor.lib_base.utils.runOnUiThread
import com.ralnenor.module_main.interf.IUploadCallBack

class UploadFileListCallBack(
    private val onFailCallback: (String) -> Unit,
    private val listUrl: ArrayList<String>,
    private val onSuccessCallback: (ArrayList<String>) -> Unit,
    private val onProgressCallback: (Int, Long) -> Unit
) : IUploadCallBack {
    override fun onFail(msg: String) {
        runOnUiThread {
            onFailCallback(msg)
        }
    }

    /**
     * Each URL is appended to the caller's listUrl, so the list passed on completion also holds
     * URLs from earlier calls. coverUrl is unused.
     */
    override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
        listUrl.add(url)
        if (complete) {
            runOnUiThread {
                onSuccessCallback(listUrl)
            }
        }
    }

    override fun onProgress(index: Int, percentCurrent: Long) {
        runOnUiThread { onProgressCallback(index,percentCurrent) }
    }

}
