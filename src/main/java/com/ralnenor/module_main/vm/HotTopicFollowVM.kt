/*
 * Loads a paged topic list, either search results or followed topics, and follows or unfollows a
 * single topic. load builds its request inside simpleRequestData and routes the outcome into the
 * list state through onLoadListSuccess or onLoadError. Paging comes from the base class's
 * pageNumber and pageSize. follow reports only through caller callbacks and shows loading between
 * START and COMPLETE.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.fragment.TYPE_TOPIC_SEARCH_RESULT
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.net.myApiService

class HotTopicFollowVM(application: Application) : BaseListViewModel<HotTopicModel>(application) {

    /**
     * 加载话题列表：params[0] 为 2 时按 params[1] 搜索话题，否则加载关注的话题
     */
    override fun load(vararg params: Any?) {
        simpleRequestData<AppListResult<HotTopicModel>>({
            api {
                if (params[0] == TYPE_TOPIC_SEARCH_RESULT) {
                    // Search mode needs a non-null params[1]; the !! throws before any request is
                    // sent.
                    myApiService().getSearchTopicList(
                        mutableMapOf<String, Any>("page" to pageNumber, "size" to pageSize, "tab" to 4, "wd" to params[1]!!)
                    )
                } else {
                    myApiService().getAttentionTopicList(
                        mutableMapOf<String, Any>("page" to pageNumber, "size" to pageSize)
                    )
                }
            }
        }) {
            // Only SUCCESS and ERROR are handled, so START and COMPLETE show no loading here.
            when (it.requestStatus) {
                // A missing data or returnData passes null to onLoadListSuccess.
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.returnData)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg ?: "搜索失败")
                else -> {}
            }
        }
    }

    /**
     * 话题关注
     */
    fun follow(id: Int, isFollow: Boolean, success: (Boolean) -> Unit, fail: (msg: String) -> Unit) {
        simpleRequestData<Any>({
            api {
                // 1 关注，2 取消关注
                myApiService().hottopicAttention(id, if (isFollow) 1 else 2)
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.START -> showLoading()
                RequestStatus.COMPLETE -> hideLoading()
                // The callback gets the requested isFollow, not a value from the response.
                RequestStatus.SUCCESS -> success.invoke(isFollow)
                RequestStatus.ERROR -> fail.invoke(it.error?.errorMsg ?: "请求失败")
                else -> {}
            }
        }
    }
}
