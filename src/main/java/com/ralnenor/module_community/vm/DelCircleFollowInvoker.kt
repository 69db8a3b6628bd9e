/*
 * When invoked, hands the callback the AppResult held in the Ref.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class DelCircleFollowInvoker(
    private val callback: (AppResult<*>?) -> Unit,
    private val result: Ref.ObjectRef<*>
) {
    fun invoke() {
        callback.invoke(result.element as AppResult<*>?)
    }
}
