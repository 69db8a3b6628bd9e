/*
 * Lazily builds and caches one Retrofit client per service interface, each bound to its base URL.
 * Each accessor returns its private field when it is set; otherwise it builds the service through
 * NewRetrofitHelper.getService, stores it via apply, and returns it, so later calls reuse that
 * instance. Host lookups run only on the first build.
 */
package com.ralnenor.module_main.net

import com.ralnenor.lib_network.apiServer
import com.ralnenor.lib_network.newsServer
import com.ralnenor.lib_network.userServer
import com.ralnenor.lib_network.dingLogServer
import com.ralnenor.lib_network.adServer
import com.ralnenor.lib_network.communityServer
import com.ralnenor.lib_network.activityServer
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.module_community.net.CommunityApiService

fun commonApiService()=
    commonApiService ?: NewRetrofitHelper.getService(CommonApiService::class.java, apiServer()).apply {
        commonApiService = this
    }

/**
 * Shares the newsServer() host with myApiService but builds a separate client for each interface,
 * each cached in its own field.
 */
fun apiService() =
    apiService ?: NewRetrofitHelper.getService(NewsApiService::class.java, newsServer()).apply {
        apiService = this
    }

fun myApiService() =
    myApiService ?: NewRetrofitHelper.getService(ApiService::class.java, newsServer()).apply {
        myApiService = this
    }

fun userApiService() =
    userApiService ?: NewRetrofitHelper.getService(UserApiService::class.java, userServer()).apply {
        userApiService = this
    }


/**
 * Uses a fixed host rather than one from lib_network, as do locationRecService and tencentService.
 */
fun searchRecService() =
    searchRecService ?: NewRetrofitHelper.getService(SearchRecService::class.java, "https://www.baidu.com").apply {
        searchRecService = this
    }

fun locationRecService() =
    locationRecService ?: NewRetrofitHelper.getService(LocationRecService::class.java, "https://apis.map.qq.com").apply {
        locationRecService = this
    }

fun tencentService() =
    tencentService ?: NewRetrofitHelper.getService(TencentService::class.java, "https://yun.tim.qq.com").apply {
        tencentService = this
    }

fun dingLogApiService() =
    dingLogService ?: NewRetrofitHelper.getService(DingLogApiService::class.java, dingLogServer()).apply {
        dingLogService = this
    }

fun adService() =
    adService ?: NewRetrofitHelper.getService(AdApiService::class.java,adServer()).apply {
        adService = this
    }

/**
 * The !! makes the first call throw NullPointerException when communityServer() returns null;
 * nothing is cached then, so a later call tries again.
 */
fun communityApiService() =
    communityApiService ?: NewRetrofitHelper.getService(CommunityApiService::class.java,communityServer()!!).apply {
        communityApiService = this
    }

/**
 * Same null rule as communityApiService, applied to activityServer().
 */
fun activityApiService() =
    activityApiService ?: NewRetrofitHelper.getService(ActivityApiService::class.java,activityServer()!!).apply {
        activityApiService = this
    }


/**
 * Backing caches stay null until their accessor first runs; being private, they are set only by
 * those accessors.
 */
private var commonApiService: CommonApiService? = null

private var adService: AdApiService? = null

private var apiService: NewsApiService? = null

private var myApiService: ApiService? = null

private var userApiService: UserApiService? = null

private var locationRecService: LocationRecService? = null

private var searchRecService: SearchRecService? = null

private var tencentService: TencentService? = null

private var dingLogService: DingLogApiService? = null

private var communityApiService: CommunityApiService? = null

private var activityApiService: ActivityApiService? = null
