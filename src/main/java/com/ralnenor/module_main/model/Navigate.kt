/*
 * Immutable record of three plain values plus a nested StyleOther, compared by value.
 */
package com.ralnenor.module_main.model

data class Navigate(
    val catid: String,
    val community_media_type: String,
    val style: Int,
    val style_other: StyleOther
)
