/*
 * NONE carries an empty label; HOT and NEW carry one character each.
 */
package com.ralnenor.module_community.model

/**
 * 热门帖子的标签，value 为显示的文字
 */
enum class TagType(val value: String) {
    NONE(""), HOT("热"), NEW("新")
}
