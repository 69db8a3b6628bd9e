/*
 * These modes carry no code; callers compare the constants themselves.
 */
package com.ralnenor.module_main.model

/**
 * 选择与发布的媒体种类：图文/图集只选图片，视频只选视频，文章两者皆可；圈子的头像与背景图
 */
enum class MediaType {
    ALL,
    ONLY_IMAGE,
    ONLY_VIDEO,
    IMAGE_HEAD,
    IMAGE_BACKGROUND
}
