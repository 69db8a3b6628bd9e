/*
 * Loads one page of search results for a feed view model by sending page, size, tab and search
 * term to the search endpoint, then passes the result to the parent class's shared feed handlers.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel

class SearchFeedVM(application: Application) : BaseFeedVM(application) {
    /**
     * Expects the tab at params[0] and the search term at params[1]; a null or missing entry fails
     * there when the request map is built.
     */
    override fun load(vararg params: Any?) {
        simpleRequestData<AppListResult<HomeNewsBean>>({
            api {
                apiService().getSearchList(
                    mutableMapOf(
                        "page" to pageNumber,
                        "size" to pageSize,
                        "tab" to params[0]!!,
                        "wd" to params[1]!!
                    )
                )
            }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // returnData may be null and is passed on unchanged.
                    handleData(result.data?.returnData)
                    // Search success is only reported for tab 1
                    if (params[0] == 1) {
                        // The check compares against the Int 1, so a tab passed as the String "1"
                        // logs nothing.
                        dingNewLog(getBuryingPointModel(getApplication())?.homeSearchSeccess)
                    }
                }
                // Any status other than success or error is ignored.
                RequestStatus.ERROR -> {
                    onLoadError(result.error?.errCode, result.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }
}
