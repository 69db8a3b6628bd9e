/*
 * Gives AppNavFragment shortcuts that pass the fragment's context to CacheData.
 */
@file:JvmName("CacheDataKt")

package com.fenralia.app.newsmodule.utils

import com.fenralia.app.model.news.BaseMessageReciver
import com.fenralia.app.nav2.fragment.AppNavFragment

/**
 * 文件缓存
 */
const val Cache="newslistcache"


fun AppNavFragment.saveData(navId: String, json: String) {
    CacheData.saveData(context, navId, json);
}

fun AppNavFragment.readData(navId: String): String? {
    return CacheData.readData(context, navId);
}

fun <T : BaseMessageReciver> AppNavFragment.readData(navId: String, javaClass: Class<T>): T {
    return CacheData.readData(context,navId, javaClass)
}
