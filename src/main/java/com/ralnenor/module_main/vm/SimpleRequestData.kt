/*
 * Runs a RequestAction through a fixed order of states and hands each one to the caller. If the
 * cache LiveData already holds a value, that value is delivered and the call ends. Otherwise a
 * start state is built, then the api call runs. Its result is wrapped by ApiResponse.create, with
 * non-cancellation exceptions converted by ExceptionHandle first. A success body goes through the
 * action's transformer and is saved with mSaveCache on Dispatchers.IO before its code becomes a
 * success or error state, and a complete state always follows. The variants share this order and
 * differ in how a state reaches the caller: flags and toasts on a LeaderBoardVM, callbacks, or a
 * ShortVideoViewModel.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L
import androidx.lifecycle.LiveData
import com.ralnenor.lib_network.request.RequestStatus.ERROR
import com.ralnenor.lib_network.request.RequestStatus.SUCCESS
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.module_main.model.HomeNewsBean

/**
 * Every SUCCESS state passes its data, cast to List<T>, to onSuccess and sets observableResult[7]
 * and [8] true. Every ERROR state toasts errorMsg when present and sets [7] true and [8] false, so
 * index 8 records which of the two happened.
 */
suspend inline fun <reified T : Any, reified Result : Any> LeaderBoardVM.simpleRequestData(
        action: RequestAction<AppResult<*>, AppResult<*>>,
        crossinline onSuccess: (List<T>) -> Unit
) {
    // The takeIf guarantees the !! on it.value below cannot fail; the cached resultData is wrapped
    // as a success carrying the true flag.
    action.mLoadCache?.invoke()?.takeIf { it.value != null }?.let {
        // Only a cache whose value is already set is read here.
        Transformations.map(MutableLiveData(it.value!!.resultData)) { cached ->
            ResultData.success(cached, true)
        }.apply {
            if (value != null) {
                val resultData = this.value as ResultData<T?>
                if (resultData.requestStatus == RequestStatus.SUCCESS) {
                    resultData.data?.let { data ->
                        onSuccess.invoke(data as List<T>)
                    }
                    observableResult[7] = true
                    observableResult[8] = true
                }
                if (resultData.requestStatus == RequestStatus.ERROR) {
                    resultData.error?.let { error ->
                        error.errorMsg?.let { toast(it) }
                    }
                    observableResult[7] = true
                    observableResult[8] = false
                }
                // A non-local return through the inline let and apply, so a delivered cache skips
                // the start, network and complete states.
                return
            }
        }
    }

    // The start state goes through the same SUCCESS/ERROR checks as every later stage; neither
    // branch runs unless ResultData.start reports one of those two statuses.
    ResultData.start<T>().apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            data?.let { data ->
                onSuccess.invoke(data as List<T>)
            }
            observableResult[7] = true
            observableResult[8] = true
        }
        if (requestStatus == RequestStatus.ERROR) {
            error?.let { error ->
                error.errorMsg?.let { toast(it) }
            }
            observableResult[7] = true
            observableResult[8] = false
        }
    }

    // Any Throwable from the api lambda other than cancellation is turned into a response, so this
    // function does not rethrow it. A null api gives ApiResponse.create(null).
    val response = try {
        val result = action.api?.invoke()
        ApiResponse.create(result)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of the cancellation being turned
        // into a response.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var result: AppResult<*>? = null
    when (response) {
        is ApiSuccessResponse -> {
            // A null transformer leaves result null; then nothing is saved, code is null and the
            // else branch below builds the error.
            result = action.transformer?.invoke(response.body)
            result?.let {
                // The save runs on Dispatchers.IO and this coroutine waits for it, so the
                // code-based state below is handled only after the cache write finishes.
                action.mSaveCache?.let { save -> withContext(Dispatchers.IO) { save(it) } }
            }
            val code = result?.code
            // Example: code 0 gives success with resultData and the false flag; -1 or 488888888
            // gives errCode -1 with resultMessage; code 7 with resultCode 7 gives errCode 7; a
            // null result gives errCode -100 and a null message.
            when (code) {
                0 -> {
                    ResultData.success(result!!.resultData, false).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            data?.let { data ->
                                onSuccess.invoke(data as List<T>)
                            }
                            observableResult[7] = true
                            observableResult[8] = true
                        }
                        if (requestStatus == RequestStatus.ERROR) {
                            error?.let { error ->
                                error.errorMsg?.let { toast(it) }
                            }
                            observableResult[7] = true
                            observableResult[8] = false
                        }
                    }
                }
                -1, 488888888 -> {
                    ResultData.error<T>(AppException(-1, result?.resultMessage)).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            data?.let { data ->
                                onSuccess.invoke(data as List<T>)
                            }
                            observableResult[7] = true
                            observableResult[8] = true
                        }
                        if (requestStatus == RequestStatus.ERROR) {
                            error?.let { error ->
                                error.errorMsg?.let { toast(it) }
                            }
                            observableResult[7] = true
                            observableResult[8] = false
                        }
                    }
                }
                else -> {
                    // -100 is used when result or its resultCode is null, for example when the
                    // transformer returned null.
                    ResultData.error<T>(AppException(result?.resultCode ?: -100, result?.resultMessage)).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            data?.let { data ->
                                onSuccess.invoke(data as List<T>)
                            }
                            observableResult[7] = true
                            observableResult[8] = true
                        }
                        if (requestStatus == RequestStatus.ERROR) {
                            error?.let { error ->
                                error.errorMsg?.let { toast(it) }
                            }
                            observableResult[7] = true
                            observableResult[8] = false
                        }
                    }
                }
            }
        }
        is ApiEmptyResponse -> {
        }
        is ApiErrorResponse -> {
            // The error response is logged, then its exception is wrapped unchanged in an error
            // state.
            L.e("出错数据", response.toString())
            ResultData.error<T>(response.exception).apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    data?.let { data ->
                        onSuccess.invoke(data as List<T>)

                    }
                    observableResult[7] = true
                    observableResult[8] = true
                }
                if (requestStatus == RequestStatus.ERROR) {
                    error?.let { error ->
                        error.errorMsg?.let { toast(it) }
                    }
                    observableResult[7] = true
                    observableResult[8] = false
                }
            }
        }
    }
    // The complete state is built on every path that reaches here, with result?.resultData, which
    // is null after an empty or error response. If it reports SUCCESS, onSuccess receives that
    // data a second time.
    ResultData.complete(result?.resultData).apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            data?.let { data ->
                onSuccess.invoke(data as List<T>)
            }
            observableResult[7] = true
            observableResult[8] = true
        }
        if (requestStatus == RequestStatus.ERROR) {
            error?.let { error ->
                error.errorMsg?.let { toast(it) }
            }
            observableResult[7] = true
            observableResult[8] = false
        }
    }
}

