/*
 * Caches the app-info model as JSON in a private splash preferences file and reads the splash
 * display duration back from it.
 */
package com.ralnenor.module_main.manager

import android.content.Context

import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.module_main.model.AppInfoModel
import com.google.gson.Gson

private val splashPref = BaseApplication.mAppContext.getSharedPreferences(BaseApplication.mAppContext.packageName + "_splash", Context.MODE_PRIVATE)


fun saveSplashInfo(appInfoModel: AppInfoModel?) {
    if (appInfoModel != null) {
        splashPref.edit().putString("splashInfoJson", Gson().toJson(appInfoModel)).apply()

    }
}

/**
 * 获取启动页面显示时长，毫秒
 */
fun getSplashTimeMilli(): Int {
    try {
        val splashJson = splashPref.getString("splashInfoJson", "")
        val model = Gson().fromJson(splashJson, AppInfoModel::class.java)
        // With nothing saved, Gson returns null and this access throws; the catch then yields 0,
        // just as a missing time field does.
        return model.acm_start_up_img_time?.toInt() ?: 0
    }
    catch (e: Exception){
        e.printStackTrace()
    }

    return 0
}
