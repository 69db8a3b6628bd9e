/*
 * Loads one page of activity list items and passes them to the list-paging base class. load builds
 * a RequestAction whose api lambda queries the activity service with the current page, size and
 * fixed filters. A coroutine in viewModelScope then checks an optional cache loader, reports a
 * start status, and turns the call or its exception into an ApiResponse. It maps that response to
 * success, error and complete statuses. Success statuses feed handleData, error statuses go to
 * onLoadError, and all other statuses are ignored.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.ActivitySquareModel
import com.ralnenor.module_main.net.activityApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

//实体ViewModel类
class ActivitySquareEndVM(application: Application) :
    BaseListViewModel<ActivitySquareModel>(application) {

    override fun load(vararg params: Any?) {  //该方法可以带全params个参数，写不写参数都行，获取列表就不写参数
        val action = RequestAction<AppResult<AppListResult<ActivitySquareModel>>, AppResult<AppListResult<ActivitySquareModel>>>()
        // The lambda is only stored here and runs later inside the coroutine, so pageNumber and
        // pageSize are read when the request fires, not when load is called.
        action.api {
            val map = mutableMapOf<String, Any?>()
            map["page"] = pageNumber
            map["size"] = pageSize
            map["status"] = 13
            map["scope"] = "all"
            activityApiService().getActivityList(map) //这里是请求的api，往后跟参数
        }
        viewModelScope.launch {
            // onResult is the single sink for every status, and a success status passes only the
            // returnData list on.
            val onResult: (ResultData<AppListResult<ActivitySquareModel>>) -> Unit = {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> handleData(it.data?.returnData)
                    RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                    else -> {}
                }
            }

            // 先尝试读取缓存，命中则直接返回
            val cache = action.mLoadCache?.invoke()
            if (cache != null) {
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    onResult(cacheResult.value!!)
                    return@launch
                }
            }

            // The start status falls into the empty else branch of onResult, so nothing happens
            // for it here.
            onResult(ResultData.start())
            val response = try {
                // Any throwable from the call other than cancellation is turned into a response, so
                // a failed request becomes an error status and does not end the coroutine.
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops when viewModelScope is
                // cancelled, instead of being reported as a load error.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            // result stays null for empty and error responses, so the final complete status
            // carries null data.
            var result: AppResult<AppListResult<ActivitySquareModel>>? = null
            when (response) {
                is ApiEmptyResponse -> {}
                is ApiSuccessResponse -> {
                    // If transformer is null, body is null, nothing is cached, and the when below
                    // reaches its else branch with error code -100 and a null message.
                    val body = action.transformer?.invoke(response.body)
                    result = body
                    if (body != null) {
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) { saveCache(body) }
                        }
                    }
                    // Code 0 is a fresh (not cached) success, -1 and 488888888 both become error
                    // code -1, and any other code keeps resultCode.
                    when (body?.code) {
                        0 -> onResult(ResultData.success(body!!.resultData, false))
                        -1, 488888888 -> onResult(ResultData.error(AppException(-1, body?.resultMessage)))
                        else -> onResult(
                            ResultData.error(AppException(body?.resultCode ?: -100, body?.resultMessage))
                        )
                    }
                }
                is ApiErrorResponse -> {
                    L.e("\u51fa\u9519\u6570\u636e", response.toString())
                    // This error status reaches onLoadError through the ERROR branch of onResult.
                    onResult(ResultData.error(response.exception))
                }
            }

            // The complete status is sent after every non-cached path and is ignored by onResult.
            onResult(ResultData.complete(result?.resultData))
        }
    }

    /**
     * A null list becomes an empty ArrayList, so the base class always receives a non-null list.
     */
    fun handleData(data: List<ActivitySquareModel>?) {
        if (data == null) {
            onLoadListSuccess(ArrayList())
        } else {
            onLoadListSuccess(data)
        }
    }

}
