package com.ralnenor.module_community.vm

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Runs one follow request: a cached result, if present, ends the call before any network work;
 * otherwise the api result is mapped, cached and reported through hideLoading, followResult or
 * onLoadError.
 */
internal suspend fun CommunityDetailVM.postCircleFollowRequest(
    action: RequestAction
) {
	action.mLoadCache?.invoke()?.also {
		// Throws if the cache loader returns a LiveData with no value or a value that is not an
		// AppResult.
		val map = (it.value!! as AppResult).resultData
		val mapLiveData: LiveData<ResultData<Any?>?> = Transformations.map(MutableLiveData(map)) { data ->
			ResultData.success(data, true)
		}
		// Any non-null mapped value returns here, so the network request below is skipped.
		mapLiveData.value?.also {
			when (it.requestStatus) {
				RequestStatus.SUCCESS -> {
					hideLoading()
					followResult.postValue(true)
				}
				RequestStatus.ERROR -> {
					hideLoading()
					onLoadError(it.error?.errCode, it.error?.errorMsg)
				}
				else -> {
				}
			}
			return
		}
	}
	// The start status is passed through the same dispatch as every other state, so only SUCCESS
	// or ERROR reach the view.
	val startRequest = ResultData.start<Any>()
	when (startRequest.requestStatus) {
		RequestStatus.SUCCESS -> {
			hideLoading()
			followResult.postValue(true)
		}
		RequestStatus.ERROR -> {
			hideLoading()
			onLoadError(startRequest.error?.errCode, startRequest.error?.errorMsg)
		}
		else -> {
		}
	}
	val response: ApiResponse<AppResult?> = try {
		val appResult = action.api?.invoke()
		ApiResponse.create(appResult)
	} catch (e: Throwable) {
		// Every Throwable, cancellation included, becomes an error response instead of escaping.
		val ex = ExceptionHandle.handleException(e)
		ApiResponse.create(ex)
	}
	var saveResult: AppResult? = null
	when (response) {
		is ApiEmptyResponse<*> -> {
		}
		is ApiSuccessResponse<AppResult?> -> {
			val resultTransform = action.transformer?.invoke(response.body)
			saveResult = resultTransform
			// 缓存结果
			if (resultTransform != null && action.mSaveCache != null) {
				// The cache write runs on the IO dispatcher so the save callback stays off the
				// caller's thread.
				withContext(Dispatchers.IO) {
					saveCommunityDetailCache(action.mSaveCache, resultTransform)
				}
			}
			
			
			// A null transformed result has no code and falls to the else branch, giving error
			// code -100.
			val resultList: ResultData<Any?> = when (resultTransform?.code) {
				0 -> {
					// 成功回调
					ResultData.success(resultTransform!!.resultData, false)
				}
				-1, 488888888 -> {
					// These two codes are both reported as -1 with the server message.
					ResultData.error(AppException(-1, resultTransform?.resultMessage))
				}
				else -> {
					// 需要上层处理的
					ResultData.error(
						AppException(
							resultTransform?.resultCode ?: -100,
							resultTransform?.resultMessage
						)
					)
				}
			}
			when (resultList.requestStatus) {
				RequestStatus.SUCCESS -> {
					hideLoading()
					followResult.postValue(true)
				}
				RequestStatus.ERROR -> {
					hideLoading()
					onLoadError(resultList.error?.errCode, resultList.error?.errorMsg)
				}
				else -> {
				}
			}
		}
		is ApiErrorResponse<*> -> {
			L.e("出错数据", response.toString())
			// 失败回调
			val error = ResultData.error<Any>(response.exception)
			//失败回调 不缓存结果
			when (error.requestStatus) {
				RequestStatus.SUCCESS -> {
					hideLoading()
					followResult.postValue(true)
				}
				RequestStatus.ERROR -> {
					hideLoading()
					onLoadError(error.error?.errCode, error.error?.errorMsg)
				}
				else -> {
				}
			}
		}
	}
	// 不论成功失败 都走这块
	val resultData = ResultData.complete<Any>(saveResult?.resultData)
	//加载完毕
	when (resultData.requestStatus) {
		RequestStatus.SUCCESS -> {
			hideLoading()
			followResult.postValue(true)
		}
		RequestStatus.ERROR -> {
			hideLoading()
			onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
		}
		else -> {
		}
	}
}
