/*
 * Binds a result to a callback, so invoking the object hands that result to the callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

class CircleTopicResultCallback(val callback: (AppResult<*>?) -> Unit, private val owner: Any, private val result: AppResult<*>?) {
    operator fun invoke() {
        callback.invoke(result)
    }

}
