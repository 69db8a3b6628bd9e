/*
 * Each function forwards to myApiService and returns its AppResult unchanged; only subscribe
 * converts an argument.
 */
package com.ralnenor.module_main.net

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.ResultList

/**
 * 直播列表页的接口：直播列表、直播预告(轮播)、预约/取消预约(type 1 预约，2 取消)
 */
object LiveApi {
    /**
     * Arguments are passed by name, so the order of this signature need not match the service's.
     */
    suspend fun getLiveList(page: Int, size: Int): AppResult<ResultList<LiveModel>> =
        myApiService().getLiveList(size = size, page = page)

    suspend fun getBannerList(): AppResult<List<LiveModel>> = myApiService().getLiveNotice()

    /**
     * For example subscribe(42, false) passes 2 as the second argument.
     */
    suspend fun subscribe(liveId: Int, bookFlag: Boolean): AppResult<Any> =
        myApiService().subscribe(liveId, if (bookFlag) 1 else 2)
}
