/*
 * A paged list view model for live items: load picks one of two list endpoints from its first
 * argument and hands the result to the base class's success or error handlers, while subscribe
 * sends a separate request and calls back only on success.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.ResultList
import com.ralnenor.module_main.net.myApiService

@ListViewModelConfiguration(defaultPageNumber = 1, defaultPageSize = 10)
class SubscribeVM(application: Application) : BaseListViewModel<LiveModel>(application) {

    /**
     * Callers must pass at least one argument, since params[0] is read unconditionally; only a
     * value equal to Int 1 selects live notices.
     */
    override fun load(vararg params: Any?) {
        simpleRequestData<ResultList<LiveModel>>({
            api {
                // 1 loads the live notices, anything else the user's subscriptions
                if (params[0] == 1) {
                    myApiService().getLiveNoticeList(pageSize, pageNumber)
                } else {
                    myApiService().getMySubscribeList(pageSize, pageNumber)
                }
            }
        }) {
            when (it.requestStatus) {
                // Only the page's list is handed on, and statuses other than success or error are
                // ignored.
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.list)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {}
            }
        }
    }

    fun subscribe(liveId: Int, subscribe: Boolean, onSuccess: () -> Unit) {
        simpleRequestData<Any>({
            // The flag maps to 1 for subscribe and 2 for unsubscribe.
            api { myApiService().subscribe(liveId, if (subscribe) 1 else 2) }
        }) {
            // On any non-success status nothing happens, so the caller learns of failure only by
            // onSuccess not running.
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess()
                else -> {}
            }
        }
    }
}
