package com.ralnenor.module_main.widget.editor

/**
 * Reading the HTML of the rich editor and of articles: its images, its plain text, and whether it
 * holds anything.
 */
object RichUtils {
    private val imgSrc = Regex("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]", RegexOption.IGNORE_CASE)

    /** The src of each img tag of [html], in order. */
    @JvmStatic
    fun returnImageUrlsFromHtml(html: String?): List<String> =
        if (html.isNullOrEmpty()) emptyList() else imgSrc.findAll(html).map { it.groupValues[1] }.toList()

    /** The text of [html] without its tags and entities' markup. */
    @JvmStatic
    fun returnOnlyText(html: String?): String =
        (html ?: "").replace(Regex("<[^>]*>"), "").replace("&nbsp;", " ").replace("&lt;", "<")
            .replace("&gt;", ">").replace("&amp;", "&").trim()

    /** Whether [html] has neither text nor an image. */
    @JvmStatic
    fun isEmpty(html: String?): Boolean = returnOnlyText(html).isBlank() && returnImageUrlsFromHtml(html).isEmpty()
}
