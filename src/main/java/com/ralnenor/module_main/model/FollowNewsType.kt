/*
 * Each row kind is paired with its integer code, kept in type.
 */
package com.ralnenor.module_main.model

/**
 * 关注流条目的类型：无图、单图、三图、大图、视频、多条新闻
 */
enum class FollowNewsType(val type: Int) {
    NoImage(1),
    OneImage(2),
    ThreeImage(3),
    BigImage(4),
    Video(5),
    Multiple(6)
}
