/*
 * Gathers what is sent when a circle is created or edited: the circle item, its notice and its
 * tabs. Every text field of PublicCircleItemModel is nullable, so null means not set.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 创建、编辑圈子提交的内容：圈子、公告、话题标签
 */
class PublicCircleModel : Serializable {
    var circle: PublicCircleItemModel? = null
    /**
     * A separate field from circle.notice; the two are not linked.
     */
    var notice: String = ""
    var tabs: MutableList<CicleTab> = mutableListOf()
}

/**
 * 圈子的可编辑信息及其字数限制
 */
class PublicCircleItemModel : Serializable {
    var uuid: String? = null
    var name: String? = null
    var description: String? = null
    var avatarUrl: String? = null
    var coverUrl: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var authorId: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var notice: String? = null
    /**
     * The limits default to a name of 3 to 10 characters, contextSize 100 and noticeSize 200.
     */
    var titleMinSize: Int = 3
    var titleMaxSize: Int = 10
    var contextSize: Int = 100
    var noticeSize: Int = 200
}
