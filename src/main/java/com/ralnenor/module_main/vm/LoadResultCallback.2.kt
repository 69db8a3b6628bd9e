package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

/**
 * callback获取数据
 * @param callback Function1<AppResult?, Unit>
 * @param result ObjectRef<AppResult>
 */
internal suspend fun deliverResult(callback: (AppResult<*>?) -> Unit, result: Ref.ObjectRef<AppResult<*>?>) {
    // Passes the current element of the shared reference, so the callback sees whatever value it
    // holds at this moment.
    callback(result.element)
}
