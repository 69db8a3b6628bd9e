package com.app.dahelifang.bean

/**
 * Every field is a non-null String, so any source that builds it must supply a value for each one.
 */
data class AuthorInfo(
    //用户id
    val authorId:String,
    //用户头像
    val avatarURL:String,

    //用户简介
    val intro:String,
    //专家认证
    val userAuthDesc:String,
    //是否认证专家
    val userAuthIcon: String,
    //用户昵称
    val nickname:String,
) {
}
