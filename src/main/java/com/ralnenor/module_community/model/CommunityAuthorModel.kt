/*
 * Describes an author. Its fixed itemType routes it to CommunityUserProvider.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 社区作者（帖子作者、搜索结果里的用户）
 */
class CommunityAuthorModel(var userName: String = "") : BaseCommunityModel, Serializable {
    override val itemType: CommunityType = CommunityType.Author

    var userId: String = ""
    var headImg: String = ""
    var attention: Boolean = false
    var tag: String = ""
    var cert: AuthorCertModel? = null
    var authorId: String = ""
    /**
     * Shown in place of headImg whenever it is not empty.
     */
    var authorImg: String = ""
    var postCnt: Int = 0
    var attentionCnt: Int = 0
    var showFollow: Boolean = false
    var isAttention: Boolean
        get() = attention
        /**
         * JvmName fixes the Java setter name as setIsAttention. isAttention and attention share
         * one value.
         */
        @JvmName("setIsAttention") set(value) { attention = value }
}
