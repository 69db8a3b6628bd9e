/*
 * Mutable data holder for two count strings, an integer open value defaulting to 0, and a list of
 * hot messages.
 */
package com.ralnenor.module_main.model

data class HotMessageBoardModel(
    var addNum: String? = null,
    var replyNum: String? = null,
    var open: Int? = 0,
    var hotList: MutableList<LeaderMessageModel>? = null
)