/**
 * SUCCESS states pass data to onSuccess and ERROR states pass errorMsg to onFail. In the cache,
 * start, error-response and complete checks, the !! requires data or errorMsg to be non-null
 * whenever that status is reported. The business-code check passes both through as nullable.
 */
internal suspend fun simpleRequestData(
    action: RequestAction<AppResult<Any>, AppResult<Any>>,
    onSuccess: (Any?) -> Unit,
    onFail: (String?) -> Unit
) {
    // The takeIf covers the !! on cache.value; the cached resultData is mapped to a success state
    // with the true flag.
    action.mLoadCache?.invoke()?.takeIf { it.value != null }?.let { cache ->
        val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // The cached result is delivered only when the mapped LiveData already holds a value
        if (cacheResult.value != null) {
            val raw = cacheResult.value!!
            when (raw.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess(raw.data!!)
                RequestStatus.ERROR -> onFail(raw.error?.errorMsg!!)
                else -> {}
            }
            return
        }
    }

    val transient = ResultData.start<Any>()
    val transientState = transient
    when (transientState.requestStatus) {
        RequestStatus.SUCCESS -> onSuccess(transientState.data!!)
        RequestStatus.ERROR -> onFail(transientState.error?.errorMsg!!)
        else -> {}
    }

    // Any throwable from the api call other than cancellation becomes an error response, so
    // nothing else escapes to the caller.
    val response = try {
        val api = action.api?.invoke()
        ApiResponse.create(api)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // data holds the transformed body for a success response and null otherwise. The error
    // response's state is already dispatched inside its own branch, and only success responses
    // reach the code check below.
    val data: AppResult<Any>? = when (response) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> {
            val transformed = action.transformer?.invoke(response.body)
            transformed?.let { guarded ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(guarded)
                    }
                }
            }
            // Returned whether or not mSaveCache exists; a null transformer yields null here,
            // which the code check turns into an error with errCode -100.
            transformed
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            val error = ResultData.error<Any>(response.exception)
            val errorState = error
            when (errorState.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess(errorState.data!!)
                RequestStatus.ERROR -> onFail(errorState.error?.errorMsg!!)
                else -> {}
            }
            null
        }
    }

    // The result code is only evaluated for successful responses
    if (response is ApiSuccessResponse) {
        val dbCode = data?.code
        // Same mapping as the LeaderBoardVM variant: 0 is success, -1 and 488888888 become errCode
        // -1, any other code keeps resultCode or falls back to -100. A code of 0 implies data is
        // non-null, so the !! holds.
        val result = when {
            dbCode == 0 -> ResultData.success<Any>(data!!.resultData, false)
            dbCode == -1 || dbCode == 488888888 -> ResultData.error<Any>(AppException(-1, data?.resultMessage))
            else -> ResultData.error<Any>(AppException(data?.resultCode ?: -100, data?.resultMessage))
        }
        val successState = result
        when (successState.requestStatus) {
            RequestStatus.SUCCESS -> onSuccess(successState.data)
            RequestStatus.ERROR -> onFail(successState.error?.errorMsg)
            else -> {}
        }
    }

    // Built from data?.resultData, null after empty or error responses, and dispatched after every
    // earlier state.
    val complete = ResultData.complete<Any>(data?.resultData)
    val completeState = complete
    when (completeState.requestStatus) {
        RequestStatus.SUCCESS -> onSuccess(completeState.data!!)
        RequestStatus.ERROR -> onFail(completeState.error?.errorMsg!!)
        else -> {}
    }
}

