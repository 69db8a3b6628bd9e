/*
 * Holds the fields of a new comment; platform defaults to "1" and all other fields start empty.
 */
package com.ralnenor.module_community.net.entiy

class CommentUpEntity {
    var itemId: String = "" //动态ID
    var userId: String = ""
    var nickname: String = "" //用户昵称（可选）
    var avatar: String = "" //用户头像URL（可选）
    var content:String = "" //评论内容
    var location:String = "" //评论者位置（可选）
    var platform:String = "1"
}
