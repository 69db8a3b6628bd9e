/*
 * Hands the result, possibly null, unchanged to the given update callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

fun deliverSearchHotResult(updateFun: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    updateFun(result)
}
