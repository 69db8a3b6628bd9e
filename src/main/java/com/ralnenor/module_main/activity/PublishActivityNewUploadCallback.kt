/*
 * Upload callback that shows progress in the activity's loading text. Once the completing call
 * arrives, it inserts every collected URL into the rich editor as images or as videos. URLs
 * accumulate in the shared listUrl across onNext calls, so insertion happens only on the call
 * flagged complete. Each UI step is wrapped in runOnUiThread, so it runs on the main thread
 * whichever thread calls back.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.module_main.interf.IUploadCallBack
import kotlin.jvm.internal.Ref
import me.shouheng.utils.ktx.toast

class PublishActivityNewUploadCallback(private val activity: PublishActivityNew,
                                       private val listUrl: ArrayList<String>,
                                       private val isImg: Boolean,
                                       private val path: java.util.ArrayList<*>) : IUploadCallBack {
    override fun onProgress(index: Int, percentCurrent: Long) {
        activity.runOnUiThread {
            if (isImg) {
                // For images the text shows the 1-based file position out of path.size plus the
                // percent. For example, index 1 of 3 at 40 gives 2/3个40%.
                activity.loadingTxt("${index + 1}/${path.size}个" + percentCurrent.toString() + "%")
            } else {
                activity.loadingTxt("上传中${percentCurrent}%")
            }
        }
    }

    override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
        listUrl.add(url)
        if (complete)
            activity.runOnUiThread {
                activity.hideLoading()
                listUrl.forEach {
                    if (isImg) {
                        activity.mBinding.richEditor.insertImage(it, "")
                    } else {
                        activity.mBinding.richEditor.insertVideo(it, "100%", coverUrl)
                    }
                }
                // Scrolling to the bottom and focusing wait 200 ms instead of running right after
                // the inserts.
                activity.mBinding.richEditor.postDelayed({
                    if (activity.mBinding.richEditor != null) {
                        activity.mBinding.richEditor.scrollToBottom()
                        activity.mBinding.richEditor.focusEditor()
                    }
                }, 200)
            }
    }

    override fun onFail(msg: String) {
        activity.runOnUiThread {
            activity.hideLoading()
            toast("上传失败：" + msg)
        }
    }
}