/**
 * 请求简单数据并设置状态
 */
internal suspend fun <T> simpleRequestData(action: RequestAction<AppResult<T>, AppResult<T>>, onSuccess: (List<T?>) -> Unit) {

    // A cache hit returns early, so start, network and complete states are skipped; only a cache
    // whose value is already set is read here.
    action.mLoadCache?.invoke()?.takeIf { it.value != null }?.let {
        // Non-null because of the takeIf; its resultData becomes a success state with the true
        // flag.
        val value = it.value
        val fromCache = Transformations.map(MutableLiveData(value!!.resultData)) { data ->
            ResultData.success(data, true)
        }
        if (fromCache.value != null) {
            val resultData = fromCache.value

            // ERROR states produce no callback in this variant; only a SUCCESS state whose data,
            // cast to List<T?>, is non-null reaches onSuccess.
            if (resultData!!.requestStatus == RequestStatus.SUCCESS) {
                (resultData.data as List<T?>?)?.let { list -> onSuccess(list) }
            } else if (resultData.requestStatus == RequestStatus.ERROR) {

            }

            // Cached data was delivered, no network request is made
            return
        }
    }

    // The start state is checked the same way, so it calls onSuccess only if it reports SUCCESS
    // with list data.
    val start = ResultData.start<T?>()
    if (start.requestStatus == RequestStatus.SUCCESS) {
        (start.data as List<T?>?)?.let { list -> onSuccess(list) }
    } else if (start.requestStatus == RequestStatus.ERROR) {

    }

    // response stays null unless the call succeeded and the transformer returned a value; the
    // complete state reads its resultData.
    var response: AppResult<T>? = null
    // A thrown exception other than cancellation is converted by ExceptionHandle into a response,
    // so failures end up in the ApiErrorResponse branch instead of propagating.
    val mNetResponse: ApiResponse<AppResult<T>> = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (mNetResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            // The transformed result is saved on Dispatchers.IO and awaited before result codes
            // are evaluated.
            response = action.transformer?.invoke(mNetResponse.body)
            response?.let { result ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) { saveCache(result) }
                }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", mNetResponse.toString())
            // The exception is wrapped unchanged; since ERROR is ignored here, this branch
            // produces no callback.
            val error = ResultData.error<T?>(mNetResponse.exception)
            if (error.requestStatus == RequestStatus.SUCCESS) {
                (error.data as List<T?>?)?.let { list -> onSuccess(list) }
            } else if (error.requestStatus == RequestStatus.ERROR) {

            }

        }
    }

    // Result codes are only evaluated for a successful response, even if it could not be transformed
    if (mNetResponse is ApiSuccessResponse) {
        // A null response, from a missing or null-returning transformer, has a null code and falls
        // to the else branch with errCode -100.
        val code = response?.code
        when {
            code == 0 -> {
                // code 0 implies response is non-null, so the !! holds.
                val success = ResultData.success(response!!.resultData, false)
                if (success.requestStatus == RequestStatus.SUCCESS) {
                    (success.data as List<T?>?)?.let { list -> onSuccess(list) }
                } else if (success.requestStatus == RequestStatus.ERROR) {

                }
            }
            code == -1 || code == 488888888 -> {
                val re = ResultData.error<T?>(AppException(-1, response?.resultMessage))
                if (re.requestStatus == RequestStatus.SUCCESS) {
                    (re.data as List<T?>?)?.let { list -> onSuccess(list) }
                } else if (re.requestStatus == RequestStatus.ERROR) {

                }
            }
            else -> {
                val re = ResultData.error<T?>(AppException(response?.resultCode ?: -100, response?.resultMessage))
                if (re.requestStatus == RequestStatus.SUCCESS) {
                    (re.data as List<T?>?)?.let { list -> onSuccess(list) }
                } else if (re.requestStatus == RequestStatus.ERROR) {

                }
            }
        }
    }

    // Built from response?.resultData, null after empty or error responses; only a SUCCESS status
    // with list data calls onSuccess.
    val complete = ResultData.complete(response?.resultData)
    if (complete.requestStatus == RequestStatus.SUCCESS) {
        (complete.data as List<T?>?)?.let { list -> onSuccess(list) }
    } else if (complete.requestStatus == RequestStatus.ERROR) {

    }
}

