/*
 * Builds the recommend-channel feed page for RecommendFeedVM. On refresh it fetches card box and
 * top data, requests the refresh list, merges cards into it, inserts information-flow ads at their
 * sort positions and finally prepends top entries. On load-more it advances the page and requests
 * only the list. The order matters: cards go in before ads, so ad positions count cards, while top
 * entries are added last at index 0. Along the way it reads and updates VM state: page,
 * refreshListData, adList and noDividerPos.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.HomeCardResult
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.computeToList
import com.ralnenor.module_main.net.adService
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.getCurrentSort

/**
 * 推荐频道数据加载：刷新时同时请求卡片、顶部数据和列表数据，
 * 并插入信息流广告；加载更多时只请求列表数据。
 */
internal suspend fun RecommendFeedVM.loadRecommendFeedResult(params: Array<out Any>): AppResult<*> {
    var cardData: AppResult<*>? = null
    var topData: AppResult<*>? = null
    var returnData: ArrayList<HomeNewsBean>? = null

    if (isRefresh) {
        // 刷新，获取卡片数据和顶部数据
        try {
            // Both requests share one try, so if getCardBox throws, the top data is never
            // requested; the refresh still goes on with nulls.
            cardData = apiService().getCardBox()
            topData = apiService().getRecommendTopData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        // 加载，只需要加载页码增加
        page++
    }

    // 获取数据的参数集合
    val map = mutableMapOf<String, Any>()
    map["page"] = page
    map["size"] = pageSize
    // params[0] is the category here and the ad position argument later, so params must hold at
    // least one element.
    map["category"] = (params[0])
    if (isRefresh) {
        val count_space =
            (cardData?.data as HomeCardResult?)?.count_space ?: 0
        // card_size has a floor of 20: count_space 12 or missing card data gives 20, while 35
        // gives 35.
        map["card_size"] = if (count_space < 20) 20 else count_space
    } else {
        // Coordinates are sent only on load-more, and as 0 when location is null.
        map["lng"] = location?.longitude ?: 0
        map["lat"] = location?.latitude ?: 0
    }
    requestTime?.let {
        map["request_time"] = it
    }

    val result = if (!isRefresh) {
        // 加载
        try {
            // Rolling page back before rethrowing lets a retry request the same page again; the
            // refresh request has no such guard.
            apiService().getRecommendData(map)
        } catch (e: Exception) {
            // 请求失败时恢复页码
            page--
            throw e
        }
    } else {
        // 刷新
        apiService().getRecommendRefreshData(map).apply {
            // 重置页码
            page = this.data.page
            // Copies the server list before cards, ads and top entries are inserted into it, so
            // refreshListData later stores only the raw refresh items.
            returnData = this.data.returnData?.let { ArrayList(it) }
        }
    }

    // 插入卡片数据
    val cardList =
        (cardData?.data as HomeCardResult?)?.data
    if (!cardList.isNullOrEmpty()) {
        var dataList = result.data.returnData
        // An empty refresh falls back to a copy of the last non-empty refresh list before cards
        // are merged.
        if (isRefresh && result.data.returnData.isNullOrEmpty()) {
            // 刷新结果为空时沿用上一次的刷新列表
            refreshListData?.let {
                dataList = ArrayList(it)
            }
        }
        computeToList(cardList, dataList, noDividerPos)
        if (!dataList.isNullOrEmpty()) {
            result.data.returnData =
                dataList
        }
    }

    if (isRefresh) {
        if (!returnData.isNullOrEmpty()) {
            // Only non-empty refreshes replace the cached list.
            refreshListData = returnData
        }
    }

    // 广告接口调用（信息流广告）
    if (isRefresh) {
        // adList is reset only on refresh; load-more keeps the previous ads.
        adList.clear()
        try {
            val adResult =
                adService().getAdvertisement(
                    "INFORMATION_FLOW",
                    "APP",
                    params[0].toString()
                )
            if (adResult.isResultSuccess()) {
                val stringBuffer = StringBuffer()
                val buffer = StringBuffer()
                // An ad is kept only if its sort is within 1 to the current list size, its id is
                // set and its mainType is not negative, with null counting as 0. It is then
                // inserted at sort - 1, so sort 3 lands at index 2. Each insert grows the list, so
                // later ads are checked and placed against the enlarged list.
                adResult.data.forEach { adModel ->
                    if (adModel.sort != null && adModel.sort in 1..result.data.returnData.size) {
                        if (adModel.adInfo?.id != null && (adModel.adInfo?.mainType
                                ?: 0) >= 0
                        ) {
                            adList.add(adModel)
                            // A separator goes before every accepted ad except the first.
                            if (adList.size > 1) {
                                stringBuffer.append(",")
                                buffer.append(",")
                            }
                            stringBuffer.append(adModel.adInfo?.id)
                            val adInfo = adModel.adInfo?.title ?: ""
                            buffer.append(adInfo)

                            result.data.returnData.add(
                                adModel.sort!! - 1, HomeNewsBean(
                                    ad = adModel,
                                    main_type = adModel.adInfo?.mainType
                                )
                            )
                        }
                    }
                }
                // The accepted ad ids and titles, joined by commas, are logged even when no ad was
                // accepted (then as empty strings).
                val bpModel = BaseApplication.instance.getBuryingPointModel()
                bpModel?.channelAdLoad?.pTypeId = getCurrentSort()
                bpModel?.channelAdLoad?.bizId = stringBuffer.toString()
                bpModel?.channelAdLoad?.typeName = buffer.toString()
                dingNewLog(bpModel?.channelAdLoad)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 解析顶部数据
    val data = ArrayList<HomeNewsBean>()
    var activity: HomeNewsBean? = null
    var logoModel: HomeNewsBean? = null
    val topList = topData?.data as List<HomeNewsBean>?
    topList?.let {
        it.forEach { card ->
            when (card.main_type) {
                1 -> {
                    card.top_list?.forEach { model ->
                        model.isRecommendChannel = true
                    }
                    if (!card.top_list.isNullOrEmpty()) {
                        activity = card
                    }
                }

                2 -> {
                    if (!card.banner_list.isNullOrEmpty()) {
                        logoModel = card
                    }
                }
            }
        }
        activity?.let { data.add(it) }
        logoModel?.let { data.add(it) }
        // These positions go into the same noDividerPos that computeToList received earlier.
        for (i in 0 until data.size) {
            noDividerPos.add(i)
        }
        if (data.isNotEmpty()) {
            result.data.returnData.addAll(0, data)
        }
    }

    return result
}
