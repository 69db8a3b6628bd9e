/*
 * Hands a request result, possibly null, unchanged to the given callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * 将请求结果交给回调。
 */
fun deliverSubscribeResult(
    callback: (AppResult<*>?) -> Unit,
    result: AppResult<*>?
) {
    callback.invoke(result)
}
