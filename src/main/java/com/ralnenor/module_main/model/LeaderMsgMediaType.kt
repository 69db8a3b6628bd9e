/*
 * The two media kinds of a message, each with its integer code.
 */
package com.ralnenor.module_main.model

/**
 * 留言(及反馈、认证材料)中媒体的类型，type 存于 LeaderMsgMediaModel.type
 */
enum class LeaderMsgMediaType(val type: Int) {
    IMAGE(1),
    VIDEO(2)
}
