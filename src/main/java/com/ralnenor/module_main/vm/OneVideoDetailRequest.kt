/*
 * Runs one detail request for VideoDetailViewModel from a RequestAction: a value from
 * action.mLoadCache can end the call early, otherwise action.api is called, its outcome or any
 * thrown error is wrapped by ApiResponse.create, and a success body is mapped through
 * action.transformer. Each stage (start, outcome, completion) builds a ResultData, and only one
 * whose status is SUCCESS is posted to detailList, as a list holding its data or an empty list
 * when the data is null.
 */
package com.ralnenor.module_main.vm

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
import com.ralnenor.module_main.model.HomeNewsBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * RM must be HomeNewsBean at run time, since every stage casts ResultData.data to HomeNewsBean?
 * and another type would throw.
 */
internal suspend fun <DB, RM> VideoDetailViewModel.runOneVideoDetailRequest(action: RequestAction<DB, RM>) {
    var requestStatus: RequestStatus
    var requestData: HomeNewsBean?
    var resultData: ResultData<RM>

    // A null loader or a null return from it skips straight to the network path.
    val cacheData = action.mLoadCache?.invoke()
    if (cacheData != null) {
        // The cached payload is rewrapped as a success with true as second argument, unlike the
        // false used for network data.
        val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
            ResultData.success(it, true)
        }

        if (cacheResult.value != null) {
            resultData = cacheResult.value!!
            requestStatus = resultData.requestStatus
            requestData = resultData.data as HomeNewsBean?

            // When the cache is successful, the database list is directly posted
            if (requestStatus == RequestStatus.SUCCESS) {
                // Holds at most one item: the data itself, or nothing when the data is null.
                val list = ArrayList<HomeNewsBean>()
                requestData?.let {
                    list.add(it)
                }
                detailList.postValue(list)
            }
            // A cached result ends the request without going to the network
            return
        }
    }

    resultData = ResultData.start()
    requestStatus = resultData.requestStatus
    requestData = resultData.data as HomeNewsBean?

    // When the network request starts, the list is posted
    if (requestStatus == RequestStatus.SUCCESS) {
        val list = ArrayList<HomeNewsBean>()
        requestData?.let {
            list.add(it)
        }
        detailList.postValue(list)
    }

    // Request http
    val response = try {
        val api = action.api
        // A missing api gives ApiResponse.create(null), and any Throwable from api is turned into
        // a response by ExceptionHandle, so failures reach the when below instead of escaping.
        val createResponse = if (api != null) {
            api()
        } else {
            null
        }
        ApiResponse.create(createResponse)
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(exception = e))
    }

    // Stays null for empty and error responses, so the completion stage then carries null data.
    var result: AppResult<RM>? = null

    when (response) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            result = action.transformer?.invoke(response.body)
            // The result is saved on the IO dispatcher before its code is checked, so results with
            // error codes are cached too.
            result?.let {
                action.mSaveCache?.let { save ->
                    withContext(Dispatchers.IO) { save(it) }
                }
            }

            // A null result gives a null code, which matches neither branch below and lands in
            // else, e.g. giving AppException(-100, null).
            val taskCode = result?.code
            when {
                // Both codes are reported as one error with code -1, keeping the result's message.
                taskCode == -1||taskCode == 488888888-> {
                    resultData = ResultData.error(AppException(-1, result?.resultMessage))
                    requestStatus = resultData.requestStatus
                    requestData = resultData.data as HomeNewsBean?

                    if (requestStatus == RequestStatus.SUCCESS) {
                        val list = ArrayList<HomeNewsBean>()
                        requestData?.let {
                            list.add(it)
                        }
                        detailList.postValue(list)
                    }
                }

                // Only code 0 is a success, e.g. data d gives ResultData.success(d, false).
                taskCode == 0 -> {
                    resultData = ResultData.success(result?.resultData, false)
                    requestStatus = resultData.requestStatus
                    requestData = resultData.data as HomeNewsBean?

                    if (requestStatus == RequestStatus.SUCCESS) {
                        val list = ArrayList<HomeNewsBean>()
                        requestData?.let {
                            list.add(it)
                        }
                        detailList.postValue(list)
                    }
                }

                else -> {
                    // The exception takes resultCode rather than code; a null resultCode falls
                    // back to -100.
                    resultData = ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                    requestStatus = resultData.requestStatus
                    requestData = resultData.data as HomeNewsBean?

                    if (requestStatus == RequestStatus.SUCCESS) {
                        val list = ArrayList<HomeNewsBean>()
                        requestData?.let {
                            list.add(it)
                        }
                        detailList.postValue(list)
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            resultData  = ResultData.error(response.exception)
            requestStatus = resultData.requestStatus
            requestData = resultData.data as HomeNewsBean?

            if (requestStatus == RequestStatus.SUCCESS) {
                val list = ArrayList<HomeNewsBean>()
                requestData?.let {
                    list.add(it)
                }
                detailList.postValue(list)
            }
        }
    }

    /*Request is complete and the result is post*/
    resultData = ResultData.complete(result?.resultData)
    // Runs after every response kind, empty ones included.
    requestStatus = resultData.requestStatus
    requestData = resultData.data as HomeNewsBean?

    if (requestStatus == RequestStatus.SUCCESS) {
        val list = ArrayList<HomeNewsBean>()
        requestData?.let {
            list.add(it)
        }
        detailList.postValue(list)
    }
}
