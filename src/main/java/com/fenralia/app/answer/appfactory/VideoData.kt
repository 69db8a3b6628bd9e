/*
 * Holds an optional url and filename, a required path and a Long time.
 */
package com.fenralia.app.answer.appfactory

data class VideoData(
    val url: String?,
    val filename: String?,
    val path: String,
    val time: Long
)
