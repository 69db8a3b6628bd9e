/*
 * Forwards the result held in a Ref, which may be null, to a cache-saving callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

internal fun saveCancelCollectCache(
    save: (AppResult<*>?) -> Unit,
    result: Ref.ObjectRef<AppResult<*>>
) {
    save.invoke(result.element)
}
