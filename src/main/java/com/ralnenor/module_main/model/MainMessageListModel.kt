/*
 * One message-category entry, carrying a title, type flags, an unread value and the latest item
 * details.
 */
package com.ralnenor.module_main.model

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class MainMessageListModel(
    var create_time: String = "",
    var title: String = "",
    var n_type: Int = 0,
    var noread: String = "",
    var top_type: Int = 0,
    var contentId: String = "", //社区通知：最新一条的时间
    var content: String = "", //社区通知：最新一条的标题
    var isShow: String = "" //社区通知：有未读时为 "1"
)
