/*
 * Sends follow or unfollow requests and loads paged user lists, either search results or the
 * follow list. Both calls go through simpleRequestData, whose callback receives each request
 * status in turn. postFollow shows and hides loading on START and COMPLETE and reports the outcome
 * to its caller, while load passes results to the inherited list success and error handlers,
 * paging by pageNumber and pageSize.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.myApiService

class ResultUserViewModel(application: Application) : BaseListViewModel<FollowModel>(application) {

    /**
     * 关注&取消关注
     */
    fun postFollow(target_id: Int, type: Int, callback: (status: Boolean, type: Int, errMsg: String?) -> Unit) {
        simpleRequestData<Any>({
            api {
                apiService().attentionOperate(
                    mutableMapOf(
                        "target_id" to target_id,
                        "type" to type
                    )
                )
            }
        }) { data ->
            when (data.requestStatus) {
                RequestStatus.START -> {
                    showLoading()
                }
                RequestStatus.COMPLETE -> {
                    hideLoading()
                }
                RequestStatus.SUCCESS -> {
                    // The type passed in is echoed back, so the caller can tell which operation
                    // finished.
                    callback(true, type, null)
                }
                RequestStatus.ERROR -> {
                    callback(false, type, data.error?.errorMsg)
                }
            }
        }
    }


    /**
     * 搜索用户列表（params[0] == 1）或关注列表
     */
    override fun load(vararg params: Any?) {
        simpleRequestData<AppListResult<FollowModel>>({
            api {
                // Any first argument other than 1, including null, loads the follow list instead
                // of the search.
                if (params[0] == 1) {
                    // The keyword in params[1] must be non-null when searching, or the !! throws.
                    apiService().getSearchUserList(
                        mutableMapOf("page" to pageNumber, "size" to pageSize, "tab" to 3, "wd" to params[1]!!)
                    )
                } else {
                    myApiService().getFollowList(pageNumber, pageSize)
                }
            }
        }) { data ->
            when (data.requestStatus) {
                // START and COMPLETE are ignored here, so list loads show no loading indicator.
                RequestStatus.SUCCESS -> {
                    onLoadListSuccess(data.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    onLoadError(data.error?.errCode, data.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }
}
