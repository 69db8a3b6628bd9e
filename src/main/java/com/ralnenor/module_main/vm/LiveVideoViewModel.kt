/*
 * Loads paged live-video lists, banner entries and booking requests through simpleRequestData,
 * which takes an optional cache key, a request block and a callback on the result status. List
 * results go to onLoadListSuccess or onLoadError, while the banner and booking calls report back
 * through callbacks given by the caller. Any status other than SUCCESS or ERROR is ignored.
 */
package com.ralnenor.module_main.vm

import android.app.Application

import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.ResultList
import com.ralnenor.module_main.net.LiveApi
import com.ralnenor.module_main.net.cache.liveFeedCacheKey
import com.ralnenor.module_main.net.cache.liveNoticeCacheKey

/**
 * Sets the default page number to 1 and the default page size to 10.
 */
@ListViewModelConfiguration(defaultPageNumber = 1, defaultPageSize = 10)
class LiveVideoViewModel(application: Application) : BaseListCacheableViewModel<LiveModel>(application) {

    override fun load(vararg params: Any?) {
        // Only a refresh reads from and writes to the feed cache
        val key = if (isRefresh) liveFeedCacheKey(*params) else null
        // For a load-more the key is null, so no feed cache is used; params only shape the key,
        // and the request itself uses pageNumber and pageSize.
        simpleRequestData<ResultList<LiveModel>>(key, {
            api { LiveApi.getLiveList(pageNumber, pageSize) }
        }) { result: ResultData<ResultList<LiveModel>> ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> onLoadListSuccess(result.data?.list)
                RequestStatus.ERROR -> onLoadError(result.error?.errCode, result.error?.errorMsg)
                else -> {}
            }
        }
    }

    /**
     * 获取广告位直播列表
     * @param onSuccess: 成功的回调
     * @param onFail: 失败的回调
     */
    fun getBannerList(onSuccess: (List<LiveModel>) -> Unit, onFail: () -> Unit) {
        // Unlike load, the banner request passes a cache key on every call.
        val key = liveNoticeCacheKey()
        simpleRequestData<List<LiveModel>>(key, {
            api { LiveApi.getBannerList() }
        }) { result: ResultData<List<LiveModel>> ->
            when (result.requestStatus) {
                // A success with null data reaches onSuccess as an empty list.
                RequestStatus.SUCCESS -> onSuccess(result.data ?: emptyList())
                RequestStatus.ERROR -> onFail()
                else -> {}
            }
        }
    }

    /**
     * 直播间预约
     * @param liveId: 关联的直播间Id
     * @param bookFlag: 预约标记
     */
    fun subscribe(liveId: Int, bookFlag: Boolean, onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        // Uses the overload with no key, so a booking result is not cached; the error message may
        // be null.
        simpleRequestData<Any>({
            api { LiveApi.subscribe(liveId, bookFlag) }
        }) { result: ResultData<Any> ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess()
                RequestStatus.ERROR -> onFail(result.error?.errorMsg)
                else -> {}
            }
        }
    }
}
