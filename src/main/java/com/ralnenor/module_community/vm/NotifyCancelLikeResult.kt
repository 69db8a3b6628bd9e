/*
 * Passes the value held in a Ref.ObjectRef to the callback and discards the callback's return.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

fun notifyCancelLikeResult(callback:(AppResult<*>?)->Unit?,result:Ref.ObjectRef<AppResult<*>?>){
    callback.invoke(result.element)
}
