/*
 * Payloads used to register a community user; every string defaults to empty and registered
 * defaults to 0.
 */
package com.ralnenor.module_community.model

/**
 * 向社区登记用户时的个人信息
 */
class UserInfoItem {
    var nickname: String = ""
    var introduction: String = ""
    var registered: Long = 0
    var email: String = ""
    var mobile: String = ""
    //0-未认证用户 1-认证用户
    var certification: String = "0"
    //0-会员 1-队长 2-领队 3-运营
    var mgr: String = "0"
    var designation: String = ""
}

/**
 * 向社区登记用户时的头像
 */
class UserAvatar {
    var url: String = ""
}
