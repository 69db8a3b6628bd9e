/*
 * Runs one like request for a list item and reports the outcome through model.likeEvent or a
 * toast. A cached result from action.mLoadCache is tried first, and if it maps to a value, that
 * status is handled and the network call is skipped. Otherwise action.api is called and the
 * response is sorted into empty, success or error. A successful transformed result is saved
 * through action.mSaveCache, and its code becomes a success or error ResultData. Every stage goes
 * through the same status switch, where SUCCESS posts the item position and ERROR shows the error
 * message.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.model.BaseItemLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class LikePostSimpleRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val model: CommunityBaseListViewModel<*>,
    private val position: Int
) {

    suspend operator fun invoke() {
        action.mLoadCache?.invoke()?.let { result ->
            val data = result.value!!
            val dataResult = data.resultData
            val mediator = Transformations.map(MutableLiveData(dataResult)) {
                ResultData.success(it, true)
            }
            // Only a non-null mapped value ends the call here; otherwise execution falls through
            // to the network request below.
            if (mediator.value != null) {
                val it = mediator.value as ResultData<Any>
                when (it.requestStatus) {
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                    RequestStatus.SUCCESS -> {
                        val data = BaseItemLiveData()
                        data.position = position
                        data.status = true
                        model.likeEvent.postValue(data)
                    }
                    RequestStatus.ERROR -> {
                        val it = it.error
                        ToastUtils.showLong(it?.errorMsg)
                    }
                }
                return
            }
        }
        // START and COMPLETE do nothing in every switch of this method, so only the SUCCESS and
        // ERROR stages have visible effects.
        val it = ResultData.start<Any>()
        when (it.requestStatus) {
            RequestStatus.START -> {}
            RequestStatus.COMPLETE -> {}
            RequestStatus.SUCCESS -> {
                val data = BaseItemLiveData()
                data.position = position
                data.status = true
                model.likeEvent.postValue(data)
            }
            RequestStatus.ERROR -> {
                val it = it.error
                ToastUtils.showLong(it?.errorMsg)
            }
        }
        // Any throwable from the API call other than cancellation becomes an error response, so a
        // failed request does not propagate an exception to the caller.
        val response = try {
            val resp = action.api?.invoke()
            ApiResponse.create(resp)
        } catch (e: CancellationException) {
            // Rethrowing lets the surrounding coroutine cancel normally instead of turning
            // cancellation into an error toast.
            throw e
        } catch (e: Throwable) {
            ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(e))
        }
        // result is the transformed body on success and null on an empty response; the error
        // branch returns before result is used.
        val result = when (response) {
            is ApiEmptyResponse -> {
                // 请求成功但是返回结果为空
                null
            }
            is ApiSuccessResponse -> {
                // 请求成功并且返回结果不为空
                action.transformer?.invoke(response.body).apply {
                    // 这里应该只有成功的时候才进行缓存
                    if (this != null) {
                        // The save runs on Dispatchers.IO and is awaited, so the cache is written
                        // before the code check posts the like event; a null transformer, or a
                        // null output from it, skips saving.
                        action.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it(this@apply)
                            }
                        }
                    }
                }
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                // A transport error shows its toast here, and the method then returns without
                // the code check below.
                val it = ResultData.error<Any?>(response.exception)
                when (it.requestStatus) {
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                    RequestStatus.SUCCESS -> {
                        val data = BaseItemLiveData()
                        data.position = position
                        data.status = true
                        model.likeEvent.postValue(data)
                    }
                    RequestStatus.ERROR -> {
                        val it = it.error
                        ToastUtils.showLong(it?.errorMsg)
                    }
                }
                return
            }
        }
        // A null result, from an empty response, falls to the else branch and yields
        // error code -100.
        val resultData = when (result?.code) {
            // 请求成功
            0 -> ResultData.success(result.resultData, false)
            // For example, code 488888888 or -1 both become AppException(-1, resultMessage), while
            // a code such as 5 reports resultCode rather than code, falling back to -100 when
            // resultCode is null.
            488888888, -1 -> ResultData.error(
                AppException(
                    -1,
                    result?.resultMessage
                )
            )
            else -> ResultData.error(
                AppException(
                    errCode = result?.resultCode ?: -100,
                    errorMsg = result?.resultMessage
                )
            )
        }
        when (resultData.requestStatus) {
            RequestStatus.START -> {}
            RequestStatus.COMPLETE -> {}
            RequestStatus.SUCCESS -> {
                val data = BaseItemLiveData()
                data.position = position
                data.status = true
                // postValue may be called off the main thread; the event carries the position
                // given to the constructor, with status true.
                model.likeEvent.postValue(data)
            }
            RequestStatus.ERROR -> {
                val it = resultData.error
                ToastUtils.showLong(it?.errorMsg)
            }
        }
        // The complete stage follows both success and error codes and carries the result's data,
        // or null after an empty response.
        val completeResult = ResultData.complete(result?.resultData)
        when (completeResult.requestStatus) {
            RequestStatus.START -> {}
            RequestStatus.COMPLETE -> {}
            RequestStatus.SUCCESS -> {
                val data = BaseItemLiveData()
                data.position = position
                data.status = true
                model.likeEvent.postValue(data)
            }
            RequestStatus.ERROR -> {
                val it = completeResult.error
                ToastUtils.showLong(it?.errorMsg)
            }
        }
    }
}