/**
 *@Description : 一些简单的网络请求逻辑
 **/

suspend fun simpleRequestData(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: () -> Unit,
    onFail: (msg: String) -> Unit
) {
    (action.mLoadCache?.invoke() as LiveData<AppResult<Any?>>?)?.takeIf { it.value != null }?.let { data ->
        val data = Transformations.map(
            MutableLiveData(data.value!!.resultData),
            SuccessResultMapper
        )
        // The cached resultData is mapped with SuccessResultMapper. A callback fires only if the
        // mapped LiveData already holds a value, and the return then skips the start, network and
        // complete states.
        data.value?.let { resultData ->
            when (resultData.requestStatus) {
                SUCCESS -> {
                    //加载成功
                    onSuccess()
                }
                // onFail always gets a non-null String, because a missing errorMsg is replaced by
                // the fixed fallback text used throughout this variant.
                ERROR -> {
                    //加载失败
                    onFail(resultData.error?.errorMsg ?: "发送失败")
                }
                else -> {
                }
            }
            return
        }
    }
    // SUCCESS calls onSuccess without data and ERROR calls onFail, as for every state in this
    // variant.
    val start: ResultData<Any?> = ResultData.start()
    when (start.requestStatus) {
        SUCCESS -> {
            //加载成功
            onSuccess()
        }
        ERROR -> {
            //加载失败
            onFail(start.error?.errorMsg ?: "发送失败")
        }
        else -> {
        }
    }
    var resultData: AppResult<Any?>? = null
    // Any exception from the api call other than cancellation is turned into an error response,
    // so the function does not throw for request failures.
    val apiResponse = try {
        // The api result is cast to AppResult<Any?>? before wrapping, and the type argument is not
        // checked at runtime.
        ApiResponse.create(action.api?.invoke() as AppResult<Any?>?)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    when (apiResponse) {
        is ApiSuccessResponse -> {
            // A missing transformer or a null result from it leaves resultData null, which skips
            // the save and reaches the else branch with errCode -100.
            resultData = action.transformer?.invoke(apiResponse.body) as AppResult<Any?>?
            resultData?.let {
                action.mSaveCache?.run {
                    withContext(Dispatchers.IO) {
                        // this@run refers to the mSaveCache function, not to the coroutine scope,
                        // and the call is awaited.
                        this@run.invoke(it)//单独开启线程执行
                    }
                }
            }
            // Codes are judged inside the success branch here, so empty and error responses never
            // reach this mapping.
            when (resultData?.code) {
                0 -> {
                    // resultData is non-null when its code is 0, so the !! holds.
                    val success = ResultData.success(resultData!!.resultData, false)
                    when (success.requestStatus) {
                        SUCCESS -> {
                            //加载成功
                            onSuccess()
                        }
                        ERROR -> {
                            //加载失败
                            onFail(success.error?.errorMsg ?: "发送失败")
                        }
                        else -> {
                        }
                    }
                }
                -1,
                488888888 -> {
                    val error =
                        ResultData.error<Any>(
                            AppException(
                                -1,
                                resultData?.resultMessage
                            )
                        )
                    when (error.requestStatus) {
                        SUCCESS -> {
                            //加载成功
                            onSuccess()
                        }
                        ERROR -> {
                            //加载失败
                            onFail(error.error?.errorMsg ?: "发送失败")
                        }
                        else -> {
                        }
                    }
                }
                else -> {

                    val error =
                        ResultData.error<Any>(
                            AppException(
                                resultData?.resultCode ?: -100,
                                resultData?.resultMessage
                            )
                        )
                    when (error.requestStatus) {
                        SUCCESS -> {
                            //加载成功
                            onSuccess()
                        }
                        ERROR -> {
                            //加载失败
                            onFail(error.error?.errorMsg ?: "发送失败")
                        }
                        else -> {
                        }
                    }
                }
            }
            //请求成功
        }
        is ApiEmptyResponse -> {
            //加载成功
        }
        is ApiErrorResponse -> {
            // The error response is logged, then its exception is reported as an error state that
            // calls onFail with errorMsg or the fallback.
            L.e("出错数据", apiResponse.toString())
            //加载失败
            val error = ResultData.error<Any>(apiResponse.exception)
            when (error.requestStatus) {
                SUCCESS -> {
                    //加载成功
                    onSuccess()
                }
                ERROR -> {
                    //加载失败
                    onFail(error.error?.errorMsg ?: "发送失败")
                }
                else -> {
                }
            }
        }
    }
    // Built from the transformed resultData, null after empty or error responses; it can call
    // onSuccess or onFail again after the code-based state.
    val complete = ResultData.complete(
        resultData?.resultData
    )
    when (complete.requestStatus) {
        SUCCESS -> {
            //加载成功
            onSuccess()
        }
        ERROR -> {
            //加载失败
            onFail(complete.error?.errorMsg ?: "发送失败")
        }
        else -> {
        }
    }
}

/**
 *     desc   : 将 Http 请求过程中数据结果统一交由 ViewModel 处理
 */
suspend fun simpleRequestData(action: RequestAction<AppResult<*>?, AppResult<*>?>, model: ShortVideoViewModel)
{
    // Routes each state to the ShortVideoViewModel. SUCCESS sends the returnData of data to
    // onLoadListSuccess. ERROR sends errCode and errorMsg to onLoadError. START and COMPLETE
    // change nothing.
    fun dispatch(data: ResultData<*>)
    {
        when (data.requestStatus)
        {
            RequestStatus.START ->
            {
                // 请求开始
            }
            RequestStatus.SUCCESS ->
            {
                // data must be an AppListResult or null; any other type makes this cast throw,
                // while null data passes null to onLoadListSuccess.
                model.onLoadListSuccess((data.data as AppListResult<HomeNewsBean>?)?.returnData)
                val result = data.data
                result?.returnData?.map {
                    it.n_id
                }

            }
            RequestStatus.COMPLETE ->
            {
            }
            RequestStatus.ERROR ->
            {
                model.onLoadError(data.error?.errCode, data.error?.errorMsg)
            }
        }
    }

    //本地缓存存在，并且匹配
    action.mLoadCache?.invoke()?.takeIf { it.value != null }?.let { data ->
        val cacheResult = Transformations.map(MutableLiveData(data.value!!.resultData)) {
            ResultData.success(it, true)
        }
        if (cacheResult.value != null) {
            // The cached state goes through dispatch, then the return skips the start, network and
            // complete states.
            dispatch(cacheResult.value!!)
            return
        }
    }

    // dispatch does nothing for a START status, so the model hears nothing here unless start
    // reports another status.
    dispatch(ResultData.start<Any>())

    // 请求接口
    // 三种 ApiResponse：ApiSuccessResponse、ApiEmptyResponse 或者 ApiErrorResponse
    val response: ApiResponse<AppResult<*>?> = try {
        // 正常情况下，返回 ApiSuccessResponse
        ApiResponse.create(action.api?.invoke())

    } catch (throwable: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of the model receiving it as an
        // error.
        throw throwable
    } catch (throwable: Throwable) {
        // 异常情况下，返回 ApiErrorResponse
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }

    // result stays null for empty and error responses, and when the transformer is missing or
    // returns null.
    var result: AppResult<*>? = null

    // 上面请求接口返回的数据
    when (response) {

        // 空数据
        is ApiEmptyResponse -> {
        }

        // 返回成功数据
        is ApiSuccessResponse -> {
            // 数据转换
            result = action.transformer?.invoke(response.body)

            // 缓存数据到本地
            result?.let {
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        // Awaited on Dispatchers.IO, so the code-based dispatch below happens
                        // after the cache is written.
                        saveCache.invoke(it)
                    }
                }
            }

            // 数据状态总分发
            when (result?.code) {
                // 业务成功
                0 -> dispatch(ResultData.success(result!!.resultData, false))
                // 统一按 -1 错误码分发
                -1, 488888888 ->
                    dispatch(ResultData.error<Any>(AppException(errCode = -1, errorMsg = result?.resultMessage)))

                // 其他错误状态分发
                else ->
                    dispatch(ResultData.error<Any>(AppException(errCode = result?.resultCode ?: -100, errorMsg = result?.resultMessage)))
            }
        }

        // 返回失败数据
        is ApiErrorResponse -> {
            // The raw error response is logged before its exception reaches onLoadError through
            // dispatch.
            L.e("出错数据",response.toString())

            // 直接使用原始数据不做转换
            dispatch(ResultData.error<Any>(response.exception))
        }
    }

    // 不管任何状态都发射完成状态，result 可能为空
    dispatch(ResultData.complete(result?.resultData))

}
