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
import com.ralnenor.module_community.net.communitySearchSearchCircle
import com.ralnenor.module_community.net.entiy.CommunitySearchCircleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun searchCircleRequest(
    action: RequestAction<AppResult<CommunitySearchCircleEntity?>?, AppResult<CommunitySearchCircleEntity?>?>,
    model: CommunitySearchViewModel,
    isShowFollowButton: Boolean
) {
    //先缓存数据处理
    (action.mLoadCache?.invoke() as LiveData<AppResult<CommunitySearchCircleEntity?>>?)?.let { liveData ->
        val resultData =
            liveData.value!!.resultData
        // The cache is wrapped the same way as a network success, so handleResult treats both
        // alike.
        val mData =
            Transformations.map(MutableLiveData(resultData), SearchCircleSuccessMapper)
        val cacheResult = mData.value
        //对数据进行处理
        cacheResult?.let {
            // The early return skips the start and complete statuses too, not just the request.
            handleResult(model, cacheResult, isShowFollowButton)
            return
        }
    }
    // handleResult ignores START, so this only keeps the start, result, complete sequence.
    handleResult(model, ResultData.start<CommunitySearchCircleEntity>(), isShowFollowButton)
    val response = try {
        // Any throwable from the api call becomes an error response, so failures reach the model
        // as onLoadError instead of escaping.
        ApiResponse.create(action.api?.invoke() as AppResult<CommunitySearchCircleEntity?>?)
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var result: AppResult<CommunitySearchCircleEntity?>? = null
    when (response) {
        is ApiEmptyResponse -> {
        }

        is ApiSuccessResponse -> {
            // Without a transformer, result stays null, no cache is saved, and the code falls to
            // the else branch with error code -100.
            result =
                (action.transformer as ((AppResult<CommunitySearchCircleEntity?>) -> AppResult<CommunitySearchCircleEntity?>?)?)?.invoke(
                    response.body as AppResult<CommunitySearchCircleEntity?>
                )
            result?.let {
                action.mSaveCache?.let {
                    // The cache is written on the IO dispatcher and only when both a result and a
                    // save callback exist.
                    withContext(Dispatchers.IO) {
                        saveSearchCircleCache(it, result)
                    }
                }
            }
            val data =   when (result?.code) {
                    // Code 0 is success; the false flag marks network data, while the cache mapper
                    // passes true.
                    0 -> {
                        ResultData.success(result.resultData, false)
                    }
                    -1, 488888888 -> {
                        ResultData.error(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                    }
                    else -> {
                        ResultData.error(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                    }
                }

            data.let {
                handleResult(model,it,isShowFollowButton)
            }
        }

        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            response.exception.let {
                val data = ResultData.error<CommunitySearchCircleEntity>(it)
                handleResult(model,data,isShowFollowButton)
            }
        }

    }
    // Always sent after the response is handled; handleResult ignores COMPLETE.
    handleResult(model,ResultData.complete(result?.resultData),isShowFollowButton)
}

/**
 * Only SUCCESS with non-null data and ERROR reach the model; other statuses are dropped.
 */
private fun handleResult(model: CommunitySearchViewModel,resultData: ResultData<CommunitySearchCircleEntity>,isShowFollowButton: Boolean){
    when(resultData.requestStatus){
        RequestStatus.SUCCESS ->{
            resultData.data?.let {
                model.onLoadListSuccess(communitySearchSearchCircle(it,isShowFollowButton))
            }
        }
        RequestStatus.ERROR ->{
            model.onLoadError(resultData.error?.errCode,resultData.error?.errorMsg)
        }
        else ->{
        }
    }
}
