/*
 * Tracks media (video, audio, image) inside an Aztec visual editor through its upload lifecycle,
 * keeping each element's state in its own HTML attributes. A media element is inserted with a task
 * id and an "uploading" status plus an overlay. Later calls look the element up by that task id
 * and then mark it failed, mark it successful by swapping in final attributes and dropping the
 * task id and status, or remove it. Status queries reparse the editor's plain HTML with Jsoup and
 * scan audio, video and img tags for those attribute values. Subclasses supply the media-specific
 * attributes through the three abstract hooks.
 */
package com.pridetra.editor

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.widget.Toast

import androidx.core.content.ContextCompat

import java.util.TreeMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.wordpress.android.util.ImageUtils
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.Html
import org.wordpress.aztec.glideloader.GlideImageLoader

abstract class BaseMediaEditorView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0) : BaseEditorView(context, attrs, defStyleAttr) {

    /**
     * Default overlay drawables, loaded in init and replaceable through the setDefault setters;
     * each may be null if the resource lookup returns null.
     */
    private var drawableVideoBitRateConvertSuccess: Drawable? = null
    private var drawableVideoBitRateConvertFail: Drawable? = null
    private var drawableAudioBitRateConvertFail: Drawable? = null
    private var drawableUploadFail: Drawable? = null
    private var drawableAudioUploadFail: Drawable? = null
    private var drawableUploading: Drawable? = null
    private var drawableAudioUploading: Drawable? = null

    /**
     * Lets the subclass add or override attributes after the base task id, status and, for audio,
     * duration entries are set, because it runs after them on the same map.
     */
    abstract fun onInsertLocalMediaAttribute(localMedia: LocalMedia, attrMap: TreeMap<String, String>)

    /**
     * Fills attributes for already hosted media; the map starts empty apart from duration for
     * audio, so no task id is set unless the subclass adds one.
     */
    abstract fun onInsertNetMediaAttribute(netMedia: NetMedia, attrMap: TreeMap<String, String>)

    /**
     * Supplies the final attributes written onto the element when its upload succeeds; task_id and
     * upload_status are removed afterwards even if this map contains them.
     */
    abstract fun onMediaSuccessAttribute(localMedia: LocalMedia): TreeMap<String, String>

    companion object {
        // Attribute keys and status values stored in the element HTML; every lookup, scan and
        // predicate in this class depends on these exact strings.
        private const val TASK_ID = "task_id"
        private const val UPLOADING = "is_uploading"
        private const val UPLOAD_FAIL = "is_failed"
        private const val UPLOAD_STATUS = "upload_status"
        const val MEDIA_TYPE_VIDEO = EditorMediaType.VIDEO
        const val MEDIA_TYPE_AUDIO = EditorMediaType.AUDIO
        const val MEDIA_TYPE_IMAGE = EditorMediaType.IMAGE
    }

    /**
     * Media insertion is enabled before the overlay drawables are loaded from resources.
     */
    init {
        enableInsertMedia(true)
        drawableVideoBitRateConvertSuccess = ContextCompat.getDrawable(context, R.drawable.video_transcoding)
        drawableVideoBitRateConvertFail = ContextCompat.getDrawable(context, R.drawable.transcoding_failed)
        drawableAudioBitRateConvertFail = ContextCompat.getDrawable(context, R.drawable.article_audio_trans_fail)
        drawableUploadFail = ContextCompat.getDrawable(context, R.drawable.upload_failed)
        drawableAudioUploadFail = ContextCompat.getDrawable(context, R.drawable.article_audio_upload_fail)
        drawableUploading = ContextCompat.getDrawable(context, R.drawable.uploading)
        drawableAudioUploading = ContextCompat.getDrawable(context, R.drawable.article_audio_uploading)
    }

    /**
     * 媒体上传成功
     */
    override fun setUploadSuccess(localMedia: LocalMedia, stateDrawable: Drawable?) {
        // Only video (0) gets an overlay after success, the caller's drawable or the transcoding
        // default; other types end with their overlays cleared and none added.
        when (localMedia.mediaType) {
            0 -> {
                successFunction(localMedia.taskId, onMediaSuccessAttribute(localMedia),
                        stateDrawable ?: drawableVideoBitRateConvertSuccess)
            }
            else -> {
                successFunction(localMedia.taskId, onMediaSuccessAttribute(localMedia))
            }
        }

    }

