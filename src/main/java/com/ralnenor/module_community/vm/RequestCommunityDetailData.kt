/*
 * Runs one community-detail request as a suspend function and reports each stage to
 * CommunityDetailVM through dispatchResult. If the cache loader yields a value, that value is
 * dispatched and the request is skipped. Otherwise the code emits a start, calls the API and wraps
 * either the reply or the handled exception in an ApiResponse. A successful body is transformed,
 * saved on the IO dispatcher, then sorted by its code into success or error and followed by
 * complete. Only SUCCESS and ERROR change the view model.
 */
package com.ralnenor.module_community.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
import com.ralnenor.module_community.model.CommunityDetailModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L
import me.shouheng.utils.ui.ToastUtils

suspend fun requestCommunityDetailData(action: RequestAction<AppResult<*>, AppResult<*>>, vm: CommunityDetailVM) {
        var result: AppResult<*>? = null
        action.mLoadCache?.invoke()?.let {
            val cache = Transformations.map(MutableLiveData(it.value!!.resultData)) { it1 ->
                ResultData.success(it1, true)
            }
            if (cache.value != null){
                dispatchResult(vm, cache.value!!)
                return
            }
        }
        dispatchResult(vm, ResultData.start<Any>())
        val apiResponse = try {
            //请求数据并转换成ApiResponse
            ApiResponse.create(action.api?.invoke())
        }catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops, instead of being turned into
            // an error response.
            if (e is CancellationException) throw e
            //捕获异常，转换成ApiErrorResponse，禁止抛出错误
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        val apiSuccessResponse = when(apiResponse){
            is ApiEmptyResponse -> {
                // An empty reply dispatches only COMPLETE, which does nothing, so loading is not
                // hidden on this path.
                dispatchResult(vm, ResultData.complete(null))
                return
            }
            is ApiSuccessResponse -> {
                apiResponse.body.let { transResult ->
                    result = action.transformer?.invoke(transResult)
                    result?.let {
                        action.mSaveCache?.let { saveCache ->
                             withContext(Dispatchers.IO){
                                 saveCache(it)
                             }
                        }
                    }
                }
            }
            is ApiErrorResponse -> {
                L.e("出错数据",apiResponse.toString())
                dispatchResult(vm, ResultData.error<Any>(error = apiResponse.exception))
                dispatchResult(vm, ResultData.complete(null))
                return
            }
        }
    when(result?.code){
        0 -> {
            // The false flag differs from the cache path, which passes true.
            dispatchResult(vm, ResultData.success(result?.resultData, false))
        }
        -1, 488888888 -> {
            dispatchResult(
                    vm,
                    ResultData.error<Any>(error = AppException(errCode = -1,
                            errorMsg = result?.resultMessage))
            )
        }
        else -> {
            // Any other code, including a null result, reports resultCode, or -100 when that is
            // null.
            dispatchResult(
                    vm,
                    ResultData.error<Any>(error = AppException(errCode = result?.resultCode?:-100 ,
                            errorMsg = result?.resultMessage))
            )
        }
    }
    dispatchResult(vm, ResultData.complete(result?.resultData))
}



private fun dispatchResult(
        vm: CommunityDetailVM,
        data: ResultData<*>
) {
    data.run {
        when(requestStatus){
            RequestStatus.START -> {

            }
            RequestStatus.SUCCESS -> {
                // A null payload makes SUCCESS a no-op, leaving loading visible.
                val resultData = this.data as CommunityDetailModel?
                resultData?.let {
                    vm.hideLoading()
                    vm.communityDetailLiveData.postValue(it)
                }
            }
            RequestStatus.ERROR -> {
                vm.hideLoading()
                Log.i("日志",error!!.errCode.toString())
                Log.i("日志",(error!!.errCode > 99999999).toString())
                Log.i("日志",error?.errorMsg.toString())
                when{
                    // Example: errCode -1 is not above 99999999, so it goes to onLoadError(-1,
                    // msg); larger codes instead show a toast and post true to errorEvent.
                    error!!.errCode > 99999999 -> {
                        ToastUtils.showLong(error?.errorMsg)
                        vm.errorEvent.postValue(true)
                    }
                    else -> {
                        vm.onLoadError(error?.errCode,error?.errorMsg)
                    }
                }
            }
            // COMPLETE and START need no handling; the final state is set by SUCCESS or ERROR.
            RequestStatus.COMPLETE -> {


            }
        }
    }

}
