/*
 * Loads a paged list of manuscripts for a topic tab and sends like or unlike requests for an item.
 * load passes the caller's two integer params, plus the base class's pageNumber and pageSize,
 * through simpleRequestData, then hands the returned list or the error to the base list handlers.
 * postLike builds a request map, shows loading on START, hides it on COMPLETE, and reports the
 * outcome through its callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.TopicConversationDetailModel
import com.ralnenor.module_main.net.myApiService

/**
 * Page numbering for this list starts at 1 rather than the base default.
 */
@ListViewModelConfiguration(defaultPageNumber = 1)
class TopicHotViewModel(application: Application) : BaseListViewModel<ManuscriptModel>(application) {
    override fun load(vararg params: Any?) {
        simpleRequestData<TopicConversationDetailModel>({
            // params must hold at least two Int values in this order; a missing or non-Int entry
            // throws when the request block runs.
            api { myApiService().getTopicDetailTabList(params[0] as Int, params[1] as Int, pageNumber, pageSize) }
        }) { resultData ->
            when (resultData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // returnData is null when data is null, and it is passed on as is.
                    onLoadListSuccess(resultData.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }

    fun postLike(
        n_id: Int,
        n_type: Int,
        n_title: String,
        n_cover_url: List<String>,
        to_u_id: Int,
        action: Int,
        callback: ((success: Boolean, action: Int?, errorMsg: String?)->Unit)
    ) {
        simpleRequestData<Any>({
            api {
                //点赞，取消点赞
                val data = mutableMapOf<String, Any>()
                data["type"] = 1
                data["n_id"] = n_id
                data["n_type"] = n_type
                data["n_title"] = n_title
                // The cover URL list is sent as one string made by toJsonStr, not as a list.
                data["n_cover_url"] = n_cover_url.toJsonStr()
                data["to_u_id"] = to_u_id
                data["action"] = action
                myApiService().postLike(data)
            }
        }) { resultData ->
            when (resultData.requestStatus) {
                RequestStatus.START -> {
                    showLoading()
                }
                RequestStatus.COMPLETE -> {
                    hideLoading()
                }
                RequestStatus.SUCCESS -> {
                    // The reported action is the flipped value: sending action 1 reports 0, and
                    // any other action reports 1.
                    callback(true, if (action == 1) 0 else 1, null)
                }
                RequestStatus.ERROR -> {
                    // On failure the same flipped action is reported, together with the error
                    // message, which may be null.
                    callback(false, if (action == 1) 0 else 1, resultData.error?.errorMsg)
                }
            }
        }
    }
}
