package com.ralnenor.module_main.widget.readnews.entity

/**
 * An article read aloud: its title and the audio of its text (one url, or the list of its parts).
 */
class ArticleItem {
    var id: Long = 0
    var title: String? = null
    var text_audio_url: String? = null
    var audioUrlList: List<String>? = null
}
