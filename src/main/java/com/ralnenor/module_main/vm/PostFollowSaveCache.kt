/*
 * Hands the value held in the reference to the given save callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

suspend fun postFollowSaveCache(
    save: (data: AppResult<*>?) -> Unit,
    result: Ref.ObjectRef<AppResult<*>?>
) {
    save(result.element)
}
