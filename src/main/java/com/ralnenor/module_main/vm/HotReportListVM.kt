/*
 * Fetches one page of hot report items for the category given as the first load argument, then
 * sets a display layout on each item before passing the list to the base list view model. Results
 * arrive in the callback, where success goes through handleData and errors go to onLoadError.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.HotReportModel
import com.ralnenor.module_main.net.apiService

class HotReportListVM(application: Application) : BaseListViewModel<HotReportModel>(application) {

    /**
     * params[0] must be an Int, otherwise the cast throws; pageNumber and pageSize come from the
     * base class.
     */
    override fun load(vararg params: Any?) {
        simpleRequestData<AppListResult<HotReportModel>>({
            api {
                apiService().getMessageClassifyNews(
                    pageNumber, pageSize, params[0] as Int
                )
            }
        }) {
            // Statuses other than SUCCESS and ERROR are ignored.
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> handleData(it.data?.returnData)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {}
            }
        }
    }

    fun handleData(data: List<HotReportModel>?) {
        // A null body is reported as an empty successful page, not as an error.
        if (data == null) {
            onLoadListSuccess(arrayListOf())
        } else {
            // Models are changed in place before the list is delivered.
            data.forEach {
                checkLeaderBoardNewsImageType(it)
            }
            onLoadListSuccess(data)
        }
    }
}

fun checkLeaderBoardNewsImageType(model: HotReportModel) {
    // The type is checked first, so types "4" and "5" get BigImage even when imgs is empty.
    when (model.type) {
        "4", "5" -> model.app_news_type = HomeNewsType.BigImage
        else -> {
            if (model.imgs.isNullOrEmpty()) {
                model.app_news_type = HomeNewsType.NoImage
            } else {
                model.app_news_type = getModelImageType(model.use_id_type, model.cover_show_type)
            }
        }
    }
}
