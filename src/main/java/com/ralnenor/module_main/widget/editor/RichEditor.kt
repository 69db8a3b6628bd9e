package com.ralnenor.module_main.widget.editor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.ralnenor.module_main.model.HotTopicModel

/**
 * The rich text editor of an article being written (an editable web page): the served wasabeef
 * editor, with the publishing page's topics, counts and media on top. The page's "android" bridge
 * (an EditBridge, AndroidEditInterface) is told the word count and the topics of the text.
 */
class RichEditor(context: Context, attributeSet: AttributeSet?) :
    jp.wasabeef.richeditor.RichEditor(context, attributeSet) {

    enum class Type {
        BOLD, ITALIC, SUBSCRIPT, SUPERSCRIPT, STRIKETHROUGH, UNDERLINE, H1, H2, H3, H4, H5, H6,
        ORDEREDLIST, UNORDEREDLIST, JUSTIFYCENTER, JUSTIFYFULL, JUSTIFYLEFT, JUSTIFYRIGHT
    }

    interface OnDecorationStateListener {
        fun onStateChangeListener(text: String, types: List<Type>)
    }

    interface ImageClickListener {
        fun onImageClick(url: String?)
    }

    interface OnImgChangeListener {
        fun onImageChange(urls: Array<String>)
    }

    interface ContentGetListener {
        fun onContentGet(content: String)
    }

    interface EditBridge {
        fun countTextSize(size: Int)
        fun onGetTopicSize(title: String, supportHTTPS: Boolean, comment: Boolean)
    }

    private var bridge: EditBridge? = null
    private var imageClickListener: ImageClickListener? = null
    private var imgChangeListener: OnImgChangeListener? = null

    override fun addJavascriptInterface(obj: Any, name: String) {
        super.addJavascriptInterface(obj, name)
        if (obj is EditBridge) bridge = obj
    }

    fun setOnDecorationChangeListener(listener: OnDecorationStateListener) {
        super.setOnDecorationChangeListener { text, types ->
            listener.onStateChangeListener(text, types.mapNotNull { type ->
                if (type.name == "JUSTUFYLEFT") Type.JUSTIFYLEFT else Type.values().firstOrNull { it.name == type.name }
            })
        }
    }

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    fun setOnImgChangeListener(listener: OnImgChangeListener) {
        imgChangeListener = listener
    }

    /** Tells the page's bridge how many characters the text has. */
    fun getEditCount() {
        bridge?.countTextSize(RichUtils.returnOnlyText(html).length)
    }

    /** Tells the page's bridge the ids of the topics in the text ("12,40"), with the two flags handed on. */
    fun getTopicSize(isNext: Boolean, isAutoDraft: Boolean) {
        val ids = Regex("<span[^>]*class=['\"]topicid['\"][^>]*id=['\"](\\d+)['\"]").findAll(html ?: "")
            .joinToString(",") { it.groupValues[1] }
        bridge?.onGetTopicSize(ids, isNext, isAutoDraft)
    }

    /** The text as it is to be saved. */
    fun getClearContent(listener: ContentGetListener) {
        listener.onContentGet(html ?: "")
    }

    fun insertHtml(html: String) {
        exec("javascript:RE.prepareInsert();")
        exec("javascript:RE.insertHTML('" + html.replace("\\", "\\\\").replace("'", "\\'") + "');")
    }

    /** A topic, in the form the publishing page reads back (getTopicSize) and the article page taps. */
    fun insertTalk(talk: HotTopicModel) {
        insertHtml("&nbsp;<span class='topicid' contenteditable='false' id='${talk.id}' style=\"color:rgba(83, 113, 243, 1);\" onclick=clickTopic(${talk.id})>${TextUtils.htmlEncode(talk.title ?: "")}</span>&nbsp;")
    }

    fun insertHr() {
        insertHtml("<hr>")
    }

    fun insertVideo(url: String, width: String, cover: String?) {
        insertHtml("<video src=\"$url\" width=\"$width\" poster=\"${cover ?: ""}\" controls=\"controls\"></video><br>")
    }

    fun setAlignFull() {
        exec("javascript:document.execCommand('justifyFull', false, null);")
    }

    /** Puts url in place of the index-th image of the text. */
    fun pasteImgReplace(url: String, index: Int) {
        var i = -1
        html = Regex("(<img[^>]*?\\ssrc\\s*=\\s*['\"])([^'\"]*)(['\"])").replace(html ?: "") {
            i++
            if (i == index) it.groupValues[1] + url + it.groupValues[3] else it.value
        }
    }

    fun scrollToBottom() {
        pageDown(true)
    }
}