    /**
     * 媒体码率转换失败
     * @param localMedia LocalMedia
     */
    override fun setBitRateConvertFail(localMedia: LocalMedia, stateDrawable: Drawable?) {
        // Types other than 0 and 1 fall through the when and nothing changes.
        when (localMedia.mediaType) {
            1 -> {
                failFunction(localMedia.taskId,
                        stateDrawable ?: drawableAudioBitRateConvertFail)
            }
            0 -> {
                failFunction(localMedia.taskId,
                        stateDrawable ?: drawableVideoBitRateConvertFail)
            }
        }
    }

    /**
     * 设置媒体上传失败
     * @param localMedia LocalMedia
     */
    override fun setUploadFail(localMedia: LocalMedia, stateDrawable: Drawable?) {
        // Video and image share one failure overlay; every other type, audio included, uses the
        // audio one.
        when (localMedia.mediaType) {
            0, 2 -> {
                failFunction(localMedia.taskId,
                        stateDrawable ?: drawableUploadFail)
            }
            else -> {
                failFunction(localMedia.taskId,
                        stateDrawable ?: drawableAudioUploadFail)
            }
        }
    }

    /**
     * 加载本地资源，需要上传的媒体
     * @param localMediaList ArrayList<LocalMedia>
     */
    override fun insertLocalMedia(localMediaList: ArrayList<LocalMedia>) {
        // Inserts in list order; each item is dispatched by its own media type.
        localMediaList.forEach { localMedia ->
            insertLocalMedia(localMedia)
        }
    }

    /**
     * 加载本地资源，需要上传的媒体
     * @param localMedia LocalMedia
     */
    override fun insertLocalMedia(localMedia: LocalMedia) {
        // 0: 视频, 1: 音频, 2: 图片
        when (localMedia.mediaType) {
            // Unknown media types match no branch and are ignored.
            0 -> {
                insertLocalVideo(localMedia)
            }
            1 -> {
                insertLocalAudio(localMedia)
            }
            2 -> {
                insertLocalImage(localMedia)
            }
        }
    }

    /**
     * Reports the deleted element's task id; media that already succeeded had task_id removed, so
     * their value is whatever getValue returns for a missing key.
     */
    override fun onMediaDeleted(attrs: AztecAttributes) {
        editorCallback?.onMediaDeleted(attrs.getValue(TASK_ID))
    }

    /**
     * True only when no audio, video or img element is uploading or failed; a document with no
     * media returns true. Example: one img with upload_status=is_failed gives false.
     */
    override fun allMediaUpLoadCompleted(): Boolean {
        val document = Jsoup.parse(aztec.visualEditor.toPlainHtml())
        return isMediaUpLoadCompletedWithTag(document, "audio")
                && isMediaUpLoadCompletedWithTag(document, "video")
                && isMediaUpLoadCompletedWithTag(document, "img")
    }

    /**
     * Unlike allMediaUpLoadCompleted, failed elements do not count here; only is_uploading does.
     */
    override fun hasMediaUploading(): Boolean {
        val document = Jsoup.parse(aztec.visualEditor.toPlainHtml())
        return checkMediaIsUploading(document, "audio")
                || checkMediaIsUploading(document, "video")
                || checkMediaIsUploading(document, "img")
    }

    /**
     * Ids are collected audio first, then video, then img; an id appears once per matching
     * element.
     */
    override fun getUploadingTaskId(): List<String> {
        val taskIds = arrayListOf<String>()
        val document = Jsoup.parse(aztec.visualEditor.toPlainHtml())
        getMediaUploadingTask(document, "audio", taskIds)
        getMediaUploadingTask(document, "video", taskIds)
        getMediaUploadingTask(document, "img", taskIds)
        return taskIds
    }

    /**
     * Appends rather than replaces, so several tags can share one list.
     */
    private fun getMediaUploadingTask(doc: Document, key: String, list: MutableList<String>) {
        val elements = doc.select(key)
        for (element in elements) {
            if (element.attributes().get(UPLOAD_STATUS) == UPLOADING) {
                list.add(element.attributes().get(TASK_ID))
            }

        }
    }

    /**
     * When invalidMedia is false, failed media are removed from the editor content itself, not
     * just from the returned HTML, before formatting.
     */
    override fun getHtmlString(invalidMedia: Boolean): String {
        if (!invalidMedia) {
            // 移除失败媒体
            val attributePredicate = getAttributePredicate(UPLOAD_STATUS, UPLOAD_FAIL)
            aztec.visualEditor.removeMedia(attributePredicate)
        }
        return aztec.visualEditor.toFormattedHtml()
    }

