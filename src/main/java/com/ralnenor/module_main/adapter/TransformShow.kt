/*
 * For "10:00" and 3 it returns "10:00 · 3评论"; for null and 0 it returns an empty string.
 */
package com.ralnenor.module_main.adapter

/**
 * 关注流新闻的副标题：发布时间与评论数，以" · "连接，空的部分与0评论不显示
 */
fun transformShow(time: String?, commentNum: Int): String {
    val parts = mutableListOf<String>()
    if (!time.isNullOrEmpty()) parts.add(time)
    if (commentNum > 0) parts.add("${commentNum}评论")
    return parts.joinToString(" · ")
}
