/*
 * Immutable record of three strings and one Int, compared by value.
 */
package com.ralnenor.module_main.model

data class Movie(
    val liveStatus: String,
    val livetype: String,
    val startTime: String,
    val wordNumber: Int
)
