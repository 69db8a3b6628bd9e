/*
 * Holds the relative endpoint paths for feed, live, topic, weather and channel requests. CacheKey
 * embeds these paths in its cache keys, so editing a value also changes the keys built from it.
 */
package com.ralnenor.module_main.net.constant

const val API_GET_BANNER_LIST = "/api/news/getBannerList"
const val API_GET_HOME_DATA = "/api/news/toprecommendlist"
const val API_GET_CARD_BOX = "/api/news/getCardBoxNewV739"
const val API_GET_RECOMMEND_TOP = "/api/news/getRecommendTop"
const val API_GET_NEWS_FIRST = "/api/focusnews/indexV741"
const val API_GET_RECOMMEND_REFRESH_DATA = "/api/news/recommendListNoPage"
const val API_GET_LIVE_NOTICE = "/api/live/notice"
const val API_GET_LIVE_LIST = "/api/live/list"
const val API_GET_TOPIC_SEARCH = "/api/topic/search"
const val API_GET_WEATHER_NOW = "/api/weather/getNow"
const val API_GET_CHANNEL_LIST = "/api/category/list"
