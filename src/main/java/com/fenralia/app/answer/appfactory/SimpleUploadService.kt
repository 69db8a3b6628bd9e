/*
 * Uploads local media files to remote servers and reports each result through uploadListener. It
 * is an Android bound Service. Images are posted to the spider_cms image endpoint. Audio and video
 * are posted to the vms servlet and, on success, passed to videoBitRateConvert, which asks
 * spider_cms to transcode them before success is reported. Each task is kept in uploadList by
 * taskId until it succeeds, so reUpload can retry it. Requests run on the IO dispatcher through
 * the shared SimpleUploadUtils.instance client, and results are handled on the main thread.
 * Clients obtain the instance through the binder and should set uploadListener before uploading.
 */
package com.fenralia.app.answer.appfactory

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.google.android.answer.R
import com.google.gson.Gson
import com.pridetra.editor.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.jetbrains.anko.runOnUiThread

class SimpleUploadService : Service() {

    /**
     * These endpoints and the tenant are shared by every instance, and each request reads them
     * when it is built, so a change applies to later uploads only.
     */
    companion object {
        // Base addresses are returned without a trailing slash
        var spider_cms = "http://cms.example"
            get() = if (field.endsWith("/")) {
                field.substring(0, field.length - 1)
            } else {
                field
            }

        /**
         * Used only to build the audio and video upload URL.
         */
        var vms = "http://media.example/upload/"
            get() = if (field.endsWith("/")) {
                field.substring(0, field.length - 1)
            } else {
                field
            }
        /**
         * Sent as a "tenantId" header for images, and as a query parameter for audio and video
         * uploads and for transcoding.
         */
        var tenantId = "default"

    }

    /**
     * Callbacks are invoked on the main thread. While this is null, results are dropped without
     * notice.
     */
    var uploadListener: SimpleUploadListener? = null

    override fun onBind(intent: Intent?): IBinder? {
        // Each bind returns a new binder whose getService hands back this same service instance.
        return SimpleUploadServiceBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start intent is not read, so uploads only begin through calls on a bound instance.
        return super.onStartCommand(intent, flags, startId)
    }

    inner class SimpleUploadServiceBinder : Binder() {
        fun getService(): SimpleUploadService {
            return this@SimpleUploadService
        }
    }

    /**
     * Pending tasks keyed by taskId. An entry stays after a failure so reUpload can find it, and
     * it is removed only on success.
     */
    var uploadList: MutableMap<String, LocalMedia> = HashMap()

    private fun uploadImage(mediaPack: LocalMedia) {
        // If the taskId is already present, the stored object is kept and the new one is not
        // stored, though the new one is still the one uploaded.
        if (uploadList[mediaPack.taskId] == null) {
            uploadList[mediaPack.taskId] = mediaPack
        }

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val file = File(mediaPack.localPath)
        // The upload name is the md5 helper's result for the original name, plus the suffix. For
        // example, "clip.mp4" becomes md5("clip.mp4") + ".mp4", which hides the original name.
        val fileName = SimpleUploadUtils.md5(file.name) + "." + SimpleUploadUtils.fileSuffix(file.absolutePath)
        // The body reads the file only when the request executes, so the file must still exist at
        // that point.
        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        val body = builder.build()

        val url = spider_cms + "/api/image/uploadImage"

        Log.i("SimpleUploadService", "Api request:" + url)

        // The request is built on Main and executed on IO. Any exception from execute becomes a
        // null response, which is treated as a failure below.
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                val request = Request.Builder().url(url).post(body)
                request.addHeader("tenantId", tenantId)
                try {
                    SimpleUploadUtils.instance.newCall(request.build()).execute()
                } catch (e: Exception) {
                    null
                }
            }

