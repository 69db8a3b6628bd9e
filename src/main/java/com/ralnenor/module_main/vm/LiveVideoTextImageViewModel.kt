/*
 * Fetches one page of a live video's detail list by id and passes the list, or the error code and
 * message, to the base list view model's callbacks.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application

import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.LiveImageAndTextLiveModel
import com.ralnenor.module_main.model.ResultList
import com.ralnenor.module_main.net.myApiService

class LiveVideoTextImageViewModel(application: Application) :
    BaseListViewModel<LiveImageAndTextLiveModel>(application) {

    override fun load(vararg params: Any?) {
        simpleRequestData<ResultList<LiveImageAndTextLiveModel>>({
            api {
                // The first argument must be the video id as an Int; calling with no arguments or
                // another type throws.
                val id: Int = params[0] as Int
                myApiService().getLiveVideoDetail(
                    id,
                    pageNumber,
                    pageSize
                )

            }
        }) {
            // Only success and error are handled; other statuses do nothing, and a success without
            // data passes null.
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.list)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {
                }
            }
        }
    }

}
