package com.ralnenor.module_main.model

/**
 * 留言：标题、内容、留言人与时间，领导（地区、部门、职务、姓名）、分类，是否展示领导与回复状态，上传的媒体
 */
class LeaderMessageModel(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val user_name: String? = null,
    val created_time: String? = null,
    val leader_region: String? = null,
    val department_name: String? = null,
    val leader_position: String? = null,
    val leader_name: String? = null,
    val classify_name: String? = null,
    val leader_is_show: Int? = null,
    val reply_status: Int? = null,
    val resource_url: LeaderUploadMediaModel? = null,
)
