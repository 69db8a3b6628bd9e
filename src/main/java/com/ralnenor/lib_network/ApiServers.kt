/*
 * Keeps one server base address for every API group, read from preferences once and cached in
 * serverBase. When no address is stored the local default is used, and a trailing slash is added
 * when missing. loadApiServers rereads the setting in a coroutine and then calls back.
 */
@file:JvmName("ApiServers")

package com.ralnenor.lib_network

import com.ralnenor.lib_base.utils.getPreferencesString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 服务器地址的设置项：默认指向本机，可由设置(或测试)改写
 */
const val API_SERVER_BASE = "api_server_base"
const val DEFAULT_API_SERVER_BASE = "http://127.0.0.1:18080/"
const val API_APP_ID = "api_app_id"
const val API_APP_SECRET = "api_app_secret"

private var serverBase: String? = null

private fun server(): String = serverBase ?: loadServerBase()

/**
 * The added slash lets request paths be appended straight to the base.
 */
private fun loadServerBase(): String =
    (getPreferencesString(API_SERVER_BASE, null) ?: DEFAULT_API_SERVER_BASE).let { if (it.endsWith("/")) it else "$it/" }
        .also { serverBase = it }

fun newsServer(): String = server()
fun apiServer(): String = server()
fun userServer(): String = server()
fun communityServer(): String? = server()
fun activityServer(): String? = server()
fun adServer(): String = server()
fun dingLogServer(): String = server()

/** 协议网页的主机(不带协议) */
fun privacyHtmlServer(): String = server().substringAfter("://").trimEnd('/')

/**
 * 重新读取服务器设置，完成后在 scope 中回调
 */
fun loadApiServers(scope: CoroutineScope, onLoaded: () -> Unit) {
    scope.launch {
        loadServerBase()
        onLoaded()
    }
}

/**
 * The app id and secret are read on every call, not cached, and fall back to fixed local values
 * when unset.
 */
fun getCurrentAppId(): String = getPreferencesString(API_APP_ID, null) ?: "1"

fun getCurrentAppSecret(): String = getPreferencesString(API_APP_SECRET, null) ?: "local-app-secret"
