package com.ralnenor.module_main.model

/**
 * Response model; the fields its screens read.
 */
class MessageMcnModel(
    val news_id: Int? = null,
    var processing_results: Int? = null,
    val n_title: String? = null,
    val format_time: String? = null,
    val n_content: Any? = null,
    var status: Int? = null,
)
