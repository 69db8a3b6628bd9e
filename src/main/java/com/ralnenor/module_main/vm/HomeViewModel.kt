/*
 * Fetches home-screen data: the channel list, hot search recommendations and a channel widget
 * advert, each through simpleRequestData with an api block, and passes results to caller
 * callbacks; updateChannelInfo only sends a channel update.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.AdvertModel
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.SearchPageModel
import com.ralnenor.module_main.model.SearchRecommendModel
import com.ralnenor.module_main.net.cache.homeChannelInfoKey

class HomeViewModel(application: Application) : UserInfoViewModel(application) {


    /**
     * 频道列表
     */
    fun loadChannelInfo(after_edit: Int? = null, lng: String? = null, lat: String? = null, onResult: (List<ChannelItem>) -> Unit) {
        // 编辑后不使用缓存
        val cacheKey = if (after_edit == null) homeChannelInfoKey(lng, lat) else null
        // A cache key is built only for a plain load; when after_edit is set it stays null. Unlike
        // the calls below, this one has no viewModelScope receiver.
        simpleRequestData<List<ChannelItem>>(cacheKey, {
            api {
                fetchChannelList(after_edit, lng, lat)
            }
        }) {
            // Only SUCCESS and ERROR reach onResult, and both give it a non-null list, which is
            // empty on failure or null data.
            if (it.requestStatus == RequestStatus.SUCCESS) {
                onResult(it.data ?: emptyList())
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onResult(emptyList())
            }
        }
    }

    fun loadSearchHot(success: (List<SearchRecommendModel>) -> Unit, error: () -> Unit) {
        viewModelScope.simpleRequestData<SearchPageModel>({
            api {
                searchHotDetail()
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // A missing recommend_list counts as success with an empty list, not as an error.
                success(it.data?.recommend_list ?: emptyList())
            } else if (it.requestStatus == RequestStatus.ERROR) {
                error()
            }
        }
    }

    fun loadChannelWidget(category: String, success: (AdvertModel) -> Unit) {
        viewModelScope.simpleRequestData<AdvertModel>({
            api {
                fetchChannelWidget(category)
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // Failures and null data leave success uncalled.
                it.data?.let { data -> success(data) }
            }
        }
    }

    fun updateChannelInfo(category: String) {
        // The handler is empty, so the outcome is dropped.
        viewModelScope.simpleRequestData<Any>({
            api {
                updateChannelRequest(category)
            }
        }) {
        }
    }
}
