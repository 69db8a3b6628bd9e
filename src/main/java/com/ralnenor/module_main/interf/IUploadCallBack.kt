package com.ralnenor.module_main.interf

/**
 * 文件上传的回调：逐个上传一组文件时，每个文件完成调用一次 onNext(最后一个 complete 为 true)
 */
interface IUploadCallBack {
    /**
     * 第 index 个文件的上传进度(百分比)
     */
    fun onProgress(index: Int, percentCurrent: Long)

    /**
     * 一个文件上传完成：url 为其地址，视频另有封面地址 coverUrl
     */
    fun onNext(complete: Boolean, url: String, coverUrl: String?)

    fun onFail(msg: String)
}
