/*
 * Loads one page of FollowModel entries into the base list view model, choosing the endpoint by
 * `type`, and sends follow operations on request. The fans and follow lists go through
 * simpleRequestData, while the third list runs its request steps inline in viewModelScope:
 * optional cache, start, API call, code mapping, then completion. Every step reports results
 * through onLoadListSuccess or onLoadError from BaseListViewModel. All list calls read the
 * inherited pageNumber and pageSize when they run, so paging state must be set before load.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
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
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.net.ApiService
import com.ralnenor.module_main.net.NewsApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class FansFollowViewModel(application: Application) : BaseListViewModel<FollowModel>(application) {
    /**
     * Created once per view model and shared by all three list loads.
     */
    val apiService = NewRetrofitHelper.getService(ApiService::class.java)

    //界面类型，用来区分粉丝还是关注 0：关注列表 1、粉丝列表
    var type = 0

    /**
     * The vararg params are ignored, and `type` must be set before this call. Any value other than
     * 0 or 1, for example 2, selects getAddFollowList.
     */
    override fun load(vararg params: Any?) {
        when(type)
        {
            0-> getFollowList()
            1-> getFansList()
            else->getAddFollowList()
        }
    }

    //获取粉丝列表
    fun getFansList(){
        // Only SUCCESS and ERROR reach the base class. The other states fall into the empty else
        // branch.
        simpleRequestData<AppListResult<FollowModel>>({
            api {
                apiService.getFansList(pageNumber, pageSize)
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // returnData may be null here when the response or its data is null, and it is
                    // passed on unchanged.
                    onLoadListSuccess(it.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }

    //获取关注列表
    fun getFollowList(){
        // Same flow as getFansList, calling the follow-list endpoint instead.
        simpleRequestData<AppListResult<FollowModel>>({
            api {
                apiService.getFollowList(pageNumber, pageSize)
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onLoadListSuccess(it.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }
    fun getAddFollowList(){
        // Only the api lambda is configured here. The cache, transformer and save hooks read below
        // are whatever RequestAction holds by default.
        val request = RequestAction<AppResult<AppListResult<FollowModel>>, AppResult<AppListResult<FollowModel>>>().apply {
            api {
                apiService.getNewFollowList(1, 2, pageNumber, pageSize)
            }
        }
        viewModelScope.launch {
            // If a load-cache hook exists and returns a value, its resultData is reported as a
            // success marked as coming from cache. The coroutine then returns without calling the
            // API.
            val cache = request.mLoadCache?.invoke()
            if (cache != null) {
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                // The cached result is only delivered when the mapped LiveData already holds a
                // value. Otherwise flow continues to the network request.
                if (cacheResult.value != null) {
                    val resultData = cacheResult.value!!
                    when (resultData.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onLoadListSuccess(resultData.data?.returnData)
                        }
                        RequestStatus.ERROR -> {
                            onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                        }
                        else -> {
                        }
                    }
                    return@launch
                }
            }
            // The start state is routed through the same dispatch as the other steps, so it only
            // has an effect if its status is SUCCESS or ERROR.
            val result = ResultData.start<AppListResult<FollowModel>>()
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onLoadListSuccess(result.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    onLoadError(result.error?.errCode, result.error?.errorMsg)
                }
                else -> {
                }
            }
            // Any throwable from the api call other than cancellation becomes an error response,
            // so the coroutine keeps running and still reports the completion step.
            val response = try {
                ApiResponse.create(request.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create<AppResult<AppListResult<FollowModel>>>(
                    ExceptionHandle.handleException(e)
                )
            }
            // Stays null unless the response is a success. The completion step then receives null
            // data.
            var localResult: AppResult<AppListResult<FollowModel>>? = null

            when (response) {
                is ApiSuccessResponse -> {
                    // If there is no transformer, localResult is null and the code mapping below
                    // takes the else branch. When a save-cache hook exists, it runs on the IO
                    // dispatcher before the result is mapped.
                    localResult =
                        request.transformer?.invoke(response.body)?.apply {
                            request.mSaveCache?.let {
                                withContext(Dispatchers.IO) {
                                    it.invoke(this@apply)
                                }
                            }
                        }
                    // For example, code 0 gives a non-cache success, and -1 or 488888888 give an
                    // error with errCode -1 and the server message. Code 7 with a null resultCode
                    // gives AppException(-100, message).
                    val resData = when (localResult?.code) {
                        0 -> {
                            ResultData.success(localResult!!.resultData, false)
                        }
                        -1, 488888888 -> {
                            ResultData.error(
                                AppException(
                                    -1,
                                    localResult?.resultMessage
                                )
                            )
                        }
                        else -> {
                            ResultData.error(
                                AppException(
                                    localResult?.resultCode ?: -100,
                                    localResult?.resultMessage
                                )
                            )
                        }
                    }
                    when (resData.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onLoadListSuccess(resData.data?.returnData)
                        }
                        RequestStatus.ERROR -> {
                            onLoadError(resData.error?.errCode, resData.error?.errorMsg)
                        }
                        else -> {
                        }
                    }
                }
                is ApiEmptyResponse -> {
                    // 处理空值成功
                }
                is ApiErrorResponse -> {
                    // Logs the raw error response before it is turned into a list error.
                    L.e("出错数据",response.toString())
                    //处理网络请求异常
                    val resultData = ResultData.error<AppListResult<FollowModel>>(response.exception)
                    when (resultData.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onLoadListSuccess(resultData.data?.returnData)
                        }
                        RequestStatus.ERROR -> {
                            onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                        }
                        else -> {
                        }
                    }
                }
            }
            // Runs after every path except the early cache return. It passes the transformed data,
            // or null when the response was empty or an error.
            val resultData = ResultData.complete(localResult?.resultData)
            when (resultData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onLoadListSuccess(resultData.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                }
                else -> {
                }
            }

        }
    }

    /**
     * The `type` parameter shadows the view model's `type` property, so the list mode stays
     * unchanged. target_id and type are sent as one map to attentionOperate. On success the
     * callback's second argument carries the requested type. On error it carries the error code,
     * defaulting to -1 when no error is present.
     */
    fun postFollow(target_id: Int,type:Int,callback: (success: Boolean, errCode: Int, errMsg: String?) -> Unit){
        simpleRequestData<Any>({
            api {
                NewRetrofitHelper.getService(NewsApiService::class.java).attentionOperate(mutableMapOf("target_id" to target_id, "type" to type))
            }
        }) {
            when (it.requestStatus) {
                // Start and complete are handled with empty branches, so the callback fires at
                // most once per state update, only for success or error.
                RequestStatus.START -> {
                }
                RequestStatus.COMPLETE -> {
                }
                RequestStatus.SUCCESS -> {
                    callback(true, type, null)
                }
                RequestStatus.ERROR -> {
                    callback(false, it.error?.errCode ?: -1, it.error?.errorMsg)
                }
            }
        }
    }
}
