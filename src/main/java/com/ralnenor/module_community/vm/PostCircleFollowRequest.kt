/*
 * Runs a circle follow request through a RequestAction and reports the outcome to a view model's
 * LiveData, in three forms: a class for AllCommunityViewModel and extension functions for
 * CommunityDetailVM and MyFollowCommunityViewModel. Each form first tries action.mLoadCache; if
 * that yields a mapped value, it reports the value as success and returns without calling the
 * network. Otherwise it emits a start status and invokes action.api. It then runs
 * action.transformer on a success body, saves the transformed result through action.mSaveCache on
 * Dispatchers.IO, maps the AppResult code to success or error, and finally emits a complete
 * status. Each status goes through one dispatch step per form that reacts only to SUCCESS and
 * ERROR.
 */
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
import com.ralnenor.module_community.model.FollowStatus

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * Holds the request action, the model to notify and the circle uuid that every success reports in
 * FollowStatus.
 */
class PostCircleFollowRequest(
        private val action: RequestAction<AppResult<*>, AppResult<*>>,
        private val model: AllCommunityViewModel,
        private val uuid: String
) {
    /**
     * Must run in a coroutine; only the cache save switches to Dispatchers.IO, and the LiveData
     * updates use postValue, which may be called from any thread.
     */
    suspend fun run() {
        // Stays null on an empty or error response, so the final complete status then carries null
        // data.
        var result: AppResult<*>?

        // 获取缓存
        if (action.mLoadCache != null) {
            val cacheLiveData =
                    action.mLoadCache?.invoke()
            if (cacheLiveData != null) {
                // 格式转换
                val cacheResult =
                        cacheLiveData.value!!.resultData
                val cacheData: LiveData<ResultData<*>> =
                        Transformations.map(MutableLiveData(cacheResult)) { ResultData.success(it, true) }
                // When the mapped LiveData holds a value, only that cached status is dispatched:
                // no start status, network call or complete status follows.
                if (cacheData.value != null) {
                    handleFollow(cacheData.value!!)
                    return
                }
            }
        }

        // 开始请求
        handleFollow(ResultData.start<Any>())
        // Any thrown exception other than cancellation becomes an error response; cancellation
        // is rethrown.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        // 处理响应
        when (response) {
            is ApiEmptyResponse -> {
                // An empty response dispatches neither success nor error; only the complete status
                // follows.
                result = null
            }
            is ApiSuccessResponse -> {
                // data 转换
                result =
                        action.transformer?.invoke(response.body)
                // 存入缓存
                val saveCache = action.mSaveCache
                // Nothing is saved when the transformer is missing or returns null.
                if (result != null && saveCache != null) {
                    val postCircleFollowSaveCache = PostCircleFollowSaveCache(
                            saveCache,
                            result
                    )
                    // withContext suspends until the save returns, so the cache is written before
                    // the status below is dispatched.
                    withContext(Dispatchers.IO) {
                        postCircleFollowSaveCache.invoke()
                    }
                }
                // 后续流程
                handleResultStatus(result)
            }
            is ApiErrorResponse -> {
                // The error is logged and reported once through handleFollow; clearing result
                // makes the complete status carry no data.
                L.e("出错数据", response.toString())
                handleFollow(ResultData.error<Any>(response.exception))
                result = null
            }
        }
        // Reached on every path that did not return early with cached data.
        handleFollow(ResultData.complete(result?.resultData))
    }

    // AppResult 状态判定
    private fun handleResultStatus(appResult: AppResult<*>?) {
        // Maps the AppResult code: 0 is success; -1 and 488888888 both become errCode -1; any
        // other code, a null code or a null result becomes an error using resultCode, or -100 when
        // that is null. Example: code 3 with resultCode 12 reports errCode 12; a null appResult
        // reports errCode -100 with a null message.
        val code = appResult?.code
        if ((code == null || code != 0)) {
            if (code != null && code == -1 || (code != null && code == 488888888)) {
                handleFollow(
                        ResultData.error<Any>(
                                AppException(
                                        -1,
                                        appResult?.resultMessage
                                )
                        )
                )
            } else {
                handleFollow(
                        ResultData.error<Any>(
                                AppException(
                                        appResult?.resultCode ?: -100,
                                        appResult?.resultMessage
                                )
                        )
                )
            }
        } else {
            // Reached only when code is 0, which needs a non-null appResult, so this !! cannot
            // fail.
            handleFollow(ResultData.success(appResult!!.resultData, false))
        }
    }

    // 分发关注结果
    private fun handleFollow(resultData: ResultData<*>) {
        // SUCCESS posts the stored uuid as followed; ERROR calls onLoadError and posts the message
        // to followError; any other status is ignored.
        if (resultData.requestStatus === RequestStatus.SUCCESS) {
            model.followResult.postValue(FollowStatus(this.uuid, true))
        } else if (resultData.requestStatus === RequestStatus.ERROR) {
            val error = resultData.error
            model.onLoadError(error?.errCode, error?.errorMsg)
            model.followError.postValue(error?.errorMsg)
        }
    }
}

