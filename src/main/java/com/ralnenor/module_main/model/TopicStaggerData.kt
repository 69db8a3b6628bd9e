/*
 * Serializable topic entry sharing StaggeredItem with StaggeredData, repeating its t_ fields plus
 * t_level and t_create_time.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class TopicStaggerData(
    val t_id: Int,
    val t_title: String,
    val t_content: String,
    val t_cover_url: List<String>,
    val t_cover_show_type: Int,
    val t_level: Int,
    val t_create_time: String
):StaggeredItem(),Serializable
