/*
 * Runs one certification fetch for DDEachIdentificationViewModel and reports through callback,
 * message and the model's onLoadSuccess/onLoadError. The RequestAction supplies an optional cache
 * loader, api call, transformer and cache saver. A cached value that maps to non-null data ends
 * the call early. Otherwise a start state is dispatched, the api is invoked, and its response is
 * classified and routed by result code, then a complete state is dispatched. Each ResultData goes
 * through the same switch: SUCCESS hands non-null data to callback, ERROR reports code and
 * message, and other statuses do nothing.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.LiveData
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
import com.ralnenor.module_main.model.DDIdentifyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

public suspend fun getUserCertificationRequest(
  model: DDEachIdentificationViewModel,
  action: RequestAction,
  callback: (userData: DDIdentifyModel) -> Unit,
  message: (msg: String?) -> Unit,
) {
  // Passed to message whenever an ERROR state carries no errorMsg of its own.
  val defaultMsg: String = "获取认证信息失败"
  if (action.mLoadCache != null) {
    // The cached LiveData must already hold an AppResult; the !! below throws if its value is
    // empty.
    val cacheFlow = action.mLoadCache!!.invoke()
    if (cacheFlow != null) {
      val cacheResultData: Any? =
          (cacheFlow.value!!
              as AppResult).resultData
      val mutableLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>(cacheResultData)
      // The cached resultData is wrapped and run through the shared mapper to get a ResultData
      // whose status can be dispatched.
      val mapData: LiveData<ResultData<Any?>> =
          Transformations.map(
              mutableLiveData,
              DDEachIdentificationViewModelGetUserCertificationRequestMapper,
          )
          as LiveData<ResultData<Any?>>
      if (mapData.value != null) {
        val resultData: ResultData<Any?> = mapData.value as ResultData<Any?>
        if (resultData.requestStatus == RequestStatus.SUCCESS) {
          val data: Any? = resultData.data
          if (data != null) {
            callback(data as DDIdentifyModel)
          }
          model.onLoadSuccess()
        } else if (resultData.requestStatus == RequestStatus.ERROR) {
          model.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
          message(resultData.error?.errorMsg ?: defaultMsg)
        }
        // Returning here skips the start dispatch, the network call and the complete dispatch; a
        // null mapped value instead falls through to the request below.
        return
      }
    }
  }
  // The start state goes through the same status switch as every other state here, so it reaches
  // callback or message only if its status is SUCCESS or ERROR.
  val startData: ResultData<Any?> = ResultData.start()
  if (startData.requestStatus == RequestStatus.SUCCESS) {
    val data: Any? = startData.data
    if (data != null) {
      callback(data as DDIdentifyModel)
    }
    model.onLoadSuccess()
  } else if (startData.requestStatus == RequestStatus.ERROR) {
    model.onLoadError(startData.error?.errCode, startData.error?.errorMsg)
    message(startData.error?.errorMsg ?: defaultMsg)
  }
  var failedResult: AppResult? = null
  // With a null api this is create(null); any thrown error is converted by ExceptionHandle, so the
  // failure reaches the when below as a response instead of escaping this function.
  val apiResponse: ApiResponse<*> = try {
    ApiResponse.create(action.api?.invoke() as AppResult?)
  } catch (e: Throwable) {
    ApiResponse.create(ExceptionHandle.handleException(e))
  }
  when (apiResponse) {
    is ApiSuccessResponse -> {
      // 请求成功
      val body: Any? = apiResponse.body
      // failedResult holds the transformed body for every later step. It stays null when no
      // transformer is set or the transformer returns null. It is also the source of the data for
      // the final complete state.
      failedResult = action.transformer?.invoke(body) as AppResult?
      val saveCache = action.mSaveCache
      // Saving happens before the code is inspected, so results that carry error codes are cached
      // as well.
      if (failedResult != null && saveCache != null) {
        val transformResult: AppResult? = failedResult
        // Persist the transformed result on the IO dispatcher before continuing
        withContext(Dispatchers.IO) { saveCache.invoke(transformResult) }
      }
      val code: Int? = failedResult?.code
      // Example: code 5 with resultCode 7 falls to the else branch and reports errCode 7. A null
      // failedResult gives a null code, the else branch and errCode -100.
      when (code) {
        0 -> {
          // 成功
          val resultData: ResultData<Any?> = ResultData.success(failedResult!!.resultData, false)
          when (resultData.requestStatus) {
            RequestStatus.SUCCESS -> {
              val data: Any? = resultData.data
              if (data != null) {
                callback(data as DDIdentifyModel)
              }
              model.onLoadSuccess()
            }
            RequestStatus.ERROR -> {
              model.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
              message(resultData.error?.errorMsg ?: defaultMsg)
            }
            else -> {}
          }
        }
        -1 -> {
          // 特殊异常处理
          val resultData: ResultData<Any?> = ResultData.error(AppException(-1,
                  failedResult?.resultMessage))
          when (resultData.requestStatus) {
            RequestStatus.SUCCESS -> {
              val data: Any? = resultData.data
              if (data != null) {
                callback(data as DDIdentifyModel)
              }
              model.onLoadSuccess()
            }
            RequestStatus.ERROR -> {
              model.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
              message(resultData.error?.errorMsg ?: defaultMsg)
            }
            else -> {}
          }
        }
        // Handled exactly like -1: both report errCode -1 with the resultMessage, not the result's
        // own code.
        488888888 -> {
          val resultData: ResultData<Any?> = ResultData.error(AppException(-1,
                  failedResult?.resultMessage))
          when (resultData.requestStatus) {
            RequestStatus.SUCCESS -> {
              val data: Any? = resultData.data
              if (data != null) {
                callback(data as DDIdentifyModel)
              }
              model.onLoadSuccess()
            }
            RequestStatus.ERROR -> {
              model.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
              message(resultData.error?.errorMsg ?: defaultMsg)
            }
            else -> {}
          }
        }
        else -> {
          // 默认错误
          val resultData: ResultData<Any?> = ResultData.error(AppException(failedResult?.resultCode ?:
                  -100, failedResult?.resultMessage))
          when (resultData.requestStatus) {
            RequestStatus.SUCCESS -> {
              val data: Any? = resultData.data
              if (data != null) {
                callback(data as DDIdentifyModel)
              }
              model.onLoadSuccess()
            }
            RequestStatus.ERROR -> {
              model.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
              message(resultData.error?.errorMsg ?: defaultMsg)
            }
            else -> {}
          }
        }
      }
    }
    is ApiErrorResponse -> {
      // 出错
      val responseText: String = apiResponse.toString()
      // Logs the whole response text before its exception is turned into an ERROR state.
      L.e("出错数据", responseText)
      val resultData: ResultData<Any?> = ResultData.error(apiResponse.exception)
      when (resultData.requestStatus) {
        RequestStatus.SUCCESS -> {
          val data: Any? = resultData.data
          if (data != null) {
            callback(data as DDIdentifyModel)
          }
          model.onLoadSuccess()
        }
        RequestStatus.ERROR -> {
          model.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
          message(resultData.error?.errorMsg ?: defaultMsg)
        }
        else -> {}
      }
    }
    is ApiEmptyResponse -> {
      // 无数据
    }
  }
  // Reached after every response kind. For error and empty responses failedResult is still null,
  // so complete gets null data. After code 0, callback may fire a second time with the same data
  // if complete reports SUCCESS.
  val resultData: ResultData<Any?> = ResultData.complete(failedResult?.resultData)
  when (resultData.requestStatus) {
    RequestStatus.SUCCESS -> {
      val data: Any? = resultData.data
      if (data != null) {
        callback(data as DDIdentifyModel)
      }
      model.onLoadSuccess()
    }
    RequestStatus.ERROR -> {
      model.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
      message(resultData.error?.errorMsg ?: defaultMsg)
    }
    else -> {}
  }
}
