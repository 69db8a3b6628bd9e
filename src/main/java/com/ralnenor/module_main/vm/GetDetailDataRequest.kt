/*
 * Runs one request described by a RequestAction and reports each stage through handle, which
 * drives the view model's load callbacks and the caller's onSuccess or onError. A cached value
 * from mLoadCache is reported as success without a network call. Otherwise a start status precedes
 * action.api; a success body goes through action.transformer, is saved with mSaveCache on the IO
 * dispatcher and is mapped by its code. A complete status carrying the result data is sent last.
 */
package com.ralnenor.module_main.vm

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

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

suspend fun NewsDetailViewModel.getDetailDataRequest(action: RequestAction<Any?, Any?>, onSuccess: (Any?) -> Unit, onError: (AppException?) -> Unit) {
  // Only SUCCESS and ERROR reach the callbacks; start and complete statuses pass through with no
  // effect.
  fun handle(data: ResultData<Any?>) {
    when (data.requestStatus) {
      RequestStatus.SUCCESS -> {
        onLoadSuccess()
        onSuccess(data.data)
      }
      RequestStatus.ERROR -> {
        onLoadError(data.error?.errCode, data.error?.errorMsg)
        onError(data.error)
      }
      else -> {}
    }
  }

  // Maps a result code to a status: 0 succeeds, -1 and 488888888 both report error code -1, and
  // any other code reports resultCode, or -100 when the result is null; for example, code 5 with
  // resultCode 7 reports 7.
  fun handleResult(result: AppResult<*>?) {
    when (result?.code) {
        // 请求成功
        0 -> {
          handle(ResultData.success(result!!.resultData, false))
        }
        // 返回码为 -1 或 488888888 时统一按 -1 报错
          -1, 488888888 ->{
          handle(ResultData.error<Any>(AppException(-1, result?.resultMessage)) as ResultData<Any?>)
        }
        else -> {
            // 其他返回码，结果为空时错误码为 -100
          handle(ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)) as ResultData<Any?>)
        }
      }
  }

  val cacheLiveData = action.mLoadCache?.invoke()
  // A cache hit returns early, so no start, network or complete status is emitted.
  if (cacheLiveData != null) {
    val cachedData = ((cacheLiveData as LiveData<*>).value!! as AppResult<*>).resultData
    val map = MutableLiveData(ResultData.success(cachedData, true))
    if (map.value != null) {
      handle(map.value as ResultData<Any?>)
      return
    }
  }
  handle(ResultData.start())

  val apiResponse = try {
    ApiResponse.create(action.api?.invoke() as AppResult<*>?)
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    ApiResponse.create(ExceptionHandle.handleException(e))
  }

  var result: AppResult<*>? = null
  when (apiResponse) {
    is ApiEmptyResponse -> {
      result = null
    }
    is ApiSuccessResponse -> {
      result  = action.transformer?.invoke(apiResponse.body as Any?) as AppResult<*>?
      result?.apply {
        action.mSaveCache?.let {
          withContext(Dispatchers.IO) {
            saveCacheResult(it, this@apply)
          }
        }
      }
      handleResult(result)
    }
    is ApiErrorResponse -> {
        // 网络请求失败的情况
      L.e("出错数据", apiResponse.toString())
      handle(ResultData.error<Any>(apiResponse.exception) as ResultData<Any?>)
      result = null
    }
  }

  handle(ResultData.complete(result?.resultData))
}
