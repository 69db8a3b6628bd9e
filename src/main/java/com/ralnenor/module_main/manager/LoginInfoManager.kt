/*
 * Keeps the login token and user profile in memory, backed by preferences so they survive
 * restarts. Setters write both the memory copy and storage, while getters fill the memory copy
 * lazily on first read.
 */
package com.ralnenor.module_main.manager

import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesString
import com.ralnenor.lib_network.interceptor.CommonParamInterceptor
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.emptyUserInfo
import com.google.gson.Gson

import me.shouheng.utils.store.SPUtils

private var userToken: String = ""

private var mUserInfo: UserInfoModel? = null

/**
 * 当前用户的信息(同 getUserInfo())
 */
val userInfo: UserInfoModel
    @JvmName("currentUserInfo") get() = getUserInfo()

// ------ userToken ------
/**
 * 设置用户Token
 */
fun setUserToken(value: String) {
    userToken = value
    // Keeps the network interceptor's token in step with the stored one.
    CommonParamInterceptor.token = value

    putPreferencesString("user_token", value)
}

/**
 * 获取用户Token
 */
fun getUserToken(): String {
    // An empty cached value triggers a reload, so after setUserToken("") every call rereads
    // preferences.
    if (userToken.isEmpty()) {
        val pToken = getPreferencesString("user_token", "")
        userToken = pToken ?: ""
    }
    return userToken
}

// ------ userInfoModel ------
/**
 * 更新用户的信息
 */
fun updateUserInfo(loginUserInfo: UserInfoModel?) {
    mUserInfo = loginUserInfo

    val json = Gson().toJson(loginUserInfo)
    SPUtils.get().put("user_info", json)
}

/**
 * 获取用户的信息
 */
fun getUserInfo(): UserInfoModel {
    if (mUserInfo != null) {
        return mUserInfo!!
    }

    val json = SPUtils.get().getString("user_info")

    // If Gson yields null, for example when nothing has been stored, the empty model is cached
    // instead, so the value returned is never null.
    mUserInfo = Gson().fromJson(json, UserInfoModel::class.java) ?: emptyUserInfo()

    return mUserInfo!!
}
