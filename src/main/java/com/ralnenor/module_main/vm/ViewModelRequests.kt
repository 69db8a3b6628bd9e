package com.ralnenor.module_main.vm

import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.requestData

/**
 * The detail view models' short request form: runs [call] in the view model's scope (through
 * lib_network's requestData), hands a successful result's data to [onSuccess] and a failure to
 * [onError].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> BaseViewModel.simpleRequestData(
    call: suspend () -> AppResult<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {}
) {
    requestData<T, T>({ api { call() } }) { result ->
        when (result.requestStatus) {
            RequestStatus.SUCCESS -> onSuccess(result.data as T)
            RequestStatus.ERROR -> result.error?.let(onError)
            else -> {}
        }
    }
}

/**
 * The same with the request given as a [RequestAction] DSL: a success's data (null when there is
 * none) goes to [onSuccess], a failure's code and message to [onErrorResult].
 */
internal fun <T> BaseViewModel.simpleRequestData(
    onSuccess: ((T?) -> Unit)? = null,
    onErrorResult: ((errorCode: Int, errorMsg: String) -> Unit)? = null,
    dsl: RequestAction<AppResult<T>, AppResult<T>>.() -> Unit
) {
    requestData(dsl) { result ->
        when (result.requestStatus) {
            RequestStatus.SUCCESS -> onSuccess?.invoke(result.data)
            RequestStatus.ERROR -> onErrorResult?.invoke(result.error?.errCode ?: -100, result.error?.errorMsg ?: "")
            else -> {}
        }
    }
}
