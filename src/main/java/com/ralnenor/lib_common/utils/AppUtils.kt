package com.ralnenor.lib_common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers of the upload and publish jobs: media types by file name, file-name time stamps,
 * the cover frame of a local video and the size of a local image.
 */
object AppUtils {

    fun getAppVersionName(): String = me.shouheng.utils.app.AppUtils.getAppVersionName() ?: ""

    /** A time stamp for file names, to the millisecond. */
    fun getCurrentTime(): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(Date())

    fun getCurrentTimeMill(): Long = System.currentTimeMillis()

    private fun mimeType(path: String): String {
        val ext = path.substringBefore('?').substringAfterLast('.', "").lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?: when (ext) {
                "mp4", "3gp", "mov", "avi", "mkv", "flv", "m3u8" -> "video/$ext"
                "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic" -> "image/$ext"
                else -> ""
            }
    }

    fun isVideo(path: String?): Boolean = path != null && mimeType(path).startsWith("video/")

    fun isImage(path: String?): Boolean = path != null && mimeType(path).startsWith("image/")

    /** The cover of an uploaded video: the storage's first-frame snapshot of it. */
    fun getVideoCoverServerUrl(url: String?): String =
        if (url.isNullOrEmpty()) "" else "$url?x-image-process=video/snapshot,t_0,f_jpg"

    fun getHtppsUrl(url: String): String =
        if (url.startsWith("http://")) "https://" + url.removePrefix("http://") else url

    /** Saves the first frame of a local video into the cache folder and answers its path. */
    fun getVideoThumb(ctx: Context, path: String): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val frame = retriever.getFrameAtTime(0) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            saveBitmap(ctx, frame)
        } finally {
            retriever.release()
        }
    }

    /** The width and height of a local image, or null when it can't be read. */
    fun getBitmapWH(path: String): IntArray? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return if (options.outWidth > 0 && options.outHeight > 0) intArrayOf(options.outWidth, options.outHeight) else null
    }

    /** Writes the bitmap as a JPEG into the cache folder and answers its path. */
    fun saveBitmap(ctx: Context, bitmap: Bitmap): String {
        val file = File(ctx.cacheDir, "${getCurrentTimeMill()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
