package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.net.ApiService
import com.ralnenor.module_main.net.cache.shortVideoFeedCacheKey
import kotlinx.coroutines.launch

/**
 * Paging starts at page 1 with 20 items per page unless the caller overrides it.
 */
@ListViewModelConfiguration(defaultPageNumber = 1, defaultPageSize = 20)
class ShortVideoViewModel(application: Application) :
    BaseListCacheableViewModel<HomeNewsBean>(application) {

    override fun load(vararg params: Any?) {
        // Only a refresh reads from and writes to the feed cache
        load(RequestAction<AppListResult<HomeNewsBean>>()
            .apiCache(if (isRefresh) {shortVideoFeedCacheKey(*params)} else {null} )
            .api {
                // params[0] and params[1] are cast to Int, so callers must pass the page number
                // first and the page size second; a missing or non-Int value throws here.
                NewRetrofitHelper.getService(ApiService::class.java)
                    .getShortVideos(params[0] as Int, params[1] as Int)
            })

    }

    /**
     * 操作点赞
     */
    fun postLike(
        type: Int,
        n_id: String,
        n_type: Int,
        n_title: String,
        n_cover_url: List<String>,
        action: Int,
        to_u_id: Int,
        callback: (isSuccess: Boolean, type: Int, errorMsg: String?) -> Unit) {
        val retrofitService = NewRetrofitHelper.getService(ApiService::class.java)
        val playLoad = RequestAction<String>().api {
            retrofitService.postLike(
                PostLikeRequest(type, n_id, n_type, n_title, n_cover_url, action, to_u_id))
        }
        viewModelScope.launch {
            sendRequestAsync(playLoad).apply {
                // Statuses other than SUCCESS and ERROR never reach the callback, so a caller
                // waiting on it may wait forever.
                when(requestStatus){
                    RequestStatus.SUCCESS ->{
                        // The callback reports the requested action rather than a server-returned
                        // state, so the caller learns which like/unlike just finished.
                        callback(true, action, error?.errorMsg)
                    }
                    RequestStatus.ERROR ->{
                        callback(false, action, error?.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 关注
     */
    fun updateFollow(
        target_id: Int,
        type: Int,
        callback: (isSuccess: Boolean, type: Int, errorMsg: String?) -> Unit
    ) {
        val playLoad = RequestAction<String>().api {
            NewRetrofitHelper.getService(ApiService::class.java).postUpdateFollow(UpdateFollowRequest(target_id, type))
        }
        viewModelScope.launch {
            sendRequestAsync(playLoad).apply {
                when(requestStatus){
                    RequestStatus.SUCCESS ->{
                        callback(true, type, error?.errorMsg)
                    }
                    RequestStatus.ERROR ->{
                        callback(false, type, error?.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }

}
