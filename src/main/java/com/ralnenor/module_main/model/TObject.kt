package com.ralnenor.module_main.model

/**
 * A tag written between two rule marks (#tag#) in a post's text: its text and its mark.
 */
class TObject {
    var objectText: String? = null
    var objectRule: String? = null
}
