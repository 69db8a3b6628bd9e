/*
 * A serializable comment record that a sectioned list adapter can show as a header or as a normal
 * row, with nested replies held as more instances of this same class.
 */
package com.ralnenor.module_community.view.comment

import com.chad.library.adapter.base.entity.SectionEntity
import com.ralnenor.module_community.model.AuthorCertModel
import java.io.Serializable

class CommunityCommentModel(var type: Int = 0) : SectionEntity, Serializable {
    /**
     * This overrides the section flag, and it defaults to false, so each instance is a normal item
     * until a header is marked.
     */
    override var isHeader: Boolean = false
    //评论id
    var uuid: String = ""

    //跟评
    var rootId: String = ""

    //评论内容
    var content: String = ""

    //评论userId
    var userId: String = ""

    //评论位置
    var location: String = ""

    //评论人昵称
    var nickName: String = ""

    //评论人是否为虚拟账号 1-虚拟账号
    var isVirtualUser: Int = 0

    //评论人头像
    var avatar: String = ""

    //评论日期
    var publishTime: String = ""

    //是否点赞
    var liked: Boolean = false
    var isMine: Boolean = false

    //点赞数
    var likeCnt: Int = 0
    var replyCount: Int = 0
    var showMore: Boolean = false
    /**
     * Both replies and reply point back to this class, so a whole comment tree is built from one
     * type and serializing a comment also serializes what it links to.
     */
    var replies: MutableList<CommunityCommentModel>? = null
    var reply: CommunityCommentModel? = null
    var replyNickName: String = ""

    //用户认证信息
    var cert: AuthorCertModel? = null
    var fake: Boolean = false
    var published: Int = 0 //是否被举报
}
