/*
 * Hands the AppResult held in a Ref.ObjectRef to a callback, unchanged.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

private suspend fun deliverRewardAuthResult(
	callback: (AppResult<*>?) -> Unit,
	result: Ref.ObjectRef<AppResult<*>?>
) {
	callback.invoke(result.element)
}
