/*
 * Builds a registration payload from a user profile by copying fields and filling in defaults.
 * Missing strings become empty. The creation time becomes a timestamp only when it is present. The
 * push registration ID is read from the application instance.
 */
@file:JvmName("UserInfoRegisterModelKt")

package com.ralnenor.module_community.model

import cn.jpush.android.api.JPushInterface

import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.utils.getTimeStamp
import com.ralnenor.module_main.model.UserInfoModel

fun getUserInfoRegisterModelByUesrInfoModel(userInfo: UserInfoModel): UserInfoRegisterModel {
    val registerModel = UserInfoRegisterModel()
    registerModel.userInfo.nickname = userInfo.u_nickname ?: ""
    registerModel.userInfo.introduction = userInfo.u_information ?: ""   //	简介	string
    // A null or empty creation time leaves registered at its default.
    userInfo.u_create_time?.let {
        if (it.isNotEmpty()) {
            registerModel.userInfo.registered =
                getTimeStamp(it,"yyyy-MM-dd HH:mm:ss") //	注册时间（时间戳)	int64
        }
    }
    registerModel.userInfo.email = userInfo.u_email ?: ""     //邮件	string
    registerModel.userInfo.mobile  = userInfo.u_cellphone ?: ""    //	手机	string

    registerModel.userInfo.certification = "0"    //认证	string	0-未认证用户 1-认证用户

    // Any non-empty identities list raises certification to 1.
    userInfo.identities_info?.let {
        if (it.size>0){
            registerModel.userInfo.certification = "1"
        }
    }

    registerModel.userInfo.mgr = "0"           //用户端口权限	string	0-会员 1-队长 2-领队 3-运营
    registerModel.userInfo.designation = userInfo.u_certification_info ?: ""         //个人品牌	string
    registerModel.userAvatar.url = userInfo.u_avatar ?: ""
    // The device code comes from the push registration ID.
    registerModel.userAccount.devicecode = JPushInterface.getRegistrationID(BaseApplication.instance)
    return registerModel
}
