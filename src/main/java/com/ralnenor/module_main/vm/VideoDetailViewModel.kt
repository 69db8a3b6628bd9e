/*
 * ViewModel for the video detail screen that loads detail items and publishes them through one
 * LiveData, and sends delete, visibility, creation-rights and share requests. Each request goes
 * through simpleRequestData from the base class. getDetailData and getOneVideoDetail both write
 * the same list, so whichever succeeds last sets what observers see.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.module_main.model.CreationRightModel
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.net.ApiService
import com.ralnenor.module_main.net.apiService as newsApiService

/**
 * 视频详情页面viewmodel
 */
class VideoDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * getRewardAuth does not use this instance; it calls the separately imported newsApiService
     * function instead.
     */
    val apiService = NewRetrofitHelper.getService(ApiService::class.java)

    // 视频详情
    private var detailList = MutableLiveData<ArrayList<HomeNewsBean>>()

    /**
     * Read when getDetailData builds its request; nothing here advances it, so the caller sets the
     * page before each call.
     */
    var pageNumber: Int = 1
    var pageSize: Int = 10

    // 获取视频详情
    fun getDetailData(id: String, channel: String, onErrorResult: ((errorCode: Int, errorMsg: String) -> Unit)? = null) {

        // 开协程获取数据
        simpleRequestData<AppListResult<HomeNewsBean>>(onErrorResult = onErrorResult, onSuccess = {
            it?.returnData?.let {
                // Replaces the whole list rather than appending, so loading page 2 discards page
                // 1; a null returnData leaves the old value.
                detailList.value = it
            }
        }) {
            api { apiService.getVideoDetailList(id, channel, pageNumber, pageSize) }
        }
    }

    /**
     * 视频创作权限
     */

    fun getRewardAuth(onSuccess: ((CreationRightModel) -> Unit)) {
        // onSuccess runs only for a non-null result, and no error callback is passed.
        simpleRequestData<CreationRightModel>(onSuccess = {
            it?.let(onSuccess)
        }) {
            api { newsApiService().getCreationRights() }
        }
    }

    // 获取视频详情 传id
    fun getOneVideoDetail(id: String) {
        // 开协程获取数据
        simpleRequestData<HomeNewsBean>(onSuccess = {
            it?.let { detailList.value = arrayListOf(it) }
        }) {
            // The single item is wrapped in a one-element list and overwrites any list from
            // getDetailData.
            api { apiService.getNewsDetail(id) }
        }
    }

    // 视频详情
    fun getDetailList(): LiveData<ArrayList<HomeNewsBean>> {
        // Returned as read-only LiveData so only this class can set values.
        return detailList
    }

    /**
     * The callback is only invoked on success, always with true and the response text or "".
     */
    fun postDelete(global_ids: String, callback: (successful: Boolean, message: String) -> Unit) {
        // 开协程获取数据
        simpleRequestData<Any>(onSuccess = {
            callback.invoke(true, it?.toString() ?: "")
        }) {
            api { apiService.postNewsDel(mutableMapOf("global_ids" to global_ids)) }
        }
    }

    /**
     * Passes only_me_see back as state so the caller can update its UI.
     */
    fun postOnlyMine(id: String, only_me_see: Int, callback: (successful: Boolean, state: Int, message: String) -> Unit) {
        // 开协程获取数据
        simpleRequestData<Any>(onSuccess = {
            callback.invoke(true, only_me_see, it?.toString() ?: "")
        }) {
            api { apiService.postUpdateNewsStatus(mutableMapOf("id" to id, "only_me_see" to only_me_see)) }
        }
    }

    /**
     * 视频/图文/文章分享统计
     * [n_id] 新闻ID
     * [n_type] 分享类型
     * [to_u_id] 分享给的用户ID
     * [type] 默认传1，代表一次分享
     */
    fun postDetailShare(
        n_id: String?, n_type: Int?, to_u_id: Int?, type: Int = 1
    ) {
        simpleRequestData<Any> {
            api {
                // Null arguments become "" or 0, so a null n_type is sent as 0.
                apiService.postDetailClick(mutableMapOf("n_id" to (n_id ?: ""), "n_type" to (n_type ?: 0), "to_u_id" to (to_u_id ?: 0), "type" to type))
            }
        }
    }
}
