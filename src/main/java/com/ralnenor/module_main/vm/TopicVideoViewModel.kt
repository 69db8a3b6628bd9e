/*
 * Loads one page of a topic's tab list from the network API and passes the result or error to the
 * list handling inherited from BaseListViewModel, which also supplies the paging state.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.model.TopicConversationDetailModel
import com.ralnenor.module_main.net.myApiService

class TopicVideoViewModel(application: Application) :
    BaseListViewModel<StaggeredItem>(application) {

    // params[0] and params[1] are the two Int ids passed to the topic tab list request
    override fun load(vararg params: Any?) {
        simpleRequestData<TopicConversationDetailModel>({
            // Both ids are cast to Int, so a caller passing fewer than two params or non-Int
            // values fails here; pageNumber and pageSize are inherited state.
            api { myApiService().getTopicDetailTabList(params[0] as Int, params[1] as Int, pageNumber, pageSize) }
        }) {
            // Statuses other than SUCCESS and ERROR leave the list untouched.
            when (it.requestStatus) {
                // A missing body or returnData is passed on as null.
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.returnData)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {}
            }
        }
    }
}
