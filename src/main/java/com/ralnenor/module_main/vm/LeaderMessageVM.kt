/*
 * Loads a paged list of messages and the lists around it: a two-level tree chosen by a flag,
 * fields, categories and banners. Each method passes one service call to simpleRequestData and
 * reacts to the result in a callback. The paged load reports through the base list hooks
 * onLoadListSuccess and onLoadError, using the inherited pageNumber and pageSize. The other
 * loaders pass data only to the callback the caller supplies.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.LeaderLevelModel
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.myApiService
import com.ralnenor.module_main.widget.linkage.LinkageEntity
import com.ralnenor.module_main.widget.linkage.SingleChoiceEntity

class LeaderMessageVM(application: Application): BaseListViewModel<LeaderMessageModel>(application)  {


    @Suppress("UNCHECKED_CAST")
    override fun load(vararg params: Any?) {
        // The result type is AppListResult, so the list handed on is its returnData field rather
        // than the response itself.
        simpleRequestData<AppListResult<LeaderMessageModel>>({
            api {
                // The first parameter carries the query map; paging is appended to it
                val t = params[0] as HashMap<String, Any>
                // putAll changes the caller's own map and overwrites any page or size key it
                // already holds. For example, a map with "page" to 1 ends up with "page" to 3 when
                // pageNumber is 3.
                t.putAll(mutableMapOf("page" to pageNumber, "size" to pageSize))
                apiService().getMessageList(t)
            }
        }) { result ->
            when (result.requestStatus) {
                // returnData may be null here, and that null goes to onLoadListSuccess as it is.
                // Statuses other than SUCCESS and ERROR fall through and do nothing.
                RequestStatus.SUCCESS -> onLoadListSuccess(result.data?.returnData)
                RequestStatus.ERROR -> onLoadError(result.error?.errCode, result.error?.errorMsg)
                else -> {}
            }
        }
    }

    /**
     * 加载地区或产业树
     */
    fun loadLeaderTree(isRegion:Int, onSuccess:(List<LeaderLevelModel>) ->Unit) {
        simpleRequestData<List<LeaderLevelModel>>({
            api {
                // isRegion is sent to the service unchanged, so the caller's value alone selects
                // whether the region tree or the industry tree is returned.
                myApiService().getMsgBoardLeaderData(isRegion)
            }
        }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) {
                // The callback runs only when the request succeeds and data is non-null. On
                // failure or empty data nothing is invoked, so the caller gets no signal either
                // way.
                result.data?.run {
                    onSuccess.invoke(this)
                }
            }
        }
    }

    /**
     * 加载领域数据
     */
    fun loadFieldInfo(onSuccess:(List<LinkageEntity>) ->Unit) {
        simpleRequestData<List<LinkageEntity>>({
            api {
                myApiService().getMsgBoardAreaData()
            }
        }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) {
                result.data?.run {
                    onSuccess.invoke(this)
                }
            }
        }
    }

    /**
     * 加载分类目录
     */
    fun loadCategoryData(onSuccess:(List<SingleChoiceEntity>) ->Unit) {
        simpleRequestData<List<SingleChoiceEntity>>({
            api {
                myApiService().getMsgBoardCategoryData()
            }
        }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) {
                result.data?.run {
                    onSuccess.invoke(this)
                }
            }
        }
    }

    /**
     * 加载 Banner
     */
    fun loadBannerData(onSuccess:(List<BannerOne>) ->Unit) {
        simpleRequestData<List<BannerOne>>({
            api {
                // Unlike the other loaders, the data comes from loadBannerDetail instead of from a
                // call on apiService or myApiService.
                loadBannerDetail()
            }
        }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) {
                result.data?.run {
                    onSuccess.invoke(this)
                }
            }
        }
    }


}
