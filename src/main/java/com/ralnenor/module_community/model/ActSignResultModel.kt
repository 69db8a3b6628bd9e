package com.ralnenor.module_community.model

/**
 * 报名名单的一行：姓名、电话、图片
 */
class ActSignResultModel {
    var userName: String = ""
    var phone: String = ""
    var signImg: String = ""
}

/**
 * 报名字段的 uuid：姓名、电话、图片
 */
class ActResultKey {
    var username: String = ""
    var phone: String = ""
    var image: String = ""
}
