/*
 * Gives the two kinds of live chat row Int codes: Notice 0, Comment 1.
 */
package com.ralnenor.module_main.adapter

/**
 * 直播聊天列表的条目类型：公告、评论
 */
enum class LiveChatType(val type: Int) {
    Notice(0),
    Comment(1)
}