/**
 * Same flow as run for the detail screen: each SUCCESS hides loading and posts true to
 * followResult, each ERROR hides loading and calls onLoadError, and any other status does nothing.
 */
internal suspend fun CommunityDetailVM.postCircleFollowRequest(
    action: RequestAction<AppResult<*>?, AppResult<*>?>
) {
	action.mLoadCache?.invoke()?.also {
		// Same precondition as in run: the cached LiveData must already hold a value or the !!
		// throws.
		val map = it.value!!.resultData
		val mapLiveData: LiveData<ResultData<Any?>?> = Transformations.map(MutableLiveData(map)) { data ->
			ResultData.success(data, true)
		}
		// A present mapped value ends the function here, so no network request is made.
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
	// The start status goes through the same SUCCESS/ERROR dispatch as every later status.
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
	// Any throwable from action.api is converted by ExceptionHandle and wrapped as a response
	// instead of propagating.
	val response: ApiResponse<AppResult<*>?> = try {
		val appResult = action.api?.invoke()
		ApiResponse.create(appResult)
	} catch (e: Throwable) {
		val ex = ExceptionHandle.handleException(e)
		ApiResponse.create(ex)
	}
	// Set only on a success response, so the complete status carries data only then.
	var saveResult: AppResult<*>? = null
	when (response) {
		is ApiEmptyResponse<*> -> {
		}
		is ApiSuccessResponse<AppResult<*>?> -> {
			val resultTransform = action.transformer?.invoke(response.body)
			saveResult = resultTransform
			// 缓存结果
			if (resultTransform != null && action.mSaveCache != null) {
				// The save finishes on Dispatchers.IO before the status below is dispatched.
				withContext(Dispatchers.IO) {
					saveCommunityDetailCache(action.mSaveCache, resultTransform)
				}
			}
			
			
			// Same code mapping as handleResultStatus; a null transform result has a null code,
			// falls to the else branch and reports errCode -100 with a null message.
			val resultList: ResultData<Any?> = when (resultTransform?.code) {
				0 -> {
					// 成功回调
					ResultData.success(resultTransform!!.resultData, false)
				}
				-1, 488888888 -> {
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
			// The error is reported once here; the complete status below still runs afterwards.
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

/**
 * Turns a ResultData status into updates: SUCCESS posts FollowStatus(uuid, true), ERROR posts only
 * the message to followError, without the onLoadError call made on the AllCommunityViewModel path.
 */
private fun MyFollowCommunityViewModel.postFollowStatus(data: ResultData<*>, uuid: String) {
    when (data.requestStatus) {
        RequestStatus.SUCCESS -> {
            followResult.postValue(
                FollowStatus(
                    uuid,
                    true
                )
            )
        }

        RequestStatus.ERROR -> {
            followError.postValue(data.error?.errorMsg)
        }

        else -> {}
    }
}

/**
 * Same flow as run for MyFollowCommunityViewModel, reporting every status through postFollowStatus
 * with the given uuid.
 */
suspend fun MyFollowCommunityViewModel.postCircleFollowRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    uuid: String
) {
    // A cached result, when available, is posted instead of making the request
    action.mLoadCache?.invoke()?.let { liveData ->
        val cacheResult = Transformations.map(MutableLiveData(liveData.value!!.resultData)) {
            ResultData.success(it, true)
        }
        cacheResult.value?.let {
            postFollowStatus(it, uuid)
            return
        }
    }
    postFollowStatus(ResultData.start<Any>(), uuid)
    // Any throwable from action.api is converted by ExceptionHandle and wrapped as a response.
    val response = try {
        val apiResult = action.api?.invoke()
        ApiResponse.create(apiResult as AppResult<Any>?)
    } catch (throwable: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    val result = when (response) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> {
            // The transformed result becomes result and is saved on Dispatchers.IO; if the
            // transformer is absent or returns null, result is null and nothing is saved.
            action.transformer?.invoke(response.body)?.also { transformed ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(transformed)
                    }
                }
            }
        }

        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            postFollowStatus(ResultData.error<Any>(response.exception), uuid)
            null
        }
    }
    // Code mapping runs only for success responses, since the error branch already posted its
    // error and an empty response posts none; a success with a null result reports errCode -100.
    if (response is ApiSuccessResponse) {
        when (result?.code) {
            0 -> postFollowStatus(
                ResultData.success(
                    result?.resultData,
                    false
                ), uuid
            )

            -1, 488888888 -> {
                postFollowStatus(
                    ResultData.error<Any>(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    ), uuid
                )
            }

            else -> {
                postFollowStatus(
                    ResultData.error<Any>(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    ), uuid
                )
            }
        }
    }
    // Posted on every path that did not return early with cached data.
    postFollowStatus(ResultData.complete(result?.resultData), uuid)
}
