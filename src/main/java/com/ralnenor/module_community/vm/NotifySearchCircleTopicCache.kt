/*
 * Passes the value currently held in a Ref.ObjectRef to the given callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

fun notifySearchCircleTopicCache(invoke: (result: AppResult<*>?) -> Unit, result: Ref.ObjectRef<AppResult<*>?>) {
    invoke.invoke(result.element)
}
