package com.pridetra.editor

/**
 * Hooks the editor calls so the host can upload, re-upload, delete or pick media.
 */
interface RichEditorCallBack {

    /**
     * media upload prepare
     */
    fun onMediaUploadPrepared(media: LocalMedia)

    /**
     * media re upload
     */
    fun onMediaReUpload(mediaType: Int, uploadId: String)

    /**
     * media delete
     */
    fun onMediaDeleted(uploadId: String)

    /**
     * choose media
     * @param type choose media type
     */
    fun onChooseMedia(type: Int)

}
