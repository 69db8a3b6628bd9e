/*
 * Uploads files to an object storage bucket through a TransferManager that is built on first use
 * from the service that CosServiceFactory supplies. Every upload entry point checks whether
 * transferManager is initialized and, if not, calls initService with the application context
 * before it creates a task. The upload methods wire optional callbacks for progress, success (the
 * object's access URL) and failure. addUploadFile only creates tasks and keeps them in an
 * in-memory list, which removeUploads and getUploads manage. Object keys come from getCosKeyName,
 * which picks a folder from the file extension and names the object by date and current time.
 */
package com.ralnenor.creator.utils.upload

import android.content.Context
import android.net.Uri
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.utils.upload.CosServiceFactory
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import com.tencent.cos.xml.transfer.TransferStateListener
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import me.shouheng.utils.data.TimeUtils
import me.shouheng.utils.store.FileUtils

/**
 * 腾讯云cos对象存储工具类
 */
object CosUploadUtils {

    /**
     * context, cosXmlService and transferManager are assigned only in initService; reading them
     * before it has run throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var cosXmlService: CosXmlService
    lateinit var transferManager: TransferManager
    /**
     * Holds the models queued by addUploadFile, in insertion order; nothing here synchronizes
     * access to it.
     */
    private val uploadUriArray = ArrayList<CosUploadModel>()
    var bucketName = "example-bucket-YOUR_APPID"

    /**
     * Synchronized so that two concurrent first uploads cannot interleave the assignments; every
     * call replaces both the service and the manager.
     */
    @Synchronized
    fun initService(context: Context) {
        this.context = context
        cosXmlService = CosServiceFactory.getCosXmlService(context)
        val transferConfig: TransferConfig = TransferConfig.Builder().build()
        transferManager = TransferManager(cosXmlService, transferConfig)
    }

    /**
     * 上传单个文件
     */
    fun upload(
            uri: Uri,
            onSuccess: ((String) -> Unit)? = null,
            onFail: (() -> Unit)? = null,
            onProgress: (() -> Unit)? = null
    ) {

        // Lazy initialization, so callers need not call initService first.
        if (!::transferManager.isInitialized) {
            BaseApplication.mAppContext.applicationContext.let { initService(it) }
        }
        // No upload id is passed, so each upload starts a new transfer.
        val cosUploadTask = transferManager.upload(
                bucketName,
                getCosKeyName(uri),
                uri,
                null
        )

        // The byte counts are dropped here, so callers only learn that progress happened, not how
        // much.
        cosUploadTask.setCosXmlProgressListener(object : CosXmlProgressListener {
            override fun onProgress(complete: Long, target: Long) {
                onProgress?.invoke()
            }
        })
        cosUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // The cast assumes the result of a transferManager upload is always a
                // COSXMLUploadTaskResult.
                val cosXmlResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                onSuccess?.invoke(cosXmlResult.accessUrl)
            }

