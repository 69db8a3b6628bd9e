/*
 * Loads a paged staggered list of the user's manuscripts, likes or favourites, and runs
 * per-manuscript actions: preview, detail, related topics and delete. load sends the tab from
 * params[0] with the inherited pageNumber and pageSize, then hands the outcome to the base list's
 * onLoadListSuccess or onLoadError. The other methods answer through caller callbacks. Each one
 * ignores START, COMPLETE and any other non-final state.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.BaseAppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.model.ManuscriptDetailModel
import com.ralnenor.module_main.model.MinePublishListResult
import com.ralnenor.module_main.model.StaggeredData
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.launch

/**
 * 我的稿件、点赞、收藏的瀑布流列表：params[0] 是列表的 tab，原样作为 "tab" 发出
 */
class MineStaggeredViewModel(application: Application) : BaseListViewModel<StaggeredItem>(application) {

    /**
     * params must have a non-null first element. An empty or null params[0] throws before any
     * request is made.
     */
    override fun load(vararg params: Any?) {
        simpleRequestData<MinePublishListResult<StaggeredData>>({
            api { apiService().getMyStaggeredNewsList(mutableMapOf("tab" to params[0]!!, "page" to pageNumber, "size" to pageSize)) }
        }) {
            when (it.requestStatus) {
                // returnData may be null here, and it is passed to onLoadListSuccess as is.
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.returnData)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {
                }
            }
        }
    }

    /**
     * 获取稿件预览地址
     *
     * @param onSuccess 预览页地址
     */
    fun getPreviewKey(nm_id: Int, onSuccess: (url: String) -> Unit, onError: (errorMsg: String) -> Unit) {
        viewModelScope.launch {
            // This overload takes the action with the success and error callbacks directly, so no
            // status checking is done here.
            simpleRequestData(RequestAction<BaseAppResult<*>, BaseAppResult<*>>().apply {
                api { requestPreviewArticle(nm_id) }
            }, onSuccess, onError)
        }
    }

    /**
     * 获取稿件详情
     */
    fun getManuscriptDetail(
        cm_id: Int,
        onSuccess: (data: ManuscriptDetailModel) -> Unit,
        onError: (errorMsg: String) -> Unit
    ) {
        simpleRequestData<ManuscriptDetailModel>({
            api { getManuscriptDetailCall(cm_id) }
        }) {
            when (it.requestStatus) {
                // A success with null data does not call onSuccess.
                RequestStatus.SUCCESS -> it.data?.let(onSuccess)
                // A missing error message reaches onError as an empty string.
                RequestStatus.ERROR -> onError(it.error?.errorMsg.orEmpty())
                else -> {
                }
            }
        }
    }

    /**
     * 根据稿件ID获取关联话题，失败时不回调
     */
    fun getTopicListByManuscriptId(id: String, onSuccess: (data: ArrayList<HotTopicModel>) -> Unit) {
        simpleRequestData<ArrayList<HotTopicModel>>({
            api { apiService().getTopicListByManuscriptId(id) }
        }) {
            // Errors are dropped, so onSuccess is the only result the caller can see.
            if (it.requestStatus == RequestStatus.SUCCESS) it.data?.let(onSuccess)
        }
    }

    /**
     * 删除稿件
     */
    fun deleteManuscript(id: Int, globalId: String, onSuccess: () -> Unit, onError: (errorMsg: String) -> Unit) {
        simpleRequestData<Any>({
            api { deleteManuscriptCall(id, globalId) }
        }) {
            when (it.requestStatus) {
                // onSuccess runs on SUCCESS whatever the returned data is.
                RequestStatus.SUCCESS -> onSuccess()
                // A missing error message is replaced by a fixed delete-failed text.
                RequestStatus.ERROR -> onError(it.error?.errorMsg ?: "删除失败")
                else -> {
                }
            }
        }
    }
}
