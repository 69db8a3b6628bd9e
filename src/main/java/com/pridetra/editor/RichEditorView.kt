/*
 * Editor view that chooses the HTML attributes each media element carries, filling TreeMaps keyed
 * by attribute name for the video, audio and image types. One hook gives the attributes of an
 * uploaded local item, such as its remote source and ids. A second adds presentation attributes
 * when local media is inserted. A third builds the full attribute set for media that already has a
 * URL. TreeMap keeps the attribute keys in alphabetical order.
 */
package com.pridetra.editor

import android.content.Context
import android.util.AttributeSet

import java.util.TreeMap

/**
 * for rich text edit
 */
class RichEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMediaEditorView(context, attrs, defStyleAttr) {

    /**
     * Any media type other than video, audio or image returns an empty map.
     */
    override fun onMediaSuccessAttribute(localMedia: LocalMedia): TreeMap<String, String> {
        val successAttrMap = TreeMap<String, String>()
        when (localMedia.mediaType) {
            MEDIA_TYPE_VIDEO -> {
                // toString on a null String? yields the text "null", so missing ids or paths are
                // stored as that text; a missing poster is left out.
                successAttrMap["id"] = localMedia.mediaId.toString()
                successAttrMap["src"] = localMedia.remotePath.toString()
                localMedia.poster?.let { successAttrMap["poster"] = it }
                successAttrMap["duration"] = localMedia.duration.toString() //多媒体时长:毫秒
            }
            MEDIA_TYPE_AUDIO -> {
                successAttrMap["id"] = localMedia.mediaId.toString()
                successAttrMap["src"] = localMedia.remotePath.toString()
            }
            MEDIA_TYPE_IMAGE -> {
                successAttrMap["src"] = localMedia.remotePath.toString()
                successAttrMap["data-h"] = localMedia.data_h.toString()
                successAttrMap["data-w"] = localMedia.data_w.toString()
            }
        }
        return successAttrMap
    }

    /**
     * Changes the map it is given instead of returning one; every type other than video or audio,
     * images included, gets width 100%.
     */
    override fun onInsertLocalMediaAttribute(localMedia: LocalMedia, attrMap: TreeMap<String, String>) {
        when (localMedia.mediaType) {
            MEDIA_TYPE_VIDEO -> {
                attrMap["controls"] = "controls"
                attrMap["style"] = "max-width:100%;background:#000;width:100%;max-height:350px;"
            }
            MEDIA_TYPE_AUDIO -> {
                attrMap["title"] = localMedia.mediaName
                attrMap["controls"] = "controls"
                attrMap["style"] = "width:100%;background:#fff;"
            }

            else -> attrMap["width"] = "100%"
        }
    }

    /**
     * Unlike the local-insert hook, this one writes src from the url for every type; video
     * duration is the millisecond count as text, so the default value gives "0".
     */
    override fun onInsertNetMediaAttribute(
        netMedia: NetMedia,
        attrMap: TreeMap<String, String>
    ) {
        when (netMedia.mediaType) {
            MEDIA_TYPE_VIDEO -> {
                attrMap["title"] = netMedia.mediaName
                attrMap["src"] = netMedia.url
                attrMap["duration"] = netMedia.duration.toString()
                // A null poster is left out.
                netMedia.poster?.let { attrMap["poster"] = it.toString() }
                attrMap["controls"] = "controls"
                attrMap["style"] = "max-width:100%;background:#000;width:100%;max-height:350px;"
            }
            MEDIA_TYPE_AUDIO -> {
                attrMap["title"] = netMedia.mediaName
                attrMap["src"] = netMedia.url
                attrMap["controls"] = "controls"
                attrMap["style"] = "width:100%;background:#fff;"
            }
            else -> {
                attrMap["src"] = netMedia.url
                attrMap["width"] = "100%"
            }
        }
    }
}
