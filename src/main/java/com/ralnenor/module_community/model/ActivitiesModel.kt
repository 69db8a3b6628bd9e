package com.ralnenor.module_community.model

/**
 * 活动
 */
data class ActivitiesModel(
    val id:String
)
