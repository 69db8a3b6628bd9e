/*
 * Runs a RequestAction and reports to a ProgressObserver. executeForResult calls the api and
 * passes the payload to onComplete and onSuccess when the result succeeds. Otherwise it sends a
 * message to onErrorTip, falling back to a default observer that toasts it. onEnd runs last on
 * every path, cancellation included, through the finally block.
 */
package com.ralnenor.lib_network.request

import android.widget.Toast
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_network.base.AppResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * 请求的回调：成功时 onComplete 收到数据，失败时 onErrorTip 收到提示（默认弹出，返回 true 表示已提示），结束时总会调用 onEnd
 */
open class ProgressObserver<in T> {
    open fun onComplete(data: T?) {}

    open fun onErrorTip(msg: String): Boolean {
        // An empty message shows nothing, yet the call still reports that it was handled.
        if (msg.isNotEmpty()) Toast.makeText(BaseApplication.mAppContext, msg, Toast.LENGTH_SHORT).show()
        return true
    }

    open fun onEnd() {}
}

/**
 * 执行 RequestAction 的请求：code 0 为成功，其余（及请求异常）为失败
 */
object RequestManager {

    suspend fun <T> executeForResult(
        action: RequestAction<AppResult<T>, AppResult<T>>,
        observer: ProgressObserver<T>? = null,
        onSuccess: ((T?) -> Unit)? = null
    ) {
        try {
            val result = action.api?.invoke()
            if (result != null && result.isResultSuccess()) {
                observer?.onComplete(result.getResultData())
                onSuccess?.invoke(result.getResultData())
            } else {
                (observer ?: ProgressObserver()).onErrorTip(result?.getResultMessage() ?: "")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends; onEnd still runs.
            throw e
        } catch (e: Throwable) {
            (observer ?: ProgressObserver()).onErrorTip(ExceptionHandle.handleException(e).errorMsg ?: "")
        } finally {
            observer?.onEnd()
        }
    }

    /** 只关心成败：成功时 onComplete 收到 null */
    suspend fun <T> executeForResultOnlyStatus(
        action: RequestAction<AppResult<T>, AppResult<T>>,
        observer: ProgressObserver<T>
    ) {
        // The wrapper passes null to onComplete instead of the payload, and no onSuccess is given.
        executeForResult(action, object : ProgressObserver<T>() {
            override fun onComplete(data: T?) = observer.onComplete(null)
            override fun onErrorTip(msg: String) = observer.onErrorTip(msg)
            override fun onEnd() = observer.onEnd()
        })
    }
}
