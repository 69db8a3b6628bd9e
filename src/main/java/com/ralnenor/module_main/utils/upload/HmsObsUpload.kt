/*
 * Uploads local files one at a time. uploadWithPath checks the file on the calling thread and then
 * queues the upload on a single background thread. The object key is built under a date folder.
 * Progress, the resulting URL or the error message are posted back through one main-thread
 * Handler. A new ObsClient is created and closed for each upload.
 */
package com.ralnenor.module_main.utils.upload

import android.os.Handler
import android.os.Looper
import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.PutObjectRequest
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors

/**
 * 华为云 OBS 上传：文件放入存储桶，回调其访问地址；回调都在主线程
 */
object HmsObsUpload {
    private const val END_POINT = "https://obs.example"
    private const val BUCKET = "app-media"
    private const val ACCESS_KEY = ""
    private const val SECRET_KEY = ""

    /**
     * There is only one worker thread, so queued uploads run one after another in call order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * @param percent 上传百分比
     * @param fileName 存储的文件名，为空时随机生成(保留扩展名)
     * @param progress 上传百分比、已传字节数、总字节数
     */
    fun uploadWithPath(
        path: String,
        success: (url: String) -> Unit,
        fail: (msg: String?) -> Unit,
        percent: (percent: Int) -> Unit = {},
        fileName: String? = null,
        progress: (percent: Int, current: Long, total: Long) -> Unit = { _, _, _ -> },
    ) {
        val file = File(path)
        // A missing path or a directory fails at once on the caller's thread, before anything is
        // queued.
        if (!file.isFile) {
            fail("文件不存在")
            return
        }
        executor.execute {
            try {
                val request = PutObjectRequest(BUCKET, objectKey(file, fileName), file)
                // Each progress update is posted to the main thread; percent and progress receive
                // the same percentage.
                request.setProgressListener { status ->
                    mainHandler.post {
                        percent(status.transferPercentage)
                        progress(status.transferPercentage, status.transferredBytes, status.totalBytes)
                    }
                }
                val client = ObsClient(ACCESS_KEY, SECRET_KEY, END_POINT)
                val result = try {
                    client.putObject(request)
                } finally {
                    // runCatching stops a failure in close from replacing the upload result or its
                    // exception.
                    runCatching { client.close() }
                }
                mainHandler.post { success(result.objectUrl) }
            } catch (e: ObsException) {
                mainHandler.post { fail(e.errorMessage ?: e.message) }
            }
        }
    }

    /**
     * 按日期分目录：app/yyyyMMdd/名称
     */
    private fun objectKey(file: File, fileName: String?): String {
        // With no fileName, a file like clip.mp4 is renamed to a 32-hex-character UUID plus .mp4.
        // A name without a dot gets no extension.
        val name = if (!fileName.isNullOrEmpty()) fileName
        else UUID.randomUUID().toString().replace("-", "") + file.name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
        // The date folder comes from the device clock when the worker thread runs the upload.
        return "app/" + SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()) + "/" + name
    }
}
