package com.app.dahelifang.bean

/**
 * replyList is typed Any, so callers must check its runtime type before reading replies; agreeSum
 * is a string, not a number.
 */
data class Comment(
    //评论添加时间
    val addTime:String,
    //点赞数
    val agreeSum:String,
    //评论内容id
    val commentContentId:String,
    //评论内容类型
    val commentContentType:String,
    //评论数据信息
    val commentData:String,
    //评论id
    val commentId:String,
    val groupId:String,
    //回复列表
    val replyList:Any,
    //评论更新时间
    val updateTime:String,
    //用户id
    val userId:String,
    //用户昵称
    val userNick:String,
    //用户头像
    val userPic:String
) {
}
