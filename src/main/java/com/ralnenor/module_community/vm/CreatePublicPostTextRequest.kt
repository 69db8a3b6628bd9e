/*
 * Runs one create-text-post request and reports the outcome only through the onSuccess and onFail
 * callbacks. A cache loader, if present, is tried first, and when its mapped result has a value
 * the call ends there. Otherwise the API lambda runs, and a success body goes through the
 * transformer and, if the transformed result is non-null, into the save-cache lambda. Every stage
 * builds a ResultData and sends it through the same status dispatch. That dispatch fires onSuccess
 * for SUCCESS with data and onFail for ERROR with an error, while START and COMPLETE fire nothing.
 */
package com.ralnenor.module_community.vm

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

internal suspend fun <T> createPublicPostTextRequest(action: RequestAction<Any?, AppResult<T>>, onSuccess: () -> Unit, onFail: (AppException) -> Unit) {
	// The loaded object's value must be non-null, since its resultData is read through !!.
	action.mLoadCache?.invoke()?.let {
		val cacheResult = Transformations.map(MutableLiveData(it.value!!.resultData)) {
			ResultData.success(it, true)
		}
		cacheResult.value?.let { d ->
			when(d.requestStatus) {
				RequestStatus.SUCCESS -> {
					d.data?.let {
						onSuccess.invoke()
					}
				}
				RequestStatus.ERROR -> {
					d.error?.let {onFail.invoke(it)}
				}
				RequestStatus.COMPLETE,RequestStatus.START -> {
				}
			}
			// Returning here keeps the API from being called once the cached result has been
			// dispatched.
			return
		}
	}
	
	with(ResultData.start<Any?>()) {
		when(requestStatus) {
			RequestStatus.SUCCESS -> {
				data?.let {
					onSuccess.invoke()
				}
			}
			RequestStatus.ERROR -> {
				error?.let {onFail.invoke(it)}
			}
			RequestStatus.COMPLETE,RequestStatus.START -> {
			}
		}
	}
	// Any throwable from the API call other than cancellation becomes an error response instead of
	// escaping, so callers see it through onFail.
	val apiResponse = try {
		ApiResponse.create(action.api?.invoke())
	} catch (th: CancellationException) {
		throw th
	} catch (th: Throwable) {
		ApiResponse.create<Any?>(ExceptionHandle.handleException(th))
	}
	val result = when(apiResponse) {
		is ApiEmptyResponse<*> -> {
			null
		}
		is ApiSuccessResponse<*> -> {
			val apiSuccessResponse  = apiResponse as ApiSuccessResponse<Any>
			val b = action.transformer?.invoke(apiSuccessResponse.body)
			b?.let {
				action.mSaveCache?.let { saveCache ->
					withContext(Dispatchers.IO) {
						saveCache(it)
					}
				}
			}
			b
		}
		is ApiErrorResponse<*> -> {
			val errorResponse = apiResponse as ApiErrorResponse<Any>
			// An error response calls onFail here with its exception and leaves result null.
			L.e("出错数据",errorResponse.toString())
			with(ResultData.error<Any?>(errorResponse.exception)) {
				when(requestStatus) {
					RequestStatus.SUCCESS -> {
						data?.let {
							onSuccess.invoke()
						}
					}
					RequestStatus.ERROR -> {
						error?.let {onFail.invoke(it)}
					}
					RequestStatus.COMPLETE,RequestStatus.START -> {
					}
				}
			}
			null
		}
	}
	
	// 只有成功响应才按业务码分发结果
	if (apiResponse is ApiSuccessResponse<*>) {
		// Without the success-only guard, an error response would reach the else branch with a
		// null result and call onFail a second time with code -100.
		when{
			result?.code == 0 -> {
				with(ResultData.success(result!!.resultData,false)) {
					when(requestStatus) {
						RequestStatus.SUCCESS -> {
							data?.let {
								onSuccess.invoke()
							}
						}
						RequestStatus.ERROR -> {
							error?.let {onFail.invoke(it)}
						}
						RequestStatus.COMPLETE,RequestStatus.START -> {
						}
					}
				}
			}
			// Both codes report code -1 with the server message, so result code 488888888 gives
			// AppException(-1, resultMessage).
			result?.code == -1 ||result?.code == 488888888 -> {
				with(ResultData.error<Any?>(AppException(-1,result?.resultMessage))) {
					when(requestStatus) {
						RequestStatus.SUCCESS -> {
							data?.let {
								onSuccess.invoke()
							}
						}
						RequestStatus.ERROR -> {
							error?.let {onFail.invoke(it)}
						}
						RequestStatus.COMPLETE,RequestStatus.START -> {
						}
					}
				}
			}
			else -> {
				// Other codes pass through, and a null result from a missing or null-returning
				// transformer gives AppException(-100, null).
				with(ResultData.error<Any?>(AppException(result?.resultCode ?: -100,result?.resultMessage))) {
					when(requestStatus) {
						RequestStatus.SUCCESS -> {
							data?.let {
								onSuccess.invoke()
							}
						}
						RequestStatus.ERROR -> {
							error?.let {onFail.invoke(it)}
						}
						RequestStatus.COMPLETE,RequestStatus.START -> {
						}
					}
				}
			}
		}
	}

	with(ResultData.complete<Any?>(result?.resultData)) {
		when(requestStatus) {
			RequestStatus.SUCCESS -> {
				data?.let {
					onSuccess.invoke()
				}
			}
			RequestStatus.ERROR -> {
				error?.let {onFail.invoke(it)}
			}
			RequestStatus.COMPLETE,RequestStatus.START -> {
			}
		}
	}
	
}
