/*
 * Describes one comment row for a sectioned list, keeping server fields such as ids, author,
 * content and like counts beside local display state such as expansion, paging and loading flags.
 * Through SectionEntity, the isHeader flag lets the same type stand for a section title, and
 * children nests replies of the same type.
 */
package com.ralnenor.lib_common.model

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * As a data class, equals and hashCode cover every constructor property, UI flags included, so
 * copies that differ only in isOpen or currentReplyPage compare unequal.
 */
data class CommentModel(var c_id: String?=null,//评论ID
                        var u_id: Int,//评论者ID
                        var c_to_u_id: Int,//被评论的用户ID
                        var c_root_id: String?=null,//根级ID
                        var c_type: Int,//评论类型
                        var c_p_id: String?=null,//上级ID
                        var c_del: Int=0,//是否已经被删除
                        var u_nickname: String?,//评论用户名
                        val identities_info: List<String>?=null,//身份标识
                        var u_avatar: String?,//评论用头像地址URL
                        var address: String?,//评论时候的地址
                        var c_content: String?,//评论内容
                        var display_time: String?,//时间展示形式 例如 一天前
                        var like_num: Int=0,//点赞数
                        var is_like: Int=0,//是否点赞
                        var comment_num: Int=0,//下级评论数量
                        var to_u_avatar: String?,//评论下级时候子评论用户评论的头像
                        var to_u_nickname: String?,//评论下级时候子评论用户名
                        val to_identities_info: List<String>?=null,//被回复者的身份标识
                        var children: ArrayList<CommentModel>?,//子集
                        var isShowMore: Boolean = false,//是否显示点击查看更多
                        var sectionIndex: Int = -1,//章节名称的下标值
                        var isOpen: Boolean = false,//是否展开回复子内容
                        var moreNumber: Int = 0,//查看更多 未展开的评论数量
                        var isMoreLoading: Boolean = false,//查看更多加载状态
                        override var isHeader: Boolean = false,//当前是否是章节名称头
                        var currentReplyPage: Int = 1,//当前评论页数
                        var auth_show_type: Int = 0,//认证用户展示类型
                        var isDeleteReply: Boolean = false//是否已经被删除
):SectionEntity {
    // Builds an item that carries only c_content: ids and counts are zeroed, text fields are null,
    // sectionIndex is -1, isHeader is false and currentReplyPage is 1, while auth_show_type and
    // isDeleteReply keep their defaults.
    constructor(c_content: String?) : this(null, 0, 0,null, 0,null, 0,null,null, null,null,c_content,null,0, 0,0,null,null,null,  null,false,-1,false, 0, false,false,1) {}
}
