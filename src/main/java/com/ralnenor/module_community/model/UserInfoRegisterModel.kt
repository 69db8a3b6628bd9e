/*
 * Registration payload grouping user info, avatar and account, each created empty.
 */
package com.ralnenor.module_community.model

class UserInfoRegisterModel {
    val userInfo: UserInfoItem =UserInfoItem()//个人用户信息
    val userAvatar: UserAvatar = UserAvatar()//个人用户头像信息
    val userAccount:UserAccount = UserAccount()
}
