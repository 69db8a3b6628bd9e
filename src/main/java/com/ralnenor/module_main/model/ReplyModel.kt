package com.ralnenor.module_main.model

import com.ralnenor.module_main.widget.expandabletextview.app.StatusType

/**
 * status is a var so the UI can change it in place after loading.
 */
data class ReplyModel(
    val id: Int,// 新闻提问回复表id
    val leader: Leader,
    val leader_id: Int,// 领导id
    val mb_id: Int,
    val operate_time: String,// 操作时间
    val operator_id: Int,
    val operator_name: Any,
    val reply_content: String,// 领导回复内容
    val reply_status: Int,// 回复状态 0 待回复 1 有追问 2 已回复
    val reply_time: String,// 回复时间
    val reply_type: Int,// 回复类型 0 私有领导的回复 1 公共领导的回复
    val resource_url: String,// 回复的多媒体地址
    var status: StatusType
)
