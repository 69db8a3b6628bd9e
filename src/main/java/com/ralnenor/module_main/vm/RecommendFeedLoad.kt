/*
 * Builds one page of the recommend feed for RecommendFeedVM, and isRefresh picks the path. On
 * refresh it first fetches the card box and the top data, then requests the refresh list with a
 * card_size, merges card data into the list, inserts ads at their sort positions, logs the
 * accepted ads, and puts the top-list and banner headers in front. On load more it advances page,
 * sends the location and gives the page back if the request throws. The VM's page,
 * refreshListData, adList and noDividerPos carry state between calls.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_network.base.AppListResult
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
 * params[0] is the category and is also the ad site id, so callers must pass it and it must be
 * non-null.
 */
internal suspend fun RecommendFeedVM.loadRecommendFeed(vararg params: Any?): AppResult<AppListResult<HomeNewsBean>> = run {
    var cardList: AppResult<HomeCardResult>? = null
    var topResult: AppResult<List<HomeNewsBean>>? = null
    // Both calls share one try block, so if getCardBox throws, topResult stays null and no header
    // is built. The failure is swallowed and the feed still loads.
    if (isRefresh) {
        // 卡片和头部数据在同一个请求块中，卡片失败时不再请求头部数据
        try {
            cardList = apiService().getCardBox()
            topResult = apiService().getRecommendTopData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        page++
    }


    val m: MutableMap<String, Any> = mutableMapOf()

    /**
     * 列表接口参数
     * page 分页
     * size 分页大小
     * category 渠道type
     * card_size 卡片个数(刷新时)
     * lng 经度(加载更多时)
     * lat 纬度(加载更多时)
     * request_time 请求时间
     */
    m.apply {
        //isRefresh为true时是刷新,其他情况都是加载更多
        put("page", page)
        put("size", pageSize)
        put("category", params[0]!!)
        if (isRefresh) {
            //如果返回卡片，则填充卡片个数，小于20或者不返回，则默认20条
            val card = cardList?.data
            val cardSize: Int = card?.count_space ?: 0

            // The card count never goes below 20: count_space 12 gives 20, 35 gives 35, and a
            // missing card box gives 0, then 20.
            put("card_size", if (cardSize < 20) 20 else cardSize)

        } else {
            // Without a location, both coordinates are sent as 0.
            put("lng", location?.longitude ?: 0)
            put("lat", location?.latitude ?: 0)
        }

        // request_time is left out entirely while it is null.
        requestTime?.let {
            put("request_time", it)
        }

    }

    var result: AppResult<AppListResult<HomeNewsBean>>? = null
    // Only the load-more branch rolls back page. A refresh failure leaves page untouched and
    // propagates to the caller.
    result = if (!isRefresh) {
        //false是下一页
        try {
            apiService().getRecommendData(m)
        } catch (e: Exception) {
            // A failed load-more gives its page back, so the next try asks for the same page.
            page--
            throw e
        }
    } else {
        //true是刷新
        apiService().getRecommendRefreshData(m)
    }


    var refreshData: ArrayList<HomeNewsBean>? = null
    //刷新回来后重置page
    if (isRefresh) {
        //当前接口返回的list集合
        refreshData = ArrayList(result.data.returnData)
        page = result.data.page

    }

    val cardData = cardList?.data?.data
    if (!cardData.isNullOrEmpty()) {
        val appListResult = result!!.data
        var list = appListResult.returnData
        // If a refresh returns an empty list, a copy of the last cached refresh list is used as
        // the base for the cards.
        if (isRefresh && (list == null || list.isEmpty())) {
            list = refreshListData?.let { ArrayList(it) } ?: list
        }
        computeToList(cardData, list, noDividerPos)
        if (list.isNotEmpty()) {
            appListResult.returnData = list
        }
    }


    if (isRefresh) {
        refreshData?.let {
            // An empty refresh keeps the previously cached list.
            if (!it.isNullOrEmpty()) {
                refreshListData = it
            }
        }

        // Cleared on each refresh, so adList holds only the ads accepted this time.
        adList.clear()

        try {
            val siteId: String = params[0].toString()

            val adResult =
                adService().getAdvertisement("INFORMATION_FLOW", "APP", siteId)

            if (adResult.isResultSuccess()) {
                val ids = StringBuffer()
                val titles = StringBuffer()
                adResult.data.forEach { adModel ->

                    val sort = adModel.sort

                    // sort is 1-based and is checked against the current size, which grows as ads
                    // are inserted. With 10 items, sort 10 lands at index 9 and sort 11 is
                    // skipped. Earlier ads shift the positions of later ones.
                    if (sort != null && sort >= 1 && sort <= result!!.data.returnData.size) {

                        // An ad needs an id and a mainType of at least 0. A missing mainType
                        // counts as -1 and is rejected.
                        if (adModel.adInfo?.id != null && (adModel.adInfo!!.mainType ?: -1) >= 0) {
                            adList.add(adModel)

                            // A separator goes before every accepted ad except the first.
                            if (adList.size > 1) {
                                ids.append(",")
                                titles.append(",")
                            }
                            ids.append(adModel.adInfo!!.id)
                            titles.append(adModel.adInfo!!.title ?: "")

                            result!!.data.returnData.add(
                                sort - 1, HomeNewsBean(
                                    main_type = adModel.adInfo?.mainType,
                                    ad = adModel
                                )
                            )

                        }
                    }
                }

                // Logging only runs when the ad request succeeds. ids and titles are comma-joined
                // in the same order, and a missing title becomes an empty string.
                val buryingPointModel =
                    BaseApplication.getInstance().getBuryingPointModel()
                val channelAdLoad = buryingPointModel?.channelAdLoad
                channelAdLoad?.pTypeId =
                    getCurrentSort()
                channelAdLoad?.bizId =
                    ids.toString()
                channelAdLoad?.typeName =
                    titles.toString()

                dingNewLog(channelAdLoad)

            }
        } catch (e: Exception) {
            // Ad failures are swallowed so the feed is still returned.
            e.printStackTrace()
        }

    }

    //如果是刷新的情况，添加头部banner等数据
    val headerDataList = ArrayList<HomeNewsBean>()
    // topResult is only assigned on refresh, so load-more pages never get headers.
    if (topResult != null) {
        (topResult.data as List<HomeNewsBean>?)?.let {
            var topListData: HomeNewsBean? = null
            var bannerListData: HomeNewsBean? = null
            // main_type 1 is the top list and 2 is the banner. A later non-empty entry of the same
            // type replaces an earlier one.
            it.forEach { response ->
                when (response.main_type) {
                    1 -> {
                        response.top_list?.forEach {
                            it.isRecommendChannel = true
                        }
                        if (!response.top_list.isNullOrEmpty())
                            topListData = response
                    }
                    2 -> {
                        if (!response.banner_list.isNullOrEmpty())
                            bannerListData = response
                    }
                }
            }
            // At most two headers are added, top list first, then banner.
            topListData?.let {
                headerDataList.add(it)
            }
            bannerListData?.let {
                headerDataList.add(it)
            }

            // Header indices 0 and 1 are recorded in noDividerPos.
            headerDataList.forEachIndexed { index, _ ->
                noDividerPos.add(index)
            }
            if (headerDataList.isNotEmpty()) {
                // Headers go in at index 0 after the ads, so every card and ad position shifts
                // down by the number of headers.
                result!!.data.returnData.addAll(0, headerDataList)
            }
        }
    }

    return result!!
}
