/*
 * Fetches the user's info and reports the outcome on a LiveData of a success flag and a message. A
 * cached value from the RequestAction is tried first. Otherwise the action's api is called, the
 * body is transformed and optionally cached, and the result code is mapped to a success or error
 * state. On success, dispatchUserInfo updates the shared user info, refreshes channel info and
 * signs the profile into analytics.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.vm.CommunityViewModel
import com.ralnenor.module_main.manager.invalidChanelInfo
import com.ralnenor.module_main.manager.updateUserInfo
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.UserInfoModel
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 加载用户信息
 */

internal suspend fun requestUserInfo(action: RequestAction<AppResult<UserInfoModel?>, AppResult<UserInfoModel?>>, livedata: MutableLiveData<Pair<Boolean, String>>) {
    //获取缓存
    action.mLoadCache?.let {load ->
        val cache = load()
        // A loaded cache's resultData is rewrapped as a success ResultData with flag true, so it
        // uses the same dispatch as a network success.
        cache?.let { lv ->

            //将字段缓存和返回一一映射
            val mapperCache =
                Transformations.map(MutableLiveData(lv.value!!.resultData)) { ResultData.success(it, true) }

            if (mapperCache.value!= null){
                dispatchUserInfo(mapperCache.value!!,livedata)
                // 命中缓存后不再请求
                return
            }
        }
    }
    dispatchUserInfo(ResultData.start(), livedata)

    // A thrown error other than cancellation is turned into an error response, so a failed call
    // reaches the ApiErrorResponse branch instead of escaping.
    val result  = when (val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine still stops it, instead of being
        // reported as a failed request.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }) {
        is ApiSuccessResponse -> {
            // A null transformer or a null transformed value skips saving, leaves result null and
            // ends in the -100 error branch below.
            val resultData = action.transformer?.invoke(response.body)
            // Saving runs on Dispatchers.IO and is awaited, so the cache is written before any
            // success is posted.
            if (resultData != null) {
                // 是否需要存入缓存
                action.mSaveCache?.let { save -> withContext(Dispatchers.IO) { save(resultData) } }
            }

            resultData
        }
        is ApiErrorResponse -> {
            L.e("出错数据",response.toString())
            dispatchUserInfo(ResultData.error(response.exception), livedata)
            dispatchUserInfo(ResultData.complete(null), livedata)
            // Errors return early and skip the result-code checks below.
            return

        }
        is ApiEmptyResponse ->{
            dispatchUserInfo(ResultData.complete(null), livedata)
            return
        }
    }

    //登录成功
    if (result?.code == 0){

        dispatchUserInfo(ResultData.success(result.resultData,false), livedata)

    }else if(result?.code == -1 || result?.code == 488888888){
        dispatchUserInfo(ResultData.error(AppException(-1,result?.resultMessage)), livedata)
    }else{

        // Example: a null result gives code -100; otherwise resultCode is used, or -100 when it is
        // null.
        val code = result?.resultCode?:-100
        dispatchUserInfo(ResultData.error(AppException(code,result?.resultMessage)), livedata)
    }
    // complete is dispatched after success and after error alike, carrying the result's
    // resultData.
    dispatchUserInfo(ResultData.complete(result?.resultData), livedata)
}

private fun dispatchUserInfo(
    data: ResultData<UserInfoModel?>,
    livedata: MutableLiveData<Pair<Boolean, String>>
) {
    when(data.requestStatus){
        RequestStatus.SUCCESS ->{
            //更新封装的UserInfo
            updateUserInfo(data.data)
            //刷新频道管理
            invalidChanelInfo()

            //umeng 添加登录用户
            MobclickAgent.onProfileSignIn(userInfo.u_id.toString())

            livedata.postValue(true to "")

            CommunityViewModel(Application()).registeredLoginUser(userInfo)
        }
        RequestStatus.ERROR ->{
            // The fallback message is used when the error or its errorMsg is null.
            livedata.postValue(false to (data.error?.errorMsg?:"获取用户信息失败"))
        }
        else ->{

        }
    }
}
