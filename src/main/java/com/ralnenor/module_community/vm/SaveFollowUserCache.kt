/*
 * Pass a result to a cache-saving callback, either as an extension receiver or from a Ref holder.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

suspend fun AppResult<*>?.followCircleSaveCache(cache: (AppResult<*>?) -> Unit) =
    cache.invoke(this)

internal fun saveFollowUserCache(save: (AppResult<*>?) -> Unit, result: Ref.ObjectRef<AppResult<*>>) {
    // Passes the holder's current element, which may be null.
    save.invoke(result.element)
}