            runOnUiThread {
                try {
                    if (response != null && response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            // string() consumes the body. It can be read only once.
                            val jsonResp = responseBody.string()
                            Log.i("SimpleUploadService", "Api response:" + jsonResp)
                            val res = Gson().fromJson(jsonResp, ImageResponse::class.java)
                            if (res.success) {
                                // The first returned path becomes remotePath. A missing or empty
                                // list gives "".
                                mediaPack.remotePath = res.data?.returnPaths?.let {
                                    if (it.isNotEmpty()) {
                                        it[0]
                                    } else {
                                        ""
                                    }
                                } ?: ""
                                // Width and height come from the first entry only and stay
                                // unchanged when the list is empty or missing.
                                res.data?.widthAndHeight?.let {
                                    if (it.isNotEmpty()) {
                                        mediaPack.data_w = it[0].width
                                        mediaPack.data_h = it[0].height
                                    }
                                }

                                // The entry is removed before the listener runs, so the listener
                                // already sees the task as finished.
                                uploadList.remove(mediaPack.taskId)

                                uploadListener?.onUploadSuccess(mediaPack)
                            } else {
                                uploadListener?.onUploadFail(mediaPack)
                            }
                        }
                    } else {
                        // The response is closed so its connection is released. It is null when
                        // execute threw.
                        response?.close()
                        uploadListener?.onUploadFail(mediaPack)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadListener?.onUploadFail(mediaPack)
                }
            }
        }
    }

    private fun uploadVideoOrAudio(mediaPack: LocalMedia) {
        if (uploadList[mediaPack.taskId] == null) {
            uploadList[mediaPack.taskId] = mediaPack
        }

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val file = File(mediaPack.localPath)
        val fileName = SimpleUploadUtils.md5(file.name) + "." + SimpleUploadUtils.fileSuffix(file.absolutePath)
        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        val body = builder.build()

        // The tenant travels only as the TenantID query parameter here. No header is added.
        val url = vms + "/servlet/BlUploadServlet?TenantID=" + tenantId

        Log.i("SimpleUploadService", "Api request 音视频上传:" + url)

        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                val request = Request.Builder().url(url).post(body)
                try {
                    SimpleUploadUtils.instance.newCall(request.build()).execute()
                } catch (e: Exception) {
                    null
                }
            }

            runOnUiThread {
                try {
                    if (response != null && response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val jsonResp = responseBody.string()
                            // An empty body is not parsed.
                            if (!TextUtils.isEmpty(jsonResp)) {
                                Log.i("SimpleUploadService", "Api response 音视频上传:" + jsonResp)
                                val res = Gson().fromJson(jsonResp, VideoAudioResponse::class.java)
                                // The server reports success as the string "true", not as a
                                // boolean.
                                if ("true" == res.state) {
                                    mediaPack.remotePath = if (res.data != null && res.data.isNotEmpty()) {
                                        res.data[0].url
                                    } else {
                                        ""
                                    }

                                    // Success is not reported yet. The task stays in uploadList
                                    // until transcoding succeeds.
                                    videoBitRateConvert(mediaPack)
                                } else {
                                    uploadListener?.onUploadFail(mediaPack)
                                }
                            }
                        }
                    } else {
                        response?.close()
                        uploadListener?.onUploadFail(mediaPack)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadListener?.onUploadFail(mediaPack)
                }
            }
        }
    }


    /**
     * Builds a GET request with the URL-encoded remote path and title. Uri.encode turns a space
     * into %20, for example. Any mediaType other than 0 uses the audio endpoint and audio catalog
     * id, while 0 uses the video endpoint and video catalog id. The catalog ids come from string
     * resources.
     */
    internal fun videoBitRateConvert(mediaPack: LocalMedia) {
        val url = if (mediaPack.mediaType != 0) {
            spider_cms + "/api/audio/audioTranscode?tenantId=" + tenantId + "&audioUrl=" + Uri.encode(mediaPack.remotePath) + "&title=" + Uri.encode(mediaPack.mediaName) + "&catalogId=" + resources.getString(R.string.dahe_audio_catalogid)
        } else {
            spider_cms + "/api/video/videoTranscode?tenantId=" + tenantId + "&videoUrl=" + Uri.encode(mediaPack.remotePath) + "&title=" + Uri.encode(mediaPack.mediaName) + "&catalogId=" + resources.getString(R.string.dahe_catalogid)
        }

        val request = Request.Builder().url(url).build()

        Log.i("SimpleUploadService", "Api request 音视频转码:" + url)

        GlobalScope.launch (Dispatchers.Main){
            val response:Response? = withContext(Dispatchers.IO){
                try {
                    SimpleUploadUtils.instance.newCall(request).execute()
                }catch (e:Exception){
                    null
                }
            }

            runOnUiThread {
                try {
                    if (response != null && response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val jsonResp = responseBody.string()
                            Log.i("SimpleUploadService", "Api response 视频转码:" + jsonResp)
                            val res = Gson().fromJson(jsonResp, VideoBitRateConvertResponse::class.java)
                            // Poster and mediaId are taken from the first data entry. With no
                            // entries, success is still reported without them.
                            if (res.success) {
                                if (res.data != null && res.data.isNotEmpty()) {
                                    mediaPack.poster = res.data[0].videoFramUrl
                                    mediaPack.mediaId = res.data[0].id
                                }

                                uploadList.remove(mediaPack.taskId)

                                uploadListener?.onUploadSuccess(mediaPack)
                            } else {
                                // Transcode failures use onBitRateConvertFail. Because the task
                                // remains in uploadList, reUpload repeats the whole upload, not
                                // only the transcode.
                                uploadListener?.onBitRateConvertFail(mediaPack)
                            }
                        }

                    } else {
                        response?.close()
                        uploadListener?.onBitRateConvertFail(mediaPack)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadListener?.onBitRateConvertFail(mediaPack)
                }
            }
        }

    }

    fun reUpload(taskId: String) {
        // An unknown taskId, or a mediaType other than 0, 1 or 2, makes this a no-op.
        val mediaPack = uploadList[taskId]
        if (mediaPack != null) {
            // 2: image, 1: audio, 0: video
            when (mediaPack.mediaType) {
                2 -> {
                    uploadImage(mediaPack)
                }

                1 -> {
                    uploadVideoOrAudio(mediaPack)
                }

                0 -> {
                    uploadVideoOrAudio(mediaPack)
                }
            }
        }

    }

    fun upload(mediaPack: LocalMedia) {
        // Only 2 takes the image path. Every other value is uploaded to vms, and the transcode
        // step then treats any non-zero value as audio. For example, type 5 is uploaded to vms and
        // then sent to the audio transcode endpoint.
        when (mediaPack.mediaType) {
            2 -> {
                uploadImage(mediaPack)
            }

            1 -> {
                uploadVideoOrAudio(mediaPack)
            }

            else -> {
                uploadVideoOrAudio(mediaPack)
            }
        }
    }

    fun upload(mediaPackList: ArrayList<LocalMedia>) {
        // Each item is started without waiting for the previous one, so the requests run
        // concurrently as far as the client's dispatcher allows.
        for (mediaPack in mediaPackList) {
            when (mediaPack.mediaType) {
                2 -> {
                    uploadImage(mediaPack)
                }

                1 -> {
                    uploadVideoOrAudio(mediaPack)
                }

                else -> {
                    uploadVideoOrAudio(mediaPack)
                }
            }
        }
    }

    /**
     * Cancels every queued and running call on the shared client, not just calls made by this
     * service. A cancelled call throws in execute, becomes a null response and triggers the
     * matching fail callback. Its entry stays in uploadList.
     */
    fun cancelAllTask() {
        for (call in SimpleUploadUtils.instance.dispatcher().queuedCalls()) {
            call.cancel()
        }
        for (call in SimpleUploadUtils.instance.dispatcher().runningCalls()) {
            call.cancel()
        }
    }
}
