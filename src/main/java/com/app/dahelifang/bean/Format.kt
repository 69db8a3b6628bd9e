package com.app.dahelifang.bean

/**
 * Immutable value pairing a title with a relativeUrl and a url string.
 */
data class Format(
    val relativeUrl: String,
    val title: String,
    val url: String
)
