/*
 * Hands a possibly null result straight to the given callback, synchronously.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * 调用保存缓存的回调
 */
internal fun invokePasswordLoginCallback(callback: (AppResult<Any>?)-> Unit, result : AppResult<Any>?){
    callback.invoke(result)
}
