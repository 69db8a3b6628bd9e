/*
 * Passes the given result to the callback unchanged.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

fun circleTypeCallback(
    callback: (AppResult<*>?) -> Unit, result: AppResult<*>?
) {
    callback.invoke(result)
}
