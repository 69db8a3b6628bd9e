/*
 * Loads a paged feed of followed items and sends like requests through one Retrofit service. load
 * fetches the page named by the inherited pageNumber and hands the news list to the base class's
 * list handling. Only on a refresh does it also publish the followed entries to followList.
 * postLike reports its outcome through a callback rather than LiveData, and both requests ignore
 * statuses other than success and error.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsModel
import com.ralnenor.module_main.net.ApiService

/**
 * Paging starts at page 1 with 5 items per page.
 */
@ListViewModelConfiguration(defaultPageNumber = 1, defaultPageSize = 5)
class FollowViewModel(application: Application) : BaseListViewModel<FollowModel>(application) {

    val apiService = NewRetrofitHelper.getService(ApiService::class.java)

    /**
     * Set only on refresh, so loading later pages leaves it unchanged.
     */
    var followList: MutableLiveData<List<FollowModel>> = MutableLiveData()

    override fun load(vararg params: Any?) {
        simpleRequestData<FollowNewsModel>({
            api { apiService.getHomeFollowList(pageNumber) }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // A null body or missing nested list is passed on as null.
                    onLoadListSuccess(result.data?.attentionNewsList?.returnData)
                    if (isRefresh) {
                        // A missing list posts an empty list, so observers still get a value on
                        // each refresh.
                        followList.postValue(result.data?.attentionList ?: ArrayList())
                    }
                }
                RequestStatus.ERROR -> {
                    onLoadError(result.error?.errCode, result.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }

    /**
     *   点赞请求
     *	n_id：文章ID
     *	n_type：资讯类型
     *	n_title：标题
     *	n_cover_url：封面
     *	to_u_id：用户ID
     */
    fun postLike(
        type: Int,
        n_id: String,
        n_type: Int,
        n_title: String,
        n_cover_url: List<String>,
        action: Int,
        to_u_id: Int,
        callback: (isSuccess: Boolean, action: Int, msg: String?) -> Unit
    ) {
        simpleRequestData<Any>({
            api {
                // The cover URL list is sent as a single JSON string, not as a list.
                val map = mutableMapOf<String, Any>(
                    "type" to type,
                    "n_id" to n_id,
                    "n_type" to n_type,
                    "n_title" to n_title,
                    "n_cover_url" to n_cover_url.toJsonStr(),
                    "action" to action,
                    "to_u_id" to to_u_id
                )
                apiService.postLike(map)
            }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // action is echoed back so the caller can tell which like state the answer
                    // belongs to.
                    callback.invoke(true, action, null)
                }
                RequestStatus.ERROR -> {
                    callback.invoke(false, action, result.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }

}
