/*
 * Holds one comment and its counts; it nests its own type through reply and godReplies, so a
 * comment can carry another comment and a list of them.
 */
package com.ralnenor.module_community.net.entiy

import com.ralnenor.module_community.model.AuthorCertModel

/**
 * 评论实体
 */
class CommunityCommentEntity {
    var uuid: String = ""
    var content: String = ""
    var userId: String = ""
    var nickname: String = ""
    var likeCount: Int = 0
    var replyCount: Int = 0
    /**
     * Nullable, so the nesting ends wherever no reply is set.
     */
    var reply: CommunityCommentEntity? = null
    var liked: Boolean = false
    var location: String = ""

    var godReplies: List<CommunityCommentEntity> = arrayListOf()
    var authorCert: AuthorCertModel? = null
    var avatar: String = ""
    var publishTime: String = ""
    var isVirtualUser:Int = 0
    var published: Int = 0
    var origin: Int = 0
}
