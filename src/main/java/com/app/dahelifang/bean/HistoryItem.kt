/*
 * Holds one entry's ids, category, text, logo, url and timestamps.
 */
package com.app.dahelifang.bean

/**
 * Only source, title and type are var; reassigning them changes this data class's equals and
 * hashCode.
 */
data class HistoryItem(
    val app_id: Int,
    val category: Int,
    val created_at: String,
    val created_at_format: String,
    val id: Int,
    val logo: String,
    val other: String,
    var source: Int,
    val source_id: String,
    val summary: String,
    var title: String,
    var type: String,
    val updated_at: String,
    val url: String,
    val user_id: Int
)
