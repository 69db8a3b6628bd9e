/*
 * Holds one row of a sign-up list together with the keys of its fields. getKey attaches a key set
 * and the title of the owning activity.
 */
package com.ralnenor.module_community.model

/**
 * 报名名单的一行：姓名、电话、图片
 */
class ActSignResultModel {
    var userName: String = ""
    var phone: String = ""
    var signImg: String = ""
    //所属活动的标题
    var actTitle: String = ""
    //报名字段的 uuid（姓名、电话、图片）
    var resultKey: ActResultKey? = null

    /**
     * resultKey is replaced on every call, but actTitle is filled only while it is empty, so the
     * first activity's title stays. A null title becomes "".
     */
    fun getKey(key: ActResultKey, act: CommunityActivityModel) {
        resultKey = key
        if (actTitle.isEmpty()) actTitle = act.title ?: ""
    }
}

/**
 * 报名字段的 uuid：姓名、电话、图片
 */
class ActResultKey {
    var username: String = ""
    var phone: String = ""
    var image: String = ""
}