            override fun onFail(
                    request: CosXmlRequest,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
            ) {
                // The callback runs before logging. Because printStackTrace returns Unit, the
                // elvis branch prints the service exception only when there is no client
                // exception.
                onFail?.invoke()
                clientException?.printStackTrace()
                    ?: serviceException?.printStackTrace()
            }

        })
        cosUploadTask.setTransferStateListener(object : TransferStateListener {
            override fun onStateChanged(state: TransferState) {
            }
        })
    }

    /**
     * 添加上传任务
     */
    fun addUploadFile(uri: Uri?) {
        // A null uri is silently ignored and no task is created.
        if (uri == null) {
            return
        } else {
            if (!::transferManager.isInitialized) {
                BaseApplication.mAppContext.applicationContext.let { initService(it) }
            }
            val cosUploadTask = transferManager.upload(
                    bucketName,
                    getCosKeyName(uri),
                    uri,
                    null
            )
            // groupId is the uri hash, so removeUploads finds a model by the uri it was added
            // with.
            val cosUploadModel = CosUploadModel(
                    uri.hashCode(),
                    FileUtils.getFilePath(uri),
                    FileUtils.getFileName(uri),
                    uri,
                    cosUploadTask
            )
            // The task already exists at this point; the model only keeps a handle on it and its
            // file details.
            uploadUriArray.add(cosUploadModel)
        }
    }

    /**
     * Removes the last model whose groupId matches, so if two uris share a hash code, only the
     * later one is removed. With no match, temp stays null and the list is unchanged.
     */
    fun removeUploads(groupId: Int) {
        var temp: CosUploadModel? = null
        uploadUriArray.forEach {
            if (it.groupId == groupId) {
                temp = it
            }
        }
        uploadUriArray.remove(temp)
    }

    fun getUploads() = uploadUriArray

    /**
     * 获取下载速度（自动单位）
     */
    fun getDownloadSpeedString(downloadedBytesPerSecond: Long): String {
        // Negative rates yield an empty string instead of a formatted value.
        if (downloadedBytesPerSecond < 0) {
            return ""
        }
        // Units are decimal (1000, not 1024). Example: 1,500,000 gives kb 1500 and mb 1.5, so the
        // MB string shows "1.5"; 999 gives kb 0.999, so the bytes string shows the raw 999.
        var speed = downloadedBytesPerSecond.toDouble()
        speed /= 1000
        val kbSpeed = speed
        speed /= 1000
        val mbSpeed = speed
        val decimalFormat = DecimalFormat(".##")
        return when {
            mbSpeed >= 1.0 -> {
                context.getString(
                        R.string.download_speed_mb,
                        decimalFormat.format(mbSpeed)
                )
            }
            kbSpeed >= 1.0 -> {
                context.getString(
                        R.string.download_speed_kb,
                        decimalFormat.format(kbSpeed)
                )
            }
            else -> {
                context.getString(R.string.download_speed_bytes, downloadedBytesPerSecond)
            }
        }
    }

    /**
     * The extension match is case-sensitive, so "a.JPG" goes to "/upload". A name without a dot
     * becomes its own "extension", so the key ends in ".name".
     */
    fun getCosKeyName(uri: Uri): String {
        return run {
            val fileName = FileUtils.getFileName(uri)
            val format = fileName.split(".").last()
            val folderName = when (format) {
                "jpg", "jpeg", "png", "bmp", "gif" -> {
                    "/image"
                }
                "mp4", "mov" -> {
                    "/video"
                }
                else -> {
                    "/upload"
                }
            }
            // Example: "photo.png" becomes "/image/<yyyyMMdd>/<millis>.png". Two uploads in the
            // same millisecond with the same extension get the same key.
            folderName + "/" + TimeUtils.nowString(SimpleDateFormat("yyyyMMdd")) + "/" + AppUtils.getCurrentTimeMill() + "." + format
        }
    }

    fun uploadWithPath(
            path: String,
            onSuccess: ((String) -> Unit)? = null,
            onFail: ((message: String?) -> Unit)? = null,
            onProgress: ((progress: Long, max: Long) -> Unit)? = null,
            fileName: String? = null
    ) {

        if (!::transferManager.isInitialized) {
            BaseApplication.mAppContext.applicationContext.let { initService(it) }
        }

        // Strings beginning with "content:" go through the Uri overload; anything else is treated
        // as a filesystem path, and its default key is derived from a file Uri. A non-null
        // fileName replaces the generated key.
        val cosUploadTask = if (path.startsWith("content:")) {
            transferManager.upload(
                    bucketName,
                    fileName ?: getCosKeyName(Uri.parse(path)),
                    Uri.parse(path),
                    null
            )
        } else {
            transferManager.upload(bucketName, fileName ?: getCosKeyName(Uri.fromFile(File(path))), path, null)
        }

        cosUploadTask.setCosXmlProgressListener(object : CosXmlProgressListener {
            override fun onProgress(complete: Long, target: Long) {
                // Unlike upload, this passes the completed and total byte counts through.
                onProgress?.invoke(complete, target)
            }
        })
        cosUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                val cosXmlResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                onSuccess?.invoke(cosXmlResult.accessUrl)
            }

            override fun onFail(
                    request: CosXmlRequest,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
            ) {
                // The service HTTP message takes priority over the client message; both may be
                // null, so callers can receive null.
                onFail?.invoke(serviceException?.httpMessage ?: clientException?.message)
                clientException?.printStackTrace()
                    ?: serviceException?.printStackTrace()
            }

        })
        // State changes are received but ignored; completion is reported only through the result
        // listener.
        cosUploadTask.setTransferStateListener(object : TransferStateListener {
            override fun onStateChanged(state: TransferState) {
            }
        })

    }

}
