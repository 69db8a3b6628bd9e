/*
 * Wraps a shared result reference and a callback; run passes the reference's current element to
 * the callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class MessageListResultCallback(
    private val callback: (AppResult) -> Unit,
    private val outer: CommunityMessageVMLoadRequest,
    private val result: Ref.ObjectRef<*>
) {
    suspend fun run() {
        // The element is read at call time, and a null or non-AppResult value makes this cast
        // throw.
        callback(result.element as AppResult)
    }
}
