/*
 * A view model for a paged news feed that loads recommended items through a cached request. Only
 * refresh loads pass a cache key built from the same params sent to the API, so later pages always
 * go to the network. A successful result records the server's request time and hands its items to
 * handleData. A failed result goes to onLoadError.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.AdModel
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.net.cache.recommendFeedCacheKey
import com.tencent.map.geolocation.TencentLocation

@ListViewModelConfiguration(defaultPageNumber = 0)
class RecommendFeedVM(application: Application) : BaseFeedVM(application) {

    var page = 0
    val adList = arrayListOf<AdModel>()
    var noDividerPos = arrayListOf<Int>()

    var refreshListData: ArrayList<HomeNewsBean>? = null
    var location: TencentLocation? = null
    var requestTime: Int? = null

    /**
     * Whether a model counts as a main type is decided entirely by getCardType.
     */
    override fun checkMainType(model: HomeNewsBean): Boolean {
        return getCardType(model)
    }

    override fun load(vararg params: Any?) {
        //旧的缓存key
        val oldKey = if (isRefresh) recommendFeedCacheKey(*params) else null
        //如果key等于空，不走缓存
        simpleRequestData<AppListResult<HomeNewsBean>>(oldKey, {
            api { loadRecommendFeed(*params) }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // Overwritten on each successful load, and becomes null when the response has
                    // no data.
                    requestTime = result.data?.request_time
                    //返回缓存数据
                    handleData(result.data?.returnData)
                    //收集返回数据的id
                    val ids = arrayListOf<Any?>()
                    result.data?.returnData?.forEach {
                        ids.add(it.n_id)
                    }
                }
                RequestStatus.ERROR -> {
                    // The error code and message are passed on as they are, and either may be
                    // null.
                    onLoadError(result.error?.errCode, result.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }

}
