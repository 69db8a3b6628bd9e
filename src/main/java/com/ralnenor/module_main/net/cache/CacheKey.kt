/*
 * Builds string keys for cached feed, live, weather, topic and channel data. Each key joins a
 * label, the API paths the entry covers, the caller's parameters and the current user token, so
 * different parameters or a different logged-in user give different keys. The paths come from
 * ApiConstant, so changing a path constant also changes every key built from it and stops older
 * entries from matching.
 */
package com.ralnenor.module_main.net.cache

import com.ralnenor.module_main.manager.getUserToken
import com.ralnenor.module_main.net.constant.API_GET_BANNER_LIST
import com.ralnenor.module_main.net.constant.API_GET_CARD_BOX
import com.ralnenor.module_main.net.constant.API_GET_CHANNEL_LIST
import com.ralnenor.module_main.net.constant.API_GET_HOME_DATA
import com.ralnenor.module_main.net.constant.API_GET_LIVE_LIST
import com.ralnenor.module_main.net.constant.API_GET_LIVE_NOTICE
import com.ralnenor.module_main.net.constant.API_GET_NEWS_FIRST
import com.ralnenor.module_main.net.constant.API_GET_RECOMMEND_REFRESH_DATA
import com.ralnenor.module_main.net.constant.API_GET_RECOMMEND_TOP
import com.ralnenor.module_main.net.constant.API_GET_TOPIC_SEARCH
import com.ralnenor.module_main.net.constant.API_GET_WEATHER_NOW

// 参数以逗号拼接，再追加当前用户token
private fun appendParam(vararg params: Any?): String {
    // For example, params (1, "a") with token T give "1,a_T", and no params give "_T". A null
    // param shows up as "null". The token is read on each call, so keys change when the user
    // changes.
    return params.joinToString(",") + "_" + getUserToken()
}

/**
 * For example, normalFeedCacheKey(0) yields the label, then the card box, banner and home paths,
 * then "0_" and the token.
 */
fun normalFeedCacheKey(vararg params: Any?) =
        "normalFeedCacheKey_${API_GET_CARD_BOX}_${API_GET_BANNER_LIST}_${API_GET_HOME_DATA}_" + appendParam(*params)


fun recommendFeedCacheKey(vararg params: Any?) =
        "recommendFeedCacheKey_${API_GET_CARD_BOX}_${API_GET_RECOMMEND_TOP}_${API_GET_RECOMMEND_REFRESH_DATA}_" + appendParam(*params)

fun newsFeedCacheKey(vararg params: Any?) =
        "newsFeedCacheKey_${API_GET_CARD_BOX}_${API_GET_NEWS_FIRST}_" + appendParam(*params)

fun liveFeedCacheKey(vararg params: Any?) =
        "liveFeedCacheKey_${API_GET_LIVE_LIST}_" + appendParam(*params)

/**
 * Takes no parameters, so this key varies only with the user token.
 */
fun liveNoticeCacheKey() = "liveNoticeCacheKey_${API_GET_LIVE_NOTICE}_" + appendParam()


// 获取地理位置天气缓存key
fun locateWeatherCacheKey(vararg params: Any?) =
        "locateWeatherCacheKey_${API_GET_WEATHER_NOW}_" + appendParam(*params)

fun shortVideoFeedCacheKey(vararg params: Any?) =
        "shortVideoFeedCacheKey_${API_GET_HOME_DATA}_" + appendParam(*params)

fun topicFeedCacheKey(vararg params: Any?) =
        "topicFeedCacheKey_${API_GET_TOPIC_SEARCH}_" + appendParam(*params)

fun homeChannelInfoKey(vararg params: Any?) =
        "homeChannelInfoKey_${API_GET_CHANNEL_LIST}_" + appendParam(*params)
