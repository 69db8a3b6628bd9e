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
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.MessageNoticeModel
import com.ralnenor.module_main.net.ApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

//系统消息
class MessageSystemViewModel(application: Application) : BaseListViewModel<MessageNoticeModel>(application) {

    //定义API接口
    val apiService = NewRetrofitHelper.getService(ApiService::class.java)


    /**
     * params[0] must be present; an empty call throws before any request is built. Only the exact
     * text "系统通知" selects messageType 1, and any other value, including the activity label,
     * requests messageType 2.
     */
    override fun load(vararg params: Any?) {
        val action = RequestAction<AppResult<AppListResult<MessageNoticeModel>>, AppResult<AppListResult<MessageNoticeModel>>>().apply {
            api {
                if (params[0] == "系统通知") {
                    //系统通知
                    apiService.getMessageSystemActionList(
                            request_type = 1,
                            type = 1,
                            page = pageNumber,
                            size = pageSize
                    )
                } else {
                    //活动通知
                    apiService.getMessageSystemActionList(
                            request_type = 2,
                            type = 1,
                            page = pageNumber,
                            size = pageSize
                    )
                }
            }
        }
        viewModelScope.launch {
            //获取缓存
            val liveData = action.mLoadCache?.invoke()
            if (liveData != null) {
                // This throws if a cache LiveData is returned with no value yet, because value is
                // forced non-null here.
                val cacheResult = Transformations.map(MutableLiveData(liveData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                // A map over a LiveData nobody observes may leave value null, in which case the
                // network request still runs.
                if (cacheResult.value != null) {
                    with(cacheResult.value!!) {
                        when (this.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                onLoadListSuccess(this.data?.returnData)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(this.error?.errCode, this.error?.errorMsg)
                            }
                            else -> {
                            }
                        }
                    }
                    // A usable cached result ends the load here, so no network request is made for
                    // this call.
                    return@launch
                }
            }

            // A start state is neither SUCCESS nor ERROR, so nothing is delivered to the list
            // here.
            with(ResultData.start<AppListResult<MessageNoticeModel>>()) {
                when (this.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onLoadListSuccess(this.data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(this.error?.errCode, this.error?.errorMsg)
                    }
                    else -> {
                    }
                }
            }

            // Any exception thrown by the request or transformer other than cancellation is turned
            // into an error response, so the coroutine continues to the completion step.
            val response : ApiResponse<AppResult<AppListResult<MessageNoticeModel>>> = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            //结果集
            val result: AppResult<AppListResult<MessageNoticeModel>>? = when (response) {
                //返回空数据
                is ApiEmptyResponse -> {
                    // An empty body produces neither success nor error callbacks, only the
                    // complete step below.
                    null
                }
                //返回响应成功数据
                is ApiSuccessResponse -> {
                    //转换结果集
                    val successResult = action.transformer?.invoke(response.body)?.also {
                        //缓存
                        action.mSaveCache?.apply {
                            // The cache write runs on the IO dispatcher and finishes before the
                            // result code is checked.
                            withContext(Dispatchers.IO) {
                                invoke(it)
                            }
                        }

                    }
                    //按返回码处理结果
                    when {
                        // Code 0 is the only success; the false flag marks data as coming from the
                        // network, not the cache.
                        successResult?.code == 0 -> with(ResultData.success<AppListResult<MessageNoticeModel>>(successResult.resultData, false)) {
                            when (this.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    onLoadListSuccess(this.data?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    onLoadError(this.error?.errCode, this.error?.errorMsg)
                                }
                                else -> {
                                }
                            }
                        }

                        // Both -1 and 488888888 are reported with error code -1 and the server
                        // message.
                        successResult?.code == -1 || successResult?.code == 488888888 -> with(ResultData.error<AppListResult<MessageNoticeModel>>(AppException(-1, successResult?.resultMessage))) {
                            when (this.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    onLoadListSuccess(this.data?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    onLoadError(this.error?.errCode, this.error?.errorMsg)
                                }
                                else -> {
                                }
                            }
                        }

                        else -> with(ResultData.error<AppListResult<MessageNoticeModel>>(AppException(successResult?.resultCode
                                ?: -100, successResult?.resultMessage))) {
                            when (this.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    onLoadListSuccess(this.data?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    onLoadError(this.error?.errCode, this.error?.errorMsg)
                                }
                                else -> {
                                }
                            }
                        }

                    }
                    // The transformed result is kept even on error codes, so the complete step may
                    // carry its data.
                    successResult
                }
                //返回响应失败数据
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    // The exception is the one carried by the failed response.
                    with(ResultData.error<AppListResult<MessageNoticeModel>>(response.exception)) {
                        when (this.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                onLoadListSuccess(this.data?.returnData)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(this.error?.errCode, this.error?.errorMsg)
                            }
                            else -> {
                            }
                        }
                    }
                    null
                }
            }

            //请求完成方法回调
            with(ResultData.complete<AppListResult<MessageNoticeModel>>(result?.resultData )) {
                when (this.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onLoadListSuccess(this.data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(this.error?.errCode, this.error?.errorMsg)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
