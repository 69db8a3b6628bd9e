/*
 * Holds a callback and a result and, when run as a suspend block on a CoroutineScope, passes the
 * stored result to the callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.CoroutineScope

class UpdateCircleSimpleRequestCallback(private val callback: (AppResult?) -> Unit, private val owner: UpdateCircleSimpleRequestData, private val result: AppResult?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        callback.invoke(result)
    }


}