    /**
     * Removes every media element whose task_id equals taskId.
     */
    override fun cancelTask(taskId: String) {
        val attributePredicate = getAttributePredicate(TASK_ID, taskId)
        aztec.visualEditor.removeMedia(attributePredicate)
    }

    override fun chooseMedia(type: Int) {
        editorCallback?.onChooseMedia(type)
    }

    /**
     * Returns on the first uploading element found; failed or status-less ones are skipped.
     */
    private fun checkMediaIsUploading(doc: Document, key: String): Boolean {
        val elements = doc.select(key)
        for (element in elements) {
            if (element.attributes().get(UPLOAD_STATUS) == UPLOADING) {
                return true
            }
        }
        return false
    }

    /**
     * Elements with no upload_status, such as finished uploads, are treated as complete.
     */
    private fun isMediaUpLoadCompletedWithTag(doc: Document, tag: String): Boolean {
        val elements = doc.select(tag)
        for (element in elements) {
            when (element.attributes().get(UPLOAD_STATUS)) {
                UPLOADING, UPLOAD_FAIL -> {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Old overlays are cleared before the failure overlay is set; the status is written into a
     * fetched attribute copy, stored back, and the span reset and text refreshed so the change
     * shows.
     */
    private fun failFunction(taskId: String, drawable: Drawable?) {
        val attributePredicate = getAttributePredicate("task_id", taskId)
        Log.e("TASK_ID", taskId)
        aztec.visualEditor.clearOverlays(attributePredicate)
        aztec.visualEditor.setOverlay(attributePredicate, 0, drawable, Gravity.FILL)
        val elementAttributes = aztec.visualEditor.getElementAttributes(attributePredicate)
        elementAttributes.setValue(UPLOAD_STATUS, UPLOAD_FAIL)
        aztec.visualEditor.updateElementAttributes(attributePredicate, elementAttributes)
        aztec.visualEditor.resetAttributedMediaSpan(attributePredicate)
        aztec.visualEditor.refreshText()
        aztec.visualEditor.requestFocus()
    }

    /**
     * 媒体状态处理
     * @param taskId String
     * @param attrMap TreeMap<String, String>
     */
    private fun successFunction(taskId: String, attrMap: TreeMap<String, String>, drawable: Drawable? = null) {
        // The predicate is built while task_id is still present; it must be before the attributes
        // are updated, which drop that key.
        val attributePredicate = getAttributePredicate(TASK_ID, taskId)
        aztec.visualEditor.clearOverlays(attributePredicate)
        if (drawable != null) {
            aztec.visualEditor.setOverlay(attributePredicate, 0,
                    drawable, Gravity.CENTER)
        }
        val elementAttributes = aztec.visualEditor.getElementAttributes(attributePredicate)
        // TreeMap iteration applies the attributes in key order; existing attributes with the same
        // key are overwritten.
        attrMap.forEach {
            elementAttributes.setValue(it.key, it.value)
        }
        elementAttributes.removeAttribute(TASK_ID)
        elementAttributes.removeAttribute(UPLOAD_STATUS)
        aztec.visualEditor.updateElementAttributes(attributePredicate, elementAttributes)
        aztec.visualEditor.resetAttributedMediaSpan(attributePredicate)
        aztec.visualEditor.refreshText()
        aztec.visualEditor.requestFocus()
    }

    fun removeMediaByTaskId(taskId: String) {
        val attributePredicate = getAttributePredicate("task_id", taskId)
        aztec.visualEditor.removeMedia(attributePredicate)
    }

    /**
     * Network media are inserted without the base uploading attributes, so buildUploadingUi adds
     * no uploading overlay unless the subclass supplies task_id.
     */
    override fun insertNetMedia(netMedia: NetMedia) {
        when (netMedia.mediaType) {
            1 -> {
                // The audio drawable is built on the Default dispatcher and inserted back on Main,
                // because editor changes happen on the UI thread.
                GlobalScope.launch(Dispatchers.Main) {
                    val durationTime = EditorUtils.formatDuration(netMedia.duration)
                    val drawable = withContext(Dispatchers.Default) {
                        EditorUtils.createAudioSpanDrawable(context, resources.displayMetrics.widthPixels,
                                netMedia.mediaName, durationTime)
                    }
                    val attrMap = TreeMap<String, String>()
                    attrMap["duration"] = durationTime
                    onInsertNetMediaAttribute(netMedia, attrMap)
                    buildUploadingUi(1, drawable, attrMap)
                }
            }
            0 -> {
                // Video is shown with its poster image; insertion happens only once the image
                // loads.
                srcImageLoader(netMedia.poster.toString(), object : ImageLoadListener {
                    override fun onImageLoaded(drawable: Drawable?) {
                        val attrMap = TreeMap<String, String>()
                        onInsertNetMediaAttribute(netMedia, attrMap)
                        buildUploadingUi(0, drawable, attrMap)
                    }
                })
            }
            2 -> {
                // If the image load fails, srcImageLoader only shows a toast and nothing is
                // inserted.
                srcImageLoader(netMedia.url, object : ImageLoadListener {
                    override fun onImageLoaded(drawable: Drawable?) {
                        val attrMap = TreeMap<String, String>()
                        onInsertNetMediaAttribute(netMedia, attrMap)
                        buildUploadingUi(2, drawable, attrMap)
                    }
                })
            }
        }
    }

    /**
     * Same flow as network audio, but starts from the uploading attributes and tells the callback
     * the upload can begin once the element is in place.
     */
    private fun insertLocalAudio(localMedia: LocalMedia) {
        GlobalScope.launch(Dispatchers.Main) {
            val durationTime = EditorUtils.formatDuration(localMedia.duration)
            val drawable = withContext(Dispatchers.Default) {
                EditorUtils.createAudioSpanDrawable(context, resources.displayMetrics.widthPixels,
                        localMedia.mediaName, durationTime)
            }
            // Example: taskId "t1" and a duration formatted by EditorUtils give task_id=t1,
            // upload_status=is_uploading, duration=that text.
            val attrMap = getBaseUpLoadingAttribute(localMedia)
            attrMap["duration"] = durationTime
            onInsertLocalMediaAttribute(localMedia, attrMap)
            buildUploadingUi(1, drawable, attrMap)
            editorCallback?.onMediaUploadPrepared(localMedia)
        }
    }

    private fun insertLocalVideo(localMedia: LocalMedia) {
        // With no thumbnail getter set, the video is not inserted and no callback fires.
        aztec.visualEditor.videoThumbnailGetter?.let {
            it.loadVideoThumbnail(localMedia.localPath, object : Html.VideoThumbnailGetter.Callbacks {
                // On thumbnail failure nothing is inserted and onMediaUploadPrepared is never
                // called.
                override fun onThumbnailFailed() {
                }

                override fun onThumbnailLoaded(drawable: Drawable?) {
                    val attrMap = getBaseUpLoadingAttribute(localMedia)
                    onInsertLocalMediaAttribute(localMedia, attrMap)
                    buildUploadingUi(0, drawable, attrMap)
                    editorCallback?.onMediaUploadPrepared(localMedia)
                }

                override fun onThumbnailLoading(drawable: Drawable?) {
                }
            }, resources.displayMetrics.widthPixels)
        }
    }

    /**
     * Runs synchronously on the caller's thread: decode, scale and insert happen before returning.
     */
    private fun insertLocalImage(localMedia: LocalMedia) {
        if (hasReadWritePermission()) {
            // Decodes from the path returned by resetDirection rather than the original local
            // path.
            val newPath = EditorUtils.resetDirection(context, localMedia.localPath)
            val options = BitmapFactory.Options()
            // The default density keeps the decoded bitmap from being rescaled by display density
            // before the long-edge scaling.
            options.inDensity = DisplayMetrics.DENSITY_DEFAULT
            val scaledBitmapLongEdge = ImageUtils.getScaledBitmapAtLongestSide(BitmapFactory.decodeFile(newPath, options),
                    aztec.visualEditor.maxImagesWidth)
            val drawable = BitmapDrawable(resources,scaledBitmapLongEdge)
            val attrMap = getBaseUpLoadingAttribute(localMedia)
            onInsertLocalMediaAttribute(localMedia, attrMap)
            buildUploadingUi(2, drawable, attrMap)
            editorCallback?.onMediaUploadPrepared(localMedia)
        } else {
            // Without permission only a toast is shown; no element is inserted and no upload
            // callback is made.
            Toast.makeText(context, "无存储读写权限", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 创建上传中状态的基础属性
     * @param localMedia LocalMedia
     * @return TreeMap<String, String>
     */
    internal fun getBaseUpLoadingAttribute(localMedia: LocalMedia): TreeMap<String, String> {
        // These two entries are what the status scans and task predicates later match on.
        val attrMap = TreeMap<String, String>()
        attrMap[TASK_ID] = localMedia.taskId
        attrMap[UPLOAD_STATUS] = UPLOADING
        return attrMap
    }

    /**
     * Type 0 inserts video, 1 audio, 2 image; any other type inserts nothing but still refreshes.
     * A null attrMap inserts the element with no attributes.
     */
    fun buildUploadingUi(type: Int, drawable: Drawable?, attrMap: TreeMap<String, String>? = null) {
        val attributes = AztecAttributes()
        attrMap?.forEach {
            attributes.setValue(it.key, it.value)
        }
        when (type) {
            0 -> aztec.visualEditor.insertVideo(drawable, attributes)
            1 -> aztec.visualEditor.insertAudio(drawable, attributes)
            2 -> aztec.visualEditor.insertImage(drawable, attributes)
        }
        val taskId = attrMap?.get(TASK_ID)
        // The uploading overlay and attribute rewrite apply only to tracked media, that is when a
        // task_id exists.
        if (taskId != null) {
            val attributePredicate = getAttributePredicate(TASK_ID, taskId)
            aztec.visualEditor.clearOverlays(attributePredicate)
            aztec.visualEditor.setOverlay(attributePredicate, 0, getUploadingOverlay(type),
                    Gravity.FILL)
            aztec.visualEditor.updateElementAttributes(attributePredicate, attributes)
            aztec.visualEditor.resetAttributedMediaSpan(attributePredicate)
            aztec.visualEditor.refreshText()
        }
        aztec.visualEditor.refreshText()
        aztec.visualEditor.requestFocus()
    }

    /**
     * Tapping retries only failed media: status goes back to uploading, the uploading overlay
     * replaces the failure one, and the host is asked to reupload with the type and task id.
     */
    override fun onMediaTapped(attrs: AztecAttributes, mediaType: Int) {
        val status = attrs.getValue(UPLOAD_STATUS)
        if (status == UPLOAD_FAIL) {
            // The passed attrs object itself is changed and then written back as the element's
            // attributes.
            attrs.setValue(UPLOAD_STATUS, UPLOADING)
            val value = attrs.getValue(TASK_ID)
            val attributePredicate = getAttributePredicate(TASK_ID, value)
            aztec.visualEditor.clearOverlays(attributePredicate)
            aztec.visualEditor.setOverlay(attributePredicate, 0, getUploadingOverlay(mediaType),
                    Gravity.FILL)
            aztec.visualEditor.updateElementAttributes(attributePredicate, attrs)
            aztec.visualEditor.resetAttributedMediaSpan(attributePredicate)
            aztec.visualEditor.refreshText()
            editorCallback?.onMediaReUpload(mediaType, value)
        }

    }

    /**
     * Audio (1) has its own uploading overlay; all other types share the general one.
     */
    private fun getUploadingOverlay(type: Int): Drawable? {
        return when (type) {
            1 -> drawableAudioUploading
            else -> drawableUploading
        }
    }

    /**
     * Loads at the editor's maximum image width; the listener is called only on success, and the
     * loading callback is ignored.
     */
    fun srcImageLoader(url: String, imageLoadListener: ImageLoadListener) {
        GlideImageLoader(context).loadImage(url, object : Html.ImageGetter.Callbacks {
            override fun onImageFailed() {
                Toast.makeText(context, "资源加载失败", Toast.LENGTH_SHORT).show()
            }

            override fun onImageLoaded(drawable: Drawable?) {
                imageLoadListener.onImageLoaded(drawable)
            }

            override fun onImageLoading(drawable: Drawable?) {
            }

        }, aztec.visualEditor.maxImagesWidth)
    }

    /**
     * Setters replace the defaults used whenever the caller passes no state drawable; they affect
     * later status changes only.
     */
    fun setDefaultDrawableVideoBitRateConvertSuccess(drawable: Drawable) {
        drawableVideoBitRateConvertSuccess = drawable
    }

    fun setDefaultDrawableVideoBitRateConvertFail(drawable: Drawable) {
        drawableVideoBitRateConvertFail = drawable
    }

    fun setDefaultDrawableUploadFail(drawable: Drawable) {
        drawableUploadFail = drawable
    }

    fun setDefaultDrawableAudioUploadFail(drawable: Drawable) {
        drawableAudioUploadFail = drawable
    }

    fun setDefaultDrawableUploading(drawable: Drawable) {
        drawableUploading = drawable
    }

    fun setDefaultDrawableAudioUploading(drawable: Drawable) {
        drawableAudioUploading = drawable
    }

}
