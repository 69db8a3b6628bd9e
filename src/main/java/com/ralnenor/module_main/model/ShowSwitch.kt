/*
 * Each Int flag, not a boolean, decides whether one item of article metadata is shown.
 */
package com.ralnenor.module_main.model

data class ShowSwitch(
    val show_comment: Int,          // 是否显示评论图标和评论数
    val show_hit_count: Int,        // 是否显示点击量
    val show_interaction_count: Int,    // 是否显示其他互动量（点赞、转发数）
    val show_publish_date: Int,     // 是否显示发文时间
    val show_source: Int            // 是否显示来源
)
