/*
 * Immutable record of one activity listing; every field is a non-null String except countdown, a
 * Long, so even participationUserNum is kept as text.
 */
package com.ralnenor.module_main.model

data class ActivitySquareModel(
    val activityLink: String,
    val columnClassify: String,
    val countdown: Long,
    val coverImage: String,
    val endTime: String,
    val name: String,
    val participationUserNum: String,
    val startTime: String,
    val type: String
)
