/*
 * Loads a topic list for a RequestAction, preferring cache over network and handing list data to
 * onSuccess. A cache hit ends the call early; otherwise the action's api runs, its body is
 * transformed, saved to cache when non-null, then dispatched by result code. Each ResultData built
 * along the way reaches onSuccess only when its status is SUCCESS and its data is non-null.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

internal suspend fun requestTopicList(
  action: RequestAction,
  onSuccess: (ArrayList<TopicData>) -> Unit
) {
  // 读取缓存数据，缓存有值时直接返回
  action.mLoadCache?.invoke()?.let {
    // The cached value must be a non-null AppResult or this line throws; its resultData goes
    // through TopicListResultMapper.
    val cacheResult = TopicListResultMapper.apply((it.value!! as AppResult).resultData)
    if (cacheResult != null) {
      cacheResult.let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
          it.data?.let { data ->
            onSuccess.invoke(data as ArrayList<TopicData>)
          }
        }
      }
      // Returning here skips the request and the cache save whenever the cache lookup gave
      // anything, even if nothing was delivered.
      return
    }
  }
  // 发起请求开始
  ResultData.start<ArrayList<TopicData>>().let {
    if (it.requestStatus == RequestStatus.SUCCESS) {
      it.data?.let { data ->
        onSuccess.invoke(data)
      }
    }
  }
  // A throwing api call is converted by ExceptionHandle into a response instead of propagating out
  // of this function.
  val apiResp = try {
    // 执行 action.api 挂起函数
    ApiResponse.create(action.api?.invoke())
  } catch (e: Throwable) {
    // 统一抛出异常处理类
    ApiResponse.create(ExceptionHandle.handleException(e))
  }
  var accountResult: AppResult?
  when (apiResp) {
    is ApiEmptyResponse<Any> -> {
      // 请求成功，结果为空
      accountResult = null
    }
    is ApiSuccessResponse<Any> -> {
      // 请求成功，结果有数据
      // 转换赋值给 accountResult 的值
      accountResult = action.transformer?.invoke(apiResp.body)
      // 保存缓存
      // 有保存缓存的需要，并且请求结果不为 null
      if (accountResult != null) {
        // Saving runs on the IO dispatcher and finishes before the result is dispatched below.
        action.mSaveCache?.let {
          // 保存数据
          withContext(Dispatchers.IO) {
            it.invoke(accountResult)
          }
        }
      }
    }
    is ApiErrorResponse<Any> -> {
      // 请求失败
      L.e("出错数据", apiResp.toString())
      accountResult = null
      ResultData.error<ArrayList<TopicData>>(apiResp.exception).let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
          it.data?.let { data ->
            onSuccess.invoke(data)
          }
        }
      }
    }
  }
  // 仅请求成功时按接口返回码分发结果
  if (apiResp is ApiSuccessResponse<Any>) {
    // A null accountResult, for example when the transformer returned null, has a null code and
    // falls to the else branch, giving AppException(-100, null).
    when (accountResult?.code) {
      -1, 488888888 -> {
        // Codes -1 and 488888888 both become an error with code -1 and the result message.
        ResultData.error<ArrayList<TopicData>>(
          AppException(
            -1,
            accountResult?.resultMessage
          )
        ).let {
          if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let { data ->
              onSuccess.invoke(data)
            }
          }
        }
      }
      0 -> {
        // For code 0, resultData is cast to ArrayList<TopicData> on delivery, so any other type
        // throws.
        ResultData.success(accountResult.resultData, false).let {
          if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let { data ->
              onSuccess.invoke(data as ArrayList<TopicData>)
            }
          }
        }
      }
      else -> {
        ResultData.error<ArrayList<TopicData>>(
          AppException(
            accountResult?.resultCode ?: -100,
            accountResult?.resultMessage
          )
        ).let {
          if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let { data ->
              onSuccess.invoke(data)
            }
          }
        }
      }
    }
  }
  // 发起请求结束
  ResultData.complete(accountResult?.resultData).let {
    // Completion carries the resultData after a success response, or null after empty and error
    // responses.
    if (it.requestStatus == RequestStatus.SUCCESS) {
      it.data?.let { data ->
        onSuccess.invoke(data as ArrayList<TopicData>)
      }
    }
  }
}
