/*
 * Holds a result and passes it to the callback when invoked.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

class RequestLiveVideoSaveCache(val callback: ((AppResult<*>?) -> Unit), val result: AppResult<*>?) {

    suspend operator fun invoke() = callback(result)

}
