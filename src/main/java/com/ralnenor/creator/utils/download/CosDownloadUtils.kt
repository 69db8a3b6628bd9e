/*
 * Wraps the COS transfer manager for two download styles: tracked downloads kept in a list, and
 * one-off downloads with callbacks. Both entry points call initService with the application
 * context when the transfer manager is still unset. They then turn a full URL into an object key
 * with getUrlPath and pass it to TransferManager.download. addDownloadUrl saves into a public
 * Download/ralnenor/sucai folder and records a CosDownloadModel in the shared list that
 * removeDownload and getDownloads use. download saves into the app's private files directory and
 * reports only through the lambdas it is given.
 */
package com.ralnenor.creator.utils.download

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.ralnenor.creator.utils.upload.CosUploadUtils
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.module_main.utils.upload.CosServiceFactory
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.GetObjectRequest
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import com.tencent.cos.xml.transfer.TransferStateListener
import java.io.File
import java.net.URL
import me.shouheng.utils.stability.L

object CosDownloadUtils {
    /**
     * Set by initService and passed to every transferManager.download call.
     */
    lateinit var context: Context
    lateinit var cosXmlService: CosXmlService
    lateinit var transferManager: TransferManager
    //任务列表
    private var downloadArray = arrayListOf<CosDownloadModel>()

    /**
     * Every object key from getUrlPath is looked up in this bucket; the URL's host is never used.
     */
    var bucketName = "examplebucket-0000000000"


    /**
     * 初始化下载tools
     */
    fun initService(context: Context) {
        synchronized(this) {
            this.context = context
            cosXmlService = CosServiceFactory.getCosXmlService(context)
            //初始化 TransferConfig
            val transferConfig = TransferConfig.Builder().build()
            //初始化 TransferManager
            transferManager = TransferManager(CosUploadUtils.cosXmlService, transferConfig)
        }
    }


    /**
     * 添加任务
     * groupId 为 -1 时使用 pathUrl 的 hashCode 作为 groupId
     */
    fun addDownloadUrl(pathUrl: String, title: String, iconUrl: String, groupId: Int = -1) {

        if (TextUtils.isEmpty(pathUrl)) return

        if (!::transferManager.isInitialized) {
            val app = BaseApplication.mAppContext.applicationContext
            initService(app)
        }

        val cosxmlDownloadTask = transferManager.download(
            context,
            bucketName,
            getUrlPath(pathUrl),
            createFolder() + "/sucai"
        )

        val androidQ = CosDownloadModel(
            if (groupId == -1) pathUrl.hashCode() else groupId,
            iconUrl,
            title,
            createFolder() + "/sucai/" + getFileName(pathUrl),
            cosxmlDownloadTask,
            0,
            0,
            0
        )
        // Duplicates are not checked, so adding the same URL twice gives two entries with the same
        // groupId.
        downloadArray.add(androidQ)

    }


    /**
     * 下载
     * pathUrl -> path
     */
    fun download(
        pathUrl: String,
        onSuccess: ((String) -> Unit)? = null,
        onFail: ((String?) -> Unit)? = null,
        onProgress: ((Long, Long) -> Unit)? = null
    ) {

        if (TextUtils.isEmpty(pathUrl)) return

        //未初始化时先初始化
        if (!::transferManager.isInitialized) {
            val app = BaseApplication.mAppContext.applicationContext
            initService(app)
        }

        val cosxmlDownloadTask = transferManager.download(
            context,
            bucketName,
            getUrlPath(pathUrl),
            context.filesDir.absolutePath + "/" + "download"
        )

        /***** 设置下载进度监听 *****/
        cosxmlDownloadTask.setCosXmlProgressListener { complete, target ->
            onProgress?.invoke(complete, target)
        }

        /***** 设置下载结果监听 *****/
        cosxmlDownloadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // The cast holds because this listener is attached only to a download task;
                // downloadPath is the local file location.
                onSuccess?.invoke((request as GetObjectRequest).downloadPath)
            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // The service error's HTTP message comes first; the client exception message is
                // used only when there is no service exception, and null is passed when both are
                // absent.
                onFail?.invoke(serviceException?.httpMessage ?: clientException?.message)
                //失败输出
                clientException?.printStackTrace() ?: serviceException?.printStackTrace()
            }
        })

        /***** 设置下载状态监听 *****/
        cosxmlDownloadTask.setTransferStateListener(object : TransferStateListener {
            override fun onStateChanged(state: TransferState?) {
            }
        })

    }


    /**
     * 移除下载模型
     */
    fun removeDownload(groupId: Int){
        // Only the most recently added model with this groupId is removed; an unknown id does
        // nothing.
        val model = downloadArray.lastOrNull { it.groupId == groupId }
        model?.let {
            downloadArray.remove(it)
        }
    }

    /**
     * 获取下载列表
     */
    fun getDownloads() = downloadArray


    /**
     * 根据链接获取path  Url -> Key
     */
    fun getUrlPath(urlPath: String): String {
        if(TextUtils.isEmpty(urlPath)){
            return ""
        }
        L.e("下载的Key" + URL(urlPath).path)
        // URL.path drops the scheme, host and query and keeps the leading slash; a string that is
        // not a valid URL throws MalformedURLException.
        return URL(urlPath).path

    }

    /**
     * 根据链接获取文件名称
     */
    fun getFileName(urlPath: String): String {
        if(TextUtils.isEmpty(urlPath)){
            return ""
        }
        val path = URL(urlPath).path
        L.e("下载的文件名称"+path.split("/").last())
        // Takes the segment after the last slash, so a path ending in / gives an empty name.
        return path.split("/").last()
    }


    /**
     * 创建文件夹
     */
    fun createFolder(): String {
        val dir = Environment.getExternalStoragePublicDirectory("")
        val path = dir.absolutePath
        // Builds the folder under the public external storage root and creates any missing parent
        // directories.
        val filedir = File("$path/Download/ralnenor")
        if (!filedir.exists()) {
            filedir.mkdirs()
        }
        L.e("本地文件路径" + filedir.path)
        return filedir.path
    }


}
