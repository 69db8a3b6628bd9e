package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * 写给领导的留言：写留言页填写，确认页补上昵称后提交
 */
data class LeaderWriteMessageModel(
    var title: String? = null,
    var content: String? = null,
    var classifyId: Int? = -1,
    var fieldId: Int? = -1,
    var leaderId: Int? = -1,
    var leaderName: String? = null,
    var userName: String = "",
    var userPhone: String = "",
    // 选择的图片、视频
    var resourceUrl: MutableList<LeaderMsgMediaModel> = ArrayList()
) : Serializable
