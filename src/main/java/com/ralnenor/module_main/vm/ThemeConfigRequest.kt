/*
 * Loads the theme configuration for a RequestAction: a holder returned by mLoadCache is used as-is
 * and ends the call, otherwise the action's api is called and its response is transformed, saved
 * through mSaveCache and sorted by code. Each state built along the way (start, error, success and
 * completion) passes the same check: when its requestStatus is SUCCESS, the gray flag is set from
 * tc_id == 2 and four gray-color events are posted on the default EventBus. The local result links
 * the success branch to the completion state, which is built after every response branch. The
 * mLoadCache, transformer and mSaveCache hooks may be null.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData

import com.ralnenor.lib_base.event.SetFragmentGrayColorEvent
import com.ralnenor.lib_base.event.SetGrayColorEvent
import com.ralnenor.lib_base.event.SetHomeFragmentGrayColorEvent
import com.ralnenor.lib_base.event.SetMainActivityGrayColorEvent
import com.ralnenor.lib_base.utils.setColorIsGray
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
import com.ralnenor.module_main.model.ThemeConfigModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

import org.greenrobot.eventbus.EventBus

/**
 * 主题配置请求：先读缓存，再请求接口并保存缓存
 * 每个状态的结果成功时  根据 tc_id == 2 设置置灰  并发送置灰事件
 * @param action RequestAction<ThemeConfigModel>
 */
suspend fun themeConfigRequest(action: RequestAction<AppResult<ThemeConfigModel>, AppResult<ThemeConfigModel>>) {
    //从缓存中获取数据
    action.mLoadCache?.invoke()?.let {
        // The cached data is wrapped as a success result directly, so the value read below is set
        // at once and a cached result ends the request.
        MutableLiveData(ResultData.success(it.value!!.resultData, true))
            .value?.let { result ->
                //缓存有数据  直接使用缓存  不再请求接口
                if (result.requestStatus == RequestStatus.SUCCESS) {
                    // The one test tc_id == 2 feeds both setColorIsGray and all four events, so
                    // they always agree; a null data or null tc_id counts as not gray.
                    setColorIsGray(result.data?.tc_id == 2)
                    EventBus.getDefault().post(SetGrayColorEvent(result.data?.tc_id == 2))
                    EventBus.getDefault()
                        .post(SetMainActivityGrayColorEvent(result.data?.tc_id == 2))
                    EventBus.getDefault()
                        .post(SetFragmentGrayColorEvent(result.data?.tc_id == 2))
                    EventBus.getDefault()
                        .post(SetHomeFragmentGrayColorEvent(result.data?.tc_id == 2))
                }
                // Returning here skips the start state, the api call and the completion state. The
                // holder from mLoadCache must carry a non-null value, or the value!! above throws
                // first.
                return
            }
    }

    // The start state is checked before the network call, with the same gray handling that every
    // later state gets.
    ResultData.start<ThemeConfigModel>().let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            setColorIsGray(it.data?.tc_id == 2)
            EventBus.getDefault().post(SetGrayColorEvent(it.data?.tc_id == 2))
            EventBus.getDefault().post(SetMainActivityGrayColorEvent(it.data?.tc_id == 2))
            EventBus.getDefault().post(SetFragmentGrayColorEvent(it.data?.tc_id == 2))
            EventBus.getDefault().post(SetHomeFragmentGrayColorEvent(it.data?.tc_id == 2))
        }
    }


    //处理请求的状态   成功或者错误
    var result: AppResult<ThemeConfigModel>? = null

    // Any throw from the api call other than cancellation is turned into a response through
    // ExceptionHandle, so the when below always gets a value.
    val response = try {
        // action.api may be null, and its value, null or not, is handed unchanged to
        // ApiResponse.create.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops instead of being turned into an
        // error state.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create<AppResult<ThemeConfigModel>>(ExceptionHandle.handleException(e))
    }

    when (response) {
        //请求异常处理
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // The exception carried by the error response becomes the error state; result stays
            // null, so the completion state below gets null data.
            ResultData.error<ThemeConfigModel>(response.exception).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    setColorIsGray(it.data?.tc_id == 2)
                    EventBus.getDefault().post(SetGrayColorEvent(it.data?.tc_id == 2))
                    EventBus.getDefault().post(SetMainActivityGrayColorEvent(it.data?.tc_id == 2))
                    EventBus.getDefault().post(SetFragmentGrayColorEvent(it.data?.tc_id == 2))
                    EventBus.getDefault().post(SetHomeFragmentGrayColorEvent(it.data?.tc_id == 2))
                }
            }
        }
        //请求成功  但是数据是空的
        is ApiEmptyResponse -> {
        }
        //请求成功  数据不为空
        is ApiSuccessResponse -> {
            // A null transformer or a null transformed value leaves result null, which skips the
            // cache save and falls to the else branch below with code -100.
            result = action.transformer?.invoke(response.body)
            if (result != null) {
                // Only a non-null transformed result is saved, and the save runs before the code
                // is inspected, so results with any code are written.
                action.mSaveCache?.let { saveCache ->
                    //在IO线程保存缓存
                    withContext(Dispatchers.IO) {
                        // The cache is written on the IO dispatcher before any state is handled.
                        saveCache(result!!)
                    }
                }
            }
            // Code 0 is success; -1 and 488888888 both map to an error with code -1; any other
            // code, or a null result, maps to an error using resultCode, or -100 when that is
            // null.
            when (result?.code) {
                0 -> {
                    // result!! cannot throw here, because a null result makes result?.code null,
                    // which never matches 0. The second argument is false, where the cached path
                    // passes true.
                    ResultData.success(result!!.resultData, false).let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            setColorIsGray(it.data?.tc_id == 2)
                            EventBus.getDefault().post(SetGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetMainActivityGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetFragmentGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetHomeFragmentGrayColorEvent(it.data?.tc_id == 2))
                        }
                    }
                }
                -1, 488888888 -> {
                    // Both codes collapse to -1 in the exception, so they cannot be told apart
                    // afterwards; the message still comes from the result.
                    ResultData.error<ThemeConfigModel>(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    ).let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            setColorIsGray(it.data?.tc_id == 2)
                            EventBus.getDefault().post(SetGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetMainActivityGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetFragmentGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetHomeFragmentGrayColorEvent(it.data?.tc_id == 2))
                        }
                    }
                }
                else -> {
                    // Example: a result with code 5 and resultCode 1002 gives AppException(1002,
                    // message); code 5 with a null resultCode, or a null result, gives -100.
                    ResultData.error<ThemeConfigModel>(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    ).let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            setColorIsGray(it.data?.tc_id == 2)
                            EventBus.getDefault().post(SetGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetMainActivityGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetFragmentGrayColorEvent(it.data?.tc_id == 2))
                            EventBus.getDefault()
                                .post(SetHomeFragmentGrayColorEvent(it.data?.tc_id == 2))
                        }
                    }
                }
            }
        }
    }

    // Built after every response branch, the empty one included, and fed the transformed result's
    // data, so the data is null after an error, an empty response or a null transform.
    ResultData.complete(result?.resultData).let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            setColorIsGray(it.data?.tc_id == 2)
            EventBus.getDefault().post(SetGrayColorEvent(it.data?.tc_id == 2))
            EventBus.getDefault().post(SetMainActivityGrayColorEvent(it.data?.tc_id == 2))
            EventBus.getDefault().post(SetFragmentGrayColorEvent(it.data?.tc_id == 2))
            EventBus.getDefault().post(SetHomeFragmentGrayColorEvent(it.data?.tc_id == 2))
        }
    }
}
