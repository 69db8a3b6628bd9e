/*
 * Immutable record of fourteen introduction fields. id is an Int, while source_id, user_id and
 * both timestamps are plain strings.
 */
package com.ralnenor.module_main.model

data class LiveVideoIntroduceMeta(
    val app_id: Int,
    val category: String,
    val created_at: String,
    val id: Int,
    val logo: String,
    val other: String,
    val source: Int,
    val source_id: String,
    val summary: String,
    val title: String,
    val type: String,
    val updated_at: String,
    val url: String,
    val user_id: String
)
