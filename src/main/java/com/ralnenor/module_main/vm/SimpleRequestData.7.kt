package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
import com.ralnenor.module_main.model.HomeNewsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 *     desc   : 将 Http 请求过程中数据结果统一交由 ViewModel 处理
 */
suspend fun simpleRequestData(action: RequestAction, model: ShortVideoViewModel)
{
    fun dispatch(data: ResultData)
    {
        when (data.requestStatus)
        {
            RequestStatus.START ->
            {
                // 请求开始
            }
            RequestStatus.SUCCESS ->
            {
                // returnData may be null here and is passed on unchanged.
                model.onLoadListSuccess((data.data as AppListResult<HomeNewsBean>?)?.returnData)
                val result = data.data as AppListResult<HomeNewsBean>?
                result?.returnData?.map {
                    it.n_id
                }

            }
            RequestStatus.COMPLETE ->
            {
            }
            RequestStatus.ERROR ->
            {
                // errCode and errorMsg reach the model as null when the error is absent.
                model.onLoadError(data.error?.errCode, data.error?.errorMsg)
            }
        }
    }

    //本地缓存存在，并且匹配
    action.mLoadCache?.invoke()?.let { data ->
        val cacheResult = Transformations.map(MutableLiveData(data.value!!.resultData)) {
            // The true flag marks this success as coming from the cache, unlike the network path,
            // which passes false.
            ResultData.success(it, true)
        }
        // A cache hit ends the call here, so no request is made and neither START nor COMPLETE is
        // dispatched; only the cached SUCCESS reaches the model.
        if (cacheResult.value != null) {
            dispatch(cacheResult.value!!)
            return
        }
    }

    // START is sent only on the network path, after a cache miss.
    dispatch(ResultData.start())

    // 请求接口
    // 三种 ApiResponse：ApiSuccessResponse、ApiEmptyResponse 或者 ApiErrorResponse
    val response: ApiResponse<AppResult<*>?> = try {
        // 正常情况下，返回 ApiSuccessResponse
        ApiResponse.create(action.api?.invoke())

    } catch (throwable: Throwable) {
        // 异常情况下，返回 ApiErrorResponse
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }

    // This stays null for empty and error responses, so the final COMPLETE carries null data in
    // those cases.
    var result: AppResult<*>? = null

    // 上面请求接口返回的数据
    when (response) {

        // 空数据
        is ApiEmptyResponse -> {
        }

        // 返回成功数据
        is ApiSuccessResponse -> {
            // 数据转换
            result = action.transformer?.invoke(response.body)

            // 缓存数据到本地
            result?.let {
                // The result is saved before its code is checked, so any non-null transformed
                // result, including a business error, is handed to saveCache.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(it)
                    }
                }
            }

            // 数据状态总分发
            when (result?.code) {
                // 业务成功
                0 -> dispatch(ResultData.success(result!!.resultData, false))
                // 统一按 -1 错误码分发
                -1, 488888888 ->
                    dispatch(ResultData.error(AppException(errCode = -1, errorMsg = result?.resultMessage)))

                // 其他错误状态分发
                else ->
                    dispatch(ResultData.error(AppException(errCode = result?.resultCode ?: -100, errorMsg = result?.resultMessage)))
            }
        }

        // 返回失败数据
        is ApiErrorResponse -> {
            L.e("出错数据",response.toString())

            // 直接使用原始数据不做转换
            dispatch(ResultData.error(response.exception))
        }
    }

    // 不管任何状态都发射完成状态，result 可能为空
    dispatch(ResultData.complete(result?.resultData))

}
